/*
 * Registers the application's route paths with the router through one static call, map(). Each
 * registration pairs a slash-separated path string with one target: either a class passed straight
 * to Router.map, or an anonymous MethodInvoker whose invoke(Context, Bundle) passes both arguments
 * unchanged to a static launcher method. Every path also gets an ExtraTypes object that names
 * which Bundle extras are declared int, long, boolean or byte. Several paths share one ExtraTypes
 * instance, and some paths are registered more than once with different targets, so the order of
 * calls inside map() is part of its behaviour.
 */
package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.ads.AdsPreloadService;
import com.taltevo.android.ads.PosterAdsActivity;
import com.taltevo.android.ads.VideoAdsActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.contacts.enterprisecontact.EnterpriseMemberApplyHandleFragment;
import com.taltevo.android.contacts.type.EnterpriseContactsView;
import com.taltevo.android.dispatcher.RouterByAction;
import com.taltevo.android.family.FamilyMemberApplyHandleFragment;
import com.taltevo.android.forum.activity.PostDetailActivity;
import com.taltevo.android.forum.activity.PostEditorActivity;
import com.taltevo.android.forum.bulletin.BulletinDetailActivity;
import com.taltevo.android.forum.bulletin.BulletinFragment;
import com.taltevo.android.forum.bulletin.BulletinHistoryFragment;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.GroupManagerApplyHandleFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyApproveFragment;
import com.taltevo.android.group.fragment.GroupMemberApplyHandleFragment;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.activity.ActivityAttachmentsActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.activity.fragment.ActivityEnrollDetailFragment;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.business.activity.AppManagementActivity;
import com.taltevo.android.modual.business.fragment.BusinessCategoryFragment;
import com.taltevo.android.modual.hotlines.HotlinesActivity;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.thirdparty.ThirdPartyOpenAppActivity;
import com.taltevo.android.oa.approval.activity.ApprovalActivity;
import com.taltevo.android.oa.enterprisenotice.activity.EnterpriseNoticeDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.oa.meeting.activity.OAMeetingDetailActivity;
import com.taltevo.android.oa.meeting.activity.OAMinutesDetailActivity;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.oa.punch.activity.PunchRecordActivity;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.remind.activity.OARemindCreateActivity;
import com.taltevo.android.oa.remind.activity.OARemindShareDetailActivity;
import com.taltevo.android.plugin.wifi.WifiConnectActivity;
import com.taltevo.android.sdk.widget.dialog.ShareActivity;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.container.ContainerFragment;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.associationindex.fragment.AssociationIndexFragment;
import com.taltevo.android.vendor.modual.attachment.AttachmentListActivity;
import com.taltevo.android.vendor.modual.attendanceapproval.MyAttendanceApprovalActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.android.vendor.modual.communicationhall.CommunicationHallActivity;
import com.taltevo.android.vendor.modual.communityenterprise.CommunityEnterprisesActivity;
import com.taltevo.android.vendor.modual.communitymap.activity.CommunityMapActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.BuildingActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledBaseActivity;
import com.taltevo.android.vendor.modual.hackerspace.HackerSpaceActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsInDetailActivity;
import com.taltevo.android.vendor.modual.newsfeed.NewsListActivity;
import com.taltevo.android.vendor.modual.newsflash.NewsFlashListActivity;
import com.taltevo.android.vendor.modual.park.ParkActivity;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.taltevo.android.vendor.modual.park.tempcard.TempCardRechargeResultActivity;
import com.taltevo.android.vendor.modual.propertyrepair.CostConfirmFragment;
import com.taltevo.android.vendor.modual.propertyrepair.GoodsInfoFragment;
import com.taltevo.android.vendor.modual.propertyrepair.PaySuccessFragment;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ResourceDefaultPageFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.vendor.modual.servicealliance.CommentActivity;
import com.taltevo.android.vendor.modual.servicealliance.activity.ServiceAllianceEventDetailActivity;
import com.taltevo.android.vendor.modual.servicealliance.fragment.NewServiceAllianceFragment;
import com.taltevo.android.vendor.modual.vehiclerelease.VehicleReleaseActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskActivity;
import com.taltevo.android.vendor.modual.workflow.SearchFlowCaseActivity;

