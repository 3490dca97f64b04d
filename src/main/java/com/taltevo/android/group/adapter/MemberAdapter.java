/*
 * Shows a sectioned list of group members and turns a tap on a member row into an action that
 * depends on roles: opening a profile, offering a bottom sheet of admin actions, or confirming a
 * creator transfer. getView inflates a section header or a member row from each item's type and
 * binds a click listener that hands the position to clickItem. clickItem chooses by the viewer's
 * role (appRole) and the tapped member's role, unless setParams turned on transfer mode. Each
 * group action builds a command, sends it through RestRequestManager with this adapter as callback
 * and a numeric request id, and onRestComplete switches on that id to reload members, post an
 * event or finish the activity. The context is cast to BaseFragmentActivity for progress display,
 * so the adapter must be built with such a context.
 */
package com.taltevo.android.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.group.MemberActivity;
import com.taltevo.android.group.event.RefreshMyClubEvent;
import com.taltevo.android.group.model.MemberItem;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.InviteToBeAdminRequest;
import com.taltevo.android.rest.group.RevokeAdminRoleRequest;
import com.taltevo.android.rest.group.RevokeGroupMemberRequest;
import com.taltevo.android.rest.group.TransferCreatorPrivilegeRequest;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupMemberDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.RevokeAdminRoleCommand;
import com.taltevo.rest.group.RevokeGroupMemberCommand;
import com.taltevo.rest.group.TransferCreatorPrivilegeCommand;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MemberAdapter extends BaseAdapter implements RestCallback {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The constructor replaces this empty list with the caller's list reference, so the caller and
     * the adapter share one list.
     */
    private ArrayList<MemberItem> items = new ArrayList<>();

    /**
     * Ids of the bottom-sheet actions, matched again in the listener's switch in
     * createBottomDialog, so each must stay distinct.
     */
    private final int INDEX_CANCEL_ADMIN = 1;//取消管理员
    private final int INDEX_SEE_HOMEPAGE = 2;//查看主页
    private final int INDEX_REMOVE_USER = 3;//移除用户
    private final int INDEX_SETTING_ADMIN = 4;//设置管理员

    /**
     * Must cover every type value getItemViewType returns, here 0 for section headers and 1 for
     * members, because the list requires each type to be below this count.
     */
    private final int VIEW_TYPE_COUNT = 2;
    /**
     * Role of the viewing user; while it is null, taps outside transfer mode do nothing.
     */
    private Long appRole;
    /**
     * When true, a tap on any row that has a member DTO asks to transfer the creator role to that
     * member.
     */
    private boolean isTransfer;
    private Activity mActivity;

    /**
     * The context is used to inflate rows, build dialogs, start activities and show progress,
     * while the activity is used only for reloading members and finishing.
     */
    public MemberAdapter(Activity activity, Context context, ArrayList<MemberItem> items){
        this.mContext = context;
        this.mActivity = activity;
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Until this is called, isTransfer is false and appRole is null, so clickItem returns early
     * for every tap.
     */
    public void setParams(boolean isTransfer, Long appRole){
        this.isTransfer = isTransfer;
        this.appRole = appRole;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type field alone decides the layout in getView, so it must be 0 or 1 for a
        // row to be bound.
        MemberItem item = getItem(position);
        return item.type;
    }

    @Override
    @Nullable
    public MemberItem getItem(int position) {
        MemberItem item = items.get(position);
        return item;
    }

    /**
     * Section headers carry no member DTO, so they and members without an id all report id 0.
     */
    @Override
    public long getItemId(int i) {
        MemberItem item = getItem(i);
        if (item == null) {
            return 0;
        }

        if (item.groupMemberDTO == null) {
            return 0;
        }

        return item.groupMemberDTO.getId() != null ? item.groupMemberDTO.getId() : 0;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        MemberItem item = getItem(position);
        int type = getItemViewType(position);

        View view = null;

        // Types 0 and 1 always inflate a fresh view, so a new Holder is made on each bind; only
        // other types fall back to convertView.
        switch (type) {
            case 0://分组标题
                view = mInflater.inflate(R.layout.list_section_text, parent, false);
                break;
            case 1://成员
                view = mInflater.inflate(R.layout.simple_list_item, parent, false);
                break;
            default:
                view = convertView;
                break;
        }

        // The holder is cached in the view's tag, so findViewById runs only once per view.
        Holder holder = getHolder(view);

        switch (type) {
            case 0:
                holder.mTvSectionName.setText(item.text);
                break;
            case 1:
                holder.mTvName.setText(item.text);

                // The default person drawable is passed together with the member's avatar URL.
                RequestManager.applyPortrait(holder.mAvatar, R.drawable.default_avatar_person, item.groupMemberDTO.getMemberAvatarUrl());

                // The divider is hidden under the last member of each section. For rows [header,
                // A, B, header, C]: A's next row is a member, so its divider shows; B is followed
                // by a header and C is the last row, so both hide theirs.
                if((position + 1) < getCount()){
                    if(getItemViewType(position + 1) == 0){
                        holder.mDivider.setVisibility(View.GONE);
                    }else{
                        holder.mDivider.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.mDivider.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }

        // The listener captures this bind's position, so each bind replaces the listener from the
        // view's previous position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItem(position);
            }
        });

        return view;
    }

    /**
     * Creates the holder on first use and stores it in the view's tag for later binds.
     */
    public Holder getHolder(View view) {

        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;

    }

    class Holder {
        TextView mTvSectionName;
        TextView mTvName;
        CircleImageView mAvatar;
        View mDivider;

        /**
         * findViewById returns null for ids the inflated layout lacks, so a holder fills only the
         * fields its row type uses.
         */
        public Holder(View view) {
            mTvSectionName = (TextView) view.findViewById(R.id.tv_section_name);

            mTvName = (TextView) view.findViewById(R.id.name);
            mAvatar = (CircleImageView) view.findViewById(R.id.avater);
            mDivider = view.findViewById(R.id.divider);
        }

    }

    // 角色：4 创建者，5 管理员，7 普通成员
    private void clickItem(final int position){
        // The position is read directly from items, so it must still be valid when the tap
        // arrives.
        final MemberItem item = items.get(position);

        // Outside transfer mode the action depends on the pair of viewer role and member role.
        if(!isTransfer){
        if(item.groupMemberDTO == null){
            return;
        }

        if(appRole == null){
            return;
        }

        // A creator tapping the creator row edits their own profile; admin and member rows both
        // open the bottom sheet, where createBottomDialog adds the fitting promote or demote
        // entry.
        if(appRole.longValue() == 4L){//当前是创建者
            if(item.groupMemberDTO.getMemberRole().longValue() == 4L){
                //自己
                MyProfileEditorActivity.actionActivity(mContext);
                return;
            }

            if(item.groupMemberDTO.getMemberRole().longValue() == 5L){//当前是管理员
                //取消管理员  查看主页  移除用户
                createBottomDialog(appRole, item.groupMemberDTO);
                return;
            }

            if(item.groupMemberDTO.getMemberRole().longValue() == 7L){//当前是成员
                //设置管理员  查看主页  移除用户
                createBottomDialog(appRole, item.groupMemberDTO);
                return;
            }

        }else if(appRole.longValue() == 5L){//当前是管理员
            if(item.groupMemberDTO.getMemberRole().longValue() == 4L){//当前是创建者
                //查看主页
                UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                return;
            }

            // An admin row may be the viewer or another admin, so the member id is compared with
            // the stored user id: own row opens the profile editor, any other opens that user's
            // page.
            if(item.groupMemberDTO.getMemberRole().longValue() == 5L){
                //自己
                //查看主页
                if(item.groupMemberDTO.getMemberId().longValue() != LocalPreferences.getUid(mContext)){
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                }else{
                    MyProfileEditorActivity.actionActivity(mContext);
                }
                return;
            }

            // Admins can act only on plain members, and their bottom sheet offers just view and
            // remove.
            if(item.groupMemberDTO.getMemberRole().longValue() == 7L){//当前是普通成员
                //移除用户  查看主页
                createBottomDialog(appRole, item.groupMemberDTO);
                return;
            }

        }else if(appRole.longValue() == 7L){//当前是普通成员
            if(item.groupMemberDTO.getMemberRole().longValue() == 4L){//当前是创建者
                //查看主页
                UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                return;
            }

            if(item.groupMemberDTO.getMemberRole().longValue() == 5L){//当前是管理员
                //查看主页
                UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                return;
            }

            // A plain member viewer can only view pages, with their own row going to the profile
            // editor, as in the admin case above.
            if(item.groupMemberDTO.getMemberRole().longValue() == 7L){//当前是普通用户
                //自己  查看主页
                if(item.groupMemberDTO.getMemberId().longValue() != LocalPreferences.getUid(mContext)){
                    UserInfoActivity.actionActivity(mContext, item.groupMemberDTO.getMemberId());
                }else{
                    MyProfileEditorActivity.actionActivity(mContext);
                }
                return;
            }

        }
        }else{
            if(item.groupMemberDTO == null){
                return;
            }

            // In transfer mode the tapped member's role is not checked; only the positive button
            // sends the transfer, with the group and member ids taken from the tapped DTO.
            AlertDialog alertDialog = new AlertDialog.Builder(mContext).setTitle("确定转让？").setMessage("转让后创建者身份被转移").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    transferCreatorPrivilege(item.groupMemberDTO.getGroupId(), item.groupMemberDTO.getMemberId());
                }
            }).create();
            alertDialog.show();
        }

    }

    /**
     * Builds the action list from the roles. Example: creator viewer and member role 7 gives [set
     * admin, view page, remove]; admin viewer and member role 7 gives [view page, remove].
     */
    private void createBottomDialog(final Long appRole, final GroupMemberDTO dto){

        if(appRole == null){
            return;
        }

        if(dto == null){
            return;
        }

        ArrayList<BottomDialogItem> actions = new ArrayList<>();

        // Only a creator viewer gets a role-change entry: demote for an admin, promote for a
        // member.
        if(appRole.longValue() == 4L){

            if(dto.getMemberRole().longValue() == 5L){
                actions.add(new BottomDialogItem(INDEX_CANCEL_ADMIN, "取消管理员"));
            }else if(dto.getMemberRole().longValue() == 7L){
                actions.add(new BottomDialogItem(INDEX_SETTING_ADMIN, "设置管理员"));
            }

        }

        actions.add(new BottomDialogItem(INDEX_SEE_HOMEPAGE, "查看主页"));
        actions.add(new BottomDialogItem(INDEX_REMOVE_USER, "移除用户"));


        // Each entry's id picks the request; the revoke and invitation texts are sent as empty
        // strings.
        BottomDialog bottomDialog = new BottomDialog(mContext, actions, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                switch (item.id){
                    case INDEX_CANCEL_ADMIN:
                        revokeAdminRole(dto.getGroupId(), dto.getMemberId(), "");
                        break;
                    case INDEX_SEE_HOMEPAGE:
                        UserInfoActivity.actionActivity(mContext, dto.getMemberId());
                        break;
                    case INDEX_REMOVE_USER:
                        revokeMember(dto.getGroupId(), dto.getMemberId(), "");
                        break;
                    case INDEX_SETTING_ADMIN:
                        inviteToBeAdmin(dto.getGroupId(), dto.getMemberId(), "");
                        break;
                }
            }
        });


        bottomDialog.show();
    }

    /**
     * 取消管理员
     */
    private void revokeAdminRole(Long groupId, Long userId, String revokeText){
        ((BaseFragmentActivity)mContext).showProgress("操作中...");

        // The progress shown above is hidden again in onRestComplete or onRestError.
        RevokeAdminRoleCommand cmd = new RevokeAdminRoleCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setRevokeText(revokeText);
        RevokeAdminRoleRequest request = new RevokeAdminRoleRequest(mContext, cmd);
        // Id 112 routes the response to the shared reload branch in onRestComplete together with
        // 113.
        request.setId(112);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 添加管理员
     */
    private void inviteToBeAdmin(Long groupId, Long userId, String invitationText){
        ((BaseFragmentActivity)mContext).showProgress("操作中...");

        InviteToBeAdminCommand cmd = new InviteToBeAdminCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setInvitationText(invitationText);
        InviteToBeAdminRequest request = new InviteToBeAdminRequest(mContext, cmd);
        // Id 113 shares the reload-and-toast branch with 112.
        request.setId(113);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 移除用户
     */
    private void revokeMember(Long groupId, Long userId, String revokeText){
        ((BaseFragmentActivity)mContext).showProgress("操作中...");

        RevokeGroupMemberCommand cmd = new RevokeGroupMemberCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        cmd.setRevokeText(revokeText);
        RevokeGroupMemberRequest request = new RevokeGroupMemberRequest(mContext, cmd);
        // Id 111 routes the response to the removal branch, which reloads members and shows the
        // removal toast.
        request.setId(111);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 转让
     */
    private void transferCreatorPrivilege(Long groupId, Long userId){
        ((BaseFragmentActivity)mContext).showProgress("操作中...");

        TransferCreatorPrivilegeCommand cmd = new TransferCreatorPrivilegeCommand();
        cmd.setGroupId(groupId);
        cmd.setUserId(userId);
        TransferCreatorPrivilegeRequest request = new TransferCreatorPrivilegeRequest(mContext, cmd);
        // Id 115 routes the response to the branch that posts RefreshMyClubEvent and finishes the
        // activity.
        request.setId(115);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * On failure only the progress is hidden; the list is not reloaded and no toast is shown from
     * here.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        ((BaseFragmentActivity)mContext).hideProgress();
        return false;
    }

    /**
     * Remove and the admin changes reload the active members when hosted by MemberActivity.
     * Transfer posts RefreshMyClubEvent and closes the activity, because the viewer is no longer
     * the creator. The progress shown by the request is hidden after every response, including
     * unknown ids.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Branches 111 and 112/113 differ only in the toast text; the reload happens only when the
        // host activity is a MemberActivity.
        switch (request.getId()){
            case 111:
                if(mActivity instanceof MemberActivity){
                    ((MemberActivity) mActivity).listMembersInStatus((long) GroupMemberStatus.ACTIVE.getCode());
                }
                ToastManager.show(mContext, "移除成功！");
                break;
            case 112:
            case 113:
                if(mActivity instanceof MemberActivity){
                    ((MemberActivity) mActivity).listMembersInStatus((long) GroupMemberStatus.ACTIVE.getCode());
                }
                ToastManager.show(mContext, "操作成功！");
                break;
            case 115:
                // The event is posted before finish so other screens can refresh their club list.
                EventBus.getDefault().post(new RefreshMyClubEvent(true));
                mActivity.finish();
                break;
        }

        ((BaseFragmentActivity)mContext).hideProgress();
        return false;
    }

    /**
     * State changes are not tracked; progress is handled only in the complete and error callbacks.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
