/*
 * Shows a group's members as rows of nickname and avatar, and turns a row tap into an action
 * chosen from the viewer's role and that member's role. setParams supplies the viewer's role and
 * whether the screen is picking a new creator. Tapping a row either opens a profile screen, asks
 * to confirm a creator transfer, or shows a bottom menu whose choices send group requests. Each
 * request names this adapter as its callback, and onRestComplete uses the request id to update the
 * shared list or close the activity. mPendingMember remembers which member the last menu choice
 * targeted, so the callback knows which row to change.
 */
package com.taltevo.android.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.group.event.RefreshMyClubEvent;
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
import com.taltevo.rest.group.InviteToBeAdminCommand;
import com.taltevo.rest.group.RevokeAdminRoleCommand;
import com.taltevo.rest.group.RevokeGroupMemberCommand;
import com.taltevo.rest.group.TransferCreatorPrivilegeCommand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MemberRecylerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RestCallback{

    private Activity mActivity;
    private Context mContext;
    /**
     * The constructor keeps the caller's list object, so removing a member in onRestComplete also
     * removes it from the caller's list.
     */
    private List<GroupMemberDTO> mGroupMemberDTOs = new ArrayList<>();
    /**
     * Only stored and returned here, but setting it rebinds every row.
     */
    private boolean isStopLoadingMore = true;
    private boolean isTransfer;
    /**
     * While null, a tap outside transfer mode does nothing, so setParams must run before any row
     * is tapped.
     */
    private Long appRole;
    /**
     * Set when a bottom menu item is picked and read when a request finishes; a transfer does not
     * set it.
     */
    private GroupMemberDTO mPendingMember;

    /**
     * These ids are given to the bottom menu items and matched again in the menu's click switch.
     */
    private final int INDEX_CANCEL_ADMIN = 1;           //取消管理员
    private final int INDEX_SEE_HOMEPAGE = 2;           //查看主页
    private final int INDEX_REMOVE_USER = 3;            //移除用户
    private final int INDEX_SETTING_ADMIN = 4;          //设置管理员


    /**
     * mActivity is only used to finish the screen after a transfer succeeds; mContext is used for
     * dialogs, requests and navigation.
     */
    public MemberRecylerAdapter(Activity activity, Context context, List<GroupMemberDTO> mGroupMemberDTOs){
        this.mContext = context;
        this.mActivity = activity;
        this.mGroupMemberDTOs = mGroupMemberDTOs;

    }

    /**
     * Stored values are read on each tap, not when rows are bound, so changing them affects the
     * next tap without a refresh.
     */
    public void setParams(boolean isTransfer, Long appRole){
        this.isTransfer = isTransfer;
        this.appRole = appRole;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here because the RecyclerView adds it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_list_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // The position is stored as a tag on the name view so the holder's click listener can
            // find the row's data; a reused holder gets the new position on each bind.
            final GroupMemberDTO userInfo = mGroupMemberDTOs.get(position);
            ((ViewHolder) holder).mDivider.setVisibility(View.GONE);
            ((ViewHolder) holder).mTvName.setText(userInfo.getMemberNickName());
            ((ViewHolder) holder).mTvName.setTag(position);
            // Shows the default person avatar when the member's avatar URL gives no image.
            RequestManager.applyPortrait(((ViewHolder) holder).mAvatar, R.drawable.default_avatar_person,userInfo.getMemberAvatarUrl());
        }

    }

    /**
     * Calls notifyDataSetChanged, so the whole list is rebound even though the row binding shown
     * here ignores this flag.
     */
    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    @Override
    public int getItemCount() {
        return mGroupMemberDTOs.size();
    }

    /**
     * The click listener is set once per holder, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mTvSectionName;
        TextView mTvName;
        CircleImageView mAvatar;
        View mDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvSectionName = (TextView) itemView.findViewById(R.id.tv_section_name);
            mTvName = (TextView) itemView.findViewById(R.id.name);
            mAvatar = (CircleImageView) itemView.findViewById(R.id.avater);
            mDivider = itemView.findViewById(R.id.divider);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read at tap time, so it is the position from the latest bind.
                    int tag = (int) mTvName.getTag();
                    clickItem(tag);
                }
            });
        }
    }

    /**
     * The position comes from the row tag and indexes mGroupMemberDTOs directly.
     */
    private void clickItem(final int position) {
        final GroupMemberDTO memberDTO = mGroupMemberDTOs.get(position);
        // In transfer mode every row asks for confirmation, whatever the member's role.
        if (isTransfer) {

            // The negative button has no listener, so it only closes the dialog.
            AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("确定转让？")
                    .setMessage("转让后创建者身份被转移")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            transferCreatorPrivilege(memberDTO.getGroupId(), memberDTO.getMemberId());
                        }
                    })
                    .create();
            dialog.show();
        } else {
            if (memberDTO == null) {
                return;
            }
            // Without a viewer role there is no way to choose an action, so the tap is ignored.
            if (appRole == null){
                return;
            }
            // A viewer with role 4 opens their own editor on a role-4 row and the member menu on
            // role-5 or role-7 rows; any other role does nothing.
            if (appRole == 4){
                if (memberDTO.getMemberRole() == 4){
                    //自己
                    MyProfileEditorActivity.actionActivity(mContext);
                } else if (memberDTO.getMemberRole() == 5){
                    //管理员
                    createBottomDialog(appRole, memberDTO);
                } else if (memberDTO.getMemberRole() == 7){
                    //成员
                    createBottomDialog(appRole, memberDTO);
                }
            } else if (appRole == 5){
                // A viewer with role 5 sees the profile of a role-4 row, opens their own editor or
                // another member's profile on role-5 rows depending on whether the member id
                // matches the stored uid, and gets the menu on role-7 rows.
                if (memberDTO.getMemberRole() == 4){
                    //创建者
                    UserInfoActivity.actionActivity(mContext,memberDTO.getMemberId());
                } else if (memberDTO.getMemberRole() == 5){
                    //自己;
                    if (memberDTO.getMemberId() != LocalPreferences.getUid(mContext)){
                        UserInfoActivity.actionActivity(mContext,memberDTO.getMemberId());
                    } else {
                        MyProfileEditorActivity.actionActivity(mContext);
                    }
                } else if (memberDTO.getMemberRole() == 7){
                    createBottomDialog(appRole, memberDTO);
                    //成员
                }
            } else if (appRole == 7){
                //成员
                if (memberDTO.getMemberRole() == 4){
                    //创建者
                    UserInfoActivity.actionActivity(mContext,memberDTO.getMemberId());
                } else if (memberDTO.getMemberRole() == 5){
                    //管理员
                    UserInfoActivity.actionActivity(mContext,memberDTO.getMemberId());
                } else if (memberDTO.getMemberRole() == 7){
                    //自己
                    if (memberDTO.getMemberId() != LocalPreferences.getUid(mContext)){
                        UserInfoActivity.actionActivity(mContext,memberDTO.getMemberId());
                    } else {
                        MyProfileEditorActivity.actionActivity(mContext);
                    }
                }
            }
            
        }
    }

    /**
     * The menu always offers viewing the homepage and removing the user. Only a viewer with role 4
     * also gets an admin toggle chosen by the member's role.
     */
    private void createBottomDialog(Long appRole, final GroupMemberDTO memberDTO){
        if (appRole == null){
            return;
        }
        if (memberDTO == null){
            return;
        }
        List<BottomDialogItem> bottomDialogItemList = new ArrayList<>();
        // Example: viewer 4 on a role-5 row gets cancel admin, homepage, remove; viewer 5 on a
        // role-7 row gets only homepage and remove.
        if (appRole == 4){
            if (memberDTO.getMemberRole() == 5){
                bottomDialogItemList.add(new BottomDialogItem(INDEX_CANCEL_ADMIN,"取消管理员"));
            } else if (memberDTO.getMemberRole() == 7){
                bottomDialogItemList.add(new BottomDialogItem(INDEX_SETTING_ADMIN,"设置管理员"));
            }
        }
        bottomDialogItemList.add(new BottomDialogItem(INDEX_SEE_HOMEPAGE,"查看主页"));
        bottomDialogItemList.add(new BottomDialogItem(INDEX_REMOVE_USER,"移除用户"));
        BottomDialog dialog = new BottomDialog(mContext, bottomDialogItemList, new BottomDialog.OnBottomDialogClickListener() {
            @Override
            public void onClick(BottomDialogItem item) {
                // This is set before the request is sent so the callback can update this member's
                // row.
                mPendingMember = memberDTO;
                switch (item.id){
                    case INDEX_CANCEL_ADMIN:
                        // Each menu request sends an empty text.
                        revokeAdminRole(memberDTO.getGroupId(),memberDTO.getMemberId(),"");
                        break;
                    case INDEX_SEE_HOMEPAGE:
                        UserInfoActivity.actionActivity(mContext,memberDTO.getMemberId());
                        break;
                    case INDEX_REMOVE_USER:
                        revokeMember(memberDTO.getGroupId(),memberDTO.getMemberId(),"");
                        break;
                    case INDEX_SETTING_ADMIN:
                        inviteToBeAdmin(memberDTO.getGroupId(),memberDTO.getMemberId(),"");
                        break;
                }

            }
        });
        dialog.show();
    }

    /**
     * Each request method follows the same steps: build a command, wrap it in a request with a
     * fixed id, register this adapter as its callback, and queue it.
     */
    private void revokeAdminRole(Long groupId, Long userId, String text) {
        RevokeAdminRoleCommand command = new RevokeAdminRoleCommand();
        command.setGroupId(groupId);
        command.setUserId(userId);
        command.setRevokeText(text);

        RevokeAdminRoleRequest request = new RevokeAdminRoleRequest(mContext,command);
        // The ids 111, 112, 113 and 115 must match the cases in onRestComplete, or the finished
        // request is ignored.
        request.setId(112);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(),this);
    }

    private void inviteToBeAdmin(Long groupId, Long userId, String invitationText){
        InviteToBeAdminCommand command = new InviteToBeAdminCommand();
        command.setGroupId(groupId);
        command.setUserId(userId);
        command.setInvitationText(invitationText);
        InviteToBeAdminRequest request = new InviteToBeAdminRequest(mContext,command);
        // Id 113 makes onRestComplete set the pending member's role to 5.
        request.setId(113);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(),this);
    }

    private void revokeMember(Long groupId, Long userId, String text) {
        RevokeGroupMemberCommand command = new RevokeGroupMemberCommand();
        command.setGroupId(groupId);
        command.setUserId(userId);
        command.setRevokeText(text);

        RevokeGroupMemberRequest request = new RevokeGroupMemberRequest(mContext, command);
        // Id 111 makes onRestComplete remove the pending member from the list.
        request.setId(111);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void transferCreatorPrivilege(Long groupId, Long userId) {
        TransferCreatorPrivilegeCommand command = new TransferCreatorPrivilegeCommand();
        command.setGroupId(groupId);
        command.setUserId(userId);
        TransferCreatorPrivilegeRequest request = new TransferCreatorPrivilegeRequest(mContext, command);
        // Id 115 makes onRestComplete post a refresh event and close the activity.
        request.setId(115);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 111:
                ToastManager.show(mContext, "移除成功！");
                // List.remove matches by equals; if the pending member is null or no longer in the
                // list, nothing is removed but the list still refreshes.
                mGroupMemberDTOs.remove(mPendingMember);
                notifyDataSetChanged();
                break;

            case 112:
            case 113:
                if (mPendingMember != null) {
                    // Example: revoking an admin (112) sets the member to 7, inviting one (113)
                    // sets it to 5, so the next tap on that row builds the opposite toggle.
                    mPendingMember.setMemberRole(request.getId() == 112 ? 7L : 5L);
                }
                notifyDataSetChanged();
                ToastManager.show(mContext,"设置成功！");
                break;

            case 115:
                // The row is not updated because the screen closes right after the event is
                // posted.
                EventBus.getDefault().post(new RefreshMyClubEvent(true));
                mActivity.finish();
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }
}
