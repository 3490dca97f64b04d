/*
 * Displays QR door keys through a QrLayoutController, showing cached keys first and then
 * refreshing from the network, with a Progress overlay for loading, empty and error states.
 * Fragment arguments choose the display type and a highlight flag; the type is read before the
 * controller is built because the controller takes it at construction. With the flag set to 1,
 * window brightness is forced to full while the fragment is shown and put back to the system value
 * read in onViewCreated when it is paused or hidden. The controller reports results through the
 * OnRequestResult callbacks, which switch the overlay.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.plugin.accesscontrol.controller.QrLayoutController;
import com.taltevo.android.plugin.accesscontrol.model.QrKey;
import com.taltevo.android.plugin.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;

/**
 * 二维码门禁钥匙Fragment
 */
public class QrAccessFragment extends BaseFragment implements UiSceneView.OnUiSceneRetryListener, QrLayoutController.OnRequestResult {


    private static final String TAG = QrAccessFragment.class.getName();
    private final int REQUEST_LIST_KEY = 1;
    /**
     * Attached over mContainer and mContainerLayout in initProgress, so it can only exist after
     * initViews.
     */
    private Progress mProgress;
    private FrameLayout mContainer;
    private QrLayoutController mLayoutController;
    private RelativeLayout mContainerLayout;
    /**
     * Given to the controller at construction; loadCache clears and refills it, and its size
     * decides whether loading and error overlays appear.
     */
    private ArrayList<QrKey> mData;
    /**
     * 参数
     */
    public static final String INTENT_VIEW_TYPE = "view_type";
    public static final String INTENT_LIGHT_TYPE = "light_type";
    /**
     * Used when no arguments are given or when they carry no view type.
     */
    private AccessControlQrDisplayType mViewType = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN;
    /**
     * Only the value TYPE_HIGHLIGHT (1) turns on the brightness handling; any other value leaves
     * the window brightness alone.
     */
    private int mHighlightFlag = 0;
    private final int TYPE_HIGHLIGHT = 1;

    /**
     * System brightness on the 0–255 scale, read once in onViewCreated; if the setting is not
     * found it stays 0, and restoring then sets the window brightness to 0.
     */
    private int screenBrightness;
    /**
     * Tracks whether the fragment is visible; only written when highlighting is on, and checked in
     * onResume.
     */
    private boolean isShow;

    public QrAccessFragment() {
        // Required empty public constructor
    }

