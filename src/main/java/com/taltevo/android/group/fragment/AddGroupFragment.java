/*
 * Lists public groups to join: first those near the user and, once text is typed, those matching a
 * search, with further pages loaded by scrolling. Both modes share one list, groupDTOs, and one
 * adapter. Nearby pages are counted by pageOffset and fetched for coordinates that come from a
 * location fix or from stored preferences, while search pages follow the nextPageAnchor returned
 * by the server. The LoadingFooter state gates each further load: only Idle lets loadData fire,
 * RUNNING sets Loading, and the response handlers set Idle or TheEnd. Tapping a group or the
 * create entry opens another screen and finishes this one.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.group.GroupHandler;
import com.taltevo.android.group.adapter.GroupAdapter;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.group.ListNearbyGroupsRequest;
import com.taltevo.android.rest.group.SearchRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.ListNearbyGroupsRestResponse;
import com.taltevo.rest.group.SearchGroupCommand;
import com.taltevo.rest.group.SearchRestResponse;
import com.taltevo.rest.ui.group.ListNearbyGroupBySceneCommand;

import java.util.ArrayList;
import java.util.List;

public class AddGroupFragment extends BaseFragment implements RestCallback, AbsListView.OnScrollListener {

    /**
     * Request ids that onRestComplete switches on to tell the two response types apart.
     */
    private static final int REST_SEARCH = 1;
    private static final int REST_NEARBY = 2;
    private GroupHandler groupHandler;
    private GroupAdapter adapter;
    /**
     * Anchor for the next search page; null asks for the first page, and each search response
     * replaces it.
     */
    private Long nextPageAnchor = null;
    /**
     * The last nearby page requested; loadNearby increments it before sending, so the first
     * request after a reset carries 1.
     */
    private int pageOffset = 0;

    private static final int LOAD_MODE_SEARCH = 1;
    private static final int LOAD_MODE_NEARBY = 2;
    /**
     * Starts in nearby mode; the first text change switches to search, and nothing switches back.
     */
    private int loadMode = LOAD_MODE_NEARBY;

    /**
     * Opens the generic fragment host activity, passing this class name in the fragmentName extra.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", AddGroupFragment.class.getName());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.title_add_public_group);
        // Pan mode moves the window instead of resizing it when the keyboard opens over the search
        // box.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_add_group, container, false);
        etSearch = (CleanableEditText)view.findViewById(R.id.txt_search);
        listView = (ListView)view.findViewById(android.R.id.list);
        tvNew = (TextView)view.findViewById(R.id.tv_new_public_group);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before the adapter is built, since the adapter receives it.
        prepare();
        loadingFooter = new LoadingFooter(getActivity());
        // The footer is added as not selectable, and it counts in totalItemCount, which onScroll
        // accounts for.
        listView.addFooterView(loadingFooter.getView(), null, false);
        adapter = new GroupAdapter(getActivity(), groupHandler, groupDTOs);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(mOnMildItemClickListener);
        listView.setOnScrollListener(this);
        tvNew.setOnClickListener(mMildClickListener);
        etSearch.addTextChangedListener(textWatcher);
        mMapHelper = new MapHelper(getActivity());
        // Both coordinates start at -1, so this first call goes to locate() instead of sending a
        // request.
        loadNearby();
    }

    private LoadingFooter loadingFooter;
    private CleanableEditText etSearch;
    private ListView listView;

    /**
     * Set by a touch scroll and cleared at idle; a fling keeps the value from the drag that
     * started it.
     */
    private boolean isUserOperation;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll callbacks caused by layout or data changes, e.g. when the adapter is first
        // filled, do not load pages.
        if (!isUserOperation) {
            return;
        }

        if (loadingFooter.getState() == LoadingFooter.State.Loading || loadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // Loads the next page when the last row is visible, the list holds more than its header
        // and footer rows, and the adapter has items; e.g. 10 groups plus the footer give
        // totalItemCount 11, and positions 6 to 10 visible (first 6, count 5) reach 11 and call
        // loadData.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && totalItemCount != 0
                && totalItemCount != listView.getHeaderViewsCount() + listView.getFooterViewsCount()
                && adapter.getCount() > 0) {
            loadData();
        }
    }

    /**
     * Builds the handler given to GroupAdapter; it routes requests through executeRequest and
     * invalidates the list when a completed request carries the search or nearby id.
     */
    private GroupHandler prepare() {
        return groupHandler = new GroupHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {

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
                if (request == null) {
                    return;
                }
                switch (request.getId()) {
                    case REST_SEARCH:
                    case REST_NEARBY:
                        adapter.notifyDataSetInvalidated();
                        break;
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int resultId) {

            }
        };
    }

    private TextView tvNew;
    private List<GroupDTO> groupDTOs = new ArrayList<GroupDTO>();
    /**
     * -1 means unknown; loadNearby asks for a location fix while either value is still -1.
     */
    private double longitude = -1;
    private double latitude = -1;
    private MapHelper mMapHelper;

    private void locate() {
        // Loading is shown while the fix is pending, so loadData and onScroll do not start another
        // page in the meantime.
        loadingFooter.setState(LoadingFooter.State.Loading);

        mMapHelper.locate(new LocateResultListener() {
            @Override
            public void locateResult(LocationMsg locationMsg) {

                // Location types that carry a usable position
                switch (locationMsg.getLocateType()){
                    case 61:
                    case 65:
                    case 66:
                    case 68:
                    case 161:
                        longitude = locationMsg.getLongitude();
                        latitude = locationMsg.getLatitude();
                        break;
                    default:
                        loadLocationFromPreference();
                        break;
                }

                // The coordinates are now set, so this loadNearby call sends a request instead of
                // locating again.
                nextPageAnchor = null;
                loadNearby();
            }
        });
    }

    /**
     * Falls back to the position stored under "longitude" and "latitude"; a missing, blank or
     * unparsable value sets both to 0.0.
     */
    private void loadLocationFromPreference() {
        String tmpX = SharedPreferenceManager.getString(getActivity(), "longitude", "");
        String tmpY = SharedPreferenceManager.getString(getActivity(), "latitude", "");
        if (Utils.isNullString(tmpX) || Utils.isNullString(tmpY)) {
            longitude = 0.0;
            latitude = 0.0;

        } else {
            try {
                longitude = Double.parseDouble(tmpX);
                latitude = Double.parseDouble(tmpY);
            } catch (NumberFormatException e) {
                longitude = 0.0;
                latitude = 0.0;
            }
            // A stored -1 would make loadNearby locate again, so either value that is -1 is set to
            // 0.0.
            if (longitude == -1) {
                longitude = 0.0;
            }
            if (latitude == -1) {
                latitude = 0.0;
            }
        }
    }

    private void loadData() {
        // Only an Idle footer allows a new page, so a request in flight (Loading) or a finished
        // list (TheEnd) is not asked again; a null footer, before onViewCreated, lets the call
        // through.
        if(loadingFooter == null || loadingFooter.getState() == LoadingFooter.State.Idle) {
            switch (loadMode) {
                case LOAD_MODE_SEARCH:
                    search();
                    break;
                case LOAD_MODE_NEARBY:
                    loadNearby();
                    break;
            }
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit restarts the search from the first page.
            resetSearch();
        }
    };

    private void resetSearch()  {
        loadMode = LOAD_MODE_SEARCH;
        // reset clears the anchor, the offset and the items, so search then sends a null anchor
        // for page one.
        reset();
        search();
    }

    private void search() {
        // Empty text sends no request and clears the results, so an emptied search box leaves an
        // empty list rather than the nearby groups.
        if(etSearch.getText() != null && !TextUtils.isEmpty(etSearch.getText().toString())) {
            SearchGroupCommand cmd = new SearchGroupCommand();
            cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
            cmd.setNamespaceId(999979);
            cmd.setQueryString(etSearch.getText().toString());
            cmd.setPageAnchor(nextPageAnchor);
            SearchRequest request = new SearchRequest(getActivity(), cmd);
            request.setId(REST_SEARCH);
            request.setRestCallback(this);
            executeRequest(request.call());
        }else {
            reset();
        }
    }

    private void loadNearby() {
        // While either coordinate is -1 a location fix is fetched, and its callback calls back
        // into this method.
        if(longitude != -1 && latitude != -1) {
            // Incremented before the request, so page numbers start at 1 after a reset, and
            // onRestComplete treats page 1 as a fresh list.
            pageOffset++;
            ListNearbyGroupBySceneCommand cmd = new ListNearbyGroupBySceneCommand();
            cmd.setSceneToken(SceneHelper.getToken());
            cmd.setLongitude(longitude);
            cmd.setLatitude(latitude);
            cmd.setPageOffset(pageOffset);
            ListNearbyGroupsRequest nearbyCommunityRequest = new ListNearbyGroupsRequest(getActivity(), cmd);
            nearbyCommunityRequest.setId(REST_NEARBY);
            nearbyCommunityRequest.setRestCallback(this);
            executeRequest(nearbyCommunityRequest.call());
        }else {
            locate();
        }
    }

    private void update() {
        // Notifying is skipped once the fragment is no longer added, since responses can arrive
        // after that.
        if(adapter != null && isAdded()) adapter.notifyDataSetChanged();
    }

    private void reset() {
        nextPageAnchor = null;
        pageOffset = 0;
        if(loadingFooter != null) {
            loadingFooter.setState(LoadingFooter.State.Idle);
        }
        groupDTOs.clear();
        update();
    }

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Read through the ListView so positions count the same rows the click reported; the
            // footer is not selectable, so a group item is expected.
            GroupDTO dto = (GroupDTO)listView.getItemAtPosition(position);

            // The same creator check as in the group list rows: the creator gets the creator
            // screen.
            if (dto.getCreatorUid() != null && dto.getCreatorUid() == LocalPreferences.getUid(getActivity())) {
                PublicGroupInfoForCreatorFragment.actionActivity(getActivity(), dto.getId());
            } else {
                PublicGroupInfoFragment.action(getActivity(), dto.getId());
            }

            // This screen finishes after opening the group, so going back does not return to it.
            getActivity().finish();
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_new_public_group:
                    // The create screen opens only when both the AUTH and SERVICE checks pass;
                    // otherwise this click does nothing more here.
                    if (AccessController.verify(getActivity(), new Access[]{Access.AUTH, Access.SERVICE})) {
                        CreatePublicGroupFragment.actionActivity(getActivity());
                        getActivity().finish();
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_NEARBY:
                // Page 1 replaces earlier nearby results, and later pages append.
                if(((ListNearbyGroupBySceneCommand)request.getCommand()).getPageOffset() == 1) {
                    groupDTOs.clear();
                }
                List<GroupDTO> nearbyDTOS = ((ListNearbyGroupsRestResponse)response).getResponse().getGroups();
                // An empty page ends nearby paging with TheEnd; a non-empty page sets Idle so
                // scrolling can request the next one.
                if(nearbyDTOS != null && nearbyDTOS.size() > 0) {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                    groupDTOs.addAll(nearbyDTOS);
                    update();
                }else {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                break;
            case REST_SEARCH:
                // A request sent without an anchor asked for the first page, so its results
                // replace the list.
                if(((SearchGroupCommand)request.getCommand()).getPageAnchor() == null) {
                    groupDTOs.clear();
                }
                // The returned anchor is stored even when the page is empty; the next search
                // request sends it.
                nextPageAnchor = ((SearchRestResponse)response).getResponse().getNextPageAnchor();
                List<GroupDTO> communities = ((SearchRestResponse)response).getResponse().getGroups();
                if(communities != null && communities.size() > 0) {
                    groupDTOs.addAll(communities);
                    if (nextPageAnchor == null) {
                        // 显示“没有更多数据”
                        loadingFooter.setState(LoadingFooter.State.TheEnd);
                    }else {
                        loadingFooter.setState(LoadingFooter.State.Idle);
                    }
                }else {
                    loadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                // Refreshed even for an empty result, so a cleared first page shows as an empty
                // list.
                update();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                // Marks a page as in flight, which blocks loadData and onScroll until DONE or
                // QUIT.
                loadingFooter.setState(LoadingFooter.State.Loading);
                break;
            case DONE:
            case QUIT:
                // QUIT also sets a loading footer back to idle so a cancelled request does not stop
                // later loads; TheEnd and Error set by the callbacks stay.
                if (loadingFooter.getState() == LoadingFooter.State.Loading) {
                    loadingFooter.setState(LoadingFooter.State.Idle);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mMapHelper != null) {
            // The map helper is created only in onViewCreated, so it is passed the stop only when
            // it exists.
            mMapHelper.onStop();
        }
    }
}
