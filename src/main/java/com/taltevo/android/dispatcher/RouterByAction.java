/*
 * Maps each routed action to a screen: every public method takes the calling Context and the
 * route's parameter Bundle and reads the keys it needs. It then launches a fragment through
 * FragmentLaunch, starts an activity through start, or falls back to RouteTargetFragment via page,
 * which receives the whole bundle. Missing numeric keys read as 0 and missing strings as null, so
 * most methods still open their screen with empty values. Methods that need an Activity, for
 * progress or access checks, do nothing or redirect when handed another Context.
 */
package com.taltevo.android.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.dispatcher.actions.ActionOfflineWebApp;
import com.taltevo.android.dispatcher.actions.ActionVehicleRelease;
import com.taltevo.android.family.FamilyDetailFragment;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.group.ClubDetailActivity;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.android.group.fragment.PublicGroupInfoFragment;
import com.taltevo.android.group.fragment.PublicGroupListActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.oa.approval.activity.ApprovalMainActivity;
import com.taltevo.android.plugin.videoconf.VmMainActivity;
import com.taltevo.android.plugin.videoconf.common.VideoConfConstant;
import com.taltevo.android.rest.activity.ActivityCheckinRequest;
import com.taltevo.android.router.RouteTargetActivity;
import com.taltevo.android.router.RouteTargetFragment;
import com.taltevo.android.vendor.main.fragment.ActivitiesScrollableTabFragment;
import com.taltevo.android.vendor.main.fragment.InfoFlowFragment;
import com.taltevo.android.vendor.main.fragment.LaunchpadFragment;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.OrderRecordFragment;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceCateActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.activity.ActivityCheckinCommand;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.group.GroupPrivacy;
import com.taltevo.rest.launchpad.ActionType;
import com.taltevo.rest.rentalv2.BillQueryStatus;

/**
 * The route side of the server actions: the "action/*", "launcher/*" and module index routes call
 * these with the route's typed query parameters. Each opens the screen its name says; a module
 * whose screens the app does not have opens a page that shows what the route carried.
 */
public class RouterByAction {

    /**
     * Bundle key whose value several methods pass on as the opened screen's title.
     */
    private static final String KEY_TITLE = "displayName";

    /**
     * Launches clazz through FragmentLaunch, named by its class name, with bundle as its
     * arguments.
     */
    private static void fragment(Context context, Class<?> clazz, Bundle bundle) {
        FragmentLaunch.launch(context, clazz.getName(), bundle);
    }

    /** A module the app has no screen for: a page with the route's parameters. */
    private static void page(Context context, Bundle bundle) {
        // Routes with no dedicated screen open RouteTargetFragment with the same bundle, so every
        // parameter of the route reaches that page.
        fragment(context, RouteTargetFragment.class, bundle);
    }

    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application or a service; an Activity keeps the new screen in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Empty: a route resolving here opens nothing.
     */
    public static void actionNone(Context context, Bundle bundle) {
    }

    public static void actionUnsupport(Context context, Bundle bundle) {
        // Shows a short toast with the unsupported text and opens nothing; actionLaunchIntent and
        // actionOpenWeChatMiniProgram fall back to it.
        ToastManager.showToastShort(context, R.string.unsupprt);
    }

