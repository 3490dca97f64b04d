package com.taltevo.android.contacts;

/** Extra keys shared by the contacts screens and their callers. */
public class ContactConstants {
    /** The organization (department) a picker returns. */
    public static final String KEY_ORGANIZATION_ID = "key_organization_id";
}
