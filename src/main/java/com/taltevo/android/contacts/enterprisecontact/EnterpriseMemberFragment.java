/*
 * Shows the members of one organization as a sectioned, indexed contact list with a watermark over
 * it. actionActivity opens it through FragmentLaunch, carrying the organization id as an argument.
 * Once the view exists, initViews places a ContactWidget in the container and applies a first
 * watermark. initData then reads the id and sends two independent requests. The contact list
 * response comes back to this fragment's own onRestComplete, routed by the CONTACTS id. The
 * relevant-contact-info response goes to an anonymous callback that replaces the watermark.
 * Tapping a member opens their profile, or shows a toast when the member has no user id.
 */
package com.taltevo.android.contacts.enterprisecontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.ContactsUtil;
import com.taltevo.android.contacts.rest.GetRelevantContactInfoRequest;
import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.ContactWidget;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.user.GetRelevantContactInfoCommand;
import com.taltevo.rest.ui.user.ListContactBySceneRespose;
import com.taltevo.rest.ui.user.ListContactsBySceneCommand;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.ui.user.UserGetRelevantContactInfoRestResponse;
import com.taltevo.rest.ui.user.UserListContactsBySceneRestResponse;

import java.util.List;
import java.util.Map;

public class EnterpriseMemberFragment extends BaseFragment implements RestCallback {

    /**
     * Argument key written by actionActivity and read back by initData, so both must use this same
     * constant.
     */
    private static final String KEY_ORGANIZATION_ID = "key_organization_id";
    /**
     * Stays 0 until initData reads the argument, and is sent as the organization id of the contact
     * list request.
     */
    private long mOrganizationId = 0;
    /**
     * Request id used only to route the contact list response in onRestComplete; the watermark
     * request has its own callback and needs no id.
     */
    private static final int CONTACTS = 1;
    private LinearLayout mContainer;
    private ContactWidget mContactWidget;
    /**
     * Starts as the text from ContactHelper.getWaterMarkText and is replaced when the
     * relevant-contact-info response carries a DTO.
     */
    private String mWaterMask;

    /**
     * The intent is always built, but it is only started for a non-zero id, so an id of 0 does
     * nothing at all.
     */
    public static void actionActivity(Context context, long organizationId) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", EnterpriseMemberFragment.class.getName());
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        if(0 != organizationId) {
            context.startActivity(intent);
        }
    }

    /**
     * Only taps do anything; checking and long presses are ignored.
     */
    private ContactWidget.OnItemListener mOnItemListener = new ContactWidget.OnItemListener() {
        @Override
        public void onItemCheck(int index, Contact contact, boolean isCheck) {
        }

        @Override
        public void onItemClick(int index, long itemId, Contact contact) {
            if (contact != null) {
                // getId is a boxed value, so the null test must come first or the 0 comparison
                // would unbox null and throw; a null or 0 id counts as an unregistered member.
                if (null != contact.getId() && 0 != contact.getId()) {
                    UserInfoActivity.actionActivity(getActivity(), contact.getId());
                } else {
                    ToastManager.toast(getActivity(), R.string.enterprise_user_unregistered);
                }
            }
        }

        @Override
        public void onItemLongClick(int index, long itemId, Contact contact) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_member, container, false);
        setTitle(R.string.left_enterprise_member);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before data so that mContactWidget and mContainer exist by the time
        // either response arrives.
        initViews(view);
        initData();
    }

    private void initViews(View view) {
        mContainer = (LinearLayout) view.findViewById(R.id.container);
        // The widget is built in code and added to fill the container, and the index bar is turned
        // on because the data is later grouped into sections.
        mContactWidget = new ContactWidget(getActivity(), ContactViewType.ENTERPRISECONTACT_WITH_CALL);
        mContactWidget.setOnItemListener(mOnItemListener);
        mContactWidget.setIndexBarVisibility(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContainer.addView(mContactWidget.getView(), params);

        mWaterMask = ContactHelper.getWaterMarkText(getContext());
        // Applied at once, so a watermark shows before the info request returns.
        ContactHelper.setWaterMarkText(mWaterMask, mContainer);
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Bundle.getLong returns 0 when the key is absent.
        mOrganizationId = bundle.getLong(KEY_ORGANIZATION_ID);
        // Both requests go out together, and either may answer first because each touches separate
        // state.
        listContactsByScene();
        getCurrentContactRealInfo();
    }

    private void listContactsByScene() {
        ListContactsBySceneCommand cmd = new ListContactsBySceneCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setOrganizationId(mOrganizationId);//企业ID

        ListContactsBySceneRequest request = new ListContactsBySceneRequest(getActivity(), cmd);
        request.setRestCallback(this);
        request.setId(CONTACTS);
        executeRequest(request.call());
    }

    public void getCurrentContactRealInfo() {
        GetRelevantContactInfoCommand cmd = new GetRelevantContactInfoCommand();
        // This request uses EntityHelper's context id, not mOrganizationId.
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        GetRelevantContactInfoRequest request = new GetRelevantContactInfoRequest(getContext(), cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                UserGetRelevantContactInfoRestResponse restResponse = (UserGetRelevantContactInfoRestResponse) response;
                SceneContactV2DTO dto = restResponse.getResponse();
                if (dto != null) {
                    // The parsed text is kept and applied again to the container, replacing the
                    // first watermark.
                    mWaterMask = ContactHelper.parseWaterMarkText(dto);
                    ContactHelper.setWaterMarkText(mWaterMask, mContainer);
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                return false;
            }
        });
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Only the CONTACTS id is handled here; any other id leaves the widget as it is.
        switch (request.getId()) {
            case CONTACTS:
                UserListContactsBySceneRestResponse userListContactsBySceneRestResponse = (UserListContactsBySceneRestResponse) response;
                ListContactBySceneRespose contactList = userListContactsBySceneRestResponse.getResponse();
                // On a null body the list is left as it is, as in the watermark callback.
                if (contactList == null) {
                    break;
                }
                List<SceneContactDTO> contacts = contactList.getContacts();
                // DTOs become Contact objects, which are then grouped into a map of section key to
                // contacts, the form the indexed widget takes.
                Map<String, List<Contact>> map = ContactsUtil.parseContactBySection(Contact.toContacts(contacts));
                mContactWidget.setData(map);
                break;
        }
        return false;
    }

    /**
     * Errors are ignored, so the widget keeps whatever data it already had, which is none on first
     * load.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
