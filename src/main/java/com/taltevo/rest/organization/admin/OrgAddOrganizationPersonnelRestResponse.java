package com.taltevo.rest.organization.admin;

import com.taltevo.rest.RestResponseBase;

/** The answer to adding a person to an organisation; nothing reads its payload yet. */
public class OrgAddOrganizationPersonnelRestResponse extends RestResponseBase {
}
