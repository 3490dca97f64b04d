/*
 * Response type that extends RestResponseBase and holds an OrganizationContactDTO payload, read
 * and written through a plain getter and setter pair.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationContactDTO;

public class CreateOrganizationAdminRestResponse extends RestResponseBase {

	private OrganizationContactDTO response;

    /**
     * 操作成功后返回的对象。
     */
    public OrganizationContactDTO getResponse() {
        return response;
    }

    public void setResponse(OrganizationContactDTO response) {
        this.response = response;
    }

}
