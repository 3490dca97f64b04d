/*
 * Shows the personal-center screen, built from a settings response that has three sections: nick
 * info, amount blocks and a grouped list. parseArgument loads a cached response, initViews finds
 * the containers, and initData starts the REST fetches, so onViewCreated must keep that order.
 * Server results, errors and quits all go through updateView, and locally built defaults fill in
 * when nothing usable arrives. The user's amounts are fetched separately and broadcast on EventBus
 * as GetUserTreasureEvent. A user-cache observer rebuilds the sections, and a network listener
 * retries after reconnection.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.events.main.DrawerLayoutChildViewClickEvent;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.user.account.AccountPreferences;
import com.taltevo.android.user.account.GetUserTreasureEvent;
import com.taltevo.android.user.account.config.AccountConfigType;
import com.taltevo.android.user.account.rest.GetUserTreasureNewRequest;
import com.taltevo.android.user.account.rest.ListActivePersonalCenterSettingsRequest;
import com.taltevo.android.user.account.view.AccountBlockListView;
import com.taltevo.android.user.account.view.AccountGroupListView;
import com.taltevo.android.user.account.view.AccountNickInfoView;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.StatusBarCompat;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsCommand;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsResponse;
import com.taltevo.rest.personal_center.ListActivePersonalCenterSettingsRestResponse;
import com.taltevo.rest.personal_center.PersonalCenterSettingDTO;
import com.taltevo.rest.user.GetUserTreasureNewResponse;
import com.taltevo.rest.user.GetUserTreasureNewRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 * fragment
 */
public class AccountFragment extends BaseFragment implements ChangeNotifier.ContentListener, RestCallback {

    private static final String TAG = AccountFragment.class.getSimpleName();
    /**
     * Watches the user cache URI; it is registered in initData and unregistered and cleared in
     * onDestroyView, so it lives exactly as long as the view.
     */
    private ChangeNotifier mNotifier;
    /**
     * Request ids let the shared RestCallback methods tell the config request from the treasure
     * request.
     */
    private static final int NET_ID_ACCOUNT_CONFIG = 1;
    private static final int NET_ID_USER_TREASURE = 2;

    /**
     * Set in parseArgument when nested in a parent fragment inside MainActivity; initViews then
     * looks up the tab position instead of setting a title.
     */
    private boolean mIsIndexTab = false;
    /**
     * Stays -1 unless the main fragment is found and reports an index for this fragment.
     */
    private int mIndexTabPosition = -1;
    private RelativeLayout layoutContent;

    private Button mBtnBackRight;
    /**
     * Both values come from the arguments bundle; a drawerLayoutId of 0 means a click on the
     * back-right button posts nothing.
     */
    private boolean backRightEnable = false;
    private int drawerLayoutId = 0;

    /**
     * Section wrappers are created lazily by updateView and reused afterwards; setting them to
     * null forces fresh views on the next update.
     */
    private AccountNickInfoView accountNickInfoView;
    private AccountBlockListView accountBlockListView;
    private AccountGroupListView accountGroupListView;

    private FrameLayout layoutNickInfoContainer;
    private FrameLayout layoutBlockListContainer;
    private FrameLayout layoutGroupListContainer;

    /**
     * Only created when no cached config exists at init, so every callback null-checks it before
     * finishing the loading state.
     */
    private Progress progress;

    /**
     * True only after the server returned a non-null config; while false, a network reconnect asks
     * for the config again.
     */
    private boolean isConfigSuc;

    public static AccountFragment newInstance() {
        AccountFragment fragment = new AccountFragment();
        return fragment;
    }

