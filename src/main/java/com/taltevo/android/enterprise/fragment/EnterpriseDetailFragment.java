/*
 * Shows the community, name, address and membership status of one cached enterprise or
 * organization, and offers a menu action to re-verify or to leave it. The enterprise id and entity
 * type travel in a bundle built by actionActivity and are read back from the hosting activity's
 * intent extras. updateUI looks up the cached Entity by that type and id, parses its JSON into the
 * matching DTO and sets memberStatus. onCreateOptionsMenu and onOptionsItemMildSelected then use
 * memberStatus to choose the menu title and action. Both actions send the same leave request,
 * tagged with a request id, and on completion the cached entry is deleted and the activity
 * finished.
 */
package com.taltevo.android.enterprise.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.EntityCache;
import com.taltevo.android.entity.Entity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.contact.LeaveEnterpriseRequest;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.LeaveEnterpriseCommand;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.user.UserCurrentEntityType;

import java.util.List;

public class EnterpriseDetailFragment extends BaseFragment implements RestCallback {

    /**
     * Packs the id and type under the KEY_ constants and hands them to FragmentLaunch;
     * parseArguments reads the same keys back from the activity intent, so both sides must keep
     * using these constants.
     */
    public static void actionActivity(Context context, long enterpriseId, String entityType) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_ENTERPRISE_ID, enterpriseId);
        bundle.putString(KEY_ENTITY_TYPE, entityType);
        FragmentLaunch.launch(context, EnterpriseDetailFragment.class.getName(), bundle);
    }

    /**
     * Request ids set on the leave request and read back in onRestComplete to tell re-verification
     * from quitting; both currently end the same way.
     */
    private static final int REST_ID_REVERIFY = 1;
    private static final int REST_ID_QUIT = 2;

    private static final String KEY_ENTERPRISE_ID = "key_enterprise_id";
    private static final String KEY_ENTITY_TYPE = "key_entity_type";

    private long enterpriseId;
    private String entityType;

    private TextView tvStatus;
    private TextView tvCommunity;
    private TextView tvName;
    private TextView tvAddr;

    /**
     * Set only by updateUI from the cached DTO's status code; it stays null when nothing was
     * cached, the type is not handled, or the code does not map to a status, and then no menu is
     * inflated and the status shows as abnormal.
     */
    private GroupMemberStatus memberStatus;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_detail, container, false);
        setTitle(R.string.title_enterprise_info);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStatus = (TextView) findViewById(R.id.tv_status);
        tvCommunity = (TextView) findViewById(R.id.tv_community);
        tvName = (TextView) findViewById(R.id.tv_company);
        tvAddr = (TextView) findViewById(R.id.tv_addr);

        // Must run before updateUI, which finds the cached entity by the enterpriseId and
        // entityType that parseArguments fills in.
        parseArguments();
        updateUI();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflated only once a status is known; statuses other than the four listed keep the title
        // the menu resource gives the item.
        if (null != memberStatus) {
            inflater.inflate(R.menu.menu_enterprise_certify, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_option_enterprise_certify);
            switch (memberStatus) {
                case INACTIVE:
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    menuItem.setTitle(R.string.menu_enterprise_certify);
                    break;

                case ACTIVE:
                    menuItem.setTitle(R.string.menu_enterprise_exit);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean handle = true;
        // Inactive and waiting statuses send the leave request at once as a re-verification, while
        // an active member must first confirm in a dialog before quitting.
        if (item.getItemId() == R.id.menu_option_enterprise_certify) {
            if (null != memberStatus) {
                switch (memberStatus) {
                    case INACTIVE:
                    case WAITING_FOR_ACCEPTANCE:
                    case WAITING_FOR_APPROVAL:
                        leave(REST_ID_REVERIFY);
                        break;

                    case ACTIVE:
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(getActivity().getString(R.string.dialog_title_hint))
                                .setMessage(getActivity().getString(R.string.dialog_enterprise_exit_confirm))
                                .setNegativeButton(R.string.button_cancel, new DialogInterface.OnClickListener() {
                                    // Does nothing itself; the dialog is dismissed by the button
                                    // press alone and no request is sent.
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        leave(REST_ID_QUIT);
                                    }
                                }).create();
                        alertDialog.show();
                        break;

                    default:
                        break;
                }
            }
        } else {
            // Any other item is left to the base class, whose answer is returned.
            handle = super.onOptionsItemMildSelected(item);
        }
        return handle;
    }

    /**
     * Reads from getActivity().getIntent() rather than getArguments(); if there are no extras the
     * fields keep 0 and null, and a missing key falls back to the current context entity id or the
     * ENTERPRISE code.
     */
    private void parseArguments() {
        Bundle bundle = getActivity().getIntent().getExtras();
        if (null != bundle) {
            enterpriseId = bundle.getLong(KEY_ENTERPRISE_ID, EntityHelper.getEntityContextId());
            entityType = bundle.getString(KEY_ENTITY_TYPE, UserCurrentEntityType.ENTERPRISE.getCode());
        }
    }


    /**
     * Builds the leave command for enterpriseId, passes entityType and the organization group id
     * (null for other types), and tags the request with id so the callback can tell which action
     * finished, with this fragment as the callback.
     */
    private void leave(int id) {
        LeaveEnterpriseCommand command = new LeaveEnterpriseCommand();
        command.setEnterpriseId(enterpriseId);
        LeaveEnterpriseRequest request = new LeaveEnterpriseRequest(getActivity(), command, entityType);
        request.setEnterpriseGroupId(getGroupId());
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Only organizations yield a group id; the result is null when there is no cached entity, its
     * JSON is empty, the type code is unknown or not ORGANIZATION, or the JSON fails to parse.
     */
    private Long getGroupId() {
        Long groupId = null;
        Entity entity = EntityCache.get(getActivity(), entityType, enterpriseId);
        if (null != entity) {
            String entityJson = entity.getEntityJson();
            if(Utils.isNullString(entityJson)) {
                return groupId;
            }
            UserCurrentEntityType userCurrentEntityType = UserCurrentEntityType.fromCode(entityType);
            if (null != userCurrentEntityType) {
                switch (userCurrentEntityType) {
                    case ORGANIZATION:
                        OrganizationDTO organizationDTO = GsonHelper.fromJson(entityJson, OrganizationDTO.class);
                        if (null != organizationDTO) {
                            groupId = organizationDTO.getGroupId();
                        }
                        break;

                    default:
                        break;
                }
            }
        }
        return groupId;
    }

    /**
     * Fills the views from the cached entity; on any early return (no entry, empty JSON, unknown
     * or unhandled type, unparseable DTO) the views and memberStatus are left as they were.
     * Enterprises carry a list of addresses joined by getAddress, organizations a single address
     * string.
     */
    private void updateUI() {
        Entity entity = EntityCache.get(getActivity(), entityType, enterpriseId);
        if (null != entity) {
            String entityJson = entity.getEntityJson();
            if (Utils.isNullString(entityJson)) {
                return;
            }

            String communityName = null;
            String enterpriseName = null;
            String enterpriseAddr = null;

            // fromCode may yield null for an unknown or null type, which is treated like an
            // unhandled type, as in getGroupId.
            UserCurrentEntityType userCurrentEntityType = UserCurrentEntityType.fromCode(entityType);
            if (null == userCurrentEntityType) {
                return;
            }
            switch (userCurrentEntityType) {
                case ENTERPRISE:
                    EnterpriseDTO enterpriseDTO = GsonHelper.fromJson(entityJson, EnterpriseDTO.class);
                    if (null == enterpriseDTO) {
                        return;
                    }
                    communityName = enterpriseDTO.getCommunityName();
                    enterpriseName = enterpriseDTO.getName();
                    enterpriseAddr = getAddress(enterpriseDTO.getAddress());
                    memberStatus = GroupMemberStatus.fromCode(enterpriseDTO.getContactStatus());
                    break;

                case ORGANIZATION:
                    OrganizationDTO organizationDTO = GsonHelper.fromJson(entityJson, OrganizationDTO.class);
                    if (null == organizationDTO) {
                        return;
                    }
                    communityName = organizationDTO.getCommunityName();
                    enterpriseName = organizationDTO.getName();
                    enterpriseAddr = organizationDTO.getAddress();
                    memberStatus = GroupMemberStatus.fromCode(organizationDTO.getMemberStatus());
                    break;

                default:
                    return;
            }

            tvCommunity.setText(communityName);
            tvName.setText(enterpriseName);
            tvAddr.setText(enterpriseAddr);

            // Both waiting states show as waiting and ACTIVE as passed; INACTIVE, any other status
            // and a null status all show as abnormal.
            if (null != memberStatus) {
                switch (memberStatus) {
                    case WAITING_FOR_ACCEPTANCE:
                    case WAITING_FOR_APPROVAL:
                        tvStatus.setText(R.string.enterprise_status_waiting);
                        break;

                    case ACTIVE:
                        tvStatus.setText(R.string.enterprise_status_passed);
                        break;

                    default:
                        tvStatus.setText(R.string.enterprise_status_abnormal);
                        break;
                }
            } else {
                tvStatus.setText(R.string.enterprise_status_abnormal);
            }

        }
    }

    /**
     * Joins the non-null address strings with newlines, so a list with addresses "A" and "B" gives
     * "A\nB"; a null or empty list gives "". Entries that are null or have a null address are
     * skipped.
     */
    private String getAddress(List<AddressDTO> addressDTOList) {
        String address = "";
        if (null == addressDTOList || addressDTOList.size() == 0) {
            return address;
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addressDTOList.size(); i++) {
            if (null == addressDTOList.get(i) || null == addressDTOList.get(i).getAddress()) {
                continue;
            }
            sb.append(addressDTOList.get(i).getAddress());
            if (i < (addressDTOList.size() -1)) {
                sb.append("\n");
            }
        }
        address = sb.toString();
        return address;
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Removes the cached entity for this type and id on every completed request, whatever its
        // id, before finishing the activity.
        EntityCache.delete(getContext(), entityType, enterpriseId);
        switch (request.getId()) {
            case REST_ID_REVERIFY:

                getActivity().finish();
                break;

            case REST_ID_QUIT:
                getActivity().finish();
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // The progress indicator is shown while a request runs and hidden when it is DONE or QUIT;
        // other states leave it as it is.
        switch (state) {
            case RUNNING:
                showProgress();
                break;

            case DONE:
            case QUIT:
                hideProgress();
                break;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returns false without handling the error here.
        return false;
    }


}
