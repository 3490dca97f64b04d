/*
 * Builds a fixed, read-only table for the EventBus library that lists, for each subscriber class
 * (activities, fragments, views and script-bridge objects), the handler methods it exposes. Each
 * method is recorded with the event class it takes and, for most, ThreadMode.MAIN. The static
 * initializer fills SUBSCRIBER_INDEX through putIndex once, when the class is initialized.
 * getSubscriberInfo then only reads that map and returns null when nothing matches. No code here
 * adds or removes entries after initialization, so the table changes only by editing the blocks
 * below.
 */
package com.taltevo.android.events;

import com.taltevo.android.ads.AdsCompletedEvent;
import com.taltevo.android.browser.event.PermissionCallbackEvent;
import com.taltevo.android.browser.event.PermissionEvent;
import com.taltevo.android.browser.event.PermissionGrantedEvent;
import com.taltevo.android.card.event.CardCollectionEvent;
import com.taltevo.android.card.event.UpdateSmartCardFuncEvent;
import com.taltevo.android.card.event.UpdateUserConfigEvent;
import com.taltevo.android.events.activity.CloseActivityEvent;
import com.taltevo.android.events.activity.HideActivityBtnEvent;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.events.group.AddByGroupManagerEvent;
import com.taltevo.android.events.group.GroupChatDissolvedEvent;
import com.taltevo.android.events.group.NewBroadcastEvent;
import com.taltevo.android.events.group.RevokedByGroupManagerEvent;
import com.taltevo.android.events.launchpad.LaunchpadUpdateEvent;
import com.taltevo.android.events.launchpad.StandardLaunchpadUpdateEvent;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.events.main.RefreshMainComboEvent;
import com.taltevo.android.events.main.ShowWorkBenchOpenAlertEvent;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.events.user.LogoffEvent;
import com.taltevo.android.events.user.LogonEvent;
import com.taltevo.android.events.user.UserPhoneChangedEvent;
import com.taltevo.android.events.webview.JsCallbackEvent;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ProgressChangedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.ReceivedTitleEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.events.webview.WebViewChooseFileResultEvent;
import com.taltevo.android.forum.DeleteForumTopicEvent;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.gallery.CheckImageEvent;
import com.taltevo.android.gallery.event.DeleteImageEvent;
import com.taltevo.android.group.event.ClubLaunchpadShowEvent;
import com.taltevo.android.group.event.FinishClubEvent;
import com.taltevo.android.group.event.FinishMemberEvent;
import com.taltevo.android.group.event.RefreshClubEvent;
import com.taltevo.android.group.event.RefreshClubMemberEvent;
import com.taltevo.android.group.event.UpdateClubParamsEvent;
import com.taltevo.android.group.event.UpdateLoadingStateEvent;
import com.taltevo.android.message.conversation.event.UpdateConversationTitleEvent;
import com.taltevo.android.modual.activity.event.ActivityDetailInputEvent;
import com.taltevo.android.modual.activity.event.ActivityModifyEvent;
import com.taltevo.android.modual.activity.event.CancelSignUpEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDTOEvent;
import com.taltevo.android.modual.activity.event.UpdateActivityDetailFloatingActionButtonEvent;
import com.taltevo.android.modual.activity.event.UpdateCommentCountEvent;
import com.taltevo.android.modual.activity.event.UpdatePostDTOEvent;
import com.taltevo.android.modual.address.AddAddressSucEvent;
import com.taltevo.android.modual.address.SyncAddressCallbackEvent;
import com.taltevo.android.modual.address.model.Address;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.oa.approval.event.ApprovalListChangedEvent;
import com.taltevo.android.oa.approval.event.ApprovalUnReadCountChangeEvent;
import com.taltevo.android.oa.approval.event.AttachmentUploadSuccessEvent;
import com.taltevo.android.oa.meeting.bean.MeetingRoomStatusEvent;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.bean.MinutesDeleteEvent;
import com.taltevo.android.oa.punch.event.PunchDayStatusEvent;
import com.taltevo.android.oa.punch.event.PunchMonthStatusEvent;
import com.taltevo.android.oa.remind.event.OARemindCategoryChangedEvent;
import com.taltevo.android.oa.remind.event.OARemindSortEvent;
import com.taltevo.android.oa.workreport.event.WorkReportDelectedEvent;
import com.taltevo.android.oa.workreport.event.WorkReportListDataEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUnReadCountChangeEvent;
import com.taltevo.android.oa.workreport.event.WorkReportUpdateUnReadCountEvent;
import com.taltevo.android.oa.workreport.event.WorkReportWriteReportEvent;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.scan.logon.LogonSucByScanEvent;
import com.taltevo.android.scan.logon.ScanLogonIdSucEvent;
import com.taltevo.android.scan.upload.ScanUploadIdSucEvent;
import com.taltevo.android.scan.upload.SyncFileCompleteEvent;
import com.taltevo.android.sdk.widget.dialog.model.ShareEvent;
import com.taltevo.android.support.qrcode.CheckBarcodeResultEvent;
import com.taltevo.android.user.UpdateUserCacheEvent;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.event.ProgressCallBackEvent;
import com.taltevo.android.vendor.modual.enterprisesettled.event.RefreshRecordsEvent;
import com.taltevo.android.vendor.modual.park.apply.event.CategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SelectCategoryEvent;
import com.taltevo.android.vendor.modual.park.apply.event.SubCategoryLoadedEvent;
import com.taltevo.android.vendor.modual.park.event.CarVerificationEvent;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;
import com.taltevo.android.vendor.modual.park.event.RefreshVehicleEvent;
import com.taltevo.android.vendor.modual.resourcereservation.event.FinishFlowCaseEvent;
import com.taltevo.android.vendor.modual.resourcereservation.event.RefreshVIPOrderEvent;
import com.taltevo.android.vendor.modual.workflow.event.WorkflowEvent;
import com.taltevo.android.vendor.modual.workflow.model.ChoosenStaffData;
import com.taltevo.android.vendor.modual.workflow.model.EventSelectionData;
import com.taltevo.rest.meeting.MeetingRecordDetailInfoDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;
import com.taltevo.rest.techpark.punch.ListPunchStatusMembersResponse;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.a.b;
import org.greenrobot.eventbus.a.c;
import org.greenrobot.eventbus.a.d;
import org.greenrobot.eventbus.a.e;

