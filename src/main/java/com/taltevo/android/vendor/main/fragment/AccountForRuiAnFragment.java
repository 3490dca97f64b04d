/*
 * Shows the signed-in user's account page inside the main screen's drawer: avatar and nickname
 * from the cached user, an address/occupation line, and four counters from a treasure request. The
 * request is sent once per view in onViewCreated, and the reply is kept in
 * mGetUserTreasureForRuiAnResponse, which the counters and the link-type menu items both read.
 * Profile and address text are refreshed in each onResume and whenever the address cache reports a
 * change through the ChangeNotifier. Every menu tap is handed to the main fragment as a Runnable
 * and is followed by closing the drawer.
 */
package com.taltevo.android.vendor.main.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.address.AddressOpenHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.mine.fragment.EnrollOfMineActivity;
import com.taltevo.android.modual.mine.fragment.PostAndActivityOfMineFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.GetUserTreasureForRuiAnRequest;
import com.taltevo.android.router.Route;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.ToolBarUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.workflow.MyTaskApplyActivity;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserTreasureForRuiAnResponse;
import com.taltevo.rest.user.GetUserTreasureForRuiAnRestResponse;
import com.taltevo.rest.user.UserInfo;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AccountForRuiAnFragment extends BaseFragment implements View.OnClickListener, ChangeNotifier.ContentListener, RestCallback {
    private Toolbar mToolbar;
    private NetworkImageView mIvAavatar;
    private TextView mTvNickName;
    private TextView mTvAddAddress;
    private TextView mTvCompanyInfo;
    private TextView mTvIntegration;
    private TextView mTvMemberLevel;
    private TextView mTvTaskCount;
    private TextView mTvOrderCount;
    private TextView mTvCardsCount;

    /**
     * Registered in initListener and released in onDestroyView, so it lives exactly as long as the
     * view.
     */
    private ChangeNotifier mNotifier;
    /**
     * Stays null until the treasure request succeeds; while null, the points, member, order and
     * card-bag items do nothing when tapped.
     */
    private GetUserTreasureForRuiAnResponse mGetUserTreasureForRuiAnResponse;

    /**
     * May still be null after initViews if MainActivity has no main fragment yet; the click
     * listener fetches it again lazily.
     */
    private StandardMainFragment mMainFragment;
    /**
     * Filled by initData from the user cache and reused by showAddressInfo for the occupation
     * text.
     */
    private UserInfo mUserInfo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_for_ruian, container, false);
    }

    /**
     * The order matters: views must be bound before listeners are attached, and the request
     * callback's updateUI writes into those bound TextViews.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews();
        initListener();
        getUserTreasureForRuiAn();
    }

    /**
     * Runs on every return to the page, so profile and address stay current after editing them
     * elsewhere; initData runs first so showAddressInfo can reuse the mUserInfo it loads.
     */
    @Override
    public void onResume() {
        super.onResume();

        initData();
        showAddressInfo();

        // Asks the sync service to refresh user info from the server in the background.
        DataSync.startService(getContext(), DataSync.SYNC_USER_INFO);
    }

    @Override
    public void onDestroyView() {
        // Nulling after unregister means a second call cannot unregister twice.
        if (mNotifier != null) {
            mNotifier.unregister();
            mNotifier = null;
        }

        super.onDestroyView();
    }

    /**
     * Binds every view field; the status-bar padding is only applied when hosted in MainActivity.
     */
    private void initViews() {
        if (null != getActivity() && getActivity() instanceof MainActivity) {
            mMainFragment = ((MainActivity) getActivity()).getMainFragment();
        }

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // The navigation icon click goes to onClick, which only closes the drawer.
        mToolbar.setNavigationIcon(ToolBarUtils.getNavigationBackDrawable(getContext()));
        mToolbar.setNavigationOnClickListener(this);

        mIvAavatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvNickName = (TextView) findViewById(R.id.tv_nickname);
        mTvAddAddress = (TextView) findViewById(R.id.tv_add_address);
        mTvCompanyInfo = (TextView) findViewById(R.id.tv_company_info);
        mTvIntegration = (TextView) findViewById(R.id.tv_integration);
        mTvMemberLevel = (TextView) findViewById(R.id.tv_member_level);
        mTvTaskCount = (TextView) findViewById(R.id.tv_task_count);
        mTvOrderCount = (TextView) findViewById(R.id.tv_order_count);
        mTvCardsCount = (TextView) findViewById(R.id.tv_cards_count);

        // Grows a placeholder view to the status bar height so content is not drawn under a
        // translucent status bar; the cast requires the placeholder's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && null != getActivity() && getActivity() instanceof MainActivity) {
            View statusBarHolder = findViewById(R.id.status_bar_holder);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarHolder.getLayoutParams();
            params.height = DensityUtils.getStatusBarHeight(getActivity());
            statusBarHolder.setLayoutParams(params);
        }
    }

    private void initListener() {
        // Watches only the address cache URI; changes arrive in onContentDirty.
        mNotifier = new ChangeNotifier(getActivity(), new Uri[]{CacheProvider.CacheUri.ADDRESS}, this).register();

        // mOnMildClickListener is declared below but is a field initializer, so it is already set
        // when the fragment is constructed, before this method runs.
        findViewById(R.id.layout_user_info).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.iv_avatar).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.tv_add_address).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_integration).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_member).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_task).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_order).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_card_bag).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_apply).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_activities).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_post).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_my_collection).setOnClickListener(mOnMildClickListener);
        findViewById(R.id.layout_setting).setOnClickListener(mOnMildClickListener);
    }

    /**
     * Shared handler for all menu rows; each case wraps its action in a Runnable for the main
     * fragment, and the drawer is closed after the switch for every id, including ones with no
     * case.
     */
    private MildClickListener mOnMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Retried here because the main fragment may not have existed when initViews ran;
            // without it the tap is ignored and the drawer stays open.
            if (null == mMainFragment && null != getActivity() && getActivity() instanceof MainActivity) {
                mMainFragment = ((MainActivity) getActivity()).getMainFragment();
            }
            if (null == mMainFragment) {
                return;
            }

            switch (v.getId()) {
                case R.id.iv_avatar:
                case R.id.layout_user_info:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            // Profile, address, task, apply, activities, post and collection items
                            // require Access.AUTH; the URL items instead require a loaded treasure
                            // response, and settings requires neither.
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                MyProfileEditorActivity.actionActivity(getActivity());
                            }
                        }
                    });
                    break;
                case R.id.tv_add_address:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                // An empty string is passed as the second argument to the address
                                // screen.
                                AddressOpenHelper.actionActivity(getActivity(), "");
                            }
                        }
                    });
                    break;
                case R.id.layout_integration:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mGetUserTreasureForRuiAnResponse) {
                                // Page titles come from the visible label text, so changing a
                                // label in the layout also changes the opened page's title.
                                redirectUrl(mGetUserTreasureForRuiAnResponse.getPointUrl(), getPageTitleByLayout(R.id.tv_integration_title));
                            }
                        }
                    });
                    break;
                case R.id.layout_member:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mGetUserTreasureForRuiAnResponse) {
                                redirectUrl(mGetUserTreasureForRuiAnResponse.getVipUrl(), getPageTitleByLayout(R.id.tv_member_level_title));
                            }
                        }
                    });
                    break;
                case R.id.layout_task:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                // The task list is opened through the router by path, passing the
                                // label text as displayName.
                                Router.open(new Route.Builder(getActivity())
                                        .path("zl://workflow/index")
                                        .withParam("displayName", getPageTitleByLayout(R.id.tv_task_title))
                                        .build()
                                );
                            }
                        }
                    });
                    break;
                case R.id.layout_order:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mGetUserTreasureForRuiAnResponse) {
                                redirectUrl(mGetUserTreasureForRuiAnResponse.getOrderUrl(), getPageTitleByLayout(R.id.tv_order_title));
                            }
                        }
                    });
                    break;
                case R.id.layout_card_bag:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (null != mGetUserTreasureForRuiAnResponse) {
                                redirectUrl(mGetUserTreasureForRuiAnResponse.getCouponUrl(), getPageTitleByLayout(R.id.tv_cardbag_title));
                            }
                        }
                    });
                    break;
                case R.id.layout_my_apply:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                MyTaskApplyActivity.actionActivity(getActivity(), null, getPageTitleByLayout(R.id.tv_my_apply));
                            }
                        }
                    });
                    break;
                case R.id.layout_my_activities:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                EnrollOfMineActivity.actionActivity(getActivity(), getPageTitleByLayout(R.id.tv_my_activities));
                            }
                        }
                    });
                    break;
                case R.id.layout_my_post:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                // The same screen is opened with 1 for posts and 2 for
                                // collections.
                                PostAndActivityOfMineFragment.actionActivity(getActivity(), 1, getPageTitleByLayout(R.id.tv_my_post));
                            }
                        }
                    });
                    break;
                case R.id.layout_my_collection:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            if (AccessController.verify(getActivity(), Access.AUTH)) {
                                PostAndActivityOfMineFragment.actionActivity(getActivity(), 2, getPageTitleByLayout(R.id.tv_my_collection));
                            }
                        }
                    });
                    break;
                case R.id.layout_setting:
                    mMainFragment.onNavigationItemClick(new Runnable() {
                        @Override
                        public void run() {
                            SettingsFragment.actionActivity(getActivity(), getPageTitleByLayout(R.id.tv_setting));
                        }
                    });
                    break;
            }

            closeDrawerLayout();
        }
    };

    /**
     * Logged in with a cached user shows their avatar (falling back to the default icon) and
     * nickname; otherwise the default icon and a fixed login/register prompt are shown.
     */
    private void initData() {
        mUserInfo = UserCacheSupport.get(getContext());
        if (LocalPreferences.isLoggedIn(getContext()) && mUserInfo != null) {
            RequestManager.applyPortrait(mIvAavatar, R.drawable.user_avatar_icon, mUserInfo.getAvatarUrl());
            mTvNickName.setText(mUserInfo.getNickName());
        } else {
            mIvAavatar.setImageResource(R.drawable.user_avatar_icon);
            mTvNickName.setText("登录/注册");
        }
    }

    /**
     * Builds one line from the first cached address with a non-empty display name and the user's
     * occupation; address "A" and occupation "B" give "A/B", only "B" gives "B", and neither hides
     * the line.
     */
    private void showAddressInfo() {
        String addressInfo = "";

        List<AddressModel> all = AddressCache.getAll(getActivity());
        if (CollectionUtils.isNotEmpty(all)) {
            for (AddressModel addressModel : all) {
                if (null != addressModel && !Utils.isNullString(addressModel.getDisplayName())) {
                    addressInfo = addressModel.getDisplayName();
                    break;
                }
            }
        }

        // Guards calls from onContentDirty, which can arrive without initData having run.
        if (null == mUserInfo) {
            mUserInfo = UserCacheSupport.get(getContext());
        }
        String companyInfo = null == mUserInfo ? "" : mUserInfo.getOccupation();
        if (!Utils.isNullString(companyInfo)) {
            if (Utils.isNullString(addressInfo)) {
                addressInfo = companyInfo;
            } else {
                addressInfo = addressInfo + "/" + companyInfo;
            }
        }

        mTvCompanyInfo.setText(addressInfo);
        mTvCompanyInfo.setVisibility(Utils.isNullString(addressInfo) ? View.GONE : View.VISIBLE);

        // Width is only known after layout, so the limit is set in a posted Runnable; measure(0,
        // 0) uses an unspecified spec to get the add-address label's natural width. A 600px
        // container and a 150px label cap the info text at 450px so both fit on one row.
        final View layoutAddressInfo = findViewById(R.id.layout_address_info);
        if (null != layoutAddressInfo) {
            layoutAddressInfo.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutAddressInfo.getWidth() > 0) {
                        mTvAddAddress.measure(0, 0);
                        mTvCompanyInfo.setMaxWidth(layoutAddressInfo.getWidth() - mTvAddAddress.getMeasuredWidth());
                    }
                }
            });
        }
    }

    /**
     * Returns "" when the label view is missing, so callers never get null.
     */
    private String getPageTitleByLayout(int viewRes) {
        TextView textView = (TextView) findViewById(viewRes);
        return null == textView ? "" : textView.getText().toString();
    }

    /**
     * Sent once per created view; results come back through onRestComplete or onRestError on this
     * fragment.
     */
    private void getUserTreasureForRuiAn() {
        GetUserTreasureForRuiAnRequest getUserTreasureForRuiAnRequest = new GetUserTreasureForRuiAnRequest(getContext());
        getUserTreasureForRuiAnRequest.setRestCallback(this);
        executeRequest(getUserTreasureForRuiAnRequest.call());
    }

    /**
     * Null counts are shown as 0; the member level text is set as returned.
     */
    private void updateUI() {
        mTvIntegration.setText(getItalicDisplayString(String.valueOf(null == mGetUserTreasureForRuiAnResponse.getPoint() ? 0 : mGetUserTreasureForRuiAnResponse.getPoint())));
        mTvMemberLevel.setText(mGetUserTreasureForRuiAnResponse.getVipLevelText());
        mTvTaskCount.setText(getItalicDisplayString(String.valueOf(null == mGetUserTreasureForRuiAnResponse.getTask() ? 0 : mGetUserTreasureForRuiAnResponse.getTask())));
        mTvOrderCount.setText(getItalicDisplayString(String.valueOf(null == mGetUserTreasureForRuiAnResponse.getOrder() ? 0 : mGetUserTreasureForRuiAnResponse.getOrder())));
        mTvCardsCount.setText(getItalicDisplayString(String.valueOf(null == mGetUserTreasureForRuiAnResponse.getCoupon() ? 0 : mGetUserTreasureForRuiAnResponse.getCoupon())));
    }

    /**
     * Pads with one space on each side, so "12" becomes " 12 "; empty input yields "".
     */
    private String getItalicDisplayString(String string) {
        return Utils.isNullString(string) ? "" : " " + string + " ";
    }

    @Override
    public void onContentDirty(Uri contentUri) {
        // Skipped once the activity is finishing, and for any URI other than the address cache.
        if (null != getActivity() && !getActivity().isFinishing() && CacheProvider.CacheUri.ADDRESS.equals(contentUri)) {
            showAddressInfo();
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Stores the reply for the click handlers and fills the four counters.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mGetUserTreasureForRuiAnResponse = ((GetUserTreasureForRuiAnRestResponse) response).getResponse();
        updateUI();
        return true;
    }

    /**
     * On failure the counters keep their layout text and the reply stays null, so the URL-type
     * items stay inert.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        return true;
    }

    /**
     * Adds the app context parameters to the URL's query and opens it through UrlHandler with the
     * given title; an empty URL opens nothing and empty parameters leave the URL unchanged.
     */
    private void redirectUrl(String rawUrl, String displayName) {
        if (Utils.isNullString(rawUrl)) {
            return;
        }

        // Insert the app context parameters into the url's query part
        String urlParams = ContextHelper.getAppContextUrlParams();
        if (!Utils.isNullString(urlParams)) {
            // With parameters "x=1": "p?a=1" becomes "p?x=1&a=1"; "p&a=1" becomes "p&x=1&a=1";
            // "p#f" becomes "p?x=1#f"; plain "p" becomes "p?x=1". Only the first occurrence of
            // each separator is rewritten.
            if (rawUrl.contains("?")) {
                rawUrl = rawUrl.replaceFirst("\\?", "?" + urlParams + "&");
            } else if (rawUrl.contains("&")) {
                rawUrl = rawUrl.replaceFirst("&", "&" + urlParams + "&");
            } else if (rawUrl.contains("#")) {
                rawUrl = rawUrl.replaceFirst("#", (rawUrl.contains("?") ? "&" : "?") + urlParams + "#");
            } else {
                rawUrl = rawUrl + "?" + urlParams;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("url", rawUrl);
        bundle.putString("displayName", displayName);
        UrlHandler.redirect(getContext(), bundle);
    }

    /**
     * Only the toolbar's navigation icon is given this listener.
     */
    @Override
    public void onClick(View v) {
        closeDrawerLayout();
    }

    /**
     * Looks up the main fragment again rather than using mMainFragment, and does nothing outside
     * MainActivity or when no main fragment exists.
     */
    private void closeDrawerLayout() {
        if (null != getActivity() && getActivity() instanceof MainActivity) {
            StandardMainFragment fragment = ((MainActivity) getActivity()).getMainFragment();
            if (null != fragment) {
                fragment.closeDrawerLayout();
            }
        }
    }
}
