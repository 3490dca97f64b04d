package com.taltevo.android.rest.contact;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ApiConstants;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.Map;

/**
 * Withdraws the user's membership (or pending application) of an enterprise.
 */
public class LeaveEnterpriseRequest extends RestRequestBase {

    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand command) {
        super(context, command);
        setApi("/enterprise/leaveEnterprise");
        setResponseClazz(RestResponseBase.class);
    }

    /**
     * Stays null unless set, and then no groupId parameter is sent.
     */
    private Long mEnterpriseGroupId;

    /** Leaves an enterprise, or an organisation (entityType "organization") through its contact group. */
    public LeaveEnterpriseRequest(Context context, LeaveEnterpriseCommand command, String entityType) {
        // Starts as the plain enterprise request; the organization case only replaces the api
        // path.
        this(context, command);
        // The constant comes first, so a null entityType does not match and keeps the enterprise
        // path.
        if (UserCurrentEntityType.ORGANIZATION.getCode().equals(entityType)) {
            setApi(ApiConstants.ORG_LEAVEFORENTERPRISECONTACT_URL);
        }
    }

    /** The contact group of the organisation to leave, sent as "groupId" when not null. */
    public void setEnterpriseGroupId(Long groupId) {
        mEnterpriseGroupId = groupId;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        // Added on top of the base parameters; a groupId key already there would be overwritten.
        if (mEnterpriseGroupId != null) {
            params.put("groupId", String.valueOf(mEnterpriseGroupId));
        }
        return params;
    }
}
