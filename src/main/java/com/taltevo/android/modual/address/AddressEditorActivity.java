/*
 * Walks the user through choosing a community, then a building in it, then an apartment in that
 * building, and files a claim for that apartment. Each keystroke in the keyword box runs search()
 * for the current step through AuthHandler. Replies arrive in onAuthComplete, which keeps only
 * those that match the current step and fills two parallel lists behind the list view. A tap goes
 * to choose(), which records the pick, moves to the next step and clears the box; clearing the box
 * starts the next search. A completed claim starts an address sync and closes the screen.
 */
package com.taltevo.android.modual.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.auth.AuthHandler;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.rest.address.BuildingDTO;
import com.taltevo.rest.address.ListBuildingsByKeywordRestResponse;
import com.taltevo.rest.address.ListCommunityApartmentsByBuildingNameRestResponse;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * Claims a home address in three steps (community, building, apartment), each a keyword search
 * through AuthHandler; the claim waits for approval and the address caches are then refreshed.
 */
public class AddressEditorActivity extends BaseFragmentActivity {

    /**
     * The steps in order; mStep only moves forward, and only choose() moves it.
     */
    private static final int STEP_COMMUNITY = 0, STEP_BUILDING = 1, STEP_APARTMENT = 2;

    private int mStep = STEP_COMMUNITY;
    /**
     * The community picked in the first step. Its id limits the building and apartment searches,
     * so it is always set before mStep passes STEP_COMMUNITY.
     */
    private CommunityDoc mCommunity;
    /**
     * The building name picked in the second step, sent with the apartment search and with the
     * claim.
     */
    private String mBuildingName;
    /**
     * Result objects and their display names, kept at matching positions so that a tapped position
     * finds in mItems the object behind the name shown. mNames is the adapter's own backing list,
     * so refilling it and calling notifyDataSetChanged refreshes the view.
     */
    private final List<Object> mItems = new ArrayList<>();
    private final List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mEtKeyword;
    private AuthHandler mAuthHandler;

    public static void claim(Activity activity) {
        activity.startActivity(new Intent(activity, AddressEditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_editor);
        setTitle(getString(R.string.address_editor_title));
        mEtKeyword = (EditText) findViewById(R.id.et_keyword);
        ListView listView = (ListView) findViewById(R.id.list);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(mItems.get(position));
            }
        });
        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
        // Routes AuthHandler's requests, progress and results through this screen; only
        // completions are acted on, in onAuthComplete.
        mAuthHandler = new AuthHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onAuthComplete(request.getId(), response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            }
        };
        // Loads the first community results with an empty keyword before the user types.
        search();
    }

    /**
     * Sets the hint for the current step and sends that step's search with the typed text. The
     * results come back through onAuthComplete under the request id of that search.
     */
    private void search() {
        String keyword = mEtKeyword.getText().toString();
        if (mStep == STEP_COMMUNITY) {
            mEtKeyword.setHint(R.string.address_editor_community_hint);
            mAuthHandler.searchCommunities(null, keyword);
        } else if (mStep == STEP_BUILDING) {
            mEtKeyword.setHint(R.string.address_editor_building_hint);
            mAuthHandler.listBuildingByKeyword(mCommunity.getId(), keyword);
        } else {
            mEtKeyword.setHint(R.string.address_editor_apartment_hint);
            mAuthHandler.listPropApartmentsByKeyword(null, mCommunity.getId(), mBuildingName, keyword);
        }
    }

    /**
     * A CommunityDoc or BuildingDTO moves to the next step. Any other item is taken as the
     * apartment to claim; the step and the text then stay as they are while the claim runs.
     */
    private void choose(Object item) {
        if (item instanceof CommunityDoc) {
            mCommunity = (CommunityDoc) item;
            mStep = STEP_BUILDING;
        } else if (item instanceof BuildingDTO) {
            mBuildingName = ((BuildingDTO) item).getBuildingName();
            mStep = STEP_APARTMENT;
        } else {
            mAuthHandler.claimAddress(0L, mCommunity.getId(), mBuildingName, ((ApartmentDTO) item).getApartmentName(), null);
            return;
        }
        // Clearing the text fires afterTextChanged, so search() runs at once for the new step with
        // an empty keyword.
        mEtKeyword.setText("");
    }

    /** Request ids as AuthHandler gives them: 4 community, 1 building, 2 apartment, 3 claim. */
    private void onAuthComplete(int id, RestResponseBase response) {
        // Stays null when a reply carries no list, which leaves the list empty.
        List<?> items = null;
        // Checking the step as well as the id drops a reply from an earlier step that arrives
        // late, for example community results that land after a community was already tapped.
        if (id == 4 && mStep == STEP_COMMUNITY) {
            items = ((SearchCommunitiesRestResponse) response).getResponse();
        } else if (id == 1 && mStep == STEP_BUILDING) {
            items = ((ListBuildingsByKeywordRestResponse) response).getResponse();
        } else if (id == 2 && mStep == STEP_APARTMENT) {
            ListCommunityApartmentsByBuildingNameRestResponse r = (ListCommunityApartmentsByBuildingNameRestResponse) response;
            items = r.getResponse() == null ? null : r.getResponse().getApartmentList();
        } else if (id == 3) {
            // The claim went through: the address caches are refreshed in the background and the
            // flow ends.
            DataSync.startService(this, DataSync.SYNC_ADDRESSES);
            finish();
            return;
        } else {
            return;
        }
        // Both lists are cleared and refilled together so their positions keep matching.
        mItems.clear();
        mNames.clear();
        if (items != null) {
            for (Object item : items) {
                mItems.add(item);
                // Any item that is not a community or a building is read as an apartment.
                mNames.add(item instanceof CommunityDoc ? ((CommunityDoc) item).getName()
                        : item instanceof BuildingDTO ? ((BuildingDTO) item).getBuildingName()
                        : ((ApartmentDTO) item).getApartmentName());
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