@SuppressWarnings("unused")
public final class RouterMapping_application {
    /**
     * Holds no state: each block builds a new ExtraTypes, fills it and hands it to Router.map with
     * a path and one target, either a class with a null invoker or a null class with an invoker.
     * Every Router.map call in this method follows that one-of-two shape. Calls run strictly top
     * to bottom, so wherever a path is registered twice, the earlier entry is always issued first.
     * Calling map() a second time would issue every registration again, duplicates included.
     */
    public static final void map() {
        // Every block in this method calls setTransfer(null) before declaring any typed extras,
        // including blocks like this one that declare none.
        ExtraTypes types = new ExtraTypes();
        types.setTransfer(null);
        // ads/preload has no screen class: the invoker passes the caller's Context and Bundle to
        // AdsPreloadService.preload, so whatever extras the caller put in the Bundle reach that
        // method as they are.
        Router.map("internal/ads/preload", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AdsPreloadService.preload(context, bundle);
            }
        }, types);

        ExtraTypes types1 = new ExtraTypes();
        types1.setTransfer(null);
        // Each setXxxExtra call takes a String array, and split(",") turns a comma list into
        // names. "timeout" becomes the one-element array {"timeout"}, and "organizationId,appId"
        // becomes {"organizationId", "appId"}. A space after a comma stays in the next name, so
        // "a, b" would declare " b" rather than "b". Keep these lists free of spaces.
        types1.setIntExtra("timeout".split(","));
        types1.setBooleanExtra("supportSkip".split(","));
        // action is declared byte here, not int, so a caller that wants the typed value for these
        // poster routes has to supply it in byte form.
        types1.setByteExtra("action".split(","));
        // The plain poster path and its /default variant point at PosterAdsActivity with the very
        // same types1 object. Their declared extras therefore stay identical unless this block is
        // split in two.
        Router.map("internal/ads/poster", PosterAdsActivity.class, null, types1);
        Router.map("internal/ads/poster/default", PosterAdsActivity.class, null, types1);

        // types2 repeats the poster declarations name for name: timeout int, supportSkip boolean,
        // action byte. It is a separate object, so a change to one block leaves the other as it
        // was. Edit both by hand if the two ad kinds must keep accepting the same extras.
        ExtraTypes types2 = new ExtraTypes();
        types2.setTransfer(null);
        types2.setIntExtra("timeout".split(","));
        types2.setBooleanExtra("supportSkip".split(","));
        types2.setByteExtra("action".split(","));
        // Video routes follow the same alias pattern as the poster routes: the plain path and
        // /default share types2 and both open VideoAdsActivity.
        Router.map("internal/ads/video", VideoAdsActivity.class, null, types2);
        Router.map("internal/ads/video/default", VideoAdsActivity.class, null, types2);

        ExtraTypes types3 = new ExtraTypes();
        types3.setTransfer(null);
        // FragmentLaunch is reachable only through this internal path, and no extras are typed for
        // it.
        Router.map("internal/activity/fragmentlaunch", FragmentLaunch.class, null, types3);

        ExtraTypes types4 = new ExtraTypes();
        types4.setTransfer(null);
        // declareFlag is typed byte here, and it is typed the same way in the second browser/i
        // entry further down.
        types4.setByteExtra("declareFlag".split(","));
        // browser/i is registered here with an invoker that calls UrlHandler.redirect, and again a
        // few blocks below with WebViewFragment as a class target. Both calls are made every time,
        // this one first. Changing the extras of one entry does not change the other.
        Router.map("browser/i", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                UrlHandler.redirect(context, bundle);
            }
        }, types4);

        ExtraTypes types5 = new ExtraTypes();
        types5.setTransfer(null);
        // browser/e reaches UrlHandler.open instead of redirect and declares no typed extras.
        // Apart from that it has the same shape as the browser/i invoker entry above.
        Router.map("browser/e", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                UrlHandler.open(context, bundle);
            }
        }, types5);

        ExtraTypes types6 = new ExtraTypes();
        types6.setTransfer(null);
        // Only this second browser/i entry types key_is_top_padding (boolean). The invoker entry
        // above types declareFlag alone.
        types6.setBooleanExtra("key_is_top_padding".split(","));
        types6.setByteExtra("declareFlag".split(","));
        // Second registration of browser/i, this time with a class target and its own ExtraTypes
        // instance, types6.
        Router.map("browser/i", WebViewFragment.class, null, types6);

        ExtraTypes types7 = new ExtraTypes();
        types7.setTransfer(null);
        // enterprise/member-apply forwards to a static actionActivity on
        // EnterpriseMemberApplyHandleFragment rather than naming a class target, and declares no
        // typed extras.
        Router.map("enterprise/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseMemberApplyHandleFragment.actionActivity(context, bundle);
            }
        }, types7);

        ExtraTypes types8 = new ExtraTypes();
        types8.setTransfer(null);
        // types8 is passed to both enterprise/contact and enterprise-contact/index, so
        // organizationId and appId are typed long under either path. Both invokers call the same
        // EnterpriseContactsView.actionActivity.
        types8.setLongExtra("organizationId,appId".split(","));
        Router.map("enterprise/contact", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseContactsView.actionActivity(context, bundle);
            }
        }, types8);
        Router.map("enterprise-contact/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseContactsView.actionActivity(context, bundle);
            }
        }, types8);

        ExtraTypes types9 = new ExtraTypes();
        types9.setTransfer(null);
        // From here down to third-party/openWXMiniApp, every invoker forwards to a static method
        // on RouterByAction. The entries differ only in path, handler name and declared extras, so
        // adding a route in this group means one new block of the same shape.
        Router.map("action/none", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionNone(context, bundle);
            }
        }, types9);

        ExtraTypes types10 = new ExtraTypes();
        types10.setTransfer(null);
        // action/un-support reaches actionUnsupport. Like action/none it carries no typed extras,
        // so only untyped Bundle values arrive with it.
        Router.map("action/un-support", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionUnsupport(context, bundle);
            }
        }, types10);

        ExtraTypes types11 = new ExtraTypes();
        types11.setTransfer(null);
        // launcher/app-store/more is registered here to RouterByAction.actionMoreButton and again
        // further down to BusinessCategoryFragment.actionActivity. Neither entry declares extras,
        // and this one is always issued first.
        Router.map("launcher/app-store/more", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionMoreButton(context, bundle);
            }
        }, types11);

        ExtraTypes types12 = new ExtraTypes();
        types12.setTransfer(null);
        // launcher/navigation declares no extras and goes straight to actionNavigation.
        Router.map("launcher/navigation", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionNavigation(context, bundle);
            }
        }, types12);

        ExtraTypes types13 = new ExtraTypes();
        types13.setTransfer(null);
        // user/d types a single long extra, userId, for actionUserDetail.
        types13.setLongExtra("userId".split(","));
        Router.map("user/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionUserDetail(context, bundle);
            }
        }, types13);

        ExtraTypes types14 = new ExtraTypes();
        types14.setTransfer(null);
        // family/d types familyId and inviterId as long. The split yields exactly those two names.
        types14.setLongExtra("familyId,inviterId".split(","));
        Router.map("family/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFamilyDetails(context, bundle);
            }
        }, types14);

        ExtraTypes types15 = new ExtraTypes();
        types15.setTransfer(null);
        types15.setLongExtra("groupId,inviterId".split(","));
        // privateFlag is typed byte for group/d but int for group/list below. Each route's
        // ExtraTypes is independent, so the same extra name carries a different declared type
        // depending on which path was opened.
        types15.setByteExtra("privateFlag".split(","));
        Router.map("group/d", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionGroupDetails(context, bundle);
            }
        }, types15);

        ExtraTypes types16 = new ExtraTypes();
        types16.setTransfer(null);
        // action/download reaches actionDownloadApp with no typed extras.
        Router.map("action/download", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionDownloadApp(context, bundle);
            }
        }, types16);

        ExtraTypes types17 = new ExtraTypes();
        types17.setTransfer(null);
        // activity/check-in types forumId, topicId and activityId as long. The activity/d and
        // activity/detail class entries further down declare this same three-name list.
        types17.setLongExtra("forumId,topicId,activityId".split(","));
        Router.map("activity/check-in", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivityCheckIn(context, bundle);
            }
        }, types17);

        ExtraTypes types18 = new ExtraTypes();
        types18.setTransfer(null);
        // message/open-session declares three long ids: destination channel, source channel and
        // sender uid, in that split order. message/send below declares only the first of them.
        types18.setLongExtra("dstChannelId,srcChannelId,senderUid".split(","));
        Router.map("message/open-session", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOpenSession(context, bundle);
            }
        }, types18);

        ExtraTypes types19 = new ExtraTypes();
        types19.setTransfer(null);
        types19.setLongExtra("dstChannelId".split(","));
        Router.map("message/send", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSendMessage(context, bundle);
            }
        }, types19);

        ExtraTypes types20 = new ExtraTypes();
        types20.setTransfer(null);
        types20.setLongExtra("forumEntryId".split(","));
        // indexFlag is the boolean declared for this invoker entry of post/index. The later
        // InfoFlowFragment entry for the same path declares key_index instead, with forumEntryId
        // long in both.
        types20.setBooleanExtra("indexFlag".split(","));
        Router.map("post/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionPostIndex(context, bundle);
            }
        }, types20);

        ExtraTypes types21 = new ExtraTypes();
        types21.setTransfer(null);
        // This string splits into seven names, and all seven, excludeCategories included, are
        // typed long for post/list-by-category.
        types21.setLongExtra("forumId,contentCategory,actionCategory,organizationId,communityId,embeddedAppId,excludeCategories".split(","));
        Router.map("post/list-by-category", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionPostByCategory(context, bundle);
            }
        }, types21);

        ExtraTypes types22 = new ExtraTypes();
        types22.setTransfer(null);
        // action/dial and action/launch-intent below both declare no extras. Their handlers
        // receive whatever the caller placed in the Bundle without any type declaration from this
        // registry.
        Router.map("action/dial", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionPhoneCall(context, bundle);
            }
        }, types22);

        ExtraTypes types23 = new ExtraTypes();
        types23.setTransfer(null);
        Router.map("action/launch-intent", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionLaunchIntent(context, bundle);
            }
        }, types23);

        ExtraTypes types24 = new ExtraTypes();
        types24.setTransfer(null);
        // type and parentId are declared long for service-alliance/index. That path is registered
        // again further down with NewServiceAllianceFragment, which adds a key_index boolean.
        types24.setLongExtra("type,parentId".split(","));
        Router.map("service-alliance/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionServiceAllianceIndex(context, bundle);
            }
        }, types24);

        ExtraTypes types25 = new ExtraTypes();
        types25.setTransfer(null);
        // service-alliance/main uses types25, which holds the same two long names as types24 but
        // is a separate object reaching a different handler, actionServiceAlliance.
        types25.setLongExtra("type,parentId".split(","));
        Router.map("service-alliance/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionServiceAlliance(context, bundle);
            }
        }, types25);

        ExtraTypes types26 = new ExtraTypes();
        types26.setTransfer(null);
        // privateFlag is typed int here, unlike the byte declaration on group/d.
        types26.setIntExtra("privateFlag".split(","));
        Router.map("group/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionGroups(context, bundle);
            }
        }, types26);

        ExtraTypes types27 = new ExtraTypes();
        types27.setTransfer(null);
        // group/list-all-public declares no extras and reaches actionListPublicGroups.
        Router.map("group/list-all-public", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionListPublicGroups(context, bundle);
            }
        }, types27);

        ExtraTypes types28 = new ExtraTypes();
        types28.setTransfer(null);
        // All six capability flags split from this string are declared int, not boolean. The
        // single types28 instance covers both access-control/main and access-control/index.
        types28.setIntExtra("isSupportSmart,isSupportQR,isSupportKeyShowing,isHighlight,isSupportFace,isSupportLongRange".split(","));
        Router.map("access-control/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControl(context, bundle);
            }
        }, types28);
        Router.map("access-control/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessControl(context, bundle);
            }
        }, types28);

        ExtraTypes types29 = new ExtraTypes();
        types29.setTransfer(null);
        // access-control/parkbus and community-bus/index share types29, which declares no extras,
        // and both call actionAParkbus.
        Router.map("access-control/parkbus", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAParkbus(context, bundle);
            }
        }, types29);
        Router.map("community-bus/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAParkbus(context, bundle);
            }
        }, types29);

        ExtraTypes types30 = new ExtraTypes();
        types30.setTransfer(null);
        // access-control2/index reaches actionRemoteOpenDoor. It is a different handler from
        // access-control/remote further down (actionAccessRemote) and from access-control1/index,
        // which opens MykeyActivity.
        Router.map("access-control2/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionRemoteOpenDoor(context, bundle);
            }
        }, types30);

        ExtraTypes types31 = new ExtraTypes();
        types31.setTransfer(null);
        // activity/list-nearby types scope as int and categoryId as long, one name each.
        types31.setIntExtra("scope".split(","));
        types31.setLongExtra("categoryId".split(","));
        Router.map("activity/list-nearby", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivities(context, bundle);
            }
        }, types31);

        ExtraTypes types32 = new ExtraTypes();
        types32.setTransfer(null);
        // The five names split here are typed int for this invoker entry of activity/index. The
        // later ActivitiesScrollableTabFragment entry for the same path repeats them as int in its
        // own object, types88.
        types32.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        types32.setLongExtra("categoryId".split(","));
        Router.map("activity/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivityIndex(context, bundle);
            }
        }, types32);

        ExtraTypes types33 = new ExtraTypes();
        types33.setTransfer(null);
        // browser/nar declares no extras and goes to actionOfflineWebApp, apart from the two
        // UrlHandler browser routes.
        Router.map("browser/nar", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOfflineWebApp(context, bundle);
            }
        }, types33);

        ExtraTypes types34 = new ExtraTypes();
        types34.setTransfer(null);
        // types34 is shared by resource-reservation/list and /index. Besides the extras declared
        // in the later ResourceDefaultPageFragment entry for these same paths, it also types
        // communityId (long) and invoiceEntryFlag (byte).
        types34.setLongExtra("appId,resourceTypeId,communityId".split(","));
        types34.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag,invoiceEntryFlag".split(","));
        Router.map("resource-reservation/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionResourceReservation(context, bundle);
            }
        }, types34);
        Router.map("resource-reservation/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionResourceReservation(context, bundle);
            }
        }, types34);

        ExtraTypes types35 = new ExtraTypes();
        types35.setTransfer(null);
        // activity/list-official types only categoryId, as long.
        types35.setLongExtra("categoryId".split(","));
        Router.map("activity/list-official", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOfficialActivity(context, bundle);
            }
        }, types35);

        ExtraTypes types36 = new ExtraTypes();
        types36.setTransfer(null);
        // access/auth carries no typed extras and calls actionNeedAuth.
        Router.map("access/auth", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionNeedAuth(context, bundle);
            }
        }, types36);

        ExtraTypes types37 = new ExtraTypes();
        types37.setTransfer(null);
        // park-service/vehicle-release and vehicle-release/index share types37.
        // vehicle-release/index is registered again near the end of map() with
        // VehicleReleaseActivity as a class target.
        types37.setLongExtra("organizationId,appId".split(","));
        Router.map("park-service/vehicle-release", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionVehicleRelease(context, bundle);
            }
        }, types37);
        Router.map("vehicle-release/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionVehicleRelease(context, bundle);
            }
        }, types37);

        ExtraTypes types38 = new ExtraTypes();
        types38.setTransfer(null);
        types38.setLongExtra("categoryId".split(","));
        // Here scope, publishPrivilege, livePrivilege, listStyle and style are typed byte, while
        // both activity/index entries type the same five names as int.
        types38.setByteExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        Router.map("activity/list-by-tags", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionActivityByTags(context, bundle);
            }
        }, types38);

        ExtraTypes types39 = new ExtraTypes();
        types39.setTransfer(null);
        // access-control/remote declares no extras and reaches actionAccessRemote.
        Router.map("access-control/remote", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAccessRemote(context, bundle);
            }
        }, types39);

        ExtraTypes types40 = new ExtraTypes();
        types40.setTransfer(null);
        // approval/list and approval/index share one types40 object declaring organizationId as
        // long, and both call actionApprovalList.
        types40.setLongExtra("organizationId".split(","));
        Router.map("approval/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionApprovalList(context, bundle);
            }
        }, types40);
        Router.map("approval/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionApprovalList(context, bundle);
            }
        }, types40);

        ExtraTypes types41 = new ExtraTypes();
        types41.setTransfer(null);
        // tabIndex is the one int extra here, alongside long organizationId and appId.
        // work-report/main and work-report/index share this object.
        types41.setIntExtra("tabIndex".split(","));
        types41.setLongExtra("organizationId,appId".split(","));
        Router.map("work-report/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionWorkReport(context, bundle);
            }
        }, types41);
        Router.map("work-report/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionWorkReport(context, bundle);
            }
        }, types41);

        ExtraTypes types42 = new ExtraTypes();
        types42.setTransfer(null);
        // work-report/details splits into three long ids: reportId, reportValId and
        // organizationId.
        types42.setLongExtra("reportId,reportValId,organizationId".split(","));
        Router.map("work-report/details", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionWorkReportDetail(context, bundle);
            }
        }, types42);

        ExtraTypes types43 = new ExtraTypes();
        types43.setTransfer(null);
        // The file-management, enterprise-bulletin, remind, salary and meeting-reservation blocks
        // below all follow one pattern. Each declares only organizationId as long and registers a
        // main-style path plus an /index alias against one shared object.
        types43.setLongExtra("organizationId".split(","));
        Router.map("file-management/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFileManager(context, bundle);
            }
        }, types43);
        Router.map("file-management/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionFileManager(context, bundle);
            }
        }, types43);

        ExtraTypes types44 = new ExtraTypes();
        types44.setTransfer(null);
        types44.setLongExtra("organizationId".split(","));
        Router.map("enterprise-bulletin/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionEnterpriseNoticeMain(context, bundle);
            }
        }, types44);
        Router.map("enterprise-bulletin/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionEnterpriseNoticeMain(context, bundle);
            }
        }, types44);

        ExtraTypes types45 = new ExtraTypes();
        types45.setTransfer(null);
        types45.setLongExtra("organizationId".split(","));
        Router.map("remind/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOARemindMain(context, bundle);
            }
        }, types45);
        Router.map("remind/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOARemindMain(context, bundle);
            }
        }, types45);

        ExtraTypes types46 = new ExtraTypes();
        types46.setTransfer(null);
        types46.setLongExtra("organizationId".split(","));
        Router.map("salary/payslip-list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSalaryMain(context, bundle);
            }
        }, types46);
        Router.map("salary/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSalaryMain(context, bundle);
            }
        }, types46);

        ExtraTypes types47 = new ExtraTypes();
        types47.setTransfer(null);
        // salary/payslip-detail adds payslipDetailId to organizationId. Both are typed long and
        // passed to actionSalaryDetail.
        types47.setLongExtra("payslipDetailId,organizationId".split(","));
        Router.map("salary/payslip-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionSalaryDetail(context, bundle);
            }
        }, types47);

        ExtraTypes types48 = new ExtraTypes();
        types48.setTransfer(null);
        types48.setLongExtra("organizationId".split(","));
        Router.map("meeting-reservation/meeting-main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionMeetingMain(context, bundle);
            }
        }, types48);
        Router.map("meeting-reservation/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionMeetingMain(context, bundle);
            }
        }, types48);

        ExtraTypes types49 = new ExtraTypes();
        types49.setTransfer(null);
        // video-conference/index is registered under a single path, with organizationId typed
        // long.
        types49.setLongExtra("organizationId".split(","));
        Router.map("video-conference/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionVideoConference(context, bundle);
            }
        }, types49);

        ExtraTypes types50 = new ExtraTypes();
        types50.setTransfer(null);
        // app-management/all types layoutId and groupId as long. app-management/more below types
        // only groupId.
        types50.setLongExtra("layoutId,groupId".split(","));
        Router.map("app-management/all", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAppManagementAll(context, bundle);
            }
        }, types50);

        ExtraTypes types51 = new ExtraTypes();
        types51.setTransfer(null);
        types51.setLongExtra("groupId".split(","));
        Router.map("app-management/more", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionAppManagementMore(context, bundle);
            }
        }, types51);

        ExtraTypes types52 = new ExtraTypes();
        types52.setTransfer(null);
        // type is declared int for this route. service-alliance types it long, and the punch-clock
        // and maker-zone routes type it byte.
        types52.setIntExtra("type".split(","));
        Router.map("third-party/openWXMiniApp", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                RouterByAction.actionOpenWeChatMiniProgram(context, bundle);
            }
        }, types52);

        ExtraTypes types53 = new ExtraTypes();
        types53.setTransfer(null);
        // From here on, invokers call static methods on the target classes themselves rather than
        // on RouterByAction. family/member-apply declares no extras.
        Router.map("family/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                FamilyMemberApplyHandleFragment.actionActivity(context, bundle);
            }
        }, types53);

        ExtraTypes types54 = new ExtraTypes();
        types54.setTransfer(null);
        // post/d and post/detail share types54 and both open PostDetailActivity with forumId and
        // topicId typed long.
        types54.setLongExtra("forumId,topicId".split(","));
        Router.map("post/d", PostDetailActivity.class, null, types54);
        Router.map("post/detail", PostDetailActivity.class, null, types54);

        ExtraTypes types55 = new ExtraTypes();
        types55.setTransfer(null);
        // post/new types five ids as long and visibleRegionType as byte. The split string yields
        // exactly those five long names, embedAppId last.
        types55.setLongExtra("forumId,actionCategory,contentCategory,visibleRegionId,embedAppId".split(","));
        types55.setByteExtra("visibleRegionType".split(","));
        Router.map("post/new", PostEditorActivity.class, null, types55);

        ExtraTypes types56 = new ExtraTypes();
        types56.setTransfer(null);
        // bulletin/detail types bulletinId and communityId as long for
        // BulletinDetailActivity.actionActivity.
        types56.setLongExtra("bulletinId,communityId".split(","));
        Router.map("bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinDetailActivity.actionActivity(context, bundle);
            }
        }, types56);

        ExtraTypes types57 = new ExtraTypes();
        types57.setTransfer(null);
        // bulletin/index and bulletin/history below each build their own object with communityId
        // and appId as long. Changing one leaves the other untouched.
        types57.setLongExtra("communityId,appId".split(","));
        Router.map("bulletin/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinFragment.actionActivity(context, bundle);
            }
        }, types57);

        ExtraTypes types58 = new ExtraTypes();
        types58.setTransfer(null);
        types58.setLongExtra("communityId,appId".split(","));
        Router.map("bulletin/history", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinHistoryFragment.actionActivity(context, bundle);
            }
        }, types58);

        ExtraTypes types59 = new ExtraTypes();
        types59.setTransfer(null);
        // group/index is registered twice, to ClubTabFragment in both cases. This class entry
        // types isGuild int plus key_index boolean, while the invoker entry that follows types
        // isGuild alone and calls ClubTabFragment.actionActivity.
        types59.setIntExtra("isGuild".split(","));
        types59.setBooleanExtra("key_index".split(","));
        Router.map("group/index", ClubTabFragment.class, null, types59);

        ExtraTypes types60 = new ExtraTypes();
        types60.setTransfer(null);
        types60.setIntExtra("isGuild".split(","));
        Router.map("group/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ClubTabFragment.actionActivity(context, bundle);
            }
        }, types60);

        ExtraTypes types61 = new ExtraTypes();
        types61.setTransfer(null);
        // group/manager-apply goes to GroupManagerApplyHandleFragment. group/member-apply below
        // goes to GroupMemberApplyApproveFragment, and group/invite-apply goes to
        // GroupMemberApplyHandleFragment. None of the three declares extras.
        Router.map("group/manager-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GroupManagerApplyHandleFragment.actionActivity(context, bundle);
            }
        }, types61);

        ExtraTypes types62 = new ExtraTypes();
        types62.setTransfer(null);
        Router.map("group/member-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GroupMemberApplyApproveFragment.actionActivity(context, bundle);
            }
        }, types62);

        ExtraTypes types63 = new ExtraTypes();
        types63.setTransfer(null);
        Router.map("group/invite-apply", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GroupMemberApplyHandleFragment.actionActivity(context, bundle);
            }
        }, types63);

        ExtraTypes types64 = new ExtraTypes();
        types64.setTransfer(null);
        // conversation/open types type and intentFlag as int, id as long and back2main as boolean.
        // Its invoker calls ConversationActivity.conversation, not an actionActivity method.
        types64.setIntExtra("type,intentFlag".split(","));
        types64.setLongExtra("id".split(","));
        types64.setBooleanExtra("back2main".split(","));
        Router.map("conversation/open", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ConversationActivity.conversation(context, bundle);
            }
        }, types64);

        ExtraTypes types65 = new ExtraTypes();
        types65.setTransfer(null);
        // activity/attachment types activityId as long for
        // ActivityAttachmentsActivity.actionActivity.
        types65.setLongExtra("activityId".split(","));
        Router.map("activity/attachment", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ActivityAttachmentsActivity.actionActivity(context, bundle);
            }
        }, types65);

        ExtraTypes types66 = new ExtraTypes();
        types66.setTransfer(null);
        // activity/d and activity/detail share types66 and open ActivityDetailActivity, with the
        // same three long ids declared as activity/check-in.
        types66.setLongExtra("forumId,topicId,activityId".split(","));
        Router.map("activity/d", ActivityDetailActivity.class, null, types66);
        Router.map("activity/detail", ActivityDetailActivity.class, null, types66);

        ExtraTypes types67 = new ExtraTypes();
        types67.setTransfer(null);
        // activity/enroll-detail takes the same single long activityId as activity/attachment,
        // through a separate object.
        types67.setLongExtra("activityId".split(","));
        Router.map("activity/enroll-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ActivityEnrollDetailFragment.actionActivity(context, bundle);
            }
        }, types67);

        ExtraTypes types68 = new ExtraTypes();
        types68.setTransfer(null);
        // address/list declares no extras and is handled by the static
        // AddressOpenHelper.actionActivity.
        Router.map("address/list", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AddressOpenHelper.actionActivity(context, bundle);
            }
        }, types68);

        ExtraTypes types69 = new ExtraTypes();
        types69.setTransfer(null);
        Router.map("launcher/app-store", AppManagementActivity.class, null, types69);

        ExtraTypes types70 = new ExtraTypes();
        types70.setTransfer(null);
        // Second registration of launcher/app-store/more, now to
        // BusinessCategoryFragment.actionActivity. It always comes after the
        // RouterByAction.actionMoreButton entry above.
        Router.map("launcher/app-store/more", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BusinessCategoryFragment.actionActivity(context, bundle);
            }
        }, types70);

        ExtraTypes types71 = new ExtraTypes();
        types71.setTransfer(null);
        // park-service/hot-line and hot-line/index are two names for HotlinesActivity sharing one
        // empty object.
        Router.map("park-service/hot-line", HotlinesActivity.class, null, types71);
        Router.map("hot-line/index", HotlinesActivity.class, null, types71);

        ExtraTypes types72 = new ExtraTypes();
        types72.setTransfer(null);
        // The report extras use snake_case names: target_id is long, and feedback_type and
        // target_type are byte. Callers must spell them exactly as split here.
        types72.setLongExtra("target_id".split(","));
        types72.setByteExtra("feedback_type,target_type".split(","));
        Router.map("report/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ReportActivity.actionActivity(context, bundle);
            }
        }, types72);

        ExtraTypes types73 = new ExtraTypes();
        types73.setTransfer(null);
        // third-party/openApp opens ThirdPartyOpenAppActivity with no typed extras.
        Router.map("third-party/openApp", ThirdPartyOpenAppActivity.class, null, types73);

        ExtraTypes types74 = new ExtraTypes();
        types74.setTransfer(null);
        // approval/create opens ApprovalActivity as a class target with approvalId and sourceId
        // typed long. form/create below reaches the same class through its actionActivity method
        // and types sourceId and ownerId instead.
        types74.setLongExtra("approvalId,sourceId".split(","));
        Router.map("approval/create", ApprovalActivity.class, null, types74);

        ExtraTypes types75 = new ExtraTypes();
        types75.setTransfer(null);
        types75.setLongExtra("sourceId,ownerId".split(","));
        Router.map("form/create", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ApprovalActivity.actionActivity(context, bundle);
            }
        }, types75);

        ExtraTypes types76 = new ExtraTypes();
        types76.setTransfer(null);
        // enterprise-bulletin/detail types bulletinId and organizationId as long, and showType as
        // byte.
        types76.setLongExtra("bulletinId,organizationId".split(","));
        types76.setByteExtra("showType".split(","));
        Router.map("enterprise-bulletin/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                EnterpriseNoticeDetailActivity.actionActivity(context, bundle);
            }
        }, types76);

        ExtraTypes types77 = new ExtraTypes();
        types77.setTransfer(null);
        // file-management/preview-details types fileSize as long and operationType as byte. Its
        // invoker calls launcherFragment rather than actionActivity.
        types77.setLongExtra("fileSize".split(","));
        types77.setByteExtra("operationType".split(","));
        Router.map("file-management/preview-details", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                FileManagerViewerFragment.launcherFragment(context, bundle);
            }
        }, types77);

        ExtraTypes types78 = new ExtraTypes();
        types78.setTransfer(null);
        // meeting-reservation/meeting-detail and meeting-recordDetail below each pair
        // organizationId with their own long id, meetingReservationId or meetingRecordId.
        types78.setLongExtra("organizationId,meetingReservationId".split(","));
        Router.map("meeting-reservation/meeting-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OAMeetingDetailActivity.actionActivity(context, bundle);
            }
        }, types78);

        ExtraTypes types79 = new ExtraTypes();
        types79.setTransfer(null);
        types79.setLongExtra("organizationId,meetingRecordId".split(","));
        Router.map("meeting-reservation/meeting-recordDetail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OAMinutesDetailActivity.actionActivity(context, bundle);
            }
        }, types79);

        ExtraTypes types80 = new ExtraTypes();
        types80.setTransfer(null);
        // attendance/punch and attendance/index share types80 and both open PunchActivity.
        types80.setLongExtra("organizationId,appId".split(","));
        Router.map("attendance/punch", PunchActivity.class, null, types80);
        Router.map("attendance/index", PunchActivity.class, null, types80);

        ExtraTypes types81 = new ExtraTypes();
        types81.setTransfer(null);
        // attendance/punchClockRecord types organizationId, userId and date, and all three are
        // declared long, date included.
        types81.setLongExtra("organizationId,userId,date".split(","));
        Router.map("attendance/punchClockRecord", PunchRecordActivity.class, null, types81);

        ExtraTypes types82 = new ExtraTypes();
        types82.setTransfer(null);
        // type is declared byte for the punch clock tool, and the invoker forwards to
        // PunchUtils.actionpunchClockTool.
        types82.setByteExtra("type".split(","));
        Router.map("attendance/punchClockTool", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PunchUtils.actionpunchClockTool(context, bundle);
            }
        }, types82);

        ExtraTypes types83 = new ExtraTypes();
        types83.setTransfer(null);
        // remind/create types remindId and organizationId as long. remind/share-detail below adds
        // remindUserId between them.
        types83.setLongExtra("remindId,organizationId".split(","));
        Router.map("remind/create", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OARemindCreateActivity.actionActivity(context, bundle);
            }
        }, types83);

        ExtraTypes types84 = new ExtraTypes();
        types84.setTransfer(null);
        types84.setLongExtra("remindId,remindUserId,organizationId".split(","));
        Router.map("remind/share-detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                OARemindShareDetailActivity.actionActivity(context, bundle);
            }
        }, types84);

        ExtraTypes types85 = new ExtraTypes();
        types85.setTransfer(null);
        // park-service/wifi and wifi/index both open WifiConnectActivity with no extras.
        Router.map("park-service/wifi", WifiConnectActivity.class, null, types85);
        Router.map("wifi/index", WifiConnectActivity.class, null, types85);

        ExtraTypes types86 = new ExtraTypes();
        types86.setTransfer(null);
        // share/default forwards to ShareActivity.action and declares no extras.
        Router.map("share/default", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ShareActivity.action(context, bundle);
            }
        }, types86);

        ExtraTypes types87 = new ExtraTypes();
        types87.setTransfer(null);
        // native/scan opens CaptureActivity directly with no typed extras.
        Router.map("native/scan", CaptureActivity.class, null, types87);

        ExtraTypes types88 = new ExtraTypes();
        types88.setTransfer(null);
        types88.setIntExtra("scope,publishPrivilege,livePrivilege,listStyle,style".split(","));
        types88.setLongExtra("categoryId".split(","));
        // Second registration of activity/index, to ActivitiesScrollableTabFragment. It is always
        // issued after the RouterByAction.actionActivityIndex entry above, with the same int and
        // long declarations held in a separate object.
        Router.map("activity/index", ActivitiesScrollableTabFragment.class, null, types88);

        ExtraTypes types89 = new ExtraTypes();
        types89.setTransfer(null);
        types89.setLongExtra("forumEntryId".split(","));
        types89.setBooleanExtra("key_index".split(","));
        // Second registration of post/index, to InfoFlowFragment. Its boolean extra is key_index
        // rather than the indexFlag declared on the earlier invoker entry.
        Router.map("post/index", InfoFlowFragment.class, null, types89);

        ExtraTypes types90 = new ExtraTypes();
        types90.setTransfer(null);
        // container/index is registered twice to ContainerFragment: first as a class target, then
        // through ContainerFragment.actionActivity. Both declare containerType as int, in separate
        // objects.
        types90.setIntExtra("containerType".split(","));
        Router.map("container/index", ContainerFragment.class, null, types90);

        ExtraTypes types91 = new ExtraTypes();
        types91.setTransfer(null);
        types91.setIntExtra("containerType".split(","));
        Router.map("container/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ContainerFragment.actionActivity(context, bundle);
            }
        }, types91);

        ExtraTypes types92 = new ExtraTypes();
        types92.setTransfer(null);
        // access-control/mykeys and access-control1/index both open MykeyActivity through one
        // shared object with no extras.
        Router.map("access-control/mykeys", MykeyActivity.class, null, types92);
        Router.map("access-control1/index", MykeyActivity.class, null, types92);

        ExtraTypes types93 = new ExtraTypes();
        types93.setTransfer(null);
        // association/main types versionCode and layoutId as long for
        // AssociationIndexFragment.actionActivity.
        types93.setLongExtra("versionCode,layoutId".split(","));
        Router.map("association/main", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AssociationIndexFragment.actionActivity(context, bundle);
            }
        }, types93);

        ExtraTypes types94 = new ExtraTypes();
        types94.setTransfer(null);
        // attachment/detail types ownerId and businessType as long, so businessType is declared
        // numeric here.
        types94.setLongExtra("ownerId,businessType".split(","));
        Router.map("attachment/detail", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                AttachmentListActivity.actionActivity(context, bundle);
            }
        }, types94);

        ExtraTypes types95 = new ExtraTypes();
        types95.setTransfer(null);
        // attendance/approval opens MyAttendanceApprovalActivity with no typed extras.
        Router.map("attendance/approval", MyAttendanceApprovalActivity.class, null, types95);

        ExtraTypes types96 = new ExtraTypes();
        types96.setTransfer(null);
        // bulletin/own-by-org forwards to BulletinManageFragment.actionActivity without typed
        // extras.
        Router.map("bulletin/own-by-org", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                BulletinManageFragment.actionActivity(context, bundle);
            }
        }, types96);

        ExtraTypes types97 = new ExtraTypes();
        types97.setTransfer(null);
        // park-service/exchange-hall types only categoryId, as long.
        types97.setLongExtra("categoryId".split(","));
        Router.map("park-service/exchange-hall", CommunicationHallActivity.class, null, types97);

        ExtraTypes types98 = new ExtraTypes();
        types98.setTransfer(null);
        // park-service/enterprises and park-enterprises/index share one object and open
        // CommunityEnterprisesActivity.
        Router.map("park-service/enterprises", CommunityEnterprisesActivity.class, null, types98);
        Router.map("park-enterprises/index", CommunityEnterprisesActivity.class, null, types98);

        ExtraTypes types99 = new ExtraTypes();
        types99.setTransfer(null);
        // community-map/main names CommunityMapActivity as a class target. community-map/index
        // below reaches the same class through its static actionActivity, each with its own empty
        // object.
        Router.map("community-map/main", CommunityMapActivity.class, null, types99);

        ExtraTypes types100 = new ExtraTypes();
        types100.setTransfer(null);
        Router.map("community-map/index", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                CommunityMapActivity.actionActivity(context, bundle);
            }
        }, types100);

        ExtraTypes types101 = new ExtraTypes();
        types101.setTransfer(null);
        // park-service/settle-building-list types communityId and categoryId as long for
        // BuildingActivity.
        types101.setLongExtra("communityId,categoryId".split(","));
        Router.map("park-service/settle-building-list", BuildingActivity.class, null, types101);

        ExtraTypes types102 = new ExtraTypes();
        types102.setTransfer(null);
        types102.setLongExtra("categoryId".split(","));
        // limitCommunityFlag is typed byte for both settle paths that share types102. The
        // resource-reservation entries type the same flag as byte too.
        types102.setByteExtra("limitCommunityFlag".split(","));
        Router.map("park-service/settle", EnterpriseSettledBaseActivity.class, null, types102);
        Router.map("park-settle/index", EnterpriseSettledBaseActivity.class, null, types102);

        ExtraTypes types103 = new ExtraTypes();
        types103.setTransfer(null);
        // park-service/maker-zone types three long ids plus type as byte.
        types103.setLongExtra("forumId,categoryId,parentId".split(","));
        types103.setByteExtra("type".split(","));
        Router.map("park-service/maker-zone", HackerSpaceActivity.class, null, types103);

        ExtraTypes types104 = new ExtraTypes();
        types104.setTransfer(null);
        // community-news/d and news-feed/detail share an empty object and open
        // NewsInDetailActivity.
        Router.map("community-news/d", NewsInDetailActivity.class, null, types104);
        Router.map("news-feed/detail", NewsInDetailActivity.class, null, types104);

        ExtraTypes types105 = new ExtraTypes();
        types105.setTransfer(null);
        // park-service/news-feed opens NewsListActivity, while news-feed/index below opens
        // NewsFlashListActivity. The similar names lead to different classes.
        types105.setLongExtra("categoryId".split(","));
        Router.map("park-service/news-feed", NewsListActivity.class, null, types105);

        ExtraTypes types106 = new ExtraTypes();
        types106.setTransfer(null);
        types106.setLongExtra("categoryId".split(","));
        Router.map("park-service/newsflash", NewsFlashListActivity.class, null, types106);
        Router.map("news-feed/index", NewsFlashListActivity.class, null, types106);

        ExtraTypes types107 = new ExtraTypes();
        types107.setTransfer(null);
        // The single types107 object serves three paths to ParkActivity: parking/query,
        // park-service/parking-recharge and parking/index. searchCarFlag is typed byte.
        types107.setLongExtra("appId,resourceTypeId".split(","));
        types107.setByteExtra("searchCarFlag".split(","));
        Router.map("parking/query", ParkActivity.class, null, types107);
        Router.map("park-service/parking-recharge", ParkActivity.class, null, types107);
        Router.map("parking/index", ParkActivity.class, null, types107);

        ExtraTypes types108 = new ExtraTypes();
        types108.setTransfer(null);
        // The month-card and temp-fee status routes each type orderId as long in their own object
        // and open different result activities.
        types108.setLongExtra("orderId".split(","));
        Router.map("parking/monthCardRechargeStatus", CardRechargeResultActivity.class, null, types108);

        ExtraTypes types109 = new ExtraTypes();
        types109.setTransfer(null);
        types109.setLongExtra("orderId".split(","));
        Router.map("parking/tempFeeStatus", TempCardRechargeResultActivity.class, null, types109);

        ExtraTypes types110 = new ExtraTypes();
        types110.setTransfer(null);
        // property-repair/costconfirm types namespaceId as int, taskId and ownerId as long, and
        // submitType as byte. goodsinfo below declares the same names without submitType.
        types110.setIntExtra("namespaceId".split(","));
        types110.setLongExtra("taskId,ownerId".split(","));
        types110.setByteExtra("submitType".split(","));
        Router.map("property-repair/costconfirm", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                CostConfirmFragment.actionActivity(context, bundle);
            }
        }, types110);

        ExtraTypes types111 = new ExtraTypes();
        types111.setTransfer(null);
        types111.setIntExtra("namespaceId".split(","));
        types111.setLongExtra("taskId,ownerId".split(","));
        Router.map("property-repair/goodsinfo", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                GoodsInfoFragment.actionActivity(context, bundle);
            }
        }, types111);

        ExtraTypes types112 = new ExtraTypes();
        types112.setTransfer(null);
        // property-repair/paysuccess declares no extras and forwards to
        // PaySuccessFragment.actionActivity.
        Router.map("property-repair/paysuccess", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                PaySuccessFragment.actionActivity(context, bundle);
            }
        }, types112);

        ExtraTypes types113 = new ExtraTypes();
        types113.setTransfer(null);
        types113.setLongExtra("orderId".split(","));
        // resource-reservation/detail is registered here to the imported OrderDetailActivity, and
        // again below to a second class of the same simple name. This entry is always issued
        // first.
        Router.map("resource-reservation/detail", OrderDetailActivity.class, null, types113);

        ExtraTypes types114 = new ExtraTypes();
        types114.setTransfer(null);
        // rentalSiteID is spelled with a capital ID and typed long. booking-v2 below declares the
        // same spelling.
        types114.setLongExtra("rentalSiteID".split(","));
        Router.map("resource-reservation/booking", ResourceReserveActivity.class, null, types114);

        ExtraTypes types115 = new ExtraTypes();
        types115.setTransfer(null);
        types115.setLongExtra("rentalSiteID".split(","));
        // resource-reservation/booking-v2 reaches ReserveFragment.actionActivity, while booking
        // opens ResourceReserveActivity as a class target.
        Router.map("resource-reservation/booking-v2", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                ReserveFragment.actionActivity(context, bundle);
            }
        }, types115);

        ExtraTypes types116 = new ExtraTypes();
        types116.setTransfer(null);
        types116.setLongExtra("resourceTypeId,appId".split(","));
        types116.setByteExtra("pageType,communityFilterFlag,payMode,limitCommunityFlag".split(","));
        // Second registration of resource-reservation/list and /index, to
        // ResourceDefaultPageFragment. These entries type fewer names than the earlier types34
        // entries for the same paths.
        Router.map("resource-reservation/list", ResourceDefaultPageFragment.class, null, types116);
        Router.map("resource-reservation/index", ResourceDefaultPageFragment.class, null, types116);

        ExtraTypes types117 = new ExtraTypes();
        types117.setTransfer(null);
        types117.setLongExtra("orderId".split(","));
        // The class is written fully qualified because the import already binds the simple name
        // OrderDetailActivity to the other package. Both detail entries declare orderId as long.
        Router.map("resource-reservation/detail", com.taltevo.android.vendor.modual.resourcereservation.vipparking.OrderDetailActivity.class, null, types117);

        ExtraTypes types118 = new ExtraTypes();
        types118.setTransfer(null);
        // search/main opens SearchActivity with no typed extras.
        Router.map("search/main", SearchActivity.class, null, types118);

        ExtraTypes types119 = new ExtraTypes();
        types119.setTransfer(null);
        // service-alliance/comment opens CommentActivity with no typed extras.
        Router.map("service-alliance/comment", CommentActivity.class, null, types119);

        ExtraTypes types120 = new ExtraTypes();
        types120.setTransfer(null);
        // yellow-page/eventDetail types eventId as long for ServiceAllianceEventDetailActivity.
        types120.setLongExtra("eventId".split(","));
        Router.map("yellow-page/eventDetail", ServiceAllianceEventDetailActivity.class, null, types120);

        ExtraTypes types121 = new ExtraTypes();
        types121.setTransfer(null);
        types121.setLongExtra("type,parentId".split(","));
        types121.setBooleanExtra("key_index".split(","));
        // Second registration of service-alliance/index, to NewServiceAllianceFragment, adding
        // key_index as boolean to the long type and parentId.
        Router.map("service-alliance/index", NewServiceAllianceFragment.class, null, types121);

        ExtraTypes types122 = new ExtraTypes();
        types122.setTransfer(null);
        types122.setLongExtra("organizationId,appId".split(","));
        // vehiclerelease/create, written without a hyphen, and vehicle-release/index share
        // types122. This is the second registration of vehicle-release/index, always issued after
        // the RouterByAction entry above.
        Router.map("vehiclerelease/create", VehicleReleaseActivity.class, null, types122);
        Router.map("vehicle-release/index", VehicleReleaseActivity.class, null, types122);

        ExtraTypes types123 = new ExtraTypes();
        types123.setTransfer(null);
        types123.setLongExtra("flowCaseId,moduleId".split(","));
        // workflow/toDealDetail and workflow/detail each type flowCaseId and moduleId as long, but
        // open different classes.
        Router.map("workflow/toDealDetail", FlowCaseDetailActivity.class, null, types123);

        ExtraTypes types124 = new ExtraTypes();
        types124.setTransfer(null);
        types124.setLongExtra("flowCaseId,moduleId".split(","));
        Router.map("workflow/detail", FlowCaseSimpleDetailActivity.class, null, types124);

        ExtraTypes types125 = new ExtraTypes();
        types125.setTransfer(null);
        // workflow/tasks and workflow/index both open MyTaskActivity with no typed extras.
        Router.map("workflow/tasks", MyTaskActivity.class, null, types125);
        Router.map("workflow/index", MyTaskActivity.class, null, types125);

        ExtraTypes types126 = new ExtraTypes();
        types126.setTransfer(null);
        types126.setIntExtra("sourceType".split(","));
        // module_id and organization_id use snake_case here, unlike the camelCase organizationId
        // on most routes. A caller must use these exact names for them to be typed long.
        // sourceType is int and searchType is byte.
        types126.setLongExtra("module_id,organization_id".split(","));
        types126.setByteExtra("searchType".split(","));
        Router.map("workflow/search", null, new MethodInvoker() {
            @Override
            public void invoke(Context context, Bundle bundle) {
                SearchFlowCaseActivity.actionActivity(context, bundle);
            }
        }, types126);
    }
}
