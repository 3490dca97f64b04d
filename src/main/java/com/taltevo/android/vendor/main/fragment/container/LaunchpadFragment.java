/*
 * Shows a launchpad layout inside a swipe-to-refresh container, with a Progress overlay and a
 * full-screen loading frame on top. onCreateView reads the arguments, or a JSON "param" that
 * overrides them, to get the layout name, the item location and the index flags, then builds the
 * views. onViewCreated creates the RequestHandler and either refreshes a layout view that is
 * already ready or initialises it. Load results come back through the listener callbacks: empty
 * and failed loads switch the Progress state, and onDataLoadFinished fades out the loading frame
 * or swaps in a replacement view built by onLayoutChanged. In index mode with a MainActivity host,
 * scroll, drag and refresh events drive that activity's toolbar.
 */
package com.taltevo.android.vendor.main.fragment.container;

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
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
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
 * The fragment registers itself as the listener for refresh, layout-controller, data,
 * progress-retry and scene-retry callbacks, so every state change goes through the fields below.
 */
@Deprecated
public class LaunchpadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        LaunchPadLayoutController.OnHandleListener, LaunchPadLayoutController.OnLayoutListener,
        LaunchPadLayoutView.OnDataListener, Progress.Callback,
        UiSceneView.OnUiSceneRetryListener {
    /**
     * Only actionActivity writes KEY_ACTIONBAR_TITLE; generateBundle writes the layout name, the
     * item location and the index flag but never a title.
     */
    private static final String KEY_ACTIONBAR_TITLE = "key_actionbar_title";
    private static final String KEY_LAYOUT_NAME = "key_layout_name";
    private static final String KEY_ITEM_LOCATION = "key_item_location";
    private static final String KEY_INDEX = "key_index";
    /**
     * The value under this key is a JSON LauncherActionData, and parseArguments lets its non-null
     * fields override the plain keys.
     */
    private static final String KEY_PARAM = "param";
    /**
     * Used when the arguments have no layout name, or when there are no arguments at all.
     */
    private static final String LAYOUT_NAME_DEFAULT = "ServiceMarketLayout";
    private static final String TAG = LaunchpadFragment.class.getSimpleName();

    private String mActionBarTitle = "";
    private String mLayoutName = LAYOUT_NAME_DEFAULT;
    private String mItemLocation = "";
    /**
     * Index mode pads the loading frame below the status bar and action bar, and lets scroll and
     * drag events change MainActivity's toolbar; it stays true when the arguments or the key are
     * absent.
     */
    private boolean mLoadingIndex = true;//首页的
    /**
     * Only the JSON param can set this; when it is true, onCreateView pads the whole root view
     * below the action bar.
     */
    private boolean mParentViewIndex = false;

    private Progress mProgress;
    private FrameLayout mFrameRoot;
    private FrameLayout mFrameLoading;
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * The layout view currently shown; onDataLoadFinished replaces it when a view built by
     * onLayoutChanged finishes loading, and onDestroy sets it to null.
     */
    private LaunchPadLayoutView mLaunchPadLayoutView;
    private RequestHandler mRequestHandler;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the fragment; the
     * guide check and the refresh debounce both post to it.
     */
    private Handler mHandler = new Handler();

    /**
     * Passes the arguments through unchanged, so parseArguments falls back to its defaults for any
     * missing key.
     */
    public static LaunchpadFragment newInstance(Bundle arguments) {

        LaunchpadFragment f = new LaunchpadFragment();
        f.setArguments(arguments);
        return f;
    }

    /**
     * Passes index = false, so fragments built from this bundle are not in index mode.
     */
    public static Bundle generateBundle(String layoutName, String itemLocation) {
        return generateBundle(layoutName, itemLocation, false);
    }

    public static Bundle generateBundle(String layoutName, String itemLocation, boolean index) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LAYOUT_NAME, layoutName);
        bundle.putString(KEY_ITEM_LOCATION, itemLocation);
        bundle.putBoolean(KEY_INDEX, index);
        return bundle;
    }

    /**
     * Goes through the two-argument generateBundle, so index mode is off here as well.
     */
    public static LaunchpadFragment newInstance(String layoutName, String itemLocation) {
        LaunchpadFragment f = new LaunchpadFragment();
        f.setArguments(LaunchpadFragment.generateBundle(layoutName, itemLocation));
        return f;
    }

    /**
     * Sends the values as intent extras to FragmentLaunch together with the fragment class name,
     * instead of building a Bundle with generateBundle; index is always false.
     */
    public static void actionActivity(Context context, String actionBarTitle, String layoutName, String itemLocation) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", LaunchpadFragment.class.getName());
        intent.putExtra(LaunchpadFragment.KEY_INDEX, false);
        intent.putExtra(LaunchpadFragment.KEY_ACTIONBAR_TITLE, actionBarTitle);
        intent.putExtra(LaunchpadFragment.KEY_LAYOUT_NAME, layoutName);
        intent.putExtra(LaunchpadFragment.KEY_ITEM_LOCATION, itemLocation);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_launchpad, container, false);
        mFrameRoot = (FrameLayout) view.findViewById(R.id.frame_root);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mLaunchPadLayoutView = (LaunchPadLayoutView) view.findViewById(R.id.launchpad_layout_view);

        // parseArguments must run first, because initViews reads mActionBarTitle and
        // mLoadingIndex.
        parseArguments();
        initViews();

        // On KitKat and later the status bar height is added to the action bar height; for
        // example, 24 px + 56 px gives 80 px of top padding. With no support action bar, no
        // padding is set.
        if(mParentViewIndex) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if(getSupportActionBar() != null) {
                    view.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + getSupportActionBar().getHeight(), 0, 0);
                }
            } else {
                if(getSupportActionBar() != null) {
                    view.setPadding(0, getSupportActionBar().getHeight(), 0, 0);
                }

            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The handler has to exist before initLaunchPadLayoutView receives it; the null check in
        // prepare keeps the same handler across view recreations.
        prepare();
        // A view that is already ready is only refreshed; otherwise it is initialised with this
        // fragment as its handle and layout listener.
        if (mLaunchPadLayoutView.isReady()) {
            mLaunchPadLayoutView.update();
        } else {
            mLaunchPadLayoutView.initLaunchPadLayoutView(getActivity(), mLayoutName, mItemLocation, mRequestHandler, this);
            mLaunchPadLayoutView.setOnDataListener(this);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending guide check and the refresh-debounce reset so that neither runs
        // after destruction.
        mHandler.removeCallbacksAndMessages(null);
        if (mLaunchPadLayoutView != null) {
            mLaunchPadLayoutView.destroy();
            mLaunchPadLayoutView = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The menu items come from the layout view, which is null after onDestroy.
        if (mLaunchPadLayoutView != null) {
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
     * Plain keys are read first, then the JSON param overrides them. For example, a param with
     * layoutName "X" and a null itemLocation gives layout "X" and keeps the item location from
     * KEY_ITEM_LOCATION.
     */
    private void parseArguments() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Bundle.getBoolean returns true only when the key is missing; generateBundle always
            // writes the key, so bundles it builds use the value they were given.
            mLoadingIndex = getArguments().getBoolean(KEY_INDEX, true);
            mLayoutName = bundle.getString(KEY_LAYOUT_NAME, LAYOUT_NAME_DEFAULT);
            mItemLocation = bundle.getString(KEY_ITEM_LOCATION);
            // The title may be null here; initViews checks it with Utils.isNullString before using
            // it.
            mActionBarTitle = bundle.getString(KEY_ACTIONBAR_TITLE);

            String param = getArguments().getString(KEY_PARAM);
            if(!TextUtils.isEmpty(param)) {
                LauncherActionData data = GsonHelper.fromJson(param, LauncherActionData.class);
                if(data != null) {
                    // Both index flags are replaced only when the param also names a layout; the
                    // item location is overridden on its own.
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

    /**
     * Starts Progress in its loading state over the layout view and adds the loading frame on top.
     * Swipe refresh stays disabled until swipeRefreshComplete or the swap in onDataLoadFinished
     * enables it.
     */
    private void initViews() {
        if(!Utils.isNullString(mActionBarTitle) && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(mActionBarTitle.trim());
        }
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFrameRoot, mLaunchPadLayoutView);
        mProgress.loading();

        // The view is inflated without a parent and added without params, so FrameLayout's default
        // match_parent params make it fill the root; as the last child it draws above the layout
        // view.
        mFrameLoading = (FrameLayout)LayoutInflater.from(getActivity()).inflate(R.layout.layout_launchpad_loading, null);
        if(mLoadingIndex) {
            // In index mode this keeps the loading content below the status bar and the action
            // bar.
            mFrameLoading.setPadding(0, DensityUtils.getStatusBarHeight(getActivity()) + DensityUtils.getActionBarHeight(getActivity()), 0, 0);
        }
        mFrameRoot.addView(mFrameLoading);
        // Points the swipe layout at the current content container; this is set again after every
        // view swap.
        mSwipeRefreshLayout.setScrollableChild(mLaunchPadLayoutView.getContentContainer());
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(false);
        initListeners();
    }

    private void initListeners() {
        initLaunchPadLayoutListener();
        mFrameLoading.setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Dragging down hides the main toolbar, and releasing or cancelling shows it again;
        // showMainToolbar still waits while a refresh is running.
        mSwipeRefreshLayout.setOnDragListener(new ZlSwipeRefreshLayout.onDragListener() {
            @Override
            public void onDrag(boolean down) {
                if (down) {
                    hideMainToolbar();
                } else {
                    showMainToolbar();
                }
            }

            @Override
            public void onCancel() {
                showMainToolbar();
            }
        });
    }

    private void initLaunchPadLayoutListener() {
        // The scroll listener belongs to the view instance, so it is registered again after each
        // swap. In index mode the vertical offset t is turned into a toolbar alpha by MainActivity
        // and recorded for this fragment.
        mLaunchPadLayoutView.setOnScrollListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if(mLoadingIndex && (getActivity() instanceof MainActivity)) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    int alpha = mainActivity.updateToolbarAlphaByDistance(LaunchpadFragment.this, t);
                    mainActivity.recordToolBarAlpha(LaunchpadFragment.this, alpha);
                }
            }
        });
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {

        }
    };

    /**
     * The handler is created lazily and only once. call forwards requests to executeRequest, and
     * the progress hooks map to showProgress and hideProgress.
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
                public void onComplete(RestRequestBase request,
                                       RestResponseBase response) {
                }

                @Override
                public boolean onError(RestRequestBase request, int error,
                                       String message) {
                    return false;
                }

                @Override
                public void requestForResult(OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

                }
            };
        }
    }

    private String mSceneToken = SceneHelper.getToken();
    @Override
    public void onUiSceneRetry() {
        showloadingView();
        mLaunchPadLayoutView.update();
    }

    @Override
    public void onHandleMessage(int what) {
        // Message 1 scrolls the content to the top; any other code is ignored.
        switch (what) {
            case 1:
                mLaunchPadLayoutView.smoothScrollToTop();
                break;
            default:
                break;
        }
    }

    private boolean isPageAlreadyTop() {
        // True only when the content container's scroll offset is exactly 0.
        return mLaunchPadLayoutView.getContentContainer().getScrollY() == 0;
    }

    @Override
    public void onLayoutFinished() {

    }

    @Override
    public void onLayoutChanged() {
        if(mLaunchPadLayoutView != null) {
            mLaunchPadLayoutView.setOnDataListener(null);
        }

        if(getActivity() != null && !getActivity().isFinishing()) {
            final LaunchPadLayoutView launchpadLayoutView = new LaunchPadLayoutView(getActivity());
            launchpadLayoutView.initLaunchPadLayoutView(getActivity(), mLayoutName, mItemLocation, mRequestHandler, this);
            launchpadLayoutView.setOnDataListener(this);
            launchpadLayoutView.setVisibility(View.INVISIBLE);
            launchpadLayoutView.setTag("onlayoutchange_layoutview");
            mFrameRoot.addView(launchpadLayoutView, 0);
        }
    }

    @Override
    public void onLayoutStart() {

    }

    @Override
    public void onLayoutEmpty() {
        mProgress.loadingSuccessButEmpty();
        swipeRefreshComplete();
        hideLoadingView();
    }

    @Override
    public void onLayoutFailed() {
        if (VolleyTrigger.getNetHelper().isConnected()) {
            mProgress.error(-1,
                    "\u670d\u52a1\u5668\u5f00\u5c0f\u5dee\u4e86\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5",
                    "\u518d\u8bd5\u4e00\u6b21");
        } else {
            mProgress.networkblocked();
        }
        swipeRefreshComplete();
        hideLoadingView();
    }

    @Override
    public void onDataLoadFinished(final LaunchPadLayoutView launchPadLayoutView) {

        swipeRefreshComplete();
        // The guide check waits one second so that it runs after the layout and the fade-out have
        // begun. Its Runnable is removed in onDestroy.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuide(getContext());
            }
        },1000);

        // Uses the same lock as the swap in onAnimationEnd; Progress is moved to success unless
        // getProgress already returns 2.
        synchronized (this) {
            if(mProgress.getProgress() != 2) {
                mProgress.loadingSuccess();
            }
        }

        if(mFrameLoading != null && mFrameLoading.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Refresh stays disabled until onAnimationEnd enables it again with the new
                    // scroll child.
                    mSwipeRefreshLayout.setEnabled(false);
                    launchPadLayoutView.setVisibility(View.VISIBLE);
                    // The identity check stops the loaded view from hiding itself when it is
                    // already the current one.
                    if(mLaunchPadLayoutView != null && launchPadLayoutView != mLaunchPadLayoutView) {
                        mLaunchPadLayoutView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    synchronized (LaunchpadFragment.this) {
                        if(launchPadLayoutView != null && mLaunchPadLayoutView != launchPadLayoutView) {

                            if(mLaunchPadLayoutView != null) {
                                mLaunchPadLayoutView.destroy();
                            }
                            // The field still holds the old view here, so the old view is removed
                            // before the loaded view is made current.
                            mFrameRoot.removeView(mLaunchPadLayoutView);
                            mLaunchPadLayoutView = launchPadLayoutView;
                            initLaunchPadLayoutListener();
                        }
                        mFrameLoading.setVisibility(View.GONE);
                    }
                    // Runs in both cases, so the swipe layout and Progress follow whichever view
                    // is current now.
                    mSwipeRefreshLayout.setScrollableChild(mLaunchPadLayoutView.getContentContainer());
                    mSwipeRefreshLayout.setEnabled(true);
                    mProgress.attach(mFrameRoot, mLaunchPadLayoutView);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mFrameLoading.startAnimation(animation);
        } else {
            if(launchPadLayoutView != null) {
                if(mLaunchPadLayoutView != launchPadLayoutView) {
                    // loadAnimation needs a live activity; without one this returns before any
                    // swap.
                    if(getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    // The fade plays on the old view, which sits above the new view added at index
                    // 0, so the new view shows through as the old one fades; the duration is
                    // forced to 500 ms.
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
                    animation.setDuration(500);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            mSwipeRefreshLayout.setEnabled(false);
                            launchPadLayoutView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Destroys and removes the old view, makes the loaded view current,
                            // and rebinds the scroll listener, swipe child and Progress to it.
                            if (mLaunchPadLayoutView != null) {
                                mLaunchPadLayoutView.destroy();
                            }
                            mFrameRoot.removeView(mLaunchPadLayoutView);
                            mLaunchPadLayoutView = launchPadLayoutView;
                            initLaunchPadLayoutListener();
                            mSwipeRefreshLayout.setScrollableChild(mLaunchPadLayoutView.getContentContainer());
                            mSwipeRefreshLayout.setEnabled(true);
                            mProgress.attach(mFrameRoot, mLaunchPadLayoutView);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mLaunchPadLayoutView.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Sets the frame visible first so the 0-to-1 alpha fade over 500 ms can be seen; it is used
     * before reloads on retry.
     */
    private void showloadingView() {
        if(mFrameLoading != null) {
            mFrameLoading.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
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
     * Runs only while the frame is visible; it fades out over 500 ms and is set to GONE at the
     * end, so it stops covering the content and catching clicks.
     */
    private void hideLoadingView() {
        if(mFrameLoading != null && mFrameLoading.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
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
     * Runs two independent checks, each needing GuideIndicateManager.checkShow: one on the stored
     * verify-alert flag, one on the launchpad scene config. Both can call show in the same run.
     */
    private void showGuide(Context context) {
        // 未认证引导提示
        if (LocalPreferences.getBoolean(getActivity(), "pref_key_need_show_verify_alert_on_main", false)
                && GuideIndicateManager.getInstance(context).checkShow(context)) {
            GuideIndicateManager.getInstance(context).show();
        }
        if(SharedPreferenceManager.getLaunchpadSceneConfig(context) && GuideIndicateManager.getInstance(context).checkShow(context)) {
            GuideIndicateManager.getInstance(context).show();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // Brings the loading frame back and reloads the current view after the error state's
        // retry.
        showloadingView();
        mLaunchPadLayoutView.update();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Same reload path as after an error, used when retrying from the blocked-network state.
        showloadingView();
        mLaunchPadLayoutView.update();
    }

    /**
     * A debounce flag: after a refresh starts, further pulls are refused for 500 ms. For example,
     * a pull at 0 ms reloads, a pull at 300 ms only stops the spinner, and a pull at 600 ms
     * reloads again.
     */
    private boolean mRefreshEnable = true;
    @Override
    public void onRefresh() {
        // When offline, the spinner stops at once and the toolbar is restored, without a reload.
        if (!NetHelper.isNetworkConnected(getActivity())) {
            mSwipeRefreshLayout.setRefreshing(false);
            showMainToolbar();
        } else {
            if (mRefreshEnable) {
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                // The spinner stops later, when the data, empty or failed callback calls
                // swipeRefreshComplete.
                mLaunchPadLayoutView.update();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                showMainToolbar();
            }
        }
    }

    /**
     * setRefreshing(false) has to come before showMainToolbar, because that method skips while
     * isRefreshing is true.
     */
    private void swipeRefreshComplete() {
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        showMainToolbar();
    }

    private void showMainToolbar() {
        // The toolbar is shown only in index mode, under a MainActivity, when no refresh is
        // running and this fragment is the main fragment's current tab.
        if(mLoadingIndex
                && (getActivity() instanceof MainActivity)
                && !mSwipeRefreshLayout.isRefreshing()
                && (((MainActivity) getActivity()).getMainFragment().isCurrentTab(this))) {
            ((MainActivity)getActivity()).showToolBar();
        }
    }

    private void hideMainToolbar() {
        // Hiding, unlike showing, does not check the refresh state or the current tab.
        if(mLoadingIndex && (getActivity() instanceof MainActivity)) {
            ((MainActivity)getActivity()).hideToolBar();
        }
    }
}
