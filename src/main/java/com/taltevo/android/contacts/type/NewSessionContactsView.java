/*
 * Shows the contact list for starting a new chat and routes its taps and menu items. The static
 * launcher opens NewContactsFragment in NEW_SESSION mode. loadView builds a ContactWidget with a
 * count footer, and the two updateContactWidget overloads feed it grouped or flat data and refresh
 * the footer. mIsFamily picks the neighbor or enterprise row type, both when the widget is built
 * and in updateContactViewType. Menu items are inflated blank and disabled, and a selection either
 * starts a conversation or opens a group screen.
 */
package com.taltevo.android.contacts.type;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.fragment.NewContactsFragment;
import com.taltevo.android.contacts.neighbors.ApartmentListFragment;
import com.taltevo.android.contacts.view.ContactsActionBar;
import com.taltevo.android.contacts.view.ContactsListCountFooter;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.group.fragment.PrivateGroupListFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.SceneContactDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSessionContactsView extends ContactsView {

    private static final String TAG = NewSessionContactsView.class.getSimpleName();

    private ContactWidget mContactWidget;
    private ContactsListCountFooter mContactsListCountFooter;

    public static void actionNewSessionContacts(Context context) {
        // Only ContactsType.NEW_SESSION sets this bundle apart; the other buildBundle arguments
        // are a zero byte, false and three nulls.
        Bundle args = NewContactsFragment.buildBundle((byte) 0, false, null, null, null, ContactsType.NEW_SESSION);
        FragmentLaunch.launch(context, NewContactsFragment.class.getName(), args);
    }

    public NewSessionContactsView(Fragment fragment, ContactsActionBar contactsActionBar, Bundle args) {
        super(fragment,  contactsActionBar, args);
    }

    @Override
    protected View loadView() {
        // Family mode lists neighbors and any other mode lists enterprise contacts;
        // updateContactViewType makes the same choice again for the widget that already exists.
        if (mIsFamily) {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.NEIGHBOR);
        } else {
            mContactWidget = new ContactWidget(mActivity, ContactViewType.ENTERPRISECONTACT);
        }
        // Section headers are turned off and the index bar on. The footer is added only here, and
        // both updateContactWidget overloads then refresh its count from the widget.
        mContactWidget.setSectionHeaderEnable(false);
        mContactWidget.setIndexBarVisibility(true);
        mContactsListCountFooter = new ContactsListCountFooter(mActivity);
        mContactWidget.addFooter(mContactsListCountFooter.getView());
        // This view receives onItemClick, onItemCheck and onItemLongClick, but only onItemClick
        // acts.
        mContactWidget.setOnItemListener(this);
        return mContactWidget.getView();
    }

    @Override
    protected void updateContactWidget(Map<String, List<Contact>> data) {
        // A null map becomes an empty one, so setData never sees null and the footer shows the
        // widget's count, for example 0 when there is no data.
        Map<String,List<Contact>> result = null == data ? new HashMap<String, List<Contact>>() : data;
        // Grouped map data keeps the index bar visible, while the flat list overload below hides
        // it.
        mContactWidget.setIndexBarVisibility(true);
        mContactWidget.setData(result);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactWidget(List<Contact> data) {
        // Same null handling for the flat list. The footer count is read after setData, so it
        // reflects the new rows.
        List<Contact> result = null == data ? new ArrayList<Contact>() : data;
        mContactWidget.setIndexBarVisibility(false);
        mContactWidget.setData(result);
        mContactsListCountFooter.setCount(mContactWidget.getCount());
    }

    @Override
    protected void updateContactViewType() {
        if (mIsFamily) {
            mContactWidget.setContactType(ContactViewType.NEIGHBOR);
        } else {
            mContactWidget.setContactType(ContactViewType.ENTERPRISECONTACT);
        }
    }

    @Override
    public void onItemClick(int position, long id, Contact contact) {
        // Rows without contact JSON are ignored. The JSON is parsed into a SceneContactDTO to get
        // the target user id.
        if (null != contact && !Utils.isNullString(contact.getContactJson())) {
            SceneContactDTO sceneContactDTO = GsonHelper.fromJson(contact.getContactJson(), SceneContactDTO.class);
            // Tapping yourself does nothing: the parsed user id must be present and differ from
            // the logged-in uid stored in LocalPreferences.
            if (null != sceneContactDTO && null != sceneContactDTO.getUserId() && sceneContactDTO.getUserId().longValue() != LocalPreferences.getUid(mActivity)) {
                // A positive contact id opens a conversation of type 5 with that user. A null or
                // non-positive id, such as 0, shows the unregistered hint instead, and its button
                // only dismisses the dialog because no listener is set.
                if (null != contact.getId() && contact.getId() > 0) {
                    ConversationActivity.actionConversation(mActivity, 5, sceneContactDTO.getUserId().longValue());
                } else {
                    new AlertDialog.Builder(mActivity)
                            .setMessage(R.string.contacts_unregister_hint)
                            .setPositiveButton(R.string.contacts_i_know, null)
                            .create()
                            .show();
                }
            }
        }
    }

    @Override
    public void onItemCheck(int position, Contact contact, boolean checked) {
    }

    @Override
    public void onItemLongClick(int position, long id, Contact contact) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Every inflated item is blanked and disabled before super runs, so this shared menu
        // resource shows no entries unless the base class changes them.
        inflater.inflate(R.menu.menu_contacts_view, menu);

        int size = menu.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menu.getItem(i);
            item.setTitle("");
            item.setIcon(null);
            item.setEnabled(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled ids return true; any other id falls through to the base class, and its result is
        // returned.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_main_msg_to_family:
            case R.id.menu_main_msg_to_company:
                // Family and company messages both go to the SceneHelper default group, and only
                // after accessVerify passes. A group id of 0 shows a toast instead of opening a
                // type 2 conversation.
                if (accessVerify()) {
                    long targetId = SceneHelper.getDefaultGroupId();
                    if (0 == targetId) {
                        ToastManager.toast(mActivity, "无效的ID");
                    } else {
                        ConversationActivity.actionConversation(mActivity, 2, targetId);
                    }
                }
                break;
            case R.id.menu_main_msg_to_apartment:
                //收信人邻居
                if (accessVerify()) {
                    // Apartment messaging also requires accessVerify, while the menu_action_nc
                    // entry opens the private group list without that check.
                    ApartmentListFragment.actionActivity(mActivity);
                }
                break;
            case R.id.menu_action_nc:
                PrivateGroupListFragment.actionActivity(mActivity, 1);
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

}