/**
 * Each subscriber needs its own putIndex block in the static initializer to appear here. A class
 * that registers with the bus but has no block gets null from getSubscriberInfo. Handler names are
 * plain string literals, so the compiler never checks them against the subscriber classes.
 * Renaming or retyping a handler means editing its string or class here in the same change.
 */
public class ApplicationEventBusIndex implements d {
    /**
     * Written only inside this class's static initializer and read only by getSubscriberInfo.
     * HashMap is not synchronized, but Java class initialization finishes every put before any
     * other thread can use this class, so later concurrent reads see the complete map.
     */
    private static final Map<Class<?>, c> SUBSCRIBER_INDEX;

    static {
        // Must run before the first putIndex call. putIndex dereferences this field, and static
        // blocks run top to bottom, so moving this assignment lower would throw a
        // NullPointerException during class initialization.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, c>();

        // Every block follows one shape: the subscriber class, the flag true, and an array pairing
        // a handler name with an event class and, optionally, a ThreadMode. This first block
        // shares EnterpriseAuthFinishEvent with several later auth screens and fragments, so one
        // posted event of that class is matched by all of them.
        putIndex(new b(com.taltevo.android.modual.address.AddAddressByTypeActivity.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
                new e("onAddAddressSucEvent", AddAddressSucEvent.class, ThreadMode.MAIN),
        }));

        // Three entries share the name onEvent and differ only in the class written beside it. The
        // name alone does not pick out a handler here; the event class does. The
        // UpdateClubParamsEvent entry passes no ThreadMode, unlike the two above it.
        putIndex(new b(com.taltevo.android.group.MyClubActivity.class, true, new e[]{
                new e("onEvent", FinishClubEvent.class, ThreadMode.MAIN),
                new e("onEvent", RefreshClubEvent.class, ThreadMode.MAIN),
                new e("onEvent", UpdateClubParamsEvent.class),
        }));

        // PaymentNotifyEvent appears in twelve blocks in this table, always with ThreadMode.MAIN.
        // Every listed screen that handles payments is matched when one such event is posted.
        putIndex(new b(com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.oa.remind.activity.OARemindCategoryManagerActivity.class, true, new e[]{
                new e("onOARemindSortEvent", OARemindSortEvent.class, ThreadMode.MAIN),
        }));

        // This step screen takes two scan-upload events. PcUploadStepActivity lists the same pair,
        // and FileUploadActivity lists only SyncFileCompleteEvent.
        putIndex(new b(com.taltevo.android.scan.upload.PcDownloadStepActivity.class, true, new e[]{
                new e("onSyncFileCompleteEvent", SyncFileCompleteEvent.class, ThreadMode.MAIN),
                new e("onScanUploadIdSucEvent", ScanUploadIdSucEvent.class, ThreadMode.MAIN),
        }));

