/*
 * Lets the user pick a community and opens the task management screen for it only if the server
 * grants a task-listing privilege. The starting list comes from a JSON extra holding a
 * ListCommunitiesBySceneResponse. Each CommunityDTO becomes a ChooseType whose type field holds
 * the community name. Searching swaps the adapter onto a separate result list, and the cancel
 * button swaps it back. Tapping a row writes the id to the static ConstantPrFlow.chooseCommunityId
 * and sends a privilege request. onRestComplete routes both replies by the request id.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.TaskManageActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.propertyrepairflow.adapter.GroupAdapter;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.ChooseType;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.GetPrivilegesRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.ListAuthorizationCommunityRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.CommunityDTO;
import com.taltevo.rest.pmtask.GetPrivilegesCommand;
import com.taltevo.rest.pmtask.GetPrivilegesRestResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityByUserRestResponse;
import com.taltevo.rest.pmtask.ListAuthorizationCommunityCommand;
import com.taltevo.rest.pmtask.PmTaskPrivilege;
import com.taltevo.rest.ui.organization.ListCommunitiesBySceneResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own RestCallback, so both the privilege and the search replies arrive in
 * onRestComplete and are told apart by the ids set on the requests.
 */
public class ChooseCommunityActivity extends BaseFragmentActivity implements RestCallback {

    private static final String INTENT_JSON_DATA = "json_data";
    /**
     * These ids are set on outgoing requests and matched in the onRestComplete switch, so each
     * must stay distinct.
     */
    public final int REQUEST_COMMUNITIES = 0;
    public final int REQUEST_PRIVILEGE = 1;
    public final int REQUEST_SEARCH = 2;

    private ListView mListView;
    private GroupAdapter mAdapter;
    private EditText mEditSearch;

    /**
     * Full community list, shared by reference with the adapter, so filling it and then notifying
     * the adapter updates the view.
     */
    private ArrayList<ChooseType> mDataList;
    /**
     * Created on the first non-empty search reply and reused afterwards; it is cleared before each
     * refill.
     */
    private ArrayList<ChooseType> mSearchDataList;

