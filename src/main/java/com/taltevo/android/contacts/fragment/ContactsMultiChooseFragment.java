package com.taltevo.android.contacts.fragment;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.groups.ContactsMultiChooseActivity;

/**
 * The contacts page of the multi-choose screen: clearing it empties the shared selection.
 */
public class ContactsMultiChooseFragment extends BaseFragment {

    /** Empties the host's shared selection and its strip. */
    public void clearChoose() {
        ContactsMultiChooseActivity host = (ContactsMultiChooseActivity) getActivity();
        // No host when detached, so there is nothing to clear.
        if (host == null) {
            return;
        }
        // Walks a copy so the list is never changed while iterated. The list itself is emptied
        // only after every chip is gone.
        for (Object model : new java.util.ArrayList<>(host.getAddedMemberList())) {
            host.subViewByModel(model);
        }
        host.getAddedMemberList().clear();
    }
}
