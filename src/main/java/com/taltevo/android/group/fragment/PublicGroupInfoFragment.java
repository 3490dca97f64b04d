/*
 * Shows a public group's profile screen and lets the current user join or leave the group, ask for
 * or resign an admin role, open its forum, report it or show its QR code. On view creation it
 * reads the group id from the host activity's intent and takes any cached GroupDTO. It then
 * fetches the group; each detail reply updates the cache, derives mRole, redraws, and then asks
 * for the admin-request status, whose reply can move mRole between member and admin and redraw
 * again. Every network call is tagged with a NET_JOB id and routed back through the RestCallback
 * methods, which switch on that id. mRole and mGroupDto are the state that updateUI, the options
 * menu and the click handlers all read, and a content observer on the group cache re-queries the
 * admin status whenever that cache changes.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.Constant;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.group.GroupSubscribeStatusChangedEvent;
import com.taltevo.android.forum.activity.ForumActivity;
import com.taltevo.android.forum.fragment.PostVisibleScopeChosenFragment;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.report.ReportActivity;
import com.taltevo.android.modual.report.ReportConstant;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.GetAdminRoleStatusRequest;
import com.taltevo.android.rest.group.GetRequest;
import com.taltevo.android.rest.group.LeaveRequest;
import com.taltevo.android.rest.group.RequestToBeAdminRequest;
import com.taltevo.android.rest.group.RequestToJoinRequest;
import com.taltevo.android.rest.group.ResignAdminRoleRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.support.qrcode.QRCodePreviewActivity;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.LongRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.GroupDetailActionData;
import com.taltevo.rest.group.GetAdminRoleStatusCommand;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.GroupOpRequestStatus;
import com.taltevo.rest.group.LeaveGroupCommand;
import com.taltevo.rest.group.RequestAdminRoleCommand;
import com.taltevo.rest.group.RequestToJoinGroupCommand;
import com.taltevo.rest.group.ResignAdminRoleCommand;
import com.taltevo.rest.launchpad.ActionType;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnUiSceneRetryListener so that the retry action of the failure scene re-runs both the
 * detail and the status requests.
 */
public class PublicGroupInfoFragment extends BaseFragment implements RestCallback, UiSceneView.OnUiSceneRetryListener {

    /**
     * Request ids: each request gets one through setId so that onRestComplete, onRestError and
     * onRestStateChanged can tell which call replied; they must stay distinct.
     */
    private static final int NET_JOB_SUBSCRIBE = 1;
    private static final int NET_JOB_UNSUBSCRIBE = 2;
    private static final int NET_JOB_GET_DETAIL = 3;
    private static final int NET_JOB_APPLY_MANAGER = 4;
    private static final int NET_JOB_QUIT_MANAGER = 5;
    private static final int NET_JOB_APPLY_STATUS = 6;

    /**
     * Extra keys written by action and actionFromForum and read back by parseArguments; renaming
     * one side alone makes the group id read as 0 and the flag as false.
     */
    private static final String KEY_GROUP_ID = "key_group_id";
    private static final String KEY_ACTION_FROM_FORUM = "key_action_from_forum";

    private long mGroupId;
    /**
     * Seeded from the cache in initData and replaced by each detail reply; it stays null until one
     * of them supplies a group, and most handlers skip their work while it is null.
     */
    private GroupDTO mGroupDto;

    private ScrollView mContentView;
    private UiSceneView mUiSceneView;

    private CircleImageView imgAvatar;
    private TextView tvDisplayName;
    private TextView tvRole;
    private TextView tvDesc;
    private TextView tvSubscribedCount;
    private SubmitButton btnSubscribe;
    private SubmitButton btnApply;
    private Button btnSuggest;
    private LinearLayout layoutManagers;

    /**
     * Role code read by the menu, updateUI and the click handlers: handlerRole sets 0, 1 or 3 from
     * the detail reply, and only setApplyStatus sets 2, on an ACCEPTED status.
     */
    private int mRole = 0;
    /**
     * Starts at NONE and is set to REQUESTING only after an admin request succeeds, then passed to
     * setApplyStatus.
     */
    private int mApplyStatus = GroupOpRequestStatus.NONE.getCode();

