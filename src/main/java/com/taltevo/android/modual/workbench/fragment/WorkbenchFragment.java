/*
 * Hosts the workbench tab: a collapsing header with the current organization's name and a
 * search/QR-code menu, a fixed grid of two entrance tiles, and a launchpad layout that
 * StandardLaunchPadLayoutViewHelper loads into a nested scroll view inside a swipe-refresh layout.
 * The current organization comes from WorkbenchHelper, falls back to the first workbench-capable
 * address in AddressCache, and is checked again whenever the address cache signals a change
 * through ChangeNotifier. When the layout source changes, a second helper loads into a hidden
 * container, and once its data arrive the old container fades out and is replaced. Pull-to-refresh
 * and re-tapping the current tab share a 500 ms throttle flag. onViewCreated must run prepare
 * before initViews, and initViews before initListener.
 */
package com.taltevo.android.modual.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutController;
import com.taltevo.android.modual.standardlaunchpad.StandardLaunchPadLayoutViewHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.modual.workbench.adapter.WorkbenchEntranceAdapter;
import com.taltevo.android.modual.workbench.model.WorkbenchEntrance;
import com.taltevo.android.modual.workbench.widget.OrganizationSwitchDialog;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.sdk.widget.ZlSwipeRefreshLayout;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.support.qrcode.CaptureActivity;
import com.taltevo.android.support.qrcode.common.QRCodeConst;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.tools.TintUtils;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.fragment.StandardMainFragment;
import com.taltevo.android.vendor.modual.search.SearchActivity;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.qrcode.QRCodeSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for app bar offsets, pull-to-refresh, toolbar menu clicks, address-cache
 * changes, launchpad layout and data events, organization switches and re-taps on its own tab in
 * the main fragment.
 */
