/*
 * Shows a user's door-access QR keys and keeps the screen bright while they are displayed. The
 * factory stores a display type (as Gson JSON) and a highlight flag in the arguments. onCreateView
 * decodes them before building a QrLayoutController over the shared mData list. Cached keys fill
 * mData in onViewCreated, and each onResume requests fresh keys. The reply is mapped per driver
 * type into QrKey objects, cached and pushed to the controller. UiSceneView status follows mData's
 * size and request outcome. With flag 1, window brightness is forced to maximum while visible and
 * restored on hide or pause.
 */
package com.taltevo.android.plugin.accesscontrol.fragment;

import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.plugin.accesscontrol.common.AccessControlQrDisplayType;
import com.taltevo.android.plugin.accesscontrol.controller.QrLayoutController;
import com.taltevo.android.plugin.accesscontrol.model.QrKey;
import com.taltevo.android.plugin.accesscontrol.model.QrKeyExtra;
import com.taltevo.android.plugin.accesscontrol.rest.ListDoorAccessQRKeyRequest;
import com.taltevo.android.plugin.accesscontrol.utils.CacheDoorKey;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.DoorAccessDriverType;
import com.taltevo.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyResponse;
import com.taltevo.rest.aclink.ListDoorAccessQRKeyRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码门禁界面
 */
public class QrAccessFragment extends BaseFragment implements RestCallback {
    private static final String TAG = QrAccessFragment.class.getName();

    /**
     * Holds the same mData instance it was built with, so filling mData and then calling
     * notifySetDataChanged is how new keys reach the screen.
     */
    private QrLayoutController mLayoutController;
    private RelativeLayout containerLayout;
    private UiSceneView mUiSceneView;
    private FrameLayout mTopLayout;
    /**
     * Filled from the cache first, then replaced by server results; its size decides whether
     * status scenes show loading, empty or failure, or leave the keys visible.
     */
    private ArrayList<QrKey> mData;

    /**
     * Set as the list request's id and matched in onRestComplete to route the reply.
     */
    private final int REQUEST_LIST_KEY = 1;

    // 当页面跳转需要最大亮度时
    private final int TYPE_HIGHLIGHT = 1;

    //view 显示页面样式
    public final static String INTENT_VIEW_TYPE = "view_type";
    public final static String INTENT_LIGHT_TYPE = "light_type";
    /**
     * Kept when there are no arguments or no type JSON in them.
     */
    private AccessControlQrDisplayType mViewType = AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN;
    /**
     * Only TYPE_HIGHLIGHT (1) enables brightness handling; any other value, including the default
     * 0, leaves brightness alone.
     */
    private int mHighlightFlag = 0;

    /**
     * System brightness on the 0–255 scale, read once in onViewCreated and used to restore the
     * window on hide and pause.
     */
    private int screenBrightness;
    /**
     * Tracks visibility while highlighting, so onResume raises brightness again only when the
     * fragment is not hidden.
     */
    private boolean isShow;

    public static QrAccessFragment newInstance() {
        // Default display type with highlighting off.
        return newInstance(AccessControlQrDisplayType.QR_DISPLAY_ZUOLIN, 0);
    }