    /**
     * The context must be an Activity: it is cast after startActivity to apply the open animation,
     * and any other Context throws ClassCastException.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, ChooseCommunityActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    /**
     * Same as the variant above, but also passes a serialized community list that parseArguments
     * reads back.
     */
    public static void actionActivity(Context context, String jsonData) {
        Intent intent = new Intent(context, ChooseCommunityActivity.class);
        intent.putExtra(INTENT_JSON_DATA, jsonData);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter,
                R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_community2);
        initView();
        // initView must run first, because parseArguments adds to mDataList and notifies mAdapter,
        // and both are created in initView.
        parseArguments();
    }

    private void initView() {
        initSearchBar();

        mListView = (ListView) findViewById(R.id.listView);
        mDataList = new ArrayList<ChooseType>();
        // The adapter receives the mDataList reference itself, which is why later additions to
        // mDataList show up after notifyDataSetChanged.
        mAdapter = new GroupAdapter(this, mDataList);

        mListView.setAdapter(mAdapter);
        mAdapter.setType(0);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads from the adapter, which shows either the full list or the search results.
                ConstantPrFlow.chooseCommunityId = mAdapter.getItem(position).getId();
                // The row's type field holds the community name (see parseArguments), so it
                // travels with the request and becomes the task screen title argument.
                loadPrivilege(ConstantPrFlow.chooseCommunityId, mAdapter.getItem(position)
                        .getType());
            }
        });
    }

    /**
     * Does nothing when the screen was opened without the JSON extra, which leaves the list empty
     * until a search is run.
     */
    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String jsonData = bundle.getString(INTENT_JSON_DATA);
            if (jsonData != null) {

                ListCommunitiesBySceneResponse data = GsonHelper.fromJson(jsonData, ListCommunitiesBySceneResponse.class);
                List<CommunityDTO> tempList = data.getDtos();

                for (int i = 0; i < tempList.size(); i++) {
                    CommunityDTO communityDTO = tempList.get(i);
                    ChooseType chooseType = new ChooseType();
                    // A missing server id is stored as 0 rather than passed on as null.
                    chooseType.setId(communityDTO.getId() == null ? 0 : communityDTO.getId());
                    // The community name goes into the type field; the click handler reads it back
                    // from there as the community name.
                    chooseType.setType(communityDTO.getName());
                    mDataList.add(chooseType);

                }
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    private void initSearchBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final SearchView searchView = (SearchView) findViewById(R.id.searchView);
        View searchplate = searchView.findViewById(R.id.search_plate);
        // MULTIPLY tints the existing search plate background with the fixed colour instead of
        // replacing it.
        searchplate.getBackground().setColorFilter(0xffc8c7cc, PorterDuff.Mode.MULTIPLY);
        // Expanding the view and turning off iconified mode keeps the text field open permanently
        // rather than behind a search icon.
        searchView.onActionViewExpanded();
        searchView.setIconified(false);
        searchView.setQueryHint("搜索小区");
        mEditSearch = (EditText) searchView.findViewById(R.id.search_src_text);
        mEditSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Clearing focus means the screen does not start with the text field focused.
        mEditSearch.clearFocus();
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for any other
                // action lets the default handling proceed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) mEditSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String type = mEditSearch.getText().toString().trim();

                    // Text that Utils.isNullString rejects after trimming shows a toast and sends
                    // no request.
                    if(Utils.isNullString(type)){
                        ToastManager.showToastShort(ChooseCommunityActivity.this,"请输入搜索内容");
                        return false;
                    }
                    requestSearch(type);
                    return true;
                }
                return false;
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel restores the full list but keeps mSearchDataList, which the next search
                // clears and refills.
                mEditSearch.setText("");
                mAdapter.setData(mDataList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 跳转列表
     */
    private void loadPrivilege(long communityId, String communityName) {
        // The command is scoped to the current entity context id and the chosen community.
        GetPrivilegesCommand cmd = new GetPrivilegesCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        cmd.setCommunityId(communityId);
        GetPrivilegesRequest request = new GetPrivilegesRequest(this, cmd);
        request.setId(REQUEST_PRIVILEGE);
        // Id and name are stored on the request itself, so the reply handler can open the task
        // screen without relying on any other field.
        request.setCommunityId(communityId);
        request.setCommunityName(communityName);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 搜索请求
     */
    private void requestSearch(String keyword) {
        // Repeats the emptiness check as its own guard. Progress is shown only when a request is
        // actually sent.
        if (!TextUtils.isEmpty(keyword)) {
            showProgress("正在搜索...");

            ListAuthorizationCommunityCommand cmd = new ListAuthorizationCommunityCommand();
            cmd.setKeyword(keyword);
            cmd.setOrganizationId(EntityHelper.getEntityContextId());

            ListAuthorizationCommunityRequest request = new ListAuthorizationCommunityRequest(this, cmd);
            request.setId(REQUEST_SEARCH);
            request.setRestCallback(this);
            // The progress dialog is closed in the REQUEST_SEARCH branch of onRestComplete or in
            // onRestError.
            RestRequestManager.addRequest(request.call(), this);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Returns false only when the request or the response is null. Every handled reply returns
        // true.
        if (request != null && response != null) {
            switch (request.getId()) {

                case REQUEST_PRIVILEGE:
                    if (((GetPrivilegesRestResponse) response).getResponse() != null) {
                        List<String> tempList = ((GetPrivilegesRestResponse) response).getResponse().getPrivileges();
                        // The privilege list replaces whatever ConstantPrFlow held before, whether
                        // or not access is granted below.
                        ConstantPrFlow.permissionsList = tempList;

                        if (ConstantPrFlow.permissionsList != null && ConstantPrFlow.permissionsList.size() > 0) {
                            for (int i = 0; i < ConstantPrFlow.permissionsList.size(); i++) {
                                // The first privilege matching either task-listing code, ignoring
                                // case, opens the task screen and returns. For example, a list of
                                // two unrelated codes followed by a match opens the screen on the
                                // third item.
                                if (ConstantPrFlow.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.LISTALLTASK.getCode())
                                        || ConstantPrFlow.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.LISTUSERTASK.getCode())) {
                                    GetPrivilegesRequest privilegesRequest = (GetPrivilegesRequest) request;
                                    TaskManageActivity.actionActivity(this,privilegesRequest.getCommunityName(),privilegesRequest.getCommunityId());

                                    return true;
                                }
                            }
                        }
                    }
                    // Reached when the reply body or the list is null or empty, or when no entry
                    // matches.
                    ToastManager.showToastShort(this, "您没有该权限!");

                    break;
                case REQUEST_SEARCH:
                    hideProgress();
                    if (response != null) {//解析数据;
                        ListAuthorizationCommunityByUserResponse listResponse = ((ListAuthorizationCommunityByUserRestResponse) response).getResponse();
                        if (listResponse != null) {
                            List<CommunityDTO> tempList = listResponse.getCommunities();
                            if (tempList != null && tempList.size() > 0) {
                                if (mSearchDataList == null) {
                                    mSearchDataList = new ArrayList<ChooseType>();
                                }
                                // Earlier results are dropped so the list holds only this reply's
                                // communities.
                                mSearchDataList.clear();
                                for (int i = 0; i < tempList.size(); i++) {
                                    CommunityDTO communityDTO = tempList.get(i);
                                    ChooseType chooseType = new ChooseType();
                                    chooseType.setId(communityDTO.getId() == null ? 0 : communityDTO.getId());
                                    chooseType.setType(communityDTO.getName());
                                    mSearchDataList.add(chooseType);
                                }
                                // The adapter now points at the search list, so later row taps
                                // read search results until cancel restores mDataList.
                                mAdapter.setData(mSearchDataList);
                                mAdapter.notifyDataSetChanged();

                                return true;
                            }
                        }
                    }
                    // An empty or missing result leaves the adapter showing whatever it showed
                    // before and only shows a toast.
                    ToastManager.showToastShort(this, "未搜索到相关小区");

                    break;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // A failure of either request closes any progress dialog. Returning false leaves the error
        // unclaimed.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

    }

}
