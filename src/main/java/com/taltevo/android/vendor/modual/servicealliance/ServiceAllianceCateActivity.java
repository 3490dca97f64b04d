/*
 * Loads the service-alliance enterprises of the current community for a parent id and type carried
 * in the launch intent, then picks the screen to show. The anonymous handler runs requests through
 * the activity, passes completed responses to onRequestComplete and switches the scene view to a
 * failed state on error. A retry from the scene view resends the same query from the stored ids. A
 * response with skip type 1 and exactly one item opens a detail fragment for that item; any other
 * non-null response shows the action bar with a title and opens a list fragment in the content
 * container.
 */
package com.taltevo.android.vendor.modual.servicealliance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceListFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Description: 服务联盟分类页，根据返回结果进入详情或列表
 **/

public class ServiceAllianceCateActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {

    /**
     * Extra keys shared by actionActivity, which writes them, and loadData, which reads them back.
     */
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private static final String KEY_TYPE = "key_type";

    /**
     * Only call, cancel, onComplete and onError do any work; the progress, state and result
     * callbacks are empty, so no loading indicator is driven from here.
     */
    private ServiceAllianceHandler mHandler = new ServiceAllianceHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void call(Request request) {
            ServiceAllianceCateActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            ServiceAllianceCateActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errCode, String errDesc) {
            // The failed scene offers retry, which lands in onUiSceneRetry.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent i, int requestCode) {

        }
    };

    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;
    private UiSceneView mUiSceneView;

    /**
     * Kept from the last loaded intent so that a retry resends the same query.
     */
    private long mParentId;
    private long mType;

    /**
     * The category id is stored under the type key and becomes mType. Clear-top together with
     * single-top makes an existing instance of this activity receive the intent in onNewIntent
     * rather than stacking a second copy.
     */
    public static void actionActivity(Context context, String actionTitle, long parentId, long categoryId) {
        Intent intent = new Intent(context, ServiceAllianceCateActivity.class);
        intent.putExtra("displayName", actionTitle);
        intent.putExtra(KEY_CATEGORY_PARENT_ID, parentId);
        intent.putExtra(KEY_TYPE, categoryId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);

        // Hidden at start; only the list branch of onRequestComplete shows it again.
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        initView();
        initListener();

        // Must follow initView, since an error response writes to mUiSceneView.
        loadData();
    }

    /**
     * A reused instance takes the new category's ids and display name and loads it again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, loadData would read the old intent and reload the previous ids.
        setIntent(intent);
        mActionBarTitle = intent.getStringExtra("displayName");
        loadData();
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        // The scene view is built around the content container, and its own view is added into the
        // root frame.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void loadData() {
        final Intent intent = getIntent();
        // A missing extra yields 0 for either id.
        mParentId = intent.getLongExtra(KEY_CATEGORY_PARENT_ID, 0);
        mType = intent.getLongExtra(KEY_TYPE, 0);
        // The call is asynchronous; the handler answers through onComplete or onError.
        mHandler.getServiceAllianceEnterpriseList(EntityHelper.getCurrentCommunityId(),
                "community", mParentId, 0L, mType, null, 2);
    }

    @Override
    public void onUiSceneRetry() {
        // Same query as loadData, but built from the stored ids rather than from the intent.
        mHandler.getServiceAllianceEnterpriseList(EntityHelper.getCurrentCommunityId(),
                "community", mParentId, 0L, mType, null, 2);
    }

    private void onRequestComplete(final RestRequestBase request, final RestResponseBase response) {
        // The cast assumes the handler only delivers this activity's enterprise-list responses. A
        // null inner response leaves the scene view unchanged. The answer may come after the state
        // is saved, so the fragment is committed allowing state loss; a recreated screen loads again.
        final ListServiceAllianceEnterpriseRestResponse myResponse = (ListServiceAllianceEnterpriseRestResponse)response;
        ServiceAllianceListResponse serviceAllianceListResponse = myResponse.getResponse();
        if (serviceAllianceListResponse != null) {
            // For example, skip type 1 with one item opens the detail; skip type 1 with two items,
            // a null skip type, or a null or empty list all fall through to the list. The
            // isNotEmpty check also keeps size() from being called on a null list.
            if (serviceAllianceListResponse.getSkipType() != null && serviceAllianceListResponse.getSkipType().byteValue() == 1
                    && CollectionUtils.isNotEmpty(serviceAllianceListResponse.getDtos()) && serviceAllianceListResponse.getDtos().size() == 1) { // 有且只能有一个
                final ServiceAllianceDTO serviceAllianceDTO = serviceAllianceListResponse.getDtos().get(0);

                Bundle bundle = new Bundle();
                // The single item reaches the fragment as a JSON string under "json", with the
                // current type under "type".
                String json = GsonHelper.toJson(serviceAllianceDTO);
                bundle.putString("json", json);
                bundle.putLong("type", mType);
                // 进入详情
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .replace(R.id.content_container, ServiceAllianceDetailFragment.newInstance(bundle))
                        .commitAllowingStateLoss();
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            } else {
                // The title comes from the display name and falls back to the service-alliance
                // string when that name counts as empty.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().show();
                    if (!Utils.isNullString(mActionBarTitle))
                        setTitle(mActionBarTitle);
                    else
                        setTitle(R.string.service_alliance);
                }
                // 进入列表
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .replace(R.id.content_container, ServiceAllianceListFragment.newInstance(mType, mParentId))
                        .commitAllowingStateLoss();
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }

        }
    }

}