    public static QrAccessFragment newInstance() {
        return newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, 0);
    }

    public static QrAccessFragment newInstance(AccessControlQrDisplayType type, int highlight) {
        QrAccessFragment fragment = new QrAccessFragment();
        // A null type yields no arguments at all, so parseArguments keeps the default type and
        // highlight 0.
        if (type != null) {
            // The type travels as a Gson JSON string and is turned back into the type by
            // parseArguments.
            String json = GsonHelper.toJson(type);
            Bundle args = new Bundle();
            args.putString(INTENT_VIEW_TYPE, json);
            args.putInt(INTENT_LIGHT_TYPE, highlight);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_qraccess, container, false);
        // view参数
        parseArguments();
        // 初始化View
        initViews(v);
        // 初始化loading
        initProgress();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 加载缓存
        loadCache();
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            isShow = true;
            // The current system value is read before forcing full brightness, so onPause and
            // hiding can restore it.
            getScreenBrightness();
            setScreenBrightness(255);  //亮度
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);  //Hides or shows the fragment

        //当不隐藏时，更新布局
        if (!hidden && mLayoutController != null)
            mLayoutController.initConfig();
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            // Example: hiding sets isShow false and restores screenBrightness; showing again sets
            // isShow true and brightness 255.
            isShow = !hidden;
            if (!hidden) {
                setScreenBrightness(255);
            } else {
                setScreenBrightness(screenBrightness);
            }
        }
    }

    private void initViews(View v) {
        mContainer = (FrameLayout) v.findViewById(R.id.container);
        mContainerLayout = (RelativeLayout) v.findViewById(R.id.layout_container);
        mData = new ArrayList<>();
        mLayoutController = new QrLayoutController(getContext(), mData, verifyQrType());
        mLayoutController.setOnRequestResult(this);  //请求结果回调
        // The controller's layout fills the whole container in both directions.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 添加布局
        mContainerLayout.addView(mLayoutController.layout(), params);
    }

    private void initProgress() {
        mProgress = new Progress(getContext(), new Progress.Callback() {
            @Override
            public void todoAfterEmpty() {
                // Only the empty state reloads; the error and network-blocked callbacks are left
                // empty.
                loadData();
            }

            @Override
            public void todoAfterError() {
            }

            @Override
            public void todoAfterNetworkBlocked() {
            }
        });
        mProgress.attach(mContainer, mContainerLayout);
    }

    /**
     * 解析传递过来的参数
     */
    private void parseArguments() {
        if (getArguments() != null) {
            // A tab of the main screen passes one JSON string under "param"; newInstance puts
            // INTENT_VIEW_TYPE (the display type as JSON) and INTENT_LIGHT_TYPE directly. Malformed
            // JSON is logged and leaves the defaults in place.
            String param = getArguments().getString("param");
            if (Utils.isNullString(param) && getArguments().containsKey(INTENT_VIEW_TYPE)) {
                mViewType = GsonHelper.fromJson(getArguments().getString(INTENT_VIEW_TYPE), AccessControlQrDisplayType.class);
                mHighlightFlag = getArguments().getInt(INTENT_LIGHT_TYPE, 0);
            }
            // When param is present it wins: its view_type is itself a JSON string parsed by Gson
            // (an empty one keeps mViewType), and a missing light_type gives highlight 0.
            if (!Utils.isNullString(param)) {
                try {
                    JSONObject json = new JSONObject(param);
                    // 设配类型
                    String viewType = json.optString(INTENT_VIEW_TYPE);
                    if (!Utils.isNullString(viewType)) {
                        mViewType = GsonHelper.fromJson(viewType, AccessControlQrDisplayType.class);
                    }
                    // 亮屏
                    mHighlightFlag = json.optInt(INTENT_LIGHT_TYPE, 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private AccessControlQrDisplayType verifyQrType() {
        // 设配类型
        return mViewType;
    }

    /**
     * 加载缓存
     */
    private void loadCache() {
        // Nothing is replaced unless the cache holds at least one key, so a null or empty cache
        // leaves mData and the intro text as they were.
        QrkeyCache cache = CacheDoorKey.loadCacheQrkey(getContext());
        if (cache != null && cache.getDataList() != null && cache.getDataList().size() > 0) {
            mData.clear();  //清除掉原有的数据  再加载缓存的数据
            mData.addAll(cache.getDataList());
            // 设置缓存介绍文本
            mLayoutController.setIntroUrl(cache.getIntroUrl());
            mLayoutController.notifySetDataChanged();  //一旦拿到数据需要刷新
        }
    }

    public void loadData() {
        // The loading overlay appears only when no keys are on screen; with cached keys, the
        // refresh runs behind the existing content.
        if (mData.size() == 0)
            mProgress.loading();
        mLayoutController.loadData(true);
    }

    /**
     * 设置屏幕亮度，lp 为 0~255 的亮度值
     */
    private void setScreenBrightness(float lp) {
        WindowManager.LayoutParams window = getActivity().getWindow().getAttributes();
        // Maps 0–255 onto the window's 0–1 brightness range: 255 gives 1.0 and 128 gives about
        // 0.502. The value applies to this window only, not to the system setting.
        window.screenBrightness = Float.valueOf(lp) * (1f / 255f);
        getActivity().getWindow().setAttributes(window);
    }

    /**
     * 获取屏幕的亮度
     */
    private void getScreenBrightness() {
        try {
            screenBrightness = android.provider.Settings.System.getInt(getContext().getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including returning from another screen, and then lets the
        // controller resume.
        loadData();
        mLayoutController.onResume();
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            // Full brightness is only reapplied while the fragment is shown, so a hidden tab does
            // not brighten the screen.
            if (isShow)
                setScreenBrightness(255);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            // Restores on every pause while highlighting is on, whether or not the fragment was
            // visible.
            setScreenBrightness(screenBrightness);  //恢复之前获取到的亮度
        }
    }

    @Override
    public void onRestComplete(ArrayList<QrKey> data) {
        // A non-null empty list shows the empty state with a refresh action; a null list is
        // treated as success.
        if (data != null && data.size() == 0) {
            // 空状态
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon,
                    "对不起，您没有相关门禁的二维码钥匙",
                    "刷新页面");
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void onRestError(int errorCode, String errorMessage) {
        // With keys already shown (from cache or an earlier load), a failed refresh leaves them on
        // screen and shows no error page.
        if (mData.size() == 0) {
            mProgress.error(R.drawable.uikit_blankpage_empty_icon,
                    "数据获取失败，请刷新试试",
                    "刷新页面");
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void onUiSceneRetry() {
        loadData();
    }
}