        // The handler name onAttachmentUploadSuccess drops the Event suffix of its class. The
        // string must match the declared method name, not the class name.
        // WorkReportWriteReportFragment uses the same name and class.
        putIndex(new b(com.taltevo.android.oa.approval.activity.ApprovalActivity.class, true, new e[]{
                new e("onAttachmentUploadSuccess", AttachmentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // Neither entry gives a ThreadMode, and the first uses the response type
        // MeetingReservationDetailDTO directly as its event class. Several meeting screens below
        // list the same getMeetingReservationDetailDTO pair.
        putIndex(new b(com.taltevo.android.oa.meeting.activity.OAMeetingRoomActivity.class, true, new e[]{
                new e("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
                new e("getMeetingRoomStatusEvent", MeetingRoomStatusEvent.class),
        }));

        // One of several auth fragments that each list onEnterpriseAuthFinishEvent on the main
        // thread. Each needs its own block because the table has one entry per subscriber class.
        putIndex(new b(com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseChooserFragment.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // AppVersionCheckerEvent has no import and is therefore resolved from this file's own
        // package. MainActivity lists the same handler name and class.
        putIndex(new b(com.taltevo.android.vendor.main.fragment.SettingsFragment.class, true, new e[]{
                new e("onAppVersionCheckerEvent", AppVersionCheckerEvent.class, ThreadMode.MAIN),
        }));

        // NewPostEvent is the most widely shared event in this table. Forum, bulletin, activity,
        // club and launchpad list screens each have a main-thread onNewPostEvent entry.
        putIndex(new b(com.taltevo.android.forum.bulletin.BulletinHistoryFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // RefreshMainComboEvent is listed here and for StandardMainFragment with the same handler
        // name, so one posted event reaches both.
        putIndex(new b(com.taltevo.android.modual.address.fragment.MyAddressFragment.class, true, new e[]{
                new e("onRefreshMainCombo", RefreshMainComboEvent.class, ThreadMode.MAIN),
        }));

        // Passes no ThreadMode; the handler name starts with get, and only the class written
        // beside it ties it to ApprovalListChangedEvent.
        putIndex(new b(com.taltevo.android.oa.approval.fragment.ApprovalListFragment.class, true, new e[]{
                new e("getApprovalListChangedEvent", ApprovalListChangedEvent.class),
        }));

        // Two entries for one fragment. Order inside the array follows the source order and
        // carries no priority information in this file.
        putIndex(new b(com.taltevo.android.vendor.main.fragment.StandardMainFragment.class, true, new e[]{
                new e("onRefreshMainCombo", RefreshMainComboEvent.class, ThreadMode.MAIN),
                new e("onShowWorkBenchOpenAlert", ShowWorkBenchOpenAlertEvent.class, ThreadMode.MAIN),
        }));

        // Handles both a workflow finish event and the shared PaymentNotifyEvent, so this detail
        // screen reacts to either one.
        putIndex(new b(com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity.class, true, new e[]{
                new e("onFinishFlowCaseEvent", FinishFlowCaseEvent.class, ThreadMode.MAIN),
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // The only block that lists SyncAddressCallbackEvent.
        putIndex(new b(com.taltevo.android.modual.address.AllAddressActivity.class, true, new e[]{
                new e("onSyncAddressCallbackEvent", SyncAddressCallbackEvent.class, ThreadMode.MAIN),
        }));

        // LogonEvent is listed with onLogonEvent here, in AppGuidanceActivity and in
        // LogonActivity. ClubTabFragment takes the same event under the overloaded name onEvent.
        putIndex(new b(com.taltevo.android.user.account.BindPhoneActivity.class, true, new e[]{
                new e("onLogonEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // Meeting-minutes entries with no ThreadMode; the record DTO class itself serves as the
        // event class.
        putIndex(new b(com.taltevo.android.oa.meeting.fragment.OAMeetingMinutesFragment.class, true, new e[]{
                new e("getMeetingRecordDetailInfoDTO", MeetingRecordDetailInfoDTO.class),
                new e("getMinutesDeleteEvent", MinutesDeleteEvent.class),
        }));

        // This OrderDetailActivity is a different class from the one in the
        // resourcereservation.activity package further down. The fully qualified names keep the
        // two keys apart, so neither block replaces the other in the map.
        putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.main.AppGuidanceActivity.class, true, new e[]{
                new e("onLogonEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // GetUserTreasureEvent is also listed for AccountNickInfoView; both custom views subscribe
        // to it directly.
        putIndex(new b(com.taltevo.android.user.account.view.AccountBlockListItemView.class, true, new e[]{
                new e("onGetUserTreasureEvent", GetUserTreasureEvent.class, ThreadMode.MAIN),
        }));

        // Like the OrderDetailActivity pair, OrderConfirmActivity exists in two packages. Both are
        // listed, each under its full name.
        putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.activity.OrderConfirmActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // Three overloads named onEvent, distinguished only by ClubLaunchpadShowEvent,
        // UpdateLoadingStateEvent and LogonEvent.
        putIndex(new b(com.taltevo.android.group.ClubTabFragment.class, true, new e[]{
                new e("onEvent", ClubLaunchpadShowEvent.class, ThreadMode.MAIN),
                new e("onEvent", UpdateLoadingStateEvent.class, ThreadMode.MAIN),
                new e("onEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        // The entry is keyed by this base activity class itself; no separate blocks for other
        // enterprise-settled screens appear here.
        putIndex(new b(com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity.class, true, new e[]{
                new e("onProgressCallBackEvent", ProgressCallBackEvent.class, ThreadMode.MAIN),
        }));

        // Another auth fragment with the shared main-thread EnterpriseAuthFinishEvent entry.
        putIndex(new b(com.taltevo.android.modual.auth.enterpriseauth2.fragment.AuthEmailSendedFragment.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // UserPhoneChangedEvent is listed here and for SettingsAccountFragment, both on the main
        // thread.
        putIndex(new b(com.taltevo.android.user.profile.MyProfileEditorActivity.class, true, new e[]{
                new e("onUserPhoneChangedEvent", UserPhoneChangedEvent.class, ThreadMode.MAIN),
        }));

        // GoOutPunchLogDTO is used as an event class by this activity and by PunchOutFragment,
        // both with ThreadMode.MAIN.
        putIndex(new b(com.taltevo.android.oa.punch.activity.PunchOutDetailActivity.class, true, new e[]{
                new e("getGoOutPunchLogDTO", GoOutPunchLogDTO.class, ThreadMode.MAIN),
        }));

        // Keyed by the base activity class. The handler name onAuthStatusChangedEvent differs from
        // its class AuthChangedEvent, and DataInitialFragment takes the same class under yet
        // another name.
        putIndex(new b(com.taltevo.android.base.BaseFragmentActivity.class, true, new e[]{
                new e("onAuthStatusChangedEvent", AuthChangedEvent.class, ThreadMode.MAIN),
        }));

        // Mixes a main-thread entry with one that passes no ThreadMode.
        // WorkReportReporterListFragment repeats getWorkReportListDataEvent in the same form.
        putIndex(new b(com.taltevo.android.oa.workreport.fragment.WorkReportReciverListFragment.class, true, new e[]{
                new e("onWorkReportUpdateUnReadCountEvent", WorkReportUpdateUnReadCountEvent.class, ThreadMode.MAIN),
                new e("getWorkReportListDataEvent", WorkReportListDataEvent.class),
        }));

        putIndex(new b(com.taltevo.android.oa.workreport.fragment.WorkReportWriteReportFragment.class, true, new e[]{
                new e("onAttachmentUploadSuccess", AttachmentUploadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // The fragment counterpart of PunchOutDetailActivity, with an identical entry.
        putIndex(new b(com.taltevo.android.oa.punch.fragment.PunchOutFragment.class, true, new e[]{
                new e("getGoOutPunchLogDTO", GoOutPunchLogDTO.class, ThreadMode.MAIN),
        }));

        // ScanApi, ImageApi and LocationApi each list onPermissionGrantedEvent. BluetoothApi
        // instead uses PermissionCallbackEvent, and WebViewActivity uses PermissionEvent, so the
        // three permission classes reach different subscribers.
        putIndex(new b(com.taltevo.android.browser.jssdk.ScanApi.class, true, new e[]{
                new e("onPermissionGrantedEvent", PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.browser.jssdk.BluetoothApi.class, true, new e[]{
                new e("onPermissionCallbackEvent", PermissionCallbackEvent.class, ThreadMode.MAIN),
        }));

        // The handler name says ImageDelete while the class is DeleteImageEvent; the class decides
        // what is matched.
        putIndex(new b(com.taltevo.android.editor.EditAttachments.class, true, new e[]{
                new e("onImageDeleteEvent", DeleteImageEvent.class, ThreadMode.MAIN),
        }));

        // Four parking entries, all on the main thread. MoreFragment lists the same set except
        // ChangePlateNumberEvent.
        putIndex(new b(com.taltevo.android.vendor.modual.park.ParkFragment.class, true, new e[]{
                new e("onRefreshVehicleEvent", RefreshVehicleEvent.class, ThreadMode.MAIN),
                new e("onChangeParkingLotEvent", ChangeParkingLotEvent.class, ThreadMode.MAIN),
                new e("onChangePlateNumberEvent", ChangePlateNumberEvent.class, ThreadMode.MAIN),
                new e("onCarVerificationEvent", CarVerificationEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.activity.activity.ActivityConfirmSignUpActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.activity.fragment.OfficialActivitesFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // WorkReportWriteReportEvent is also listed for WorkReportReporterListFragment, but there
        // the handler string is onWorkReportWriteReportEvent. Each string must match its own
        // class's method.
        putIndex(new b(com.taltevo.android.oa.workreport.activity.WorkReportDetailActivity.class, true, new e[]{
                new e("onWorkReportWriteReport", WorkReportWriteReportEvent.class, ThreadMode.MAIN),
        }));

        // Four meeting entries without ThreadMode, combining reservation, minutes-record,
        // minutes-delete and meeting-status classes for the detail screen.
        putIndex(new b(com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity.class, true, new e[]{
                new e("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
                new e("getMeetingRecordDetailInfoDTO", MeetingRecordDetailInfoDTO.class),
                new e("getMinutesDeleteEvent", MinutesDeleteEvent.class),
                new e("getMeetingStatusEvent", MeetingStatusEvent.class),
        }));

        // Three main-thread entries. AppVersionCheckerEvent is shared with SettingsFragment, and
        // LogoffEvent is listed only here.
        putIndex(new b(com.taltevo.android.vendor.main.MainActivity.class, true, new e[]{
                new e("onAdsCompletedEvent", AdsCompletedEvent.class, ThreadMode.MAIN),
                new e("onLogoffEvent", LogoffEvent.class, ThreadMode.MAIN),
                new e("onAppVersionCheckerEvent", AppVersionCheckerEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.scan.upload.FileUploadActivity.class, true, new e[]{
                new e("onSyncFileCompleteEvent", SyncFileCompleteEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthAccFragment.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // This LaunchPadBaseView is separate from the standardlaunchpad one further down. The two
        // take different classes, LaunchpadUpdateEvent here and StandardLaunchpadUpdateEvent
        // there, under the same handler name.
        putIndex(new b(com.taltevo.android.modual.launchpad.view.LaunchPadBaseView.class, true, new e[]{
                new e("onLaunchpadUpdateEvent", LaunchpadUpdateEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.main.fragment.ActivitiesFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Two onEvent overloads with no ThreadMode. SearchClubActivity carries an identical array.
        putIndex(new b(com.taltevo.android.group.MemberActivity.class, true, new e[]{
                new e("onEvent", RefreshClubMemberEvent.class),
                new e("onEvent", FinishMemberEvent.class),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.browser.jssdk.ImageApi.class, true, new e[]{
                new e("onPermissionGrantedEvent", PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.scan.upload.PcUploadStepActivity.class, true, new e[]{
                new e("onSyncFileCompleteEvent", SyncFileCompleteEvent.class, ThreadMode.MAIN),
                new e("onScanUploadIdSucEvent", ScanUploadIdSucEvent.class, ThreadMode.MAIN),
        }));

        // The only PermissionEvent subscriber in the table.
        putIndex(new b(com.taltevo.android.browser.ui.WebViewActivity.class, true, new e[]{
                new e("onPermissionEvent", PermissionEvent.class, ThreadMode.MAIN),
        }));

        // Category and subcategory load results both arrive on the main thread for this picker
        // screen.
        putIndex(new b(com.taltevo.android.vendor.modual.park.apply.BrandCategoryActivity.class, true, new e[]{
                new e("onCategoryLoadedEvent", CategoryLoadedEvent.class, ThreadMode.MAIN),
                new e("onSubCategoryLoadedEvent", SubCategoryLoadedEvent.class, ThreadMode.MAIN),
        }));

        // onShareEvent is shared with PostWebDetailActivity and ActivityDetailActivity.
        // PollSucEvent uses the generic onEvent name.
        putIndex(new b(com.taltevo.android.forum.activity.PostDetailActivity.class, true, new e[]{
                new e("onShareEvent", ShareEvent.class, ThreadMode.MAIN),
                new e("onEvent", PollSucEvent.class, ThreadMode.MAIN),
        }));

        // Search lists react to DeleteForumTopicEvent through onEvent; SearchCategoryListActivity
        // has the same entry.
        putIndex(new b(com.taltevo.android.vendor.modual.search.SearchDetailsListActivity.class, true, new e[]{
                new e("onEvent", DeleteForumTopicEvent.class, ThreadMode.MAIN),
        }));

        // strEvent takes java.lang.String rather than a dedicated event class, so its match
        // depends on String alone. OAMyMeetingFragment has the same pair.
        putIndex(new b(com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment.class, true, new e[]{
                new e("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
                new e("strEvent", String.class),
        }));

        // Same as OAMeetingRoomFragment, plus getMeetingStatusEvent, all three without a
        // ThreadMode.
        putIndex(new b(com.taltevo.android.oa.meeting.fragment.OAMyMeetingFragment.class, true, new e[]{
                new e("getMeetingReservationDetailDTO", MeetingReservationDetailDTO.class),
                new e("strEvent", String.class),
                new e("getMeetingStatusEvent", MeetingStatusEvent.class),
        }));

        putIndex(new b(com.taltevo.android.user.account.SignUpSuccessFragment.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.forum.activity.PostWebDetailActivity.class, true, new e[]{
                new e("onShareEvent", ShareEvent.class, ThreadMode.MAIN),
        }));

        // Takes the model class EventSelectionData as its event class, with no ThreadMode.
        putIndex(new b(com.taltevo.android.vendor.modual.workflow.FireButtonActivity.class, true, new e[]{
                new e("onEvent", EventSelectionData.class),
        }));

        putIndex(new b(com.taltevo.android.vendor.main.fragment.InfoFlowFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.main.fragment.SettingsAccountFragment.class, true, new e[]{
                new e("onUserPhoneChangedEvent", UserPhoneChangedEvent.class, ThreadMode.MAIN),
        }));

        // Card recharge and renewal screens each list PaymentNotifyEvent on their own key.
        putIndex(new b(com.taltevo.android.vendor.modual.park.recharge.CardRechargeActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.auth.enterpriseauth2.AuthCompanyActivity.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

        // Month and day punch-status entries on the main thread for the punch log.
        putIndex(new b(com.taltevo.android.oa.punch.fragment.PunchLogFragment.class, true, new e[]{
                new e("onPunchMonthStatusEvent", PunchMonthStatusEvent.class, ThreadMode.MAIN),
                new e("onPunchDayStatusEvent", PunchDayStatusEvent.class, ThreadMode.MAIN),
        }));

        // Ten main-thread entries, the longest array in the table with ActivityDetailActivity's.
        // Each web-view callback type (page start and finish, error, progress, title, history,
        // file choice, script callback, blocked network, redirect cancel) has its own event class
        // and handler.
        putIndex(new b(com.taltevo.android.browser.ui.WebViewFragment.class, true, new e[]{
                new e("onPageStarted", PageStartedEvent.class, ThreadMode.MAIN),
                new e("onPageFinished", PageFinishedEvent.class, ThreadMode.MAIN),
                new e("onReceivedError", ReceivedErrorEvent.class, ThreadMode.MAIN),
                new e("onJsCallbackEvent", JsCallbackEvent.class, ThreadMode.MAIN),
                new e("onChooseFileResultEvent", WebViewChooseFileResultEvent.class, ThreadMode.MAIN),
                new e("onVisitedHistoryUpdate", VisitedHistoryUpdateEvent.class, ThreadMode.MAIN),
                new e("onProgressChanged", ProgressChangedEvent.class, ThreadMode.MAIN),
                new e("onNetworkBlocked", NetworkBlockedEvent.class, ThreadMode.MAIN),
                new e("onReceivedTitle", ReceivedTitleEvent.class, ThreadMode.MAIN),
                new e("onOauthRedirectCancelEvent", OauthRedirectCancelEvent.class, ThreadMode.MAIN),
        }));

        // Three entries. getWorkReportListDataEvent passes no ThreadMode while the other two use
        // MAIN.
        putIndex(new b(com.taltevo.android.oa.workreport.fragment.WorkReportReporterListFragment.class, true, new e[]{
                new e("onWorkReportDelectedEvent", WorkReportDelectedEvent.class, ThreadMode.MAIN),
                new e("onWorkReportWriteReportEvent", WorkReportWriteReportEvent.class, ThreadMode.MAIN),
                new e("getWorkReportListDataEvent", WorkReportListDataEvent.class),
        }));

        // OARemindSortEvent is shared with OARemindCategoryManagerActivity, and
        // OARemindCategoryChangedEvent with OARemindCreateActivity.
        putIndex(new b(com.taltevo.android.oa.remind.activity.OARemindMainActivity.class, true, new e[]{
                new e("onOARemindSortEvent", OARemindSortEvent.class, ThreadMode.MAIN),
                new e("onOARemindCategoryChangedEvent", OARemindCategoryChangedEvent.class, ThreadMode.MAIN),
        }));

        // The only entry for CheckBarcodeResultEvent.
        putIndex(new b(com.taltevo.android.support.qrcode.CaptureActivity.class, true, new e[]{
                new e("onCheckBarcodeResultEvent", CheckBarcodeResultEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment.class, true, new e[]{
                new e("onRecordUpdateEvent", RecordUpdateEvent.class, ThreadMode.MAIN),
        }));

        // The handler string begins with a capital O, unlike the other names. It must still match
        // the declared method name exactly, case included.
        putIndex(new b(com.taltevo.android.modual.launchpad.LaunchPadLayoutController.class, true, new e[]{
                new e("OnStatisticsEvent", StatisticsEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.park.apply.ApplyCardActivity.class, true, new e[]{
                new e("onGetBrandEvent", GetBrandEvent.class, ThreadMode.MAIN),
        }));

        // Three of ParkFragment's four parking events, without ChangePlateNumberEvent.
        putIndex(new b(com.taltevo.android.vendor.modual.park.MoreFragment.class, true, new e[]{
                new e("onRefreshVehicleEvent", RefreshVehicleEvent.class, ThreadMode.MAIN),
                new e("onChangeParkingLotEvent", ChangeParkingLotEvent.class, ThreadMode.MAIN),
                new e("onCarVerificationEvent", CarVerificationEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.forum.fragment.PostShotsFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.browser.jssdk.LocationApi.class, true, new e[]{
                new e("onPermissionGrantedEvent", PermissionGrantedEvent.class, ThreadMode.MAIN),
        }));

        // Receives AuthChangedEvent under the name onLogonByTokenSuccess. Any posted
        // AuthChangedEvent reaches this fragment as well as BaseFragmentActivity's handler.
        putIndex(new b(com.taltevo.android.user.account.DataInitialFragment.class, true, new e[]{
                new e("onLogonByTokenSuccess", AuthChangedEvent.class, ThreadMode.MAIN),
        }));

        // DrawerLayoutChildViewClickEvent appears only in this block; the handler string says
        // DrawLayout, not DrawerLayout, and must match the declared method.
        putIndex(new b(com.taltevo.android.vendor.main.fragment.container.LaunchPadForWanZhiHuiFragment.class, true, new e[]{
                new e("onDrawLayoutChildViewClick", DrawerLayoutChildViewClickEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderConfirmActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.forum.activity.FeedbackActivity.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.forum.fragment.ForumFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.search.SearchCategoryListActivity.class, true, new e[]{
                new e("onEvent", DeleteForumTopicEvent.class, ThreadMode.MAIN),
        }));

        // The same minutes pair as OAMeetingMinutesFragment, both without ThreadMode.
        putIndex(new b(com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity.class, true, new e[]{
                new e("getMeetingRecordDetailInfoDTO", MeetingRecordDetailInfoDTO.class),
                new e("getMinutesDeleteEvent", MinutesDeleteEvent.class),
        }));

        // Ten main-thread entries covering comment counts, closing, button visibility, sign-up
        // cancellation, edits, payment, DTO refreshes and sharing. Each class maps to exactly one
        // handler name here.
        putIndex(new b(com.taltevo.android.modual.activity.activity.ActivityDetailActivity.class, true, new e[]{
                new e("onUpdateCommentCountEvent", UpdateCommentCountEvent.class, ThreadMode.MAIN),
                new e("onPageCloseEvent", CloseActivityEvent.class, ThreadMode.MAIN),
                new e("onHideBtnEvent", HideActivityBtnEvent.class, ThreadMode.MAIN),
                new e("onUpdateActivityDetailFloatingActionButtonEvent", UpdateActivityDetailFloatingActionButtonEvent.class, ThreadMode.MAIN),
                new e("onCancelSignUpEvent", CancelSignUpEvent.class, ThreadMode.MAIN),
                new e("onActivityModify", ActivityModifyEvent.class, ThreadMode.MAIN),
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
                new e("onUpdateActivityDTOEvent", UpdateActivityDTOEvent.class, ThreadMode.MAIN),
                new e("onUpdatePostDTOEvent", UpdatePostDTOEvent.class, ThreadMode.MAIN),
                new e("onShareEvent", ShareEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.launchpad.view.PostListView.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        // Uses the response class ListPunchStatusMembersResponse directly as its event class, with
        // no ThreadMode.
        putIndex(new b(com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity.class, true, new e[]{
                new e("getListPunchStatusMembersResponse", ListPunchStatusMembersResponse.class),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.park.apply.fragment.SubCategoryFragment.class, true, new e[]{
                new e("onSelectCategoryEvent", SelectCategoryEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.enterprisesettled.ShowingsRecordActivity.class, true, new e[]{
                new e("onRefreshRecordsEvent", RefreshRecordsEvent.class, ThreadMode.MAIN),
        }));

        // ApprovalUnReadCountChangeEvent is listed here and for MyApprovalTaskFragment. The
        // handler string ends in ChangedEvent while the class ends in ChangeEvent.
        putIndex(new b(com.taltevo.android.oa.approval.activity.ApprovalMainActivity.class, true, new e[]{
                new e("onApprovalUnReadCountChangedEvent", ApprovalUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.user.account.LogonActivity.class, true, new e[]{
                new e("onLogonEvent", LogonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.gallery.ImageChooserGridActivity.class, true, new e[]{
                new e("onCheckImageEvent", CheckImageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.oa.remind.activity.OARemindCreateActivity.class, true, new e[]{
                new e("onOARemindCategoryChangedEvent", OARemindCategoryChangedEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.resourcereservation.vipparking.VIPReserveFragment.class, true, new e[]{
                new e("onRefreshVIPOrderEvent", RefreshVIPOrderEvent.class, ThreadMode.MAIN),
        }));

        // Mixes named handlers with two onEvent overloads. FinishClubEvent and RefreshClubEvent
        // are also listed for MyClubActivity with the same names.
        putIndex(new b(com.taltevo.android.group.ClubDetailActivity.class, true, new e[]{
                new e("onNewBroadcastEvent", NewBroadcastEvent.class, ThreadMode.MAIN),
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
                new e("onEvent", FinishClubEvent.class, ThreadMode.MAIN),
                new e("onEvent", RefreshClubEvent.class, ThreadMode.MAIN),
        }));

        // A view that takes the user-cache event, shared with AccountNickInfoView, plus two card
        // events, one of them shared with SmartCardActivity.
        putIndex(new b(com.taltevo.android.modual.standardlaunchpad.view.VankeSmartCardView.class, true, new e[]{
                new e("onUpdateUserCacheEvent", UpdateUserCacheEvent.class, ThreadMode.MAIN),
                new e("onUpdateSmartCardFuncEvent", UpdateSmartCardFuncEvent.class, ThreadMode.MAIN),
                new e("onUpdateUserConfigEvent", UpdateUserConfigEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.group.BroadcastActivity.class, true, new e[]{
                new e("onNewBroadcastEvent", NewBroadcastEvent.class, ThreadMode.MAIN),
        }));

        // An identical array to MemberActivity's, on a separate key.
        putIndex(new b(com.taltevo.android.group.SearchClubActivity.class, true, new e[]{
                new e("onEvent", RefreshClubMemberEvent.class),
                new e("onEvent", FinishMemberEvent.class),
        }));

        putIndex(new b(com.taltevo.android.user.account.view.AccountNickInfoView.class, true, new e[]{
                new e("onGetUserTreasureEvent", GetUserTreasureEvent.class, ThreadMode.MAIN),
                new e("onUpdateUserCacheEvent", UpdateUserCacheEvent.class, ThreadMode.MAIN),
        }));

        // The handler string spells onCardCollectiontEvent for CardCollectionEvent; only the exact
        // declared method name matters.
        putIndex(new b(com.taltevo.android.card.SmartCardActivity.class, true, new e[]{
                new e("onUpdateUserConfigEvent", UpdateUserConfigEvent.class, ThreadMode.MAIN),
                new e("onCardCollectiontEvent", CardCollectionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.oa.workreport.activity.WorkReportMainActivity.class, true, new e[]{
                new e("onWorkReportUnReadCountChangedEvent", WorkReportUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.auth.enterpriseauth2.EnterpriseAuthByEmailActivity.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.message.conversation.ui.ConversationActivity.class, true, new e[]{
                new e("onUpdateConversationTitleEvent", UpdateConversationTitleEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.oa.approval.fragment.MyApprovalTaskFragment.class, true, new e[]{
                new e("onApprovalUnReadCountChangedEvent", ApprovalUnReadCountChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.bill.EnterPayAmountFragment.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // Takes the model class ChoosenStaffData as its event, with no ThreadMode.
        putIndex(new b(com.taltevo.android.vendor.modual.workflow.NextSectionHandllerActivity.class, true, new e[]{
                new e("onEvent", ChoosenStaffData.class),
        }));

        putIndex(new b(com.taltevo.android.modual.standardlaunchpad.view.LaunchPadBaseView.class, true, new e[]{
                new e("onLaunchpadUpdateEvent", StandardLaunchpadUpdateEvent.class, ThreadMode.MAIN),
        }));

        // The scan-to-log-on step screen takes both the id event and the logon-success event on
        // the main thread.
        putIndex(new b(com.taltevo.android.scan.logon.PcLogonStepActivity.class, true, new e[]{
                new e("onScanLogonIdSucEvent", ScanLogonIdSucEvent.class, ThreadMode.MAIN),
                new e("onLogonSucByScanEvent", LogonSucByScanEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.forum.bulletin.BulletinFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.park.recharge.CardRenewalActivity.class, true, new e[]{
                new e("onPaymentNotifyEvent", PaymentNotifyEvent.class, ThreadMode.MAIN),
        }));

        // RefreshClubEvent under onEvent and NewPostEvent under onNewPostEvent; the two names are
        // distinct handlers.
        putIndex(new b(com.taltevo.android.group.ClubFragment.class, true, new e[]{
                new e("onEvent", RefreshClubEvent.class, ThreadMode.MAIN),
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.forum.fragment.PostShotsInCategoryFragment.class, true, new e[]{
                new e("onNewPostEvent", NewPostEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.modual.activity.fragment.EvaluateFragment.class, true, new e[]{
                new e("onActivityDetailInputEvent", ActivityDetailInputEvent.class, ThreadMode.MAIN),
        }));

        // The only club block whose entries all pass no ThreadMode.
        putIndex(new b(com.taltevo.android.group.AllClubFragment.class, true, new e[]{
                new e("onEvent", RefreshClubEvent.class),
                new e("onEvent", UpdateClubParamsEvent.class),
        }));

        putIndex(new b(com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity.class, true, new e[]{
                new e("onWorkflowEvent", WorkflowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new b(com.taltevo.android.group.ClubSettingActivity.class, true, new e[]{
                new e("onEvent", FinishClubEvent.class, ThreadMode.MAIN),
        }));

        // Three group-management events for the conversation console, each on the main thread.
        putIndex(new b(com.taltevo.android.message.conversation.Console.class, true, new e[]{
                new e("onRevokedByGroupManagerEvent", RevokedByGroupManagerEvent.class, ThreadMode.MAIN),
                new e("onGroupChatDissolvedEvent", GroupChatDissolvedEvent.class, ThreadMode.MAIN),
                new e("onAddByGroupManagerEvent", AddByGroupManagerEvent.class, ThreadMode.MAIN),
        }));

        // Uses the Address model class itself as the event class.
        putIndex(new b(com.taltevo.android.modual.activity.activity.AddActivityActivity.class, true, new e[]{
                new e("onAddressEvent", Address.class, ThreadMode.MAIN),
        }));

        // The last of the auth-flow blocks sharing onEnterpriseAuthFinishEvent.
        putIndex(new b(com.taltevo.android.modual.auth.enterpriseauth2.fragment.EnterpriseAuthVerifyingFragment.class, true, new e[]{
                new e("onEnterpriseAuthFinishEvent", EnterpriseAuthFinishEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Called only from the static initializer, so it runs before any lookup. It must run after
     * SUBSCRIBER_INDEX is assigned. The key comes from the entry object itself, not from a
     * separate argument.
     */
    private static void putIndex(c info) {
        // HashMap.put replaces the value under an equal key. If two blocks ever produced the same
        // key, only the one put later would survive and the earlier handlers would be absent from
        // lookups.
        SUBSCRIBER_INDEX.put(info.a(), info);
    }

    @Override
    public c getSubscriberInfo(Class<?> subscriberClass) {
        c info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return exactly what the map lookup produced. For example, a Class that
        // appears in no block above takes the null branch.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