    public static QrAccessFragment newInstance(AccessControlQrDisplayType accessType, int highlightFlag) {

        QrAccessFragment fragment = new QrAccessFragment();

        // A null type skips the bundle entirely, so highlightFlag is dropped too and
        // parseArguments keeps both defaults.
        if (null != accessType) {
            String typeJson = GsonHelper.toJson(accessType);
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_VIEW_TYPE, typeJson);
            bundle.putInt(INTENT_LIGHT_TYPE, highlightFlag);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_qraccess, container, false);
        // Must run before initViews, because verifyQrType, called there, reads the mViewType that
        // parseArguments sets.
        parseArguments();
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewCreated runs before onResume, so cached keys appear before the network refresh
        // starts.
        loadCache();

        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            isShow = true;
            // Saves the current system value before overriding it, so it can be restored later.
            getScreenBrightness();
            // 255 maps to a window brightness of 255 × (1/255) = 1.0, the maximum.
            setScreenBrightness(255);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the controller's configuration each time the fragment is shown again.
        if (!hidden && null != mLayoutController) {
            mLayoutController.initConfig();
        }
        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            isShow = !hidden;
            if (!hidden) {
                setScreenBrightness(255);
            } else {
                // Restores the saved level; for example, 128 becomes about 0.502 window
                // brightness.
                setScreenBrightness(screenBrightness);
            }
        }
    }

    /**
     * initializing view
     */
    private void initViews(View view) {
        initCommonView(view);
        containerLayout = (RelativeLayout) view.findViewById(R.id.layout_container);
        mData = new ArrayList<>();
        mLayoutController = new QrLayoutController(getContext(), mData, verifyQrType());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        containerLayout.addView(mLayoutController.layout(), params);
    }

    private void initCommonView(View view) {
        mTopLayout = (FrameLayout) view.findViewById(R.id.top_layout);
        // The status view lives in the top layout, separate from the container that holds the
        // controller's key layout.
        mUiSceneView = new UiSceneView(getActivity(), containerLayout);

        mUiSceneView.setRetryOnFailEnable(false);
        mUiSceneView.setEmptyMsg("对不起，您没有相关门禁的二维码钥匙；如需使用，请联系管理员授权");
        mUiSceneView.setFailedMsg("数据加载失败");

        // Starts in the success scene, so no loading indicator appears until loadData decides one
        // is needed.
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        mUiSceneView.setFailedImage(R.drawable.img_loading_success_but_empty);
        mUiSceneView.setEmptyImage(R.drawable.img_loading_success_but_empty);

        mTopLayout.addView(mUiSceneView.getView());
    }

    private void parseArguments() {
        if (null != getArguments()) {
            String typeJson = getArguments().getString(INTENT_VIEW_TYPE);
            // Defaults to 0 when the key is absent.
            mHighlightFlag = getArguments().getInt(INTENT_LIGHT_TYPE, 0);
            if (null != typeJson) {
                mViewType = GsonHelper.fromJson(typeJson, AccessControlQrDisplayType.class);
            }
        }
    }

    private AccessControlQrDisplayType verifyQrType() {

        AccessControlQrDisplayType qrDisplayType;

        qrDisplayType = mViewType;

        return qrDisplayType;
    }

    private void loadCache() {
        // A null or empty cache leaves mData and the controller untouched.
        ArrayList<QrKey> catcheData = CacheDoorKey.loadCacheQrkey(getContext());
        if (null != catcheData && catcheData.size() > 0) {
            mData.clear();
            mData.addAll(catcheData);
            mLayoutController.notifySetDataChanged();
        }
    }

    public void loadData() {
        // Logged-out users get the empty scene and no request is sent.
        if (!LocalPreferences.isLoggedIn(getActivity())) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            // The loading scene is shown only with no keys; otherwise cached keys stay visible
            // during the refresh.
            if (mData.size() == 0) {
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
            }

            ListDoorAccessQRKeyRequest request = new ListDoorAccessQRKeyRequest(getActivity());
            request.setId(REQUEST_LIST_KEY);
            request.setRestCallback(this);
            executeRequest(request.call());
        }
    }

    private void parseData(ListDoorAccessQRKeyResponse listResponse) {
        if (null != listResponse) {
            // Server results fully replace whatever came from the cache, even when the new list is
            // empty.
            mData.clear();
            //解析数据，放入list中
            List<DoorAccessQRKeyDTO> dtoList = listResponse.getKeys();
            for (int i = 0; i < dtoList.size(); i++) {
                DoorAccessQRKeyDTO srcDto = dtoList.get(i);
                // Entries without a DTO or driver are skipped. Drivers matching none of the
                // branches below are also dropped.
                if (null == srcDto || null == srcDto.getQrDriver()) {
                    continue;
                }
                // Driver codes are compared case-insensitively.
                if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.LINGLING.getCode())) {
                    QrKey linglingQrkey = new QrKey();
                    linglingQrkey.setId(srcDto.getId());
                    linglingQrkey.setQrDriver(srcDto.getQrDriver());
                    linglingQrkey.setDoorName(srcDto.getDoorName());
                    linglingQrkey.setQrCodeKey(srcDto.getQrCodeKey());
                    // For this driver, the extra JSON is decoded into QrKeyExtra and its storey,
                    // auth, id and key fields are copied; a null or undecodable extra leaves the
                    // basic fields only.
                    if (null != srcDto.getExtra()) {
                        QrKeyExtra extra = GsonHelper.fromJson(srcDto.getExtra(), QrKeyExtra.class);
                        if (null != extra) {
                            linglingQrkey.setAuthStorey(extra.getAuthStorey());
                            linglingQrkey.setAuthLevel(extra.getAuthLevel());
                            linglingQrkey.setLinglingId(extra.getLinglingId());
                            linglingQrkey.setKeys(extra.getKeys());
                            linglingQrkey.setStoreyAuthList(extra.getStoreyAuthList());
                            linglingQrkey.setStoreyInfos(extra.getStoreyInfos());
                        }
                    }
                    mData.add(linglingQrkey);
                } else if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN.getCode()) ||
                        srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.HUARUN_ANGUAN.getCode())) {
                    // ZUOLIN and HUARUN_ANGUAN share the basic mapping of id, driver, door name
                    // and key.
                    QrKey qrKey = new QrKey();
                    qrKey.setId(srcDto.getId());
                    qrKey.setQrDriver(srcDto.getQrDriver());
                    qrKey.setDoorName(srcDto.getDoorName());
                    qrKey.setQrCodeKey(srcDto.getQrCodeKey());
                    mData.add(qrKey);
                } else if (srcDto.getQrDriver().equalsIgnoreCase(DoorAccessDriverType.ZUOLIN_V2.getCode())) {
                    QrKey qrKey = new QrKey();
                    qrKey.setId(srcDto.getId());
                    qrKey.setQrDriver(srcDto.getQrDriver());
                    qrKey.setDoorName(srcDto.getDoorName());
                    qrKey.setQrCodeKey(srcDto.getQrCodeKey());
                    // The V2 key also carries timing: a null current time becomes 0 and a null
                    // image timeout becomes 60000.
                    qrKey.setCurrentTime(srcDto.getCurrentTime() == null ? 0 : srcDto.getCurrentTime());
                    qrKey.setQrImageTimeout(srcDto.getQrImageTimeout() == null ? 60000 : srcDto.getQrImageTimeout());
                    mData.add(qrKey);
                }
            }
            // The cache is rewritten after every parsed reply, so the next loadCache shows this
            // list.
            CacheDoorKey.cacheQrkey(getContext(), mData);
            mLayoutController.notifySetDataChanged();
        }
    }

    private void setScreenBrightness(float value) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Scales the 0–255 input to the window's 0–1 range: for example, 64 × (1/255) ≈ 0.251.
        lp.screenBrightness = Float.valueOf(value) * (1f / 255f);
        getActivity().getWindow().setAttributes(lp);
    }

    private void getScreenBrightness() {
        try {
            // On SettingNotFoundException the stack trace is printed and screenBrightness keeps
            // its previous value.
            screenBrightness = Settings.System.getInt(getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keys are refreshed on every resume, not only the first time.
        loadData();

        mLayoutController.onResume();
        // Only re-raises brightness when visible, so a hidden fragment does not brighten the
        // screen.
        if (mHighlightFlag == TYPE_HIGHLIGHT && isShow) {
            setScreenBrightness(255);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mLayoutController.onPause();

        if (mHighlightFlag == TYPE_HIGHLIGHT) {
            // Restores the saved brightness on every pause, whether or not the fragment is
            // visible.
            setScreenBrightness(screenBrightness);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        boolean succeed = false;

        // Only the list request is handled; any other id leaves succeed false.
        switch (request.getId()) {
            case REQUEST_LIST_KEY:
                if (null != request && null != response) {
                    // A reply without a body skips parsing, so mData keeps cached keys and the
                    // status below reflects them.
                    if (((ListDoorAccessQRKeyRestResponse) response).getResponse() != null) {
                        ListDoorAccessQRKeyResponse listResponse = ((ListDoorAccessQRKeyRestResponse) response).getResponse();
                        parseData(listResponse);
                    }

                    // An empty result, from the server or from an empty cache with no body, shows
                    // the empty-key message.
                    if (mData.size() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                    succeed = true;
                }
                break;
        }

        return succeed;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // The failure scene appears only with nothing to show; cached keys otherwise remain.
        // Returns false whatever the error.
        if (mData.size() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
        }

        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        // Only QUIT is handled. When offline, the network-unavailable scene appears only with no
        // keys; otherwise, and whenever online, the success scene is set, which clears any loading
        // indicator.
        switch (restState) {
            case QUIT:
                if (!TaltevoApp.getNetHelper().isConnected()) {
                    if (mData.size() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                } else {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                break;
        }
    }

}