    /**
     * Starts as the cached value, then is replaced by the server result or by defaults; null means
     * nothing has been shown yet, which is the only case where error and quit fall back to
     * defaults.
     */
    private ListActivePersonalCenterSettingsResponse listActivePersonalCenterSettingsResponse;
    /**
     * The latest treasure request, used both to avoid a second concurrent request and to drop
     * callbacks from older requests.
     */
    private GetUserTreasureNewRequest getUserTreasureNewRequest;
    /**
     * Last amounts received, kept so they can be posted again after the config rebuilds the
     * sections.
     */
    private GetUserTreasureNewResponse getUserTreasureNewResponse;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_account, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The network listener is active only between onResume and onStop, so reconnects while
        // stopped trigger nothing.
        TaltevoApp.getNetHelper().addWeakListener(mNetStateListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Status bar text colour follows visibility, and the amounts are refreshed each time the
        // fragment becomes visible to the user.
        StatusBarCompat.setStatusTextColor(getActivity(), isVisibleToUser);

        if(isVisibleToUser) {
            getUserTreasureRequest();
        }
    }

    @Override
    public void onStop() {
        TaltevoApp.getNetHelper().removeWeakListener(mNetStateListener);

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if(null != mNotifier) {
            mNotifier.unregister();
            mNotifier = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Detached fragments have no context for the requests or views, so the change is ignored.
        if(!isAdded()) {
            return;
        }

        // Only a user change matters. Emptying the containers and nulling the wrappers makes
        // updateView create new section views instead of updating those of the previous user.
        if(CacheProvider.CacheUri.CONTENT_USER_URI.equals(uri)) {
            layoutNickInfoContainer.removeAllViewsInLayout();
            layoutBlockListContainer.removeAllViewsInLayout();
            layoutGroupListContainer.removeAllViewsInLayout();

            accountNickInfoView = null;
            accountBlockListView = null;
            accountGroupListView = null;

            updateView();

            // The previous user's amounts and any request still running for them are dropped, so
            // the new user's request is sent and the old result is neither shown nor reposted.
            getUserTreasureNewRequest = null;
            getUserTreasureNewResponse = null;
            getUserTreasureRequest();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        if(null == request || null == restResponse) {
            return false;
        }

        switch (request.getId()) {
            case NET_ID_ACCOUNT_CONFIG:
                ListActivePersonalCenterSettingsResponse response = ((ListActivePersonalCenterSettingsRestResponse)restResponse).getResponse();
                // A response without a body counts as failure for reconnect retries, but the
                // screen still gets defaults instead of staying empty.
                isConfigSuc = null != response;
                listActivePersonalCenterSettingsResponse = null != response? response :getDefaultResponse();

                if(null != progress) {
                    progress.loadingSuccess();
                }
                updateView();
                // Stored amounts are posted again after updateView, so section views that may have
                // just been created receive them without another fetch.
                if(null != getUserTreasureNewResponse) {
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
            case NET_ID_USER_TREASURE:
                // Identity check: a late result from a replaced request, for example one started
                // before a user change, is discarded.
                if(request != getUserTreasureNewRequest) {
                    break;
                }
                // A null body overwrites the previous amounts and posts nothing.
                getUserTreasureNewResponse = ((GetUserTreasureNewRestResponse)restResponse).getResponse();
                if(null != getUserTreasureNewResponse) {
                    EventBus.getDefault().post(new GetUserTreasureEvent(getUserTreasureNewResponse));
                }
                break;
            default:
                break;

        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only config failures are handled; a treasure failure keeps whatever amounts were stored.
        switch (request.getId()) {
            case NET_ID_ACCOUNT_CONFIG:
                isConfigSuc = false;
                if(null != progress) {
                    // The loading state is ended with loadingSuccess even on failure, and defaults
                    // are applied only when no config, cached or fetched, is already on screen.
                    progress.loadingSuccess();
                }
                if(null == listActivePersonalCenterSettingsResponse) {
                    listActivePersonalCenterSettingsResponse = getDefaultResponse();
                    updateView();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A QUIT of the config request is treated like an error; QUIT of other requests and all
        // other states are ignored.
        switch (state) {
            case QUIT:
                if(NET_ID_ACCOUNT_CONFIG == request.getId()) {
                    if(null != progress) {
                        progress.loadingSuccess();
                    }
                    if(null == listActivePersonalCenterSettingsResponse) {
                        isConfigSuc = false;
                        listActivePersonalCenterSettingsResponse = getDefaultResponse();
                        updateView();
                    }
                }
                break;
            default:
                break;
        }
    }

    // ----------------------------------------------------------------------
    //
    //                   数据初始化相关[START]
    //
    // ----------------------------------------------------------------------
    private void initData() {
        // The observer is registered before the fetches so that a user change during loading still
        // rebuilds the sections.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{
                CacheProvider.CacheUri.CONTENT_USER_URI
        }, this).register();

        getUserTreasureRequest();
        // The config is fetched even when a cached copy exists, so the cached screen is refreshed
        // once the server answers.
        getAccountConfigRequest();
        // Without a cache, a loading overlay covers the scroll view and each of its retry
        // callbacks re-requests the config; with a cache, the sections are drawn at once.
        if(null == listActivePersonalCenterSettingsResponse) {
            progress = new Progress(getContext(), new Progress.Callback() {
                @Override
                public void todoAfterEmpty() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterError() {
                    getAccountConfigRequest();
                }

                @Override
                public void todoAfterNetworkBlocked() {
                    getAccountConfigRequest();
                }
            });
            progress.attach((FrameLayout) findViewById(R.id.root), findViewById(R.id.scrollView));
            progress.loading();
        } else {
            updateView();
        }
    }

    /**
     * 监听网络变化
     */
    private NetHelper.NetStateListener mNetStateListener = new  NetHelper.NetStateListener() {
        @Override
        public void onStateChange(boolean connected) {
            // On reconnect the config is re-requested only if it never succeeded, while the
            // amounts are always asked for; getUserTreasureRequest itself skips when logged out or
            // when a request is already running.
            if(connected) {
                if(!isConfigSuc) {
                    getAccountConfigRequest();
                }

                getUserTreasureRequest();
            }
        }
    };
    // ----------------------------------------------------------------------
    //
    //                   数据初始化相关[END]
    //
    // ----------------------------------------------------------------------

    // ----------------------------------------------------------------------
    //
    //                   依存于宿主Activity
    //
    // ----------------------------------------------------------------------
    private void parseArgument() {
        // Index-tab mode needs both a parent fragment and MainActivity as host; otherwise the
        // fragment acts as a standalone page with its own title.
        if (getParentFragment() != null && getActivity() instanceof MainActivity) {
            this.mIsIndexTab = true;
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.backRightEnable = bundle.getBoolean("back_right_enable", false);
            this.drawerLayoutId = bundle.getInt("drawerlayout_id", 0);
        }

        // Cached config from preferences; it may be null, which initData uses to decide whether to
        // show the loading overlay.
        listActivePersonalCenterSettingsResponse = AccountPreferences.getAccountConfig(getContext());
    }
    // ----------------------------------------------------------------------
    //
    //                   视图相关[START]
    //
    // ----------------------------------------------------------------------
    private void initViews() {
        if (mIsIndexTab) {
            if (getActivity() instanceof MainActivity) {
                // The tab position is passed on to every section view, and it stays -1 if the host
                // has no main fragment.
                StandardMainFragment mainFragment = (((MainActivity) getActivity()).getMainFragment());
                if (mainFragment != null) {
                    mIndexTabPosition = mainFragment.getFragmentIndex(this);
                }
            }
        } else {
            setTitle(R.string.combo_account);
        }

        mBtnBackRight = (Button) findViewById(R.id.btn_back_right);
        mBtnBackRight.setOnClickListener(mMildClickListener);
        mBtnBackRight.setVisibility(backRightEnable ? View.VISIBLE : View.GONE);

        // On KITKAT and later the button is pushed below the status bar. Because the margin is
        // added, it relies on fresh layout params from each inflation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && getView() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBtnBackRight.getLayoutParams();
            layoutParams.topMargin += DensityUtils.getStatusBarHeight(getActivity());
            mBtnBackRight.setLayoutParams(layoutParams);
        }

        layoutContent = (RelativeLayout) findViewById(R.id.layout_content);

        layoutNickInfoContainer = (FrameLayout)findViewById(R.id.layout_nick_info_container);

        layoutBlockListContainer = (FrameLayout)findViewById(R.id.layout_block_list_container);
        layoutGroupListContainer = (FrameLayout)findViewById(R.id.layout_group_list_container);

    }

    /**
     * Returns early without config or when detached. Empty block or list sections fall back to
     * defaults, while basic entries are passed as they are. Each wrapper is attached to its
     * container once and then updated on every call.
     */
    private void updateView() {
        //根据初始化配置填充视图
        if(null == listActivePersonalCenterSettingsResponse || !isAdded()) {
            return;
        }

        //导航分区
        List<PersonalCenterSettingDTO> nickInfoBasicDtos = listActivePersonalCenterSettingsResponse.getBasicDtos();

        //金额分区
        List<PersonalCenterSettingDTO> blockDtos = listActivePersonalCenterSettingsResponse.getBlockDtos();
        // Example: a server response with an empty block list still shows the two default blocks,
        // while its list section is used as returned if not empty.
        if(CollectionUtils.isEmpty(blockDtos)) {
            blockDtos = getDefaultBlockDtos();
        }

        //列表分区
        List<PersonalCenterSettingDTO> groupDtos = listActivePersonalCenterSettingsResponse.getListDtos();
        if(CollectionUtils.isEmpty(groupDtos)) {
            groupDtos = getDefaultListDtos();
        }


        //导航分区
        if(null == accountNickInfoView) {
            // Each wrapper gets the shared content layout plus the tab and drawer context, so it
            // can react to its position in the host.
            accountNickInfoView = new AccountNickInfoView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutNickInfoContainer.addView(accountNickInfoView.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        accountNickInfoView.update(nickInfoBasicDtos);


        //金额分区
        if(null == accountBlockListView) {
            accountBlockListView = new AccountBlockListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutBlockListContainer.addView(accountBlockListView.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        accountBlockListView.update(blockDtos);


        //列表分区
        if(null == accountGroupListView) {
            accountGroupListView = new AccountGroupListView(getActivity(), layoutContent, mIsIndexTab, mIndexTabPosition, drawerLayoutId);
            layoutGroupListContainer.addView(accountGroupListView.getView(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        accountGroupListView.update(groupDtos);
    }
    // ----------------------------------------------------------------------
    //
    //                   点击事件
    //
    // ----------------------------------------------------------------------
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the back-right button is handled; it posts a drawer click event with a null
            // view when a drawer id was supplied.
            switch (v.getId()) {
                case R.id.btn_back_right:
                    if(drawerLayoutId != 0) {
                        EventBus.getDefault().post(new DrawerLayoutChildViewClickEvent(drawerLayoutId, null));
                    }
                    break;
                default:
                    break;
            }
        }
    };
    // ----------------------------------------------------------------------
    //
    //                   网络请求[START]
    //
    // ----------------------------------------------------------------------
    /**
     * 个人中心-获取我的界面配置
     */
    private void getAccountConfigRequest() {
        // Unlike the treasure request, config requests are not de-duplicated; every call starts a
        // new one and each result overwrites the stored response.
        ListActivePersonalCenterSettingsCommand cmd = new ListActivePersonalCenterSettingsCommand();
        cmd.setNamespaceId(999979);
        ListActivePersonalCenterSettingsRequest request = new ListActivePersonalCenterSettingsRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(NET_ID_ACCOUNT_CONFIG);
        executeRequest(request.call());
    }

    /**
     * 获取用户金额（新）
     */
    private void getUserTreasureRequest() {
        // Logged-out users have no amounts to fetch, so nothing is requested and any stored
        // response stays.
        if(!LocalPreferences.isLoggedIn(getContext())) {
            return;
        }

        // A new request starts when there is none or the last is not RUNNING. Example: becoming
        // visible while a fetch runs sends nothing, and becoming visible after it finished sends a
        // fresh one.
        if(null == getUserTreasureNewRequest ||
                RestRequestBase.RestState.RUNNING != getUserTreasureNewRequest.getRestState()) {
            getUserTreasureNewRequest = new GetUserTreasureNewRequest(getContext());
            getUserTreasureNewRequest.setRestCallback(this);
            getUserTreasureNewRequest.setId(NET_ID_USER_TREASURE);
            executeRequest(getUserTreasureNewRequest.call());
        }
    }
    // ----------------------------------------------------------------------
    //
    //                   网络请求[END]
    //
    // ----------------------------------------------------------------------

    // ----------------------------------------------------------------------
    //
    //                   工具箱[START]
    //
    // ----------------------------------------------------------------------

    private ListActivePersonalCenterSettingsResponse getDefaultResponse() {
        // Defaults fill only the block and list sections, so nick info is updated with whatever
        // basic entries a fresh response holds.
        ListActivePersonalCenterSettingsResponse response = new ListActivePersonalCenterSettingsResponse();
        List<PersonalCenterSettingDTO> defaultBlockDtos = getDefaultBlockDtos();
        List<PersonalCenterSettingDTO> defaultListDtos = getDefaultListDtos();
        response.setBlockDtos(defaultBlockDtos);
        response.setListDtos(defaultListDtos);
        return response;
    }

    /**
     * Builds a new list on each call with two shown entries, whose types come from
     * AccountConfigType codes.
     */
    private List<PersonalCenterSettingDTO> getDefaultBlockDtos() {
        //本地兜底数据
        //金额分区
        List<PersonalCenterSettingDTO> blockDtos = new ArrayList<>();
        PersonalCenterSettingDTO dto1 = new PersonalCenterSettingDTO();
        dto1.setName("订单");
        dto1.setShowable((byte)1);
        dto1.setType(AccountConfigType.ORDER.getCode().intValue());
        blockDtos.add(dto1);

        PersonalCenterSettingDTO dto2 = new PersonalCenterSettingDTO();
        dto2.setName("卡券");
        dto2.setShowable((byte)1);
        dto2.setType(AccountConfigType.COUPON.getCode().intValue());
        blockDtos.add(dto2);
        return blockDtos;
    }

    /**
     * Three shown entries: the first two have group type 0 and the settings entry has group type
     * 1, which lets the list view separate them.
     */
    private List<PersonalCenterSettingDTO> getDefaultListDtos() {
        //列表分区
        List<PersonalCenterSettingDTO> listDtos = new ArrayList<>();
        PersonalCenterSettingDTO dto3 = new PersonalCenterSettingDTO();
        dto3.setName("我的申请");
        dto3.setType(AccountConfigType.MY_APPLY.getCode().intValue());
        dto3.setGroupType((byte) 0);
        dto3.setShowable((byte)1);
        listDtos.add(dto3);

        PersonalCenterSettingDTO dto4 = new PersonalCenterSettingDTO();
        dto4.setName("我的地址");
        dto4.setType(AccountConfigType.MY_ADDRESS.getCode().intValue());
        dto4.setGroupType((byte) 0);
        dto4.setShowable((byte)1);
        listDtos.add(dto4);

        PersonalCenterSettingDTO dto5 = new PersonalCenterSettingDTO();
        dto5.setName("设置");
        dto5.setType(AccountConfigType.SETTING.getCode().intValue());
        dto5.setGroupType((byte) 1);
        dto5.setShowable((byte)1);
        listDtos.add(dto5);

        return listDtos;
    }
}
