package com.taltevo.rest.organization;

/** Adds a person to an organisation; nothing sets its fields yet (the request has no caller). */
public class AddOrganizationPersonnelCommand {
}
