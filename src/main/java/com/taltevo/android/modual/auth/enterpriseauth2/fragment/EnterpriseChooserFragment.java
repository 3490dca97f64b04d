/*
 * Lets the user search enterprises by typed keyword and pick one, handing it back to the launching
 * activity as JSON. Each edit of the keyword box calls resetSearch, which drops the page anchor,
 * cancels pending requests and calls loadData. onRestComplete keeps only responses whose keyword
 * still matches mKeyword. It replaces the list on a first-page response, appends on later pages
 * and stores the next anchor, which scrolling to the bottom then uses to fetch more. The Progress
 * view shows loading, empty, error or blocked states only while the list is empty. An EventBus
 * subscription closes the host activity when enterprise authentication finishes.
 */
package com.taltevo.android.modual.auth.enterpriseauth2.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.auth.enterpriseauth2.adapter.EnterpriseAdapter;
import com.taltevo.android.modual.auth.enterpriseauth2.event.EnterpriseAuthFinishEvent;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.rest.enterprise.SearchEnterprisesRequest;
import com.taltevo.android.sdk.widget.expression.SmileyUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.enterprise.SearchEnterpriseCommand;
import com.taltevo.rest.enterprise.SearchEnterpriseRestResponse;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseChooserFragment extends BaseFragment implements EnterpriseAdapter.OnItemClickListener, Progress.Callback, RestCallback {
    private EditText mEtKeyWord;
    private FrameLayout mLayoutContainer;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private EnterpriseAdapter mAdapter;
    /**
     * Null asks for the first page. After a response it holds that response's next anchor, and
     * null then also means no more pages.
     */
    private Long mPageAnchor = null;
    private Progress mProgress;
    /**
     * The adapter is built over this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<EnterpriseDTO> mEnterpriseDTOs = new ArrayList<>();

    private String mKeyword;

    /**
     * Runs on the main thread and closes the hosting activity once enterprise authentication
     * reports it has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterpriseAuthFinishEvent(EnterpriseAuthFinishEvent event) {
        if (event == null) {
            return;
        }
        // Skips the call when the activity is already on its way out, so finish is not requested
        // twice.
        if (getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    public static void actionActivity(Context context) {
        Bundle bundle = new Bundle();
        FragmentLaunch.launch(context, EnterpriseChooserFragment.class.getName(), bundle);
    }

    /**
     * Use this variant when the caller needs the pick, since onItemClick delivers it through
     * setResult.
     */
    public static void actionActivityForResult(Activity activity, int requestCode) {
        Bundle bundle = new Bundle();
        FragmentLaunch.launchForResult(activity, EnterpriseChooserFragment.class.getName(), bundle, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_chooser, container, false);

        // Registration follows the view lifecycle and is undone in onDestroyView. The check avoids
        // registering the same subscriber twice if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initListeners();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void parseArgument() {

    }

    private void initViews() {
        setTitle("选择公司");
        mEtKeyWord = (EditText) findViewById(R.id.et_keyword);
        mEtKeyWord.setHint("输入公司名称");

        mLayoutContainer = (FrameLayout) findViewById(R.id.layout_container);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new EnterpriseAdapter(getActivity(), mEnterpriseDTOs);
        mRecyclerView.setAdapter(mAdapter);
        // Loading more stays off until the first response sets it from the returned anchor, so
        // scrolling an empty list requests nothing.
        mAdapter.setStopLoadingMore(true);

        mProgress = new Progress(getActivity(), this);
        mProgress.attach(mLayoutContainer, mRecyclerView);
    }

    private void initListeners() {
        mEtKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable becomes an empty keyword, which makes resetSearch clear the list
                // without a request.
                mKeyword = s != null ? s.toString() : "";
                resetSearch();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Kept current by onScrolled and read when scrolling stops.
            int lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Starting a drag hides the soft keyboard so the list is not covered.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SmileyUtils.hideSoftInput(getActivity(), mEtKeyWord);
                }

                //只有在停下来的时候才加载更多数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    // For example, with 20 items and last visible position 19, 19 + 1 == 20 and
                    // the next page is fetched, unless the last response gave no next anchor.
                    if (!mAdapter.isStopLoadingMore()) {
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    private void loadData() {
        // A blank keyword sends nothing. The list is cleared by resetSearch instead.
        if (!Utils.isNullString(mKeyword)) {
            SearchEnterpriseCommand command = new SearchEnterpriseCommand();
            command.setNamespaceId(999979);
            command.setKeyword(mKeyword);
            // The command's anchor is read back in onRestComplete to decide between replacing and
            // appending.
            command.setPageAnchor(mPageAnchor);
            SearchEnterprisesRequest request = new SearchEnterprisesRequest(getActivity(), command);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void resetSearch() {
        mPageAnchor = null;
        // Pending requests for the previous keyword are cancelled. Any reply that still arrives is
        // dropped by the keyword check in onRestComplete.
        RequestManager.cancelAll(this);
        // With no keyword no request will follow, so the list and progress view are reset here
        // directly.
        if (Utils.isNullString(mKeyword)) {
            mEnterpriseDTOs.clear();
            mAdapter.notifyDataSetChanged();
            mProgress.loadingSuccess();
        }
        loadData();
    }

    private void update() {
        if (isFinishing()) {
            return;
        }
        // Chooses between the empty-state message and plain content from the list size after each
        // accepted response.
        empty(mEnterpriseDTOs.size() == 0);
    }

    private void empty(boolean empty) {
        if (empty) {
            mProgress.loadingSuccessButEmpty(-1, "系统中未查询到您的公司，请联系物业管理处提报公司信息", null);
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchEnterprisesRequest searchEnterprisesRequest = (SearchEnterprisesRequest) request;
        // Drops stale replies. For example, after typing "ab" then "abc", a late reply for "ab" no
        // longer matches mKeyword and is ignored.
        if (searchEnterprisesRequest.getKeyWord().equals(mKeyword)) {
            SearchEnterpriseRestResponse restResponse = (SearchEnterpriseRestResponse) response;
            List<EnterpriseDTO> enterpriseDTOList = restResponse.getResponse().getEnterprises();
            SearchEnterpriseCommand searchEnterpriseCommand = (SearchEnterpriseCommand) request.getCommand();

            // A request sent without an anchor was a first page, so old results are replaced.
            // Later pages are appended.
            if(searchEnterpriseCommand.getPageAnchor() == null) {
                mEnterpriseDTOs.clear();
            }

            mPageAnchor = restResponse.getResponse().getNextPageAnchor();
            // A missing next anchor turns off scroll-triggered loading.
            mAdapter.setStopLoadingMore(mPageAnchor == null);
            if (enterpriseDTOList != null && enterpriseDTOList.size() > 0) {
                mEnterpriseDTOs.addAll(enterpriseDTOList);
            }
            mAdapter.notifyDataSetChanged();
            update();
        }

        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error state is shown only when nothing is listed. With results on screen it returns
        // false and leaves the list as it is.
        if (mEnterpriseDTOs.size() == 0) {
            mProgress.error();
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Both states appear only with an empty list, so a failing later page does not hide
        // results already shown.
        switch (state) {
            case RUNNING:
                if (mEnterpriseDTOs.size() == 0) {
                    mProgress.loading();
                }
                break;
            case QUIT:
                // Falls through into default, which only breaks.
                if (mEnterpriseDTOs.size() == 0) {
                    mProgress.networkblocked();
                }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, EnterpriseDTO item) {
        if (item == null) {
            return;
        }

        // Pending or active memberships show a toast and keep the screen open. A null status or
        // any other status falls through and selects the enterprise.
        GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(item.getContactStatus());
        if (groupMemberStatus != null) {
            switch (groupMemberStatus) {
                case WAITING_FOR_ACCEPTANCE:
                case WAITING_FOR_APPROVAL:
                    ToastManager.show(getActivity(), "您已提交过申请");
                    return;
                case ACTIVE:
                    ToastManager.show(getActivity(), "您已加入该地址");
                    return;
            }
        }

        Intent intent = new Intent();
        // The caller reads the choice as JSON under the key "EnterpriseDTO".
        intent.putExtra("EnterpriseDTO", GsonHelper.toJson(item));
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        resetSearch();
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }
}