    /**
     * Read in parseArguments; when true, tapping the quick-look row finishes this screen instead
     * of opening the forum.
     */
    private boolean mActionFromForum;//是否由论坛点击进入

    /**
     * Starts the generic FragmentLaunch host and names this class in the fragmentName extra; the
     * group id goes into the activity intent rather than into fragment arguments, which is where
     * parseArguments looks for it.
     */
    public static void action(Context context, long ucId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PublicGroupInfoFragment.class.getName());
        intent.putExtra(KEY_GROUP_ID, ucId);
        context.startActivity(intent);
    }

    /**
     * Same launch as action, plus the forum flag.
     */
    public static void actionFromForum(Context context, long ucId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PublicGroupInfoFragment.class.getName());
        intent.putExtra(KEY_GROUP_ID, ucId);
        intent.putExtra(KEY_ACTION_FROM_FORUM, true);
        context.startActivity(intent);
    }

    /**
     * Created for each view in onViewCreated and unregistered in onDestroyView, so it lives
     * exactly as long as the view.
     */
    private ChangeNotifier mNotifier;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, and the role-dependent menu items
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_uc_info, container, false);

        mContentView = (ScrollView) view.findViewById(R.id.layout_content);

        imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
        tvDisplayName = (TextView) view.findViewById(R.id.tv_display_name);
        tvRole = (TextView) view.findViewById(R.id.tv_role);
        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        tvSubscribedCount = (TextView) view.findViewById(R.id.tv_subscribed_count);

        btnSubscribe = (SubmitButton) view.findViewById(R.id.btn_subscribe);
        btnApply = (SubmitButton) view.findViewById(R.id.btn_apply);
        btnSuggest = (Button) view.findViewById(R.id.btn_suggest);
        layoutManagers = (LinearLayout) view.findViewById(R.id.layout_managers);

        // All clickable views share one MildClickListener, which dispatches on the view id.
        imgAvatar.setOnClickListener(mMildClickListener);
        btnSubscribe.setOnClickListener(mMildClickListener);
        btnApply.setOnClickListener(mMildClickListener);
        btnSuggest.setOnClickListener(mMildClickListener);
        layoutManagers.setOnClickListener(mMildClickListener);

        view.findViewById(R.id.layout_quick_look).setOnClickListener(mMildClickListener);
        view.findViewById(R.id.layout_subscribed_count).setOnClickListener(mMildClickListener);

        // UiSceneView wraps the scroll content to switch between loading states; its view, when it
        // has one, is added to the root layout.
        mUiSceneView = new UiSceneView(getActivity(), mContentView);
        mUiSceneView.setOnRetryListener(this);
        if(mUiSceneView.getView() != null) {
            view.addView(mUiSceneView.getView());
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseArguments must set mGroupId before initData reads the cache and starts the detail
        // request.
        parseArguments();
        initData();
        // Any change under the group cache URI re-fetches the admin-request status; the isAdded
        // check keeps requests from starting once the fragment has no activity.
        mNotifier = new ChangeNotifier(this.getActivity(), CacheProvider.CacheUri.CONTENT_NGROUP, new ChangeNotifier.ContentListener() {
            @Override
            public void onContentDirty(Uri uri) {
                if(isAdded()) {
                    getApplyStatus(mGroupId);
                }
            }
        }).register();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_public_group_info, menu);
        MenuItem itemReport = menu.findItem(R.id.menu_report);
        MenuItem itemQrCode = menu.findItem(R.id.menu_qrcode);
        MenuItem itemQuitManager = menu.findItem(R.id.menu_quit_manager);
        MenuItem itemSubscribe = menu.findItem(R.id.menu_unsubscribe);

        // Trace: a creator (3) falls through to default and gets only report and QR code, a member
        // (1) also gets unsubscribe, and an admin (2) also gets quit manager. The menu is rebuilt
        // each time updateUI or setApplyStatus calls invalidateOptionsMenu.
        switch (mRole) {
            case 1:
                itemReport.setVisible(true);
                itemQrCode.setVisible(true);
                itemQuitManager.setVisible(false);
                itemSubscribe.setVisible(true);
                break;
            case 2:
                itemReport.setVisible(true);
                itemQrCode.setVisible(true);
                itemQuitManager.setVisible(true);
                itemSubscribe.setVisible(true);
                break;
            default:
                itemReport.setVisible(true);
                itemQrCode.setVisible(true);
                itemQuitManager.setVisible(false);
                itemSubscribe.setVisible(false);
                break;
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.menu_report:
                if (mGroupDto != null) {
                    ReportActivity.actionActivity(getActivity(), ReportConstant.FEEDBACK_TYPE_REPORT, ReportConstant.TARGET_TYPE_FORUM, mGroupDto.getId());
                }
                break;
            case R.id.menu_qrcode:
                if (mGroupDto != null) {
                    // The QR payload carries the group id, its private flag and the current user
                    // as inviter; it is serialised with toString and paired with the GROUP_DETAILS
                    // action type.
                    GroupDetailActionData actionData = new GroupDetailActionData();
                    actionData.setGroupId(mGroupDto.getId());
                    actionData.setPrivateFlag(mGroupDto.getPrivateFlag());
                    actionData.setInviterId(LocalPreferences.getUid(getActivity()));
                    QRCodePreviewActivity.action(getActivity(), mGroupDto.getName(), mGroupDto.getAvatarUrl(), "", null, ActionType.GROUP_DETAILS.getCode(), actionData.toString());
                }
                break;
            case R.id.menu_quit_manager:
                // Resigning uses mGroupId and so works before any DTO is known, while leaving
                // needs the DTO because leave reads its id and passes it into the request.
                resignAdminRole(mGroupId);
                break;
            case R.id.menu_unsubscribe:
                leave(mGroupDto);
                break;
            default:
                break;
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that is destroyed before onViewCreated has run.
        if(mNotifier != null) {
            mNotifier.unregister();
        }
        super.onDestroyView();
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_avatar:
                    if (mGroupDto != null) {
                        ImageViewerActivity.activeActivity(getActivity(), mGroupDto.getAvatarUrl());
                    }
                    break;
                case R.id.layout_quick_look:
                    // Three cases: opened from the forum, the screen just closes; an active member
                    // opens the forum in PUBLIC_GROUP mode and closes this screen; anyone else
                    // opens it view-only and this screen stays. A null owning forum id is passed
                    // as 0.
                    if(mGroupDto != null) {
                        if (mActionFromForum) {
                            //TODO: 从论坛点进来的
                            getActivity().finish();
                        } else {
                            if (mGroupDto.getMemberStatus() != null && mGroupDto.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()) {//已经加入
                                //进论坛
                                ForumActivity.actionActivity(getActivity(), (mGroupDto.getOwningForumId() == null ? 0 : mGroupDto.getOwningForumId()), ForumActivity.DefinedForumCase.PUBLIC_GROUP);
                                getActivity().finish();
                            } else {
                                //进浏览论坛
                                ForumActivity.actionActivity(getActivity(), (mGroupDto.getOwningForumId() == null ? 0 : mGroupDto.getOwningForumId()), ForumActivity.DefinedForumCase.PUBLIC_GROUP_VIEW_ONLY);
                            }
                        }
                    }
                    break;
                case R.id.layout_managers:
                    // Uses mGroupId, so this works before the detail reply arrives.
                    PublicGroupManagersFragment.actionActivity(getActivity(), mGroupId);
                    break;
                case R.id.btn_subscribe:
                    requestToJoin(mGroupDto);
                    break;
                case R.id.btn_apply:
                    requestToBeAdmin(mGroupId);
                    break;
                case R.id.layout_subscribed_count:
                    // Role 2 is reached only through setApplyStatus on ACCEPTED, so a creator (3)
                    // does not open the member list from here.
                    if(mRole == 2) {//只对有才能看的管理员可看
                        PublicGroupMemberListFragment.actionActivity(getActivity(), mGroupId);
                    }
                    break;
                case R.id.btn_suggest:
                    // Opens the visibility-scope chooser for this group; the surrounding numeric
                    // arguments are passed through unchanged.
                    getActivity().startActivity(PostVisibleScopeChosenFragment.buildIntent(getActivity(), 2, Long.valueOf(mGroupId), Long.valueOf(0L)));
                    break;
                default:
                    break;
            }
        }
    };

    private void parseArguments() {
        // Read from the host activity's intent; missing extras give group id 0 and a false forum
        // flag.
        mGroupId = getActivity().getIntent().getLongExtra(KEY_GROUP_ID, 0);
        mActionFromForum = getActivity().getIntent().getBooleanExtra(KEY_ACTION_FROM_FORUM, false);
    }

    private void initData() {
        // The cached DTO is not drawn here; it only lets click handlers and menu actions work
        // until the detail reply arrives and calls updateUI.
        mGroupDto = GroupCacheSupport.getByGroupId(getActivity(), mGroupId);
        loadGroupInfo(mGroupId);
    }

    /**
     * The creator check comes first, so a creator who is also an active member gets 3; this method
     * never yields 2.
     */
    private void handlerRole(GroupDTO groupDto) {
        if(groupDto == null) {
            mRole = 0;
            return;
        } else if(groupDto.getCreatorUid() != null && groupDto.getCreatorUid().longValue() == LocalPreferences.getUid(getActivity())) {
            mRole = 3;//创建人
        } else if(groupDto.getMemberStatus() != null && groupDto.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode()){
            mRole = 1;//成员
        } else {
            mRole = 0;//非成员
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Both requests are sent together here; a detail reply also sends its own status request
        // after deriving mRole.
        loadGroupInfo(mGroupId);
        getApplyStatus(mGroupId);
    }

    private void updateUI() {
        if(mGroupDto != null) {
            // The background is picked by group id modulo the array length, e.g. id 17 with 5
            // backgrounds gives index 2. It is passed along with a default drawable and the avatar
            // URL.
            RequestManager.applyPortrait(imgAvatar,
                    Constant.BACKGROUNDS[(int)(mGroupDto.getId() % Constant.BACKGROUNDS.length)],
                    R.drawable.default_avatar_forum_community_around, mGroupDto.getAvatarUrl());

            if (!Utils.isNullString(mGroupDto.getName())) {
                setTitle(mGroupDto.getName());
                tvDisplayName.setText(mGroupDto.getName());
            }
            if(!Utils.isNullString(mGroupDto.getDescription())) {
                tvDesc.setText(mGroupDto.getDescription());
            }
            // The count is shown only when it is positive, so a zero leaves whatever text the
            // layout holds.
            if(mGroupDto.getMemberCount() > 0) {
                tvSubscribedCount.setText(String.valueOf(mGroupDto.getMemberCount()));
            }

            // The join button is hidden for active members and shown to everyone else.
            setSubscribed(mGroupDto.getMemberStatus() != null && mGroupDto.getMemberStatus() == GroupMemberStatus.ACTIVE.getCode());
            // Only plain members (1) see the apply button here; setApplyStatus then sets its state
            // from the server status.
            if(mRole == 1) {
                btnApply.setVisibility(View.VISIBLE);
            } else {
                btnApply.setVisibility(View.GONE);
            }
            // The managers row, its divider and the role label are shown only to the creator and
            // to admins.
            if(mRole == 3 || mRole == 2) {
                layoutManagers.setVisibility(View.VISIBLE);
                findViewById(R.id.divider_managers).setVisibility(View.VISIBLE);
                tvRole.setVisibility(View.VISIBLE);
            } else {
                layoutManagers.setVisibility(View.GONE);
                findViewById(R.id.divider_managers).setVisibility(View.GONE);
                tvRole.setVisibility(View.GONE);
            }
            // The suggest button appears for every role except 0.
            setSuggestable(mRole == 1 || mRole == 2 || mRole == 3);
            // Rebuilds the options menu so that it matches the updated mRole.
            getActivity().invalidateOptionsMenu();
        }
    }


    private void setSubscribed(boolean value) {
        if(value){
            btnSubscribe.setVisibility(View.GONE);
        } else {
            btnSubscribe.setVisibility(View.VISIBLE);
        }
    }

    private void setSuggestable(boolean able) {
        btnSuggest.setVisibility(able ? View.VISIBLE : View.GONE);
    }

    /**
     * This updates mRole as well as the button. NONE, REJECTED and REQUESTING leave the user a
     * plain member (1), ACCEPTED promotes to admin (2), and any other code drops to 0. A creator
     * (3) keeps the role whatever the status.
     */
    private void setApplyStatus(int status) {
        // Non-members and the creator never see the apply button, whatever status the server
        // reports, and mRole is left as it is.
        if(mRole == 0 || mRole == 3) {
            btnApply.setVisibility(View.GONE);
        } else {
            // The button state is 1 when no request is pending and 0 while one is.
            if(status == GroupOpRequestStatus.NONE.getCode() || status == GroupOpRequestStatus.REJECTED.getCode()) {
                btnApply.setVisibility(View.VISIBLE);
                btnApply.updateState(1);
                mRole = 1;
            } else if(status == GroupOpRequestStatus.REQUESTING.getCode()) {//发送
                btnApply.setVisibility(View.VISIBLE);
                btnApply.updateState(0);
                mRole = 1;
            } else if(status == GroupOpRequestStatus.ACCEPTED.getCode()) {//同意
                // On ACCEPTED, updateUI redraws with role 2, which hides the apply button and
                // shows the managers row.
                btnApply.setVisibility(View.GONE);
                btnApply.setEnabled(true);
                mRole = 2;
                updateUI();
            } else {
                // For an unrecognised code the role drops to 0, but the button's visibility is
                // left as it was.
                mRole = 0;
            }
            // These run for every status branch, so the menu and the suggest button always follow
            // the new role.
            getActivity().invalidateOptionsMenu();
            setSuggestable(mRole == 1 || mRole == 2 || mRole == 3);
        }
    }

    /**
     * The reply is handled under NET_JOB_GET_DETAIL, which also drives the loading scene.
     */
    private void loadGroupInfo(long groupId) {
        GetGroupCommand cmd = new GetGroupCommand();
        cmd.setGroupId(groupId);
        GetRequest request = new GetRequest(getActivity(), cmd);
        request.setId(NET_JOB_GET_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * On success the button is reset and the status is recorded as REQUESTING.
     */
    private void requestToBeAdmin(long groupId) {
        RequestAdminRoleCommand cmd = new RequestAdminRoleCommand();
        cmd.setGroupId(groupId);
        RequestToBeAdminRequest request = new RequestToBeAdminRequest(getActivity(), cmd);
        request.setId(NET_JOB_APPLY_MANAGER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The reply is a LongRestResponse whose value is the status code handed to setApplyStatus.
     */
    private void getApplyStatus(long groupId) {
        GetAdminRoleStatusCommand cmd = new GetAdminRoleStatusCommand();
        cmd.setGroupId(groupId);
        GetAdminRoleStatusRequest request = new GetAdminRoleStatusRequest(getActivity(), cmd);
        request.setId(NET_JOB_APPLY_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * On success the status is reset to NONE, which puts a former admin back at role 1.
     */
    private void resignAdminRole(long groupId) {
        ResignAdminRoleCommand cmd = new ResignAdminRoleCommand();
        cmd.setGroupId(groupId);
        ResignAdminRoleRequest request = new ResignAdminRoleRequest(getActivity(), cmd);
        request.setId(NET_JOB_QUIT_MANAGER);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Uses the DTO's id rather than mGroupId; a null DTO sends nothing.
     */
    private void requestToJoin(GroupDTO groupDTO) {
        if (groupDTO != null) {
            RequestToJoinGroupCommand cmd = new RequestToJoinGroupCommand();
            cmd.setGroupId(groupDTO.getId());
            RequestToJoinRequest request = new RequestToJoinRequest(getActivity(), cmd);
            request.setId(NET_JOB_SUBSCRIBE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }

    }

    /**
     * The DTO is passed into the request as well; a successful reply posts an unsubscribed event
     * and opens MainActivity.
     */
    private void leave(GroupDTO groupDTO) {
        if (groupDTO != null) {
            LeaveGroupCommand cmd = new LeaveGroupCommand();
            cmd.setGroupId(groupDTO.getId());
            LeaveRequest request = new LeaveRequest(getActivity(), cmd, groupDTO);
            request.setId(NET_JOB_UNSUBSCRIBE);
            request.setRestCallback(this);
            executeRequest(request.call());
        }

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if(request != null) {
            switch (request.getId()) {
                case NET_JOB_SUBSCRIBE:
                    // On a successful join: restore the button, open the forum in member mode,
                    // post the subscribed event and close this screen.
                    btnSubscribe.updateState(1);
                    if(mGroupDto != null) {
                        ForumActivity.actionActivity(getActivity(), (mGroupDto.getOwningForumId() == null ? 0 : mGroupDto.getOwningForumId()), ForumActivity.DefinedForumCase.PUBLIC_GROUP);
                    }
                    notifyGroupSubscribeStatusChanged(true);
                    getActivity().finish();
                    return true;
                case NET_JOB_UNSUBSCRIBE:
                    notifyGroupSubscribeStatusChanged(false);
                    MainActivity.actionActivity(getActivity());
                    return true;
                case NET_JOB_GET_DETAIL:
                    // Defaults to failed; only a reply that carries a non-null DTO switches the
                    // scene to success.
                    UiSceneView.UiScene uiScene = UiSceneView.UiScene.LOADING_FAILED;
                    if(response != null) {
                        mGroupDto = ((GetRestResponse)response).getResponse();
                        if(mGroupDto != null) {
                            GroupCacheSupport.update(getActivity(), mGroupDto);
                            // handlerRole must run before updateUI, because updateUI reads mRole.
                            handlerRole(mGroupDto);
                            updateUI();
                            uiScene = UiSceneView.UiScene.LOADING_SUCCESS;
                        }
                    }
                    // Status is requested even when the detail reply failed, using mGroupId.
                    getApplyStatus(mGroupId);
                    mUiSceneView.updateUIStatus(uiScene);
                    return true;
                case NET_JOB_APPLY_MANAGER:
                    btnApply.updateState(1);
                    mApplyStatus = GroupOpRequestStatus.REQUESTING.getCode();
                    setApplyStatus(mApplyStatus);
                    return true;
                case NET_JOB_QUIT_MANAGER:
                    if(mGroupDto != null) {
                        // Having resigned, the admin has no pending or accepted admin request.
                        setApplyStatus(GroupOpRequestStatus.NONE.getCode());
                        updateUI();
                    }
                    return true;
                case NET_JOB_APPLY_STATUS:
                    // A null status leaves the role and the UI unchanged; the long value is
                    // narrowed to int before use.
                    if(((LongRestResponse)response).getResponse() != null) {
                        setApplyStatus((int)(((LongRestResponse)response).getResponse().longValue()));
                        updateUI();
                    }
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // A failed detail request shows the failure scene without a toast, while every other
        // failure toasts; the join and apply buttons are reset to state 1 first.
        switch (request.getId()) {
            case NET_JOB_SUBSCRIBE:
                btnSubscribe.updateState(1);
                break;
            case NET_JOB_APPLY_MANAGER:
                btnApply.updateState(1);
                break;
            case NET_JOB_GET_DETAIL:
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            default:
                break;
        }
        ToastManager.showToastShort(getActivity(), R.string.toast_do_failure);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // While a request runs, the join and apply buttons go to state 2 and other jobs show the
        // shared progress indicator. DONE and QUIT restore the buttons to 1 or hide the progress,
        // and other states do nothing.
        switch (state) {
            case RUNNING:
                switch (request.getId()) {
                    case NET_JOB_SUBSCRIBE:
                        btnSubscribe.updateState(2);
                        break;
                    case NET_JOB_APPLY_MANAGER:
                        btnApply.updateState(2);
                        break;
                    default:
                        showProgress();
                        break;
                }
                break;
            case DONE:
            case QUIT:
                switch (request.getId()) {
                    case NET_JOB_SUBSCRIBE:
                        btnSubscribe.updateState(1);
                        break;
                    case NET_JOB_APPLY_MANAGER:
                        btnApply.updateState(1);
                        break;
                    default:
                        hideProgress();
                        break;
                }
                break;
        }
    }

    private void notifyGroupSubscribeStatusChanged(boolean isSubscribed) {
        // Posts group id 0 when no DTO is loaded.
        EventBus.getDefault().post(new GroupSubscribeStatusChangedEvent(mGroupDto == null ? 0 : mGroupDto.getId(), isSubscribed));
    }
}
