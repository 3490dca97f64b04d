/*
 * Sends the service-alliance requests for a subclass that is the RequestHandler: the enterprise
 * list, a request template and filing a custom request. Each request goes through send, which tags
 * it with an id and makes this object its callback. The RestCallback events are then forwarded to
 * onComplete, onError and the abstract onStateChanged.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import android.app.Activity;

import com.taltevo.android.vendor.modual.servicealliance.rest.AddCustomRequestRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetCustomRequestTemplateRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceEnterpriseRequest;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.AddRequestCommand;
import com.taltevo.rest.user.GetCustomRequestTemplateCommand;
import com.taltevo.rest.user.RequestAttachmentsDTO;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;

import java.util.List;

/**
 * The service-alliance requests of the screens, answered through the RequestHandler callbacks and
 * onStateChanged: 1000 template, 999 filed request, 1001 enterprise list.
 */
public abstract class ServiceAllianceHandler extends RequestHandler implements RestCallback {

    /**
     * The subclass compares request ids with these three constants to tell which answer arrived.
     * Their values must stay distinct.
     */
    public static final int ID_ADD_CUSTOM_REQUEST = 999;
    public static final int ID_GET_CUSTOM_REQUEST_TEMPLATE = 1000;
    public static final int ID_LIST_ENTERPRISES = 1001;

    public ServiceAllianceHandler(Activity activity) {
        super(activity);
    }

    public abstract void onStateChanged(RestRequestBase request, RestRequestBase.RestState state);

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Each success reaches onComplete and is always reported as handled.
        onComplete(request, response);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Whether an error counts as handled is decided by the subclass's onError.
        return onError(request, errCode, errDesc);
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        onStateChanged(request, state);
    }

    /**
     * Every request passes through here, so it is always tagged and given a callback before
     * request.call() runs.
     */
    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        call(request.call());
    }

    /**
     * The enterprises of an owner under a parent category and category, all in one answer: the
     * callers pass no anchor (0), no keywords and code 2, which are not sent.
     */
    public void getServiceAllianceEnterpriseList(Long ownerId, String ownerType, long parentId, Long pageAnchor, long categoryId,
                                                 String keywords, int code) {
        // Only owner, parent id and category id are copied into the command. No type is set,
        // unlike the command the category page builds.
        GetServiceAllianceEnterpriseListCommand cmd = new GetServiceAllianceEnterpriseListCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setParentId(parentId);
        cmd.setCategoryId(categoryId);
        send(new ListServiceAllianceEnterpriseRequest(mActivity, cmd), ID_LIST_ENTERPRISES);
    }

    public void getCustomRequestTemplate(String templateType) {
        GetCustomRequestTemplateCommand cmd = new GetCustomRequestTemplateCommand();
        cmd.setTemplateType(templateType);
        send(new GetCustomRequestTemplateRequest(mActivity, cmd), ID_GET_CUSTOM_REQUEST_TEMPLATE);
    }

    public void addCustomRequest(String requestJson, String templateType, String ownerType, Long ownerId, long type, Long categoryId,
                                 Long creatorOrganizationId, Long serviceAllianceId, List<RequestAttachmentsDTO> attachments) {
        // Every one of the nine arguments is copied into the command unchanged, including a null
        // attachment list.
        AddRequestCommand cmd = new AddRequestCommand();
        cmd.setRequestJson(requestJson);
        cmd.setTemplateType(templateType);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        // type is a primitive long, so a value is always sent. The other ids are boxed and may be
        // null.
        cmd.setType(type);
        cmd.setCategoryId(categoryId);
        cmd.setCreatorOrganizationId(creatorOrganizationId);
        cmd.setServiceAllianceId(serviceAllianceId);
        cmd.setAttachments(attachments);
        send(new AddCustomRequestRequest(mActivity, cmd), ID_ADD_CUSTOM_REQUEST);
    }
}
