/*
 * Starts the property-repair flow. After an optional access check, it asks the server which
 * communities the current organization may use. If exactly one comes back, it fetches that
 * community's privileges; otherwise it opens a community chooser. When a task-listing privilege is
 * found, the task screen opens. Both requests use this object as their callback and are told apart
 * in onRestComplete by the id set on each request. The chosen community id and the fetched
 * privilege list are written into static fields of ConstantPR, where other screens can read them.
 */
package com.taltevo.android.dispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.TaskManageActivity;
import com.taltevo.android.plugin.propertyrepair.common.ConstantPR;
import com.taltevo.android.vendor.modual.propertyrepairflow.ChooseCommunityActivity;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.GetPrivilegesRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListAuthorizationCommunityRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.pmtask.GetPrivilegesCommand;
import com.taltevo.rest.pmtask.GetPrivilegesRestResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserRestResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityCommand;
import com.taltevo.rest.pmtask.PmTaskPrivilege;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

import java.util.List;

/**
 * 物业报修
 */
@Deprecated
public class ActionPropertyRepair extends ActionBase implements RestCallback {
    /**
     * Request ids set on each outgoing request and switched on in onRestComplete; the two values
     * must stay distinct for the responses to be cast to the right types.
     */
    public final int REQUEST_COMMUNITIES = 0;
    public final int REQUEST_PRIVILEGE = 1;

    public ActionPropertyRepair(Activity context, byte actionType, String actionName, String actionData, boolean needVerify) {
        super(context, actionType, actionName, actionData, needVerify);
    }

    @Override
    void action() {
        // With needVerify false the access check is skipped; otherwise loading only starts when
        // AccessController.verify returns true for both AUTH and SERVICE.
        if (!needVerify || AccessController.verify(context, Access.AUTH, Access.SERVICE)) {
            loadCommunities();
        }
    }

    /**
     * The community id and name are also stored on the request itself, so onRestComplete reads
     * them back from the request when it opens the task screen, not from any field of this class.
     */
    private void loadPrivilege(long communityId, String communityName) {
        GetPrivilegesCommand cmd = new GetPrivilegesCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setCommunityId(communityId);
        GetPrivilegesRequest request = new GetPrivilegesRequest(context, cmd);
        request.setId(REQUEST_PRIVILEGE);
        request.setCommunityId(communityId);
        request.setCommunityName(communityName);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * The progress shown here is hidden in onRestComplete and in onRestError.
     */
    private void loadCommunities() {
        // Progress is shown only when the host is a BaseFragmentActivity; other activities send
        // the request with no spinner.
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).showProgress();
        }
        ListAuthorizationCommunityCommand cmd = new ListAuthorizationCommunityCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        ListAuthorizationCommunityRequest request = new ListAuthorizationCommunityRequest(context, cmd);
        request.setId(REQUEST_COMMUNITIES);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).hideProgress();
        }
        // A null request or response returns false after the progress is hidden.
        if (request == null || response == null) {
            return false;
        }
        switch (request.getId()) {
            case REQUEST_COMMUNITIES:
                // The cast relies on the id: only the communities request is given
                // REQUEST_COMMUNITIES, so its response is taken to be the community-list type.
                ListAuthorizationCommunityByUserResponse resp = ((ListAuthorizationCommunityByUserRestResponse) response).getResponse();
                // A null body or a null community list leaves the screen as it is, with no
                // message.
                if (resp != null
                        && resp.getCommunities() != null) {
                    List<CommunityDTO> tempList = resp.getCommunities();
                    // Exactly one community skips the chooser and asks for privileges directly;
                    // zero or several communities open the chooser with the list as JSON, under
                    // the "dtos" name the chooser reads.
                    if (tempList.size() == 1) {
                        // The single community is stored as the shared chosen community before its
                        // privilege request is sent.
                        ConstantPR.chooseCommunityId = tempList.get(0).getId();
                        //直接获取权限请求
                        loadPrivilege(tempList.get(0).getId(), tempList.get(0).getName());
                    } else {
                        ListCommunitiesBySceneResponse data = new ListCommunitiesBySceneResponse();
                        data.setDtos(tempList);
                        String jsonData = GsonHelper.toJson(data);
                        ChooseCommunityActivity.actionActivity(context, jsonData);
                    }
                }
                break;
            case REQUEST_PRIVILEGE:
                boolean hasPrivilege = false;
                // A null privilege body falls through to the no-permission toast below.
                if (((GetPrivilegesRestResponse) response).getResponse() != null) {
                    List<String> tempList = ((GetPrivilegesRestResponse) response).getResponse().getPrivileges();
                    // The list is stored in the shared ConstantPR field even when it is null or
                    // empty, replacing any earlier value.
                    ConstantPR.permissionsList = tempList;
                    if (ConstantPR.permissionsList != null && ConstantPR.permissionsList.size() > 0) {
                        // The scan stops at the first code matching either task-listing privilege,
                        // ignoring case, so the task screen opens at most once; for example, with
                        // privileges [X, the LISTUSERTASK code, the LISTALLTASK code], it opens on
                        // the second entry.
                        for (int i = 0; i < ConstantPR.permissionsList.size(); i++) {
                            //所有任务权限
                            if (ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.LISTALLTASK.getCode())
                                    //普通用户任务权限
                                    || ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.LISTUSERTASK.getCode())) {
                                hasPrivilege = true;
                                GetPrivilegesRequest request1 = ((GetPrivilegesRequest)request);
                                TaskManageActivity.actionActivity(context, request1.getCommunityName(), request1.getCommunityId());
                                break;
                            }
                        }
                    }
                }
                // Reached when the body is null, when the list is null or empty, or when no entry
                // matched.
                if (!hasPrivilege) {
                    ToastManager.showToastShort(context, "您没有该权限!");
                }
                break;
        }
        // True is returned for both handled ids, including when nothing was opened.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (context instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) context).hideProgress();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