    public static void actionMoreButton(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionNavigation(Context context, Bundle bundle) {
        // layoutName and itemLocation are passed to LaunchpadFragment together with the title.
        LaunchpadFragment.actionActivity(context, bundle.getString(KEY_TITLE), bundle.getString("layoutName"), bundle.getString("itemLocation"));
    }

    public static void actionUserDetail(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionFamilyDetails(Context context, Bundle bundle) {
        FamilyDetailFragment.actionActivity(context, bundle);
    }

    /** A public group (privateFlag 0, as its QR code carries) opens its profile; other groups open as clubs. */
    public static void actionGroupDetails(Context context, Bundle bundle) {
        // Bundle.getByte returns 0 for a missing key, so without containsKey a route lacking
        // privateFlag could match the public code of 0; with it, such a route goes to the club
        // screen.
        if (bundle.containsKey("privateFlag") && bundle.getByte("privateFlag") == GroupPrivacy.PUBLIC.getCode()) {
            PublicGroupInfoFragment.action(context, bundle.getLong("groupId"));
        } else {
            ClubDetailActivity.actionActivity(context, bundle.getLong("groupId"));
        }
    }

    /** The app's download page, in the device's browser. */
    public static void actionDownloadApp(Context context, Bundle bundle) {
        String url = bundle.getString("url");
        // A missing or empty url opens nothing and shows nothing.
        if (!TextUtils.isEmpty(url)) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Checks the user in to the activity, then shows the activity when the route names its topic. */
    public static void actionActivityCheckIn(final Context context, final Bundle bundle) {
        ActivityCheckinCommand cmd = new ActivityCheckinCommand();
        // A missing activityId reads as 0 and is still sent.
        cmd.setActivityId(bundle.getLong("activityId"));
        ActivityCheckinRequest request = new ActivityCheckinRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ToastManager.showToastShort(context, R.string.activity_checkin_done);
                // The detail screen opens only when topicId is present and non-zero, and an absent
                // forumId goes as 0; with topicId 12 and forumId 3, post 12 of forum 3 opens after
                // the toast.
                if (bundle.getLong("topicId") != 0) {
                    PostDetailActionData data = new PostDetailActionData();
                    data.setForumId(bundle.getLong("forumId"));
                    data.setTopicId(bundle.getLong("topicId"));
                    ActivityDetailActivity.actionActivity(context, GsonHelper.toJson(data));
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // On error this callback opens no screen and shows no check-in toast.
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        });
        // Sends the request built by call(); the toast and the detail screen wait for
        // onRestComplete.
        RestRequestManager.addRequest(request.call(), context);
    }

    /** The user-to-user conversation with the sender. */
    public static void actionOpenSession(Context context, Bundle bundle) {
        Bundle args = new Bundle();
        // Type 5 is the same value actionSendMessage uses for a non-group channel; id is the
        // sender's user id, 0 when senderUid is missing.
        args.putInt("type", 5);
        args.putLong("id", bundle.getLong("senderUid"));
        ConversationActivity.conversation(context, args);
    }

    /** The conversation with the destination channel: a group, else a user. */
    public static void actionSendMessage(Context context, Bundle bundle) {
        Bundle args = new Bundle();
        // Only the exact string "group" selects type 2; any other dstChannel, or none, selects 5.
        args.putInt("type", "group".equals(bundle.getString("dstChannel")) ? 2 : 5);
        args.putLong("id", bundle.getLong("dstChannelId"));
        ConversationActivity.conversation(context, args);
    }

    public static void actionPostIndex(Context context, Bundle bundle) {
        // The info flow fragment receives the route bundle as its arguments.
        fragment(context, InfoFlowFragment.class, bundle);
    }

    /** The posts of the route's forum, else of the community's forum. */
    public static void actionPostByCategory(Context context, Bundle bundle) {
        // The two-argument getLong returns ForumHelper's default forum id only when forumId is
        // absent; a forumId that is present with the value 0 is used as it is.
        ForumActivity.actionActivity(context, bundle.getLong("forumId", ForumHelper.getDefaultForumId()), bundle.getString(KEY_TITLE));
    }

    /** The dialler with the number filled in. */
    public static void actionPhoneCall(Context context, Bundle bundle) {
        // callNumber wins when present; phoneNumber is read only when callNumber is absent or
        // null, and an empty result dials nothing. For example, callNumber "12345" opens the
        // dialler at tel:12345 without placing the call.
        String number = bundle.getString("callNumber", bundle.getString("phoneNumber"));
        if (!TextUtils.isEmpty(number)) {
            start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    /** Another app, by its package, else by its URL; its download page when it is not installed. */
    public static void actionLaunchIntent(Context context, Bundle bundle) {
        String pkg = bundle.getString("androidPkg", bundle.getString("packageName"));
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which sends the route to the url or the toast below.
        Intent intent = TextUtils.isEmpty(pkg) ? null : context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            start(context, intent);
        } else if (!TextUtils.isEmpty(bundle.getString("url"))) {
            // actionDownloadApp opens this same url key in the browser.
            actionDownloadApp(context, bundle);
        } else {
            actionUnsupport(context, bundle);
        }
    }

    /** The service alliance category of the route (parentId, type): its one enterprise, else the list. */
    public static void actionServiceAllianceIndex(Context context, Bundle bundle) {
        // parentId and type read as 0 when absent and are passed straight to the category screen.
        ServiceAllianceCateActivity.actionActivity(context, bundle.getString(KEY_TITLE), bundle.getLong("parentId"), bundle.getLong("type"));
    }

    public static void actionServiceAlliance(Context context, Bundle bundle) {
        actionServiceAllianceIndex(context, bundle);
    }

    /** The user's public groups (privateFlag 0), else the clubs. */
    public static void actionGroups(Context context, Bundle bundle) {
        // As in actionGroupDetails, containsKey keeps the 0 that a missing key reads as from
        // counting as public.
        if (bundle.containsKey("privateFlag") && bundle.getInt("privateFlag") == GroupPrivacy.PUBLIC.getCode()) {
            PublicGroupListActivity.actionActivity(context);
        } else {
            fragment(context, ClubTabFragment.class, bundle);
        }
    }

    public static void actionListPublicGroups(Context context, Bundle bundle) {
        // Opens the same club tabs as the non-public branch of actionGroups.
        fragment(context, ClubTabFragment.class, bundle);
    }

    /** Door access: the route's capability flags become the cached capability the screen reads. */
    public static void actionAccessControl(Context context, Bundle bundle) {
        // The flags are cached before the activity starts so the screen finds them; a flag missing
        // from the route is stored as 0.
        JsonObject capability = new JsonObject();
        capability.addProperty("isSupportSmart", bundle.getInt("isSupportSmart"));
        capability.addProperty("isSupportQR", bundle.getInt("isSupportQR"));
        // The route's isSupportKeyShowing is stored under the key isShowMyKey; the other five
        // flags keep their names.
        capability.addProperty("isShowMyKey", bundle.getInt("isSupportKeyShowing"));
        capability.addProperty("isHighlight", bundle.getInt("isHighlight"));
        capability.addProperty("isSupportLongRange", bundle.getInt("isSupportLongRange"));
        capability.addProperty("isSupportFace", bundle.getInt("isSupportFace"));
        CacheDoorKey.cacheAccessCapapility(context, capability.toString());
        AccesscontrolActivity.actionActivity(context, bundle.getString(KEY_TITLE), 0, 0);
    }

    public static void actionAParkbus(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionRemoteOpenDoor(Context context, Bundle bundle) {
        // Both remote-door routes open the key screen with 0 and ignore the bundle.
        MykeyActivity.actionActivity(context, 0);
    }

    public static void actionAccessRemote(Context context, Bundle bundle) {
        MykeyActivity.actionActivity(context, 0);
    }

    public static void actionActivities(Context context, Bundle bundle) {
        fragment(context, ActivitiesScrollableTabFragment.class, bundle);
    }

    public static void actionActivityIndex(Context context, Bundle bundle) {
        fragment(context, ActivitiesScrollableTabFragment.class, bundle);
    }

    public static void actionOfficialActivity(Context context, Bundle bundle) {
        // The flag is written into the caller's bundle itself, which then becomes the fragment's
        // arguments.
        bundle.putBoolean(ActivitiesScrollableTabFragment.KEY_OFFICIAL, true);
        fragment(context, ActivitiesScrollableTabFragment.class, bundle);
    }

    public static void actionActivityByTags(Context context, Bundle bundle) {
        fragment(context, ActivitiesScrollableTabFragment.class, bundle);
    }

    /** The offline web app named by realm and entryUrl (needs an activity for its progress). */
    public static void actionOfflineWebApp(Context context, Bundle bundle) {
        // From any context other than an Activity, the entryUrl alone goes to UrlHandler.redirect,
        // and realm is dropped.
        if (context instanceof Activity) {
            JsonObject data = new JsonObject();
            data.addProperty("realm", bundle.getString("realm"));
            data.addProperty("entryUrl", bundle.getString("entryUrl"));
            // realm and entryUrl travel as one JSON string; the created action is not stored
            // anywhere here.
            new ActionOfflineWebApp((Activity) context, ActionType.OFFLINE_WEBAPP.getCode(), bundle.getString(KEY_TITLE), data.toString(), false);
        } else {
            UrlHandler.redirect(context, bundle.getString("entryUrl"));
        }
    }

    /** The user's reservations of the route's resource type, in the list's own default scope. */
    public static void actionResourceReservation(Context context, Bundle bundle) {
        // The copy leaves the route's own bundle unchanged. putAll then overwrites any same-named
        // route key with the arguments newInstance builds, so the fragment's own status, resource
        // type and pay mode win; resourceTypeId and payMode read as 0 when absent.
        Bundle args = new Bundle(bundle);
        args.putAll(OrderRecordFragment.newInstance(BillQueryStatus.VALID.getCode(), bundle.getLong("resourceTypeId"), bundle.getByte("payMode")).getArguments());
        fragment(context, OrderRecordFragment.class, args);
    }

    /** Asks a tourist to sign in, and an unverified user to verify; nothing more once both hold. */
    public static void actionNeedAuth(Context context, Bundle bundle) {
        if (context instanceof Activity) {
            // Without an Activity nothing is checked or shown.
            AccessController.verify((Activity) context, Access.AUTH);
        }
    }

    /** Vehicle release, after the server says the user may use it. */
    public static void actionVehicleRelease(Context context, Bundle bundle) {
        if (context instanceof Activity) {
            // No data string is passed; only the title comes from the route.
            new ActionVehicleRelease((Activity) context, ActionType.PARKING_CLEARANCE.getCode(), bundle.getString(KEY_TITLE), null, false);
        }
    }

    public static void actionApprovalList(Context context, Bundle bundle) {
        // Every route parameter becomes an extra of the approval activity.
        start(context, new Intent(context, ApprovalMainActivity.class).putExtras(bundle));
    }

    public static void actionWorkReport(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionWorkReportDetail(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionFileManager(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionEnterpriseNoticeMain(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionOARemindMain(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionSalaryMain(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionSalaryDetail(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionMeetingMain(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionVideoConference(Context context, Bundle bundle) {
        // the video conference plug-in buys and renews accounts for the user's organisation
        VideoConfConstant.ENTITY_CONTEXT_ID = EntityHelper.getEntityContextId();
        // These static fields, with the id set just above, hold the current entity's id and
        // display name when VmMainActivity starts; nothing here resets them afterwards.
        VideoConfConstant.ENTITY_CONTEXT_DISPLAY = EntityHelper.getEntityContextDisplay();
        RouteTargetActivity.start(context, VmMainActivity.class, bundle);
    }

    public static void actionAppManagementAll(Context context, Bundle bundle) {
        page(context, bundle);
    }

    public static void actionAppManagementMore(Context context, Bundle bundle) {
        page(context, bundle);
    }

    /** Mini programs need the WeChat SDK, which the app does not carry. */
    public static void actionOpenWeChatMiniProgram(Context context, Bundle bundle) {
        actionUnsupport(context, bundle);
    }
}
