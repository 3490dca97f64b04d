/*
 * Shows a launchpad screen whose content comes from a LaunchPadLayoutView, with a loading overlay,
 * a Progress view for empty, error and offline states, and pull-to-refresh. Arguments, or a JSON
 * param inside them, choose the layout name, the item location and whether the page is embedded in
 * MainActivity; that embedded flag turns on the toolbar fading and hiding. onCreateView reads the
 * arguments and builds the views, then onViewCreated creates the request handler and starts or
 * reloads the layout. Load callbacks update Progress, stop the refresh spinner and fade the
 * overlay. When the layout changes, a hidden replacement view is built and swapped in once its
 * data arrives.
 */
package com.taltevo.android.vendor.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutController;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutView;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.model.LauncherActionData;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.guide.GuideIndicateManager;
import com.taltevo.android.volley.VolleyTrigger;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

/**
 * Receives callbacks from the layout controller, the layout view's data loading, the Progress
 * buttons, the swipe layout, the main fragment's tab clicks and the application; several of these
 * callbacks are left empty.
 */
public class LaunchpadFragment extends BaseFragment implements TaltevoApp.OnContextChangedListener
        ,LaunchPadLayoutController.OnLayoutListener, LaunchPadLayoutController.OnHandleListener
        , UiSceneView.OnUiSceneRetryListener, StandardMainFragment.OnCurrentPageListener, TaltevoApp.OnAppListener
        , LaunchPadLayoutView.OnDataListener
        ,Progress.Callback
        ,SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = LaunchpadFragment.class.getSimpleName();
    /**
     * Read back by parseArguments with a default of true when the key is missing, while
     * generateBundle and actionActivity write false unless told otherwise.
     */
    private static final String KEY_INDEX = "key_index";
    private static final String KEY_LAYOUT_NAME = "key_layout_name";
    /**
     * Used when the arguments carry no layout name: Bundle.getString with a default also returns
     * the default when the stored value is null.
     */
    private static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    private static final String KEY_ITEM_LOCATION = "key_item_location";
    private static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";

    private static final String KEY_PARAM = "param";	//跳转的时候会带上这个参数，具体内容见LauncherActionData

    /**
     * Replaced from the arguments with getString and no default, so it becomes null when the key
     * is absent; initViews tests it before setting the action bar title.
     */
    private String mActionBarTitle = "";
    private String mLayoutName = LAYOUT_NAME_DEFAULT;
    private String mItemLocation = "";
    private boolean mLoadingIndex = true;//用于标记当前的界面，是否从MainFragment加载，进行锚点切换
    private boolean mParentViewIndex = false;//用于标记当前的界面，是否为有父级View的布局，设置上下间距
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    private FrameLayout mFrameRoot;
    private FrameLayout mFrameLoading;

    private Progress mProgress;

    private LaunchPadLayoutView mLaunchPadLayoutView;

    /**
     * Token captured when the fragment is constructed; onContextChanged compares the current token
     * against it and reloads only when the two differ.
     */
    private String mSceneToken = SceneHelper.getToken();

    /**
     * Built once in prepare and passed to every LaunchPadLayoutView this fragment creates,
     * including replacements made in onLayoutChanged.
     */
    private RequestHandler mRequestHandler;

    /**
     * Throttle for reloads: onRefresh and onCurrentPageClick clear it and re-arm it 500 ms later.
     * Example: a refresh at 0 ms reloads, a tab click at 300 ms is ignored, and a click at 600 ms
     * reloads again.
     */
    private boolean mRefreshEnable = true;
    /**
     * Created on the constructing thread's looper; it runs the 500 ms throttle reset and the 1000
     * ms guide delay.
     */
    private Handler mHandler = new Handler();

    /**
     * Uses the given bundle as-is; bundles built by generateBundle carry the keys that
     * parseArguments expects.
     */
    public static LaunchpadFragment newInstance(Bundle arguments) {
        LaunchpadFragment fragment = new LaunchpadFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Passes false for the index flag, so such pages skip toolbar fading. A bundle without
     * KEY_INDEX would instead get true in parseArguments.
     */
    public static Bundle generateBundle(String layoutName, String itemLocation) {
        return generateBundle(layoutName, itemLocation, false);
    }

    public static Bundle generateBundle(String layoutName, String itemLocation, boolean loadingIndex){
        Bundle data = new Bundle();
        data.putString(KEY_LAYOUT_NAME, layoutName);
        data.putString(KEY_ITEM_LOCATION, itemLocation);
        data.putBoolean(KEY_INDEX,loadingIndex);
        return data;
    }

    public static LaunchpadFragment newInstance(String layoutName, String itemLocation) {
        LaunchpadFragment fragment = new LaunchpadFragment();
        fragment.setArguments(generateBundle(layoutName, itemLocation));
        return fragment;
    }

    /**
     * Opens the page in its own FragmentLaunch activity. The fragment class name goes in the
     * "fragmentName" extra and the index flag is forced to false. Only this path supplies an
     * action bar title.
     */
    public static void actionActivity(Context context, String actionBarTitle, String layoutName, String itemLocation) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", LaunchpadFragment.class.getName());
        intent.putExtra(LaunchpadFragment.KEY_INDEX, false);
        intent.putExtra(KEY_ACTIONBAR_TITLE, actionBarTitle);
        intent.putExtra(KEY_LAYOUT_NAME, layoutName);
        intent.putExtra(KEY_ITEM_LOCATION, itemLocation);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated layout must hold these three ids with these view types, or the casts fail.
        View rootView = inflater.inflate(R.layout.fragment_launchpad, container, false);
        mFrameRoot = (FrameLayout)rootView.findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout);
        mLaunchPadLayoutView = (LaunchPadLayoutView)rootView.findViewById(R.id.launchpad_layout_view);


        // Must run before initViews, which reads mActionBarTitle and mLoadingIndex, and before the
        // padding check below, which reads mParentViewIndex.
        parseArguments();
        initViews();
        // A view with a parent layout is shifted below the toolbar. On API 19 and later the status
        // bar is added too, because content draws under it there. Without an action bar only the
        // status bar height is used.
        if(mParentViewIndex){
            if (Build.VERSION.SDK_INT >= 19) {
                // Example: a 24 px status bar plus a 56 px action bar gives a top padding of 80
                // px. With no action bar the padding is 24 px.
                rootView.setPadding(0,(DensityUtils.getStatusBarHeight(getActivity()) + (getSupportActionBar() != null ? getSupportActionBar().getHeight() : 0)),0,0);
            } else {
                if (getSupportActionBar() != null) {
                    rootView.setPadding(0,getSupportActionBar().getHeight(),0,0);
                }
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this listener to the application; onContextChanged below reacts to scene token
        // changes.
        TaltevoApp.bindContext(this);
        // Must come before initLaunchPadLayoutView, which needs mRequestHandler to be non-null.
        prepare();
        // An already initialized view is only reloaded. Otherwise it is set up with the layout
        // name, item location, request handler and this fragment as controller listener, and the
        // data listener is attached after that.
        if (mLaunchPadLayoutView.isReady()) {
            mLaunchPadLayoutView.update();
        } else {
            mLaunchPadLayoutView.initLaunchPadLayoutView(getActivity(), mLayoutName, mItemLocation
                    , mRequestHandler, this);
            mLaunchPadLayoutView.setOnDataListener(this);
        }
        // Paired with removeOnAppListener in onDestroy.
        TaltevoApp.addOnAppListener(this);
    }

    @Override
    public void onDestroy() {
        // Destroys and clears the current layout view. Later callbacks such as
        // onPrepareOptionsMenu and onContextChanged check for null before using it.
        if (mLaunchPadLayoutView != null) {
            mLaunchPadLayoutView.destroy();
            mLaunchPadLayoutView = null;
        }
        TaltevoApp.removeOnAppListener(this);
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu items come from the loaded layout, so nothing is added until a layout view
        // exists.
        if(mLaunchPadLayoutView != null){
            mLaunchPadLayoutView.loadOptionMenus(menu);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        return super.onOptionsItemMildSelected(item);
    }

    /**
     * Plain argument keys are read first, and the JSON param then overrides them. Example: args
     * layout "A" and a param with layout "B" and no item location give layout "B", the index and
     * parent flags from the param, and the item location from the args. Both flags change only
     * when the param names a layout. Without arguments the field defaults stay.
     */
    private void parseArguments() {
        if(getArguments() != null) {
            Bundle args = getArguments();
            mLoadingIndex = getArguments().getBoolean(KEY_INDEX,true);
            mLayoutName = args.getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
            mItemLocation = args.getString(KEY_ITEM_LOCATION);
            mActionBarTitle = args.getString(KEY_ACTIONBAR_TITLE);

            String param = getArguments().getString(KEY_PARAM);
            if (!TextUtils.isEmpty(param)) {
                // A null result leaves every value taken from the plain keys.
                LauncherActionData data = GsonHelper.fromJson(param, LauncherActionData.class);
                if (data != null) {
                    if (data.getLayoutName() != null) {
                        mLayoutName = data.getLayoutName();
                        mLoadingIndex = data.isLoadingIndex();
                        mParentViewIndex = data.isParentViewIndex();
                    }
                    if (data.getItemLocation() != null) {
                        mItemLocation = data.getItemLocation();
                    }
                }
            }
        }
    }

    private void initViews() {
        // Assumes the host is an AppCompatActivity; the title is trimmed before it is shown.
        if(!Utils.isNullString(mActionBarTitle)&&((AppCompatActivity)getActivity()).getSupportActionBar()!=null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(mActionBarTitle.trim());
        }

        // Progress starts in its loading state. It must exist before any layout callback arrives,
        // because those callbacks change its state.
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFrameRoot, mLaunchPadLayoutView);
        mProgress.loading();
        // The overlay is inflated without a parent and added last, so it draws above the layout
        // view. Embedded pages pad it by the status bar and action bar heights so it starts below
        // the toolbar.
        mFrameLoading = (FrameLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_launchpad_loading, null);
        if (mLoadingIndex){
            mFrameLoading.setPadding(0,DensityUtils.getStatusBarHeight(getActivity()) + DensityUtils.getActionBarHeight(getActivity()),0,0);
        }
        mFrameRoot.addView(mFrameLoading);
        // Must be set again whenever mLaunchPadLayoutView is replaced, as onDataLoadFinished does,
        // so the swipe layout tracks the visible content.
        mSwipeRefreshLayout.setScrollableChild(mLaunchPadLayoutView.getContentContainer());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        // Pull-to-refresh stays off until the first load ends; swipeRefreshComplete and the
        // overlay fade turn it back on.
        mSwipeRefreshLayout.setEnabled(false);

        initListeners();
    }

    private void initListeners() {
        // Tab re-click events are only available when hosted in MainActivity.
        if (getActivity() != null
                && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getMainFragment()
                    .registOnCurrentPageListener(this, this);
        }

        initLaunchPadLayoutListener();
        mFrameLoading.setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The main toolbar is hidden while the user drags to refresh and shown again on release or
        // cancel.
        mSwipeRefreshLayout.setOnDragListener(new ZlSwipeRefreshLayout.onDragListener() {
            @Override
            public void onDrag(boolean isDrag) {
                if (isDrag) {
                    hideMainToolbar();
                    ELog.e(TAG, "onDrag() -> hideMainToolbar()");
                } else {
                    showMainToolbar();
                    ELog.e(TAG, "onDrag() -> showMainToolbar()");
                }

            }
            @Override
            public void onCancel() {
                showMainToolbar();
                ELog.e(TAG, "onCancel() -> showMainToolbar()");
            }
        });
    }

    /**
     * The scroll listener belongs to one view, so this is called again after every view swap.
     * Embedded pages turn the scroll offset t into a toolbar alpha and record it for this
     * fragment.
     */
    private void initLaunchPadLayoutListener(){
        mLaunchPadLayoutView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (mLoadingIndex) {
                    if (getActivity() instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        int alpha = mainActivity.updateToolbarAlphaByDistance(LaunchpadFragment.this, t);
                        mainActivity.recordToolBarAlpha(LaunchpadFragment.this, alpha);
                    }
                }
            }
        });
    }

    /**
     * Runs once per fragment instance. Requests go to executeRequest and the handler's progress
     * events drive showProgress and hideProgress; the completion and error hooks do nothing here.
     */
    private void prepare() {
        if (mRequestHandler == null) {
            mRequestHandler = new RequestHandler(getActivity()) {
                @Override
                public void call(Request request) {
                    executeRequest(request);
                }

                @Override
                public void cancel(Request request) {

                }

                @Override
                public void progressShow() {
                    showProgress(7);
                }

                @Override
                public void progressHide() {
                    hideProgress();
                }

                @Override
                public void onComplete(RestRequestBase request, RestResponseBase response) {

                }

                @Override
                public boolean onError(RestRequestBase request, int errCode, String errDesc) {
                    return false;
                }

                @Override
                public void requestForResult(OnRequestForResultListener l, Intent i, int requestCode) {

                }
            };
        }
    }

    @Override
    public void onContextChanged() {
        // Ignored before attach or after onDestroy has cleared the view.
        if (!isAdded()
                || mLaunchPadLayoutView == null) {
            return;
        }
        String newSceneToken = SceneHelper.getToken();
        // TextUtils.equals treats two nulls as equal, so a token that stays null triggers no
        // reload.
        if (!TextUtils.equals(mSceneToken, newSceneToken)) {
            mSceneToken = newSceneToken;
            mLaunchPadLayoutView.smoothScrollToTop();
            mLaunchPadLayoutView.update();
        }
    }

    @Override
    public void onBackgroundToForeground() {

    }

    @Override
    public void onForegroundToBackground() {

    }

    @Override
    public void onUiSceneRetry() {
        // Shows the overlay again before reloading, so onDataLoadFinished fades it out once the
        // new data arrives.
        showloadingView();
        mLaunchPadLayoutView.update();
    }

    @Override
    public void onHandleMessage(int operation) {
        // Only operation 1 is handled; every other value is ignored.
        switch (operation) {
            case 1:
                //滚动到顶部
                mLaunchPadLayoutView.smoothScrollToTop();
                break;
            default:
                break;
        }
    }

    private boolean isPageAlreadyTop() {
        // Top means the content container's vertical scroll is exactly 0.
        return mLaunchPadLayoutView.getContentContainer().getScrollY() == 0;
    }

    @Override
    public void onCurrentPageClick() {
        // Tapping the current tab reloads when the page is already at the top, throttled by
        // mRefreshEnable; otherwise it only scrolls up.
        if (isPageAlreadyTop()) {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                mLaunchPadLayoutView.update();
            }
        } else {
            mLaunchPadLayoutView.smoothScrollToTop();
        }
    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onLayoutChanged() {

        // Detaching the old view's data listener keeps its later loads from triggering a swap.
        if (mLaunchPadLayoutView != null) {
            mLaunchPadLayoutView.setOnDataListener(null);
        }
        // No replacement is built once the activity is gone or finishing.
        if(getActivity()==null||getActivity().isFinishing())return;
        // The replacement is inserted invisible at index 0, below the old view and the overlay. It
        // becomes visible and takes over as mLaunchPadLayoutView when its onDataLoadFinished
        // arrives.
        LaunchPadLayoutView layoutView = new LaunchPadLayoutView(getActivity());
        layoutView.initLaunchPadLayoutView(getActivity(),mLayoutName,mItemLocation,mRequestHandler,this);
        layoutView.setOnDataListener(this);
        layoutView.setVisibility(View.INVISIBLE);
        layoutView.setTag("onlayoutchange_layoutview");
        mFrameRoot.addView(layoutView, 0);

    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutEmpty() {
        // Shows the empty state, stops the spinner and fades the overlay out.
        mProgress.loadingSuccessButEmpty();
        ELog.e(TAG, "onLayoutEmpty()");
        swipeRefreshComplete();
        hideLoadingView();
    }

    @Override
    public void onLayoutFailed() {
        if (VolleyTrigger.getNetHelper().isConnected()) {
            mProgress.error(-1, "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5"
                    , "\u518d\u8bd5\u4e00\u6b21");
        } else {
            mProgress.networkblocked();
        }

        ELog.e(TAG, "onLayoutFailed()");
        swipeRefreshComplete();
        hideLoadingView();
    }

    @Override
    public void onDataLoadFinished(final LaunchPadLayoutView layoutView) {
        ELog.e(TAG, "onDataLoadFinished()");
        swipeRefreshComplete();
        // The guide waits 1000 ms after the data arrives so it appears after the fade-in has
        // finished. The delay is not tied to the fragment's lifecycle, so the guide is skipped
        // when the fragment is no longer attached by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                showGuide(getContext());
            }
        }, 1000);

        // The state check and the switch to success hold the fragment lock, the same lock the
        // overlay fade's end holds while swapping views.
        synchronized (LaunchpadFragment.this){
            if (mProgress.getProgress() == 2){
                // 如果当前界面已经显示出错界面了，则不显示内容；
                return;
            }
            mProgress.loadingSuccess();
        }
        // If the overlay is visible it fades out: at the start the new view is shown and the old
        // one hidden; at the end the old view is destroyed and removed, and the new one is adopted
        // and rebound. Otherwise the old view fades out, but only when a different view has
        // loaded. A reload of the same view without the overlay only marks success.
        if (mFrameLoading != null
                && mFrameLoading.getVisibility() == View.VISIBLE){
            AlphaAnimation animation = new AlphaAnimation(1f,0f);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    layoutView.setVisibility(View.VISIBLE);
                    if (mLaunchPadLayoutView != null && layoutView != mLaunchPadLayoutView){
                        // 上一个view先隐藏;
                        mLaunchPadLayoutView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    synchronized (LaunchpadFragment.this) {
                        if (layoutView != null && mLaunchPadLayoutView != layoutView) {
                            // 用新的view替换旧的view
                            if (mLaunchPadLayoutView != null) {
                                mLaunchPadLayoutView.destroy();
                            }
                            // Removal happens after destroy and before the field is reassigned, so
                            // the old view is the one removed.
                            mFrameRoot.removeView(mLaunchPadLayoutView);
                            mLaunchPadLayoutView = layoutView;
                            // Rebinds the swipe layout and the scroll listener to the adopted
                            // view; without this they would still point at the destroyed one.
                            mSwipeRefreshLayout.setScrollableChild(mLaunchPadLayoutView.getContentContainer());
                            initLaunchPadLayoutListener();
                        }

                        mFrameLoading.setVisibility(View.GONE);
                    }

                    // Refresh is enabled only once the fade has finished.
                    mSwipeRefreshLayout.setEnabled(true);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mFrameLoading.startAnimation(animation);
        } else if (layoutView != null
                && mLaunchPadLayoutView != layoutView) {
            // The fade_out resource's duration is replaced with 500 ms to match the overlay fade.
            Animation animOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            animOut.setDuration(500);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The new view sits underneath at index 0, so it shows through while the old
                    // view fades.
                    layoutView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (mLaunchPadLayoutView != null) {
                        mLaunchPadLayoutView.destroy();
                    }
                    mFrameRoot.removeView(mLaunchPadLayoutView);
                    mLaunchPadLayoutView = layoutView;
                    mSwipeRefreshLayout.setScrollableChild(mLaunchPadLayoutView.getContentContainer());
                    initLaunchPadLayoutListener();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The animation runs on the old view, and its end listener performs the same swap as
            // the overlay path.
            mLaunchPadLayoutView.startAnimation(animOut);
        }
    }

    /**
     * Fades the overlay in over 500 ms. It is made visible first so the animation can be seen.
     */
    private void showloadingView() {
        if (mFrameLoading != null) {
            mFrameLoading.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    mFrameLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mFrameLoading.startAnimation(animation);
        }
    }

    /**
     * Does nothing unless the overlay is visible, and sets it to GONE once the 500 ms fade ends.
     */
    private void hideLoadingView() {
        if (mFrameLoading != null
                && mFrameLoading.getVisibility() == View.VISIBLE){
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    mFrameLoading.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mFrameLoading.startAnimation(animation);
        }
    }

    /**
     * Two separate triggers: a locally stored verify flag that defaults to false, and the
     * launchpad scene config. Each asks the guide manager's checkShow before calling show.
     */
    private void showGuide(Context context) {
        // 提示用户实名认证，请求缓存的，这里不需要请求网络
        boolean needVerifyAlert = LocalPreferences.getBoolean(getActivity(), "pref_key_need_show_verify_alert_on_main", false);
        if (needVerifyAlert) {
            boolean shouldShow = GuideIndicateManager.getInstance(context).checkShow(context);
            if (shouldShow) {
                GuideIndicateManager.getInstance(context).show();
            }
        }
        boolean hasScene = SharedPreferenceManager.getLaunchpadSceneConfig(context);
        if (hasScene) {
            boolean shouldShow = GuideIndicateManager.getInstance(context).checkShow(context);
            if (shouldShow) {
                GuideIndicateManager.getInstance(context).show();
            }
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Retry from the error state shows the overlay again and reloads the current view.
        showloadingView();
        mLaunchPadLayoutView.update();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        showloadingView();
        mLaunchPadLayoutView.update();
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner stops at once and the toolbar hidden during the drag comes
        // back.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
            showMainToolbar();
            ELog.e(TAG, "onRefresh() -> showMainToolbar() 1");
            return;
        }
        // Inside the 500 ms window the pull is cancelled instead of starting a second reload.
        if (mRefreshEnable) {
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);
            mLaunchPadLayoutView.update();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            showMainToolbar();
            ELog.e(TAG, "onRefresh() -> showMainToolbar() 2");
        }
    }

    /**
     * Called for empty, failed and finished loads, so every outcome ends the spinner and turns
     * refresh back on.
     */
    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        showMainToolbar();
        ELog.e(TAG, "swipeRefreshComplete() -> showMainToolbar()");
    }

    /**
     * Acts only for embedded pages hosted in MainActivity.
     */
    private void showMainToolbar() {
        if (mLoadingIndex) {
            // not over another tab, when a load ends while this one is hidden
            if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getMainFragment().isCurrentTab(this)) {
                ((MainActivity) getActivity()).showToolBar();
            }
        }
    }

    /**
     * Hides the toolbar without the current-tab check that showMainToolbar makes.
     */
    private void hideMainToolbar() {
        if (mLoadingIndex) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideToolBar();
            }
        }
    }

    /**
     * Its body is empty, but setOnClickListener makes the overlay clickable, so taps on it are
     * consumed and do not reach the views below.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
        }
    };
}