public class WorkbenchFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener
        , SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener
        , ChangeNotifier.ContentListener, StandardLaunchPadLayoutController.OnLayoutListener
        , StandardLaunchPadLayoutViewHelper.OnDataListener, WorkbenchHelper.OnOrganizationChangedListener
        , StandardMainFragment.OnCurrentPageListener{

    private AppBarLayout mAppBarLayout;
    private TextView mTvTitle;
    private View mPinToolbarBg;

    private Toolbar mPinToolbar;
    private Toolbar mScrollalbeToolbar;
    private ObservableNestedScrollView mObservableScrollView;
    private CoordinatorLayout mCoordinatorLayout;
    private ZlSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Y of the scrollable toolbar, captured lazily on the first offset change that reads a
     * non-zero value; 0 means not captured yet.
     */
    private float mToolbarOriginYPosition = 0;
    /**
     * Y of the pinned toolbar, captured lazily like the origin; both must be non-zero before
     * offset changes can toggle refresh.
     */
    private float mToolbarFinalYPosition = 0;
    /**
     * Throttle flag: cleared when a refresh starts and set again 500 ms later, so refresh requests
     * inside that window are ignored.
     */
    private boolean mRefreshEnable = true;

    /**
     * Placeholder whose size is copied from the entrance grid once the grid has been laid out.
     */
    private View mEntranceHolder;
    private RecyclerView mRecyclerView;
    private WorkbenchEntranceAdapter mAdapter;

    private ChangeNotifier mObserver;

    private Drawable mTitleCompoundDrawable;

    private StandardLaunchPadLayoutViewHelper mLaunchPadLayoutViewHelper;
    /**
     * Stays null only when the fragment has no arguments bundle; it is passed to every launchpad
     * helper this fragment creates.
     */
    private Long mLayoutId;

    private RequestHandler mRequestHandler;

    private AddressModel mCurrentOrg;

    /**
     * Created with the fragment, so posted work runs on the looper of the thread that built it;
     * used for organization updates and the refresh throttle.
     */
    private Handler mHandler = new Handler();

    /**
     * Last color mode passed to updateMenu or updateTitle; onContentDirty reuses it when it
     * redraws the title.
     */
    private boolean mTitleWhite = true;

    /**
     * At the bottom edge of the scroll view the main fragment's e-card is hidden; otherwise it is
     * shown.
     */
    private ObservableNestedScrollView.OnOverScrolledListener mOnOverScrolledListener = new ObservableNestedScrollView.OnOverScrolledListener() {
        @Override
        public void onOverScrolled(boolean isTop, boolean isBottom) {
            ((MainActivity)getActivity()).getMainFragment().updateECardVisibility(WorkbenchFragment.this, !isBottom);
        }
    };

    /**
     * The main fragment changes the e-card's alpha while a scroll is in progress and restores it
     * when the scroll stops.
     */
    private ObservableNestedScrollView.OnScrollListener mOnScrollListener = new ObservableNestedScrollView.OnScrollListener() {
        @Override
        public void onStartScroll() {
            ((MainActivity)getActivity()).getMainFragment().updateECardAlpha(true);
        }

        @Override
        public void onStopScroll() {
            ((MainActivity)getActivity()).getMainFragment().updateECardAlpha(false);
        }
    };

    public static WorkbenchFragment newInstance(Long layoutId) {
        WorkbenchFragment fragment = new WorkbenchFragment();
        Bundle args = new Bundle();
        if(layoutId != null){
            // A null id leaves the key out, but the bundle is always attached, so parseArguments
            // still finds a bundle.
            args.putLong("layoutId", layoutId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View flayout = inflater.inflate(R.layout.fragment_workbench, container, false);
        return flayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // All view lookups below depend on the inflated view, so they run here rather than in
        // onCreateView.
        super.onViewCreated(view, savedInstanceState);

        parseArguments();

        // The request handler must exist before initViews hands it to the launchpad helper.
        prepare();

        initViews();
        // Registers listeners on views that initViews has just looked up, so it has to run after
        // initViews.
        initListener();

        mCurrentOrg = WorkbenchHelper.getCurrent();
        // The org fallback only applies when no org was stored. If there is no stored org and the
        // cache lists no supported address either, mCurrentOrg stays null and the title is left
        // unset.
        if (mCurrentOrg == null) {
            // 第一次进工作台默认切换到其中一个公司，只关心一个
            List<AddressModel> addresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            // Only the first address matters here; the choice is stored so later visits find a
            // current organization.
            if(addresses != null && addresses.size() >0){
                WorkbenchHelper.setCurrent(addresses.get(0));
                mCurrentOrg = WorkbenchHelper.getCurrent();
            }
        }
        // Does nothing when no organization could be found, which leaves the title text unset.
        updateOrganizationName();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).hideToolBar();
        // The pinned bar's background is built only once; after it is set, later resumes skip this
        // block.
        if (mPinToolbarBg.getBackground() == null) {
            final View bg = findViewById(R.id.view_collapsing_toolbar_bg);
            final Drawable drawable = bg.getBackground();
            // Posted so the views have been measured; before layout the measured sizes are 0.
            mPinToolbarBg.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A 0 width or height makes createBitmap throw, and that exception is
                        // caught and printed below.
                        Bitmap bitmap = Bitmap.createBitmap(mPinToolbarBg.getMeasuredWidth(), mPinToolbarBg.getMeasuredHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        // Bounds take the collapsing background's full height but the bitmap has
                        // only the pinned bar's height, so only the top slice of that background
                        // is drawn.
                        drawable.setBounds(0, 0, mPinToolbarBg.getMeasuredWidth(), bg.getMeasuredHeight());
                        drawable.draw(canvas);
                        mPinToolbarBg.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /** The tab host shows a kept tab again without resuming it: the workbench has its own toolbar. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The main activity's toolbar is hidden again each time this tab becomes visible, the same
        // as in onResume.
        if (!hidden) {
            ((MainActivity) getActivity()).hideToolBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){

            ContextHelper.setCurrentLaunchpadType(0);
        }
    }

    @Override
    public void onDestroyView() {
        // The observer is created in initListener; it is unregistered here before the view is torn
        // down so no change callback reaches destroyed views.
        mObserver.unregister();
        super.onDestroyView();
    }

    private void parseArguments(){
        Bundle bundle = getArguments();
        if(bundle  != null){
            // Bundle.getLong returns 0 for a missing key, so a fragment created with a null id
            // ends up with 0 here, not null.
            mLayoutId = bundle.getLong("layoutId");
        }
    }

    private void initViews() {

        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title_scrollable);
    //标题最大宽度：屏宽减去116dp，给边距和toolbar的menu留位置
        mTvTitle.setMaxWidth(WidgetUtils.displayWidth(getContext())-WidgetUtils.dp2px(getContext(),116));
        mPinToolbarBg = findViewById(R.id.pin_toolbar_bg);
        mPinToolbar = (Toolbar) findViewById(R.id.toolbar);

        // On API 19 and above the pinned toolbar is moved down by the status bar height, and its
        // background grows by the same amount so it still covers the area above the toolbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) mPinToolbar.getLayoutParams();
            lp.setMargins(0, DensityUtils.getStatusBarHeight(getActivity()), 0, 0);
            mPinToolbar.setLayoutParams(lp);


            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mPinToolbarBg.getLayoutParams();
            // For example, a 150 px background with a 63 px status bar becomes 213 px tall.
            layoutParams.height = layoutParams.height + DensityUtils.getStatusBarHeight(getActivity());
            mPinToolbarBg.setLayoutParams(layoutParams);

        }

        mScrollalbeToolbar = (Toolbar) findViewById(R.id.toolbar_scrollable);
        // The menu must be inflated first, because updateMenu tints only items that already exist.
        mScrollalbeToolbar.inflateMenu(R.menu.menu_workbench_light);
        updateMenu(true);
        updateTitle(true);

        mEntranceHolder = findViewById(R.id.layout_holder);
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mObservableScrollView = (ObservableNestedScrollView) findViewById(R.id.observablescrollview);
        mSwipeRefreshLayout = (ZlSwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // This scroll view is replaced in onDataLoadFinished when a new layout container takes
        // over, and the refresh layout is pointed at the new one there.
        mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mSwipeRefreshLayout.setEnabled(true);

        List<WorkbenchEntrance> entranceList = new ArrayList<>();
        entranceList.add(new WorkbenchEntrance(getString(R.string.workbench_entrance_contact_title)
                ,getString(R.string.workbench_entrance_contact_desc),
                R.drawable.workplatform_address_book_btn
                ,"zl://enterprise-contact/index"));
        entranceList.add(new WorkbenchEntrance(getString(R.string.workbench_entrance_taskmanagement_title)
                ,getString(R.string.workbench_entrance_taskmanagement_desc),
                R.drawable.workplatform_task_management_btn
                ,"zl://workflow/index"));


        mAdapter = new WorkbenchEntranceAdapter(getActivity(), entranceList);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The span count equals the list size, so every entrance sits in a single row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), entranceList.size()));
        mRecyclerView.setAdapter(mAdapter);

        // load launchpad layout
        mLaunchPadLayoutViewHelper = new StandardLaunchPadLayoutViewHelper();
        // The helper renders into mObservableScrollView and reports layout events back to this
        // fragment through the last argument.
        mLaunchPadLayoutViewHelper.init(getActivity(), mObservableScrollView, 0, mLayoutId, mRequestHandler,this);
        mLaunchPadLayoutViewHelper.setOnDataListener(this);
        // Starts the first load; results arrive later through the onLayout* and onDataLoadFinished
        // callbacks.
        mLaunchPadLayoutViewHelper.update();
    }

    private void initListener(){

        if(getActivity() != null){
            StandardMainFragment fragment = ((MainActivity)getActivity()).getMainFragment();
            if(fragment != null){
                // Registers for onCurrentPageClick, which fires when the user taps this tab while
                // it is already showing.
                fragment.registOnCurrentPageListener(this, this);
            }
        }
        WorkbenchHelper.addOrganizationListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mScrollalbeToolbar.setOnMenuItemClickListener(this);
        // Keeps the placeholder the same size as the grid; the listener removes itself only after
        // the grid reports a width above 0.
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mEntranceHolder.getLayoutParams();
                lp.width = mRecyclerView.getWidth();
                lp.height = mRecyclerView.getHeight();
                mEntranceHolder.setLayoutParams(lp);
                if (mRecyclerView.getWidth() > 0) {
                    // Before API 16 only the older, differently named removal method exists.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        mRecyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    //如果获取到宽高了，就取消监听，避免多次调用
                }
            }
        });

        // Calls onContentDirty whenever the address cache URI reports a change; it is unregistered
        // in onDestroyView.
        mObserver = new ChangeNotifier(getContext(), CacheProvider.CacheUri.ADDRESS, this).register();

        mObservableScrollView.setOnOverScrolledListener(mOnOverScrolledListener);
        mObservableScrollView.setOnScrollListener(mOnScrollListener);
    }

    private void prepare() {
        // Created once per fragment instance and shared by every launchpad helper, including those
        // made in onLayoutChanged.
        if(mRequestHandler == null){
            mRequestHandler = new RequestHandler(getActivity()) {
                @Override
                public void call(Request request) {
                    // All launchpad requests are sent through the fragment's executeRequest.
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
                public boolean onError(RestRequestBase request, int error, String errorDescription) {
                    return false;
                }

                @Override
                public void requestForResult(OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {
                }
            };
        }
    }

    // Pull-to-refresh is only enabled while the scrollable toolbar is at its original (expanded) position
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


        // Re-reads the Y position while it is still 0, so a position of 0 is treated as not
        // captured and read again on the next offset change.
        if (mToolbarOriginYPosition == 0) {
            mToolbarOriginYPosition = mScrollalbeToolbar.getY();
        }
        if (mToolbarFinalYPosition == 0) {
            mToolbarFinalYPosition = mPinToolbar.getY();
        }
        // Refresh is enabled only when the scrollable toolbar is exactly back at its original Y,
        // which means the app bar is fully expanded.
        if (mToolbarOriginYPosition != 0 && mToolbarFinalYPosition != 0) {
            mSwipeRefreshLayout.setEnabled(mScrollalbeToolbar.getY() == mToolbarOriginYPosition);
        }
    }

    private void updateMenu(boolean isWhite) {
        mTitleWhite = isWhite;

        // White icons in light mode, grey icons otherwise.
        int color = ContextCompat.getColor(getContext(), isWhite ? R.color.sdk_color_white : R.color.menu_grey);
        final int size = mScrollalbeToolbar.getMenu().size();
        MenuItem menu;
        // Tints each menu item's existing icon in place.
        for (int i = 0; i < size; i++) {
            menu = mScrollalbeToolbar.getMenu().getItem(i);
            menu.setIcon(TintUtils.tintDrawable(menu.getIcon(), color));
        }
    }

    private void updateTitle(boolean isWhite) {
        mTitleWhite = isWhite;
        int color = ContextCompat.getColor(getContext(), isWhite ? R.color.sdk_color_white : R.color.menu_grey);
        // Text uses black_light in the dark mode, while the switch arrow below uses menu_grey.
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), isWhite ? R.color.sdk_color_white : R.color.sdk_color_black_light));
        // The arrow drawable is loaded once and tinted again on each call.
        if(mTitleCompoundDrawable == null){
            mTitleCompoundDrawable = ContextCompat.getDrawable(getContext(), R.drawable.uikit_navigator_company_switch_black_icon);
        }

        // With 0 or 1 workbench addresses there is nothing to switch to, so the title shows no
        // arrow and does not respond to clicks.
        if(AddressCache.getSupportWorkBenchValidAddressCount(getContext()) <= 1){
            mTvTitle.setOnClickListener(null);
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else{
            mTvTitle.setOnClickListener(mMildClickListener);
            mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, TintUtils.tintDrawable(mTitleCompoundDrawable, color), null);
        }
    }

    private void updateOrganizationName() {
        if (mCurrentOrg != null)
            mTvTitle.setText(mCurrentOrg.getDisplayName());
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_action_search:
                SearchActivity.actionActivity(getContext());
                break;
            case R.id.menu_action_qrcode: {
                // checkCameraPermission 没权限他自己会申请
                return checkCameraPermission(getContext());
            }
        }
        // Search and any unhandled item report the click as consumed.
        return true;
    }

    private boolean checkCameraPermission(Context context){
        // 申请相机权限。
        if (!PermissionUtils.hasPermissionForCamera(context)) {
            // Request code 4 is what onRequestPermissionsResult checks for before opening the
            // scanner.
            this.requestPermissions(PermissionUtils.PERMISSION_CAMERA, 4);
            return false;
        }else{
            // 扫描二维码
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any other request code, an empty result, or a denial falls through to the permission
        // dialog.
        if(requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // 扫描二维码
            QRCodeConst.mQrCodeSource = QRCodeSource.INDEX;
            CaptureActivity.actionActivity(getActivity());
        }else{
            PermissionUtils.showPermissionDialog(getActivity(), requestCode);
        }
    }

    /**
     * index 里边 切换公司
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                // Only the title view uses this listener, and updateTitle attaches it only when
                // there are at least two addresses to choose from.
                case R.id.tv_toolbar_title_scrollable: {
                    OrganizationSwitchDialog dialog = new OrganizationSwitchDialog(getActivity());
                    dialog.show();
                    break;
                }
            }
        }
    };

    @Override
    public void onOrganizationChanged() {

        // The refresh is posted to the handler rather than run inside the listener callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCurrentOrg = WorkbenchHelper.getCurrent();
                if (mCurrentOrg != null)
                    updateOrganizationName();
            // Reloads the launchpad so it matches the newly chosen organization.
            if( mLaunchPadLayoutViewHelper != null)
                mLaunchPadLayoutViewHelper.update();
            }
        });
    }

    @Override
    public void onLayoutStart() {
    }

    @Override
    public void onLayoutFinished() {
    }

    @Override
    public void onLayoutFailed() {
        // Stops the spinner even though no new content arrived.
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutEmpty() {
        swipeRefreshComplete();
    }

    @Override
    public void onLayoutChanged() {
        // 布局源切换：在隐藏的新容器中加载，数据加载完成后再替换旧容器

        if(mLaunchPadLayoutViewHelper != null){
            // Detaches the current helper's data callbacks; the new helper below becomes the only
            // one that reports loaded data.
            mLaunchPadLayoutViewHelper.setOnDataListener(null);
        }

        if(getActivity() != null && !getActivity().isFinishing()){
            // The replacement container uses the same ScrollingViewBehavior so it lays out under
            // the app bar, and it stays invisible until its data have loaded.
            ObservableNestedScrollView contentContainer = new ObservableNestedScrollView(getContext());
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            contentContainer.setLayoutParams(layoutParams);
            contentContainer.setVisibility(View.INVISIBLE);

            final StandardLaunchPadLayoutViewHelper helper = new StandardLaunchPadLayoutViewHelper();
            // mLaunchPadLayoutViewHelper is not swapped here; the swap happens in
            // onDataLoadFinished, which receives this helper.
            helper.init(getActivity(), contentContainer, 0, mLayoutId, mRequestHandler, this);
            helper.setOnDataListener(this);
            helper.update();
            mCoordinatorLayout.addView(contentContainer);
        }
    }

    @Override
    public void onDataLoadFinished(final StandardLaunchPadLayoutViewHelper helper) {
        swipeRefreshComplete();
        // Only a helper other than the current one triggers the swap; a normal reload by the
        // current helper just stops the spinner.
        if(getActivity() != null && !getActivity().isFinishing() && mLaunchPadLayoutViewHelper != helper){
            Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            fadeOut.setDuration(500);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The new container is revealed under the fading old one, and refresh stays
                    // off until the swap finishes.
                    mSwipeRefreshLayout.setEnabled(false);
                    helper.getContentContainer().setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(mLaunchPadLayoutViewHelper != null){
                        // The old helper is destroyed before its container is removed from the
                        // coordinator.
                        mLaunchPadLayoutViewHelper.destroy();
                    }
                    mLaunchPadLayoutViewHelper = helper;
                    mCoordinatorLayout.removeView(mObservableScrollView);
                    mObservableScrollView = helper.getContentContainer();
                    // From here on, refresh, scroll-to-top and over-scroll checks use the new
                    // container.
                    mSwipeRefreshLayout.setScrollableChild(mObservableScrollView);
                    mSwipeRefreshLayout.setEnabled(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The fade-out runs on the old container; the swap happens in onAnimationEnd.
            mObservableScrollView.startAnimation(fadeOut);
        }

    }

    private void swipeRefreshComplete(){
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // With no network the spinner is stopped at once and nothing is reloaded.
        if(!NetHelper.isNetworkConnected(getActivity())){
            mSwipeRefreshLayout.setRefreshing(false);
        }else if (mRefreshEnable) {
            // A second pull within 500 ms goes to the last branch, which just hides the spinner
            // again.
            mRefreshEnable = false;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshEnable = true;
                }
            }, 500);
            if( mLaunchPadLayoutViewHelper != null)
            mLaunchPadLayoutViewHelper.update();
        }else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCurrentPageClick() {

        // A tap at the top starts a refresh; a tap anywhere else scrolls the content back to the
        // top.
        if(mLaunchPadLayoutViewHelper.getContentContainer().getScrollY() == 0){
            // refresh
            if(mRefreshEnable){
                mRefreshEnable = false;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshEnable = true;
                    }
                }, 500);
                // The spinner is shown by hand because this refresh was not started by a pull
                // gesture.
                mSwipeRefreshLayout.setRefreshing(true);
                mLaunchPadLayoutViewHelper.update();
            }
        }else{
            // scroll to top
            mLaunchPadLayoutViewHelper.smoothScrollToTop();
        }
    }

    @Override
    public void onContentDirty(Uri uri) {

        // Only address-cache changes matter; any other URI is ignored.
        if (!(getActivity().isFinishing()) && CacheProvider.CacheUri.ADDRESS.equals(uri)) {
            // The workbench address count may have changed, so the title's switch arrow is
            // re-evaluated.
            updateTitle(mTitleWhite);
            if (null != mCurrentOrg) {
                AddressModel addressModel = AddressCache.getAddressById(getContext(), mCurrentOrg.getId());
                // The organization is kept when it is still cached and its workbench flag is not
                // FALSE; the fresh model replaces the old one.
                if (null != addressModel && addressModel.getWorkplatformFlag()!=TrueOrFalseFlag.FALSE.getCode()) {
                    mCurrentOrg = addressModel;
                    WorkbenchHelper.setCurrent(mCurrentOrg);
                    updateOrganizationName();
                }else{
                    // 当前公司已不支持工作台，切换到第一个可用的公司
                    List<AddressModel> addresses = AddressCache.getSupportWorkBenchValidAddresses(getContext());
                    // When no workbench-capable address remains, the current organization and
                    // title are left as they were.
                    if(addresses != null && addresses.size() >0){
                        mCurrentOrg = addresses.get(0);
                        WorkbenchHelper.setCurrent(mCurrentOrg);
                        updateOrganizationName();
                        if( mLaunchPadLayoutViewHelper != null)
                        mLaunchPadLayoutViewHelper.update();
                    }
                }
            }
        }
    }

}
