package com.taltevo.android.contacts.widget;

/** How a contact list shows its rows: neighbours, enterprise contacts, or enterprise contacts with a call button. */
public enum ContactViewType {
    /**
     * Only ENTERPRISECONTACT_WITH_CALL changes ContactWidget rows, adding the dial button.
     */
    NEIGHBOR, ENTERPRISECONTACT, ENTERPRISECONTACT_WITH_CALL
}
