/*
 * Collects the device's current location as a punch point and uploads it with a QR token. Each
 * resume checks that the GPS provider is on. If it is, a Handler and MapHelper are created once
 * and locating starts on the map; if not, a dialog offers to open location settings. Every locate
 * result updates one PunchGeoPointDTO held in mPoints and schedules the next locate 4 seconds
 * later, so the list holds zero or one point that is updated in place. The submit button sends
 * mPoints, and onDestroy cancels pending locates and releases the map helper.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.map.MyMapView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.PunchComfirnDialog;
import com.taltevo.android.vendor.modual.punch.rest.AddPunchPointsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.AddPunchPointsCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.ArrayList;
import java.util.List;

public class UploadLocateInfoFragment extends BaseFragment implements LocateResultListener {

    private static final String TAG = UploadLocateInfoFragment.class.getSimpleName();

    /**
     * Read from the "token" argument and stays null when no arguments were given; sent as the QR
     * token of the upload.
     */
    private String mToken;

    private FragmentActivity mActivity;

    private Button mBtnSubmit;
    private TextView mTvHintContent;
    private MyMapView mMmvMap;

    private AlertDialog mAlertDialog;
    private Handler mHandler;

    private MapHelper mMapHelper;
    /**
     * Holds at most the single mGeoPointDTO instance, added on the first non-null locate result
     * and never removed.
     */
    private List<PunchGeoPointDTO> mPoints = new ArrayList<>();

    /**
     * Null until the first non-null location arrives; after that the same object is overwritten by
     * every later result.
     */
    private PunchGeoPointDTO mGeoPointDTO;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_locate_info, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("采集打卡地点");
        // Cached activity used for the location service, dialogs, MapHelper and the upload
        // request.
        mActivity = getActivity();

        parseArgument();
        initViews();
        initListener();
    }

    private void parseArgument() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mToken = bundle.getString("token");
        }
    }

    private void initViews() {
        mMmvMap = (MyMapView) findViewById(R.id.mmv_map);
        MapView mapView = mMmvMap.getMapView();
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);

        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mTvHintContent = (TextView) findViewById(R.id.tv_hint_content);
    }

    private void initListener() {
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Sends an empty list if no location has arrived yet.
                addPunchPoints(mPoints);
            }
        });
    }

    private void initData() {
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so locating does not start when only other location
        // sources are enabled.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            if (mHandler == null) {
                mHandler = new Handler();
            }

            if (mMapHelper == null) {
                mMapHelper = new MapHelper(mActivity);
            }

            startLocate();

        } else {
            // Built once and reused, so repeated resumes with GPS off show the same dialog again.
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(mActivity)
                        .setTitle("无法获取你的位置信息")
                        .setMessage("请打开定位服务，并允许"+ mActivity.getResources().getString(R.string.flavor_app_name) + "使用定位服务")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // If no location settings screen exists, the same intent is
                                // retried with the general settings action; a second failure is
                                // ignored and the dialog is still dismissed.
                                try {
                                    mActivity.startActivity(intent);
                                } catch(ActivityNotFoundException ex){
                                    intent.setAction(Settings.ACTION_SETTINGS);
                                    try {
                                        mActivity.startActivity(intent);
                                    } catch (Exception e) {}
                                }
                                mAlertDialog.dismiss();
                            }
                        })
                        .create();
            }

            mAlertDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-runs on every resume, so returning from the settings screen re-checks GPS and starts
        // locating if it is now on.
        initData();
    }

    private void startLocate() {
        mMapHelper.locateOnMap(mMmvMap, this);
    }

    private void addPunchPoints(List<PunchGeoPointDTO> points) {
        AddPunchPointsCommand cmd = new AddPunchPointsCommand();
        cmd.setQrToken(mToken);
        cmd.setPunchGeoPoints(points);

        AddPunchPointsRequest request = new AddPunchPointsRequest(mActivity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                hideProgress();

                PunchComfirnDialog punchComfirnDialog = new PunchComfirnDialog(mActivity);
                punchComfirnDialog.setTitle("上报成功");
                punchComfirnDialog.setContent("请返回管理后台设置");
                punchComfirnDialog.setSubmitText("好的");
                punchComfirnDialog.hideClose();
                punchComfirnDialog.setDialogType(0);
                punchComfirnDialog.show();

                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
                // Only error code 10100 finishes the host activity; the progress indicator is
                // hidden for every error.
                if (errCode == 10100) {
                    getActivity().finish();
                }
                hideProgress();
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:
                        hideProgress();
                        break;
                }
            }
        });
        // The progress shown here is hidden by the success, error or QUIT callback, whichever
        // arrives.
        showProgress("上报中");
        executeRequest(request.call());
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {

        // A null result leaves the stored point unchanged but still schedules the next attempt.
        if (locationMsg != null) {
            if (mGeoPointDTO == null) {
                mGeoPointDTO = new PunchGeoPointDTO();
                mPoints.add(mGeoPointDTO);
            }

            mGeoPointDTO.setDescription(locationMsg.getPoiName());
            mGeoPointDTO.setLatitude(locationMsg.getLatitude());
            mGeoPointDTO.setLongitude(locationMsg.getLongitude());
        }

        // 不断定位
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMapHelper.locateOnMap(mMmvMap, UploadLocateInfoFragment.this);
            }
        }, 4000);
    }

    @Override
    public void onDestroy() {
        // Both fields are set only after GPS was found enabled, hence the null checks; removing
        // all callbacks stops the 4-second locate loop.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMapHelper != null) {
            mMapHelper.release();
        }
        super.onDestroy();
    }
}
