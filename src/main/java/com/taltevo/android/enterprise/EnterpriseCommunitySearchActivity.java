/*
 * Lets the user search commercial communities by keyword and pick one, returning its id and name
 * as the activity result. Each text change resets paging and asks for page 1. A user-driven scroll
 * to the list end asks for the next page of 10. The loading footer's state works as a lock: a
 * request starts only from Idle and stays blocked while Loading or after TheEnd. Responses and
 * errors for a keyword that is no longer current are ignored, so results from different searches
 * do not mix in the shared list.
 */
package com.taltevo.android.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.enterprise.adapter.EnterpriseCommunityAdapter;
import com.taltevo.android.rest.address.SearchCommunitiesRequest;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.SearchCommunitiesRestResponse;
import com.taltevo.rest.address.SearchCommunityCommand;
import com.taltevo.rest.community.CommunityDoc;
import com.taltevo.rest.community.CommunityType;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseCommunitySearchActivity extends BaseFragmentActivity implements RestCallback,
        AbsListView.OnScrollListener {

    private LoadingFooter mLoadingFooter;
    private EnterpriseCommunityAdapter mAdapter;
    private ListView mListView;
    private CleanableEditText mEtSearch;
    private TextView mTvBlank;
    /**
     * Set true on a touch scroll and false when scrolling stops; a fling leaves it unchanged.
     * Paging therefore starts only after the user has touched the list.
     */
    private boolean isUserOperation;

    /**
     * The same list instance is handed to the adapter, so changing it and then calling update
     * refreshes the view.
     */
    private List<CommunityDoc> mCommunityDTOs = new ArrayList<>();
    /**
     * Offset of the last page requested; it is 0 after a reset, so the first request sends 1.
     */
    private int mPage = 0;
    private String mKeyword;

    private OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            CommunityDoc doc = (CommunityDoc) mListView.getItemAtPosition(position);
            resultReturn(doc);
        }
    };

    /**
     * On RESULT_OK the returned intent carries "key_community_id" and "key_community_name".
     */
    public static void actionActivityForResult(Activity activity, long regionId, int requestCode){
        Intent intent = new Intent(activity, EnterpriseCommunitySearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void actionActivityForResult(Fragment fragment, long regionId, int requestCode){
        Intent intent = new Intent(fragment.getActivity(), EnterpriseCommunitySearchActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_community_choosen);
        parseArguments();

        mTvBlank = (TextView)findViewById(R.id.tv_blank);
        mEtSearch = (CleanableEditText)findViewById(R.id.txt_search);
        mListView = (ListView) findViewById(R.id.list_search_result);
        mAdapter = new EnterpriseCommunityAdapter(this, mCommunityDTOs);
        mLoadingFooter = new LoadingFooter(this);
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(mOnMildItemClickListener);
        mListView.setOnScrollListener(this);

        mEtSearch.setHint(R.string.search_community_name);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable counts as an empty keyword; every edit restarts the search.
                mKeyword = editable != null ? editable.toString() : "";
                resetSearch();
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        loadData();
    }

    private void parseArguments(){

    }

    private void loadData(){
        // No request goes out while the keyword is empty or the footer is Loading or TheEnd, but
        // the empty/list visibility is still refreshed.
        if (Utils.isNullString(mKeyword) || mLoadingFooter.getState() != LoadingFooter.State.Idle) {
            update();
            return;
        }

        update();
        // The page counter is incremented before the command is built, so after a reset it sends
        // pageOffset 1, then 2, and so on.
        mPage++;
        // Switching to Loading before sending blocks duplicate requests from onScroll until the
        // response or error resets the footer.
        mLoadingFooter.setState(LoadingFooter.State.Loading);

        SearchCommunityCommand cmd = new SearchCommunityCommand();
        cmd.setKeyword(mKeyword);
        cmd.setPageOffset(mPage);
        cmd.setPageSize(10);
        cmd.setCommunityType(CommunityType.COMMERCIAL.getCode());

        SearchCommunitiesRequest searchCommunitiesRequest = new SearchCommunitiesRequest(this, cmd);
        searchCommunitiesRequest.setRestCallback(this);
        executeRequest(searchCommunitiesRequest.call());
    }

    private void resetSearch() {
        // Forcing Idle lets a new keyword start a request while an older one is still in flight.
        // The older response is later dropped by isCurrentKeyword. Old results stay in the list
        // until a page-1 response clears them.
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPage = 0;

        loadData();
    }

    private void update(){
        // Skips the refresh once the activity is finishing.
        if(mAdapter == null || isFinishing()){
            return;
        }

        empty(mAdapter.getCount() == 0);
    }

    /**
     * true hides the list and shows the blank text; false shows the list and notifies the adapter.
     */
    private void empty(boolean value){
        if(value){
            mListView.setVisibility(View.GONE);
            mTvBlank.setVisibility(View.VISIBLE);
        }else{
            mTvBlank.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads more only on a user scroll that reaches the last row, when the footer is neither
        // loading nor at the end and real items exist. For example, 10 items plus the footer give
        // totalItemCount 11; with rows 5 to 10 visible, 5 + 6 >= 11 triggers a request.
        if(isUserOperation && mLoadingFooter.getState() != LoadingFooter.State.Loading
                && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != (mListView.getHeaderViewsCount()+ mListView.getFooterViewsCount()) && mAdapter.getCount() > 0){
            loadData();
        }
    }

    private void resultReturn(CommunityDoc dto){
        // A null doc returns RESULT_CANCELED; either way the activity finishes.
        if(dto == null){
            setResult(RESULT_CANCELED);
        }else{
            Intent intent = new Intent();
            intent.putExtra("key_community_id", dto.getId());
            intent.putExtra("key_community_name", dto.getName());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A null response is ignored but still reported as handled by returning true.
        SearchCommunitiesRestResponse searchCommunitiesRestResponse = (SearchCommunitiesRestResponse)response;
        if(searchCommunitiesRestResponse == null){
            return true;
        }

        // Drops responses to searches for an earlier keyword so they cannot overwrite the current
        // results.
        if(!isCurrentKeyword(request)){
            return true;
        }

        List<CommunityDoc> dtos = searchCommunitiesRestResponse.getResponse();
        // The page comes from the answered request's command rather than the local counter. A
        // page-1 answer clears the old list, so a new keyword's results replace the previous ones.
        mPage = ((SearchCommunityCommand)request.getCommand()).getPageOffset();
        if(mPage == 1){
            mCommunityDTOs.clear();
        }

        // An empty or null page sets TheEnd, which stops paging until resetSearch sets Idle again.
        if(dtos == null || dtos.size() == 0){
            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
        }else{
            mCommunityDTOs.addAll(dtos);
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }

        update();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Returning false leaves error handling to the default path. The footer returns to Idle
        // when the failed request belongs to the current keyword.
        if(isCurrentKeyword(request)){
            mLoadingFooter.setState(LoadingFooter.State.Idle);
        }
        return false;
    }

    private boolean isCurrentKeyword(RestRequestBase request) {
        SearchCommunityCommand cmd = (SearchCommunityCommand)request.getCommand();
        // The check compares keyword text, so a null command or null current keyword counts as
        // stale. A request for the same text typed earlier still counts as current.
        return cmd != null && mKeyword != null && mKeyword.equals(cmd.getKeyword());
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }
}
