/*
 * Shows the punch-clock location status panel and keeps polling the device position until the view
 * is destroyed. initStatus starts a 500 ms timer that animates the "locating" dots, then starts a
 * handler loop. In that loop mLocateRunnable schedules mGetLocateAddressRunable 4 s later, that
 * runnable starts a fresh MapHelper fix, and locateResult compares the fix with the configured
 * punch points and calls startRunnable to repeat after 2 s. Each outcome is stored through
 * setStatus, which also refreshes the mLocateStatus mirror that the timer, the runnables and the
 * hint click read. The last fix is what getRequest sends when punching.
 */
package com.taltevo.android.vendor.modual.punch.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LocatePunchStatusAreaView extends PunchStatusAreaView implements LocateResultListener {
    private static final String TAG = LocatePunchStatusAreaView.class.getSimpleName();
    
    /**
     * Created in initStatus on the calling thread, so every runnable posted here runs on that
     * thread; the timer thread posts through it instead of touching views itself.
     */
    private Handler mHandler;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private MapHelper mMapHelper;
    
    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private TextView mTvHint;
    
    private boolean isFinish = false;
    /**
     * Mirror of the base status that the loop reads. setStatus keeps it in step, but the hint
     * click writes 1 straight into it, so it can briefly differ from getStatus().
     */
    private byte mLocateStatus = getStatus();
    
    /**
     * Punch points copied from the response in initStatus; locateResult tests each fix against
     * them.
     */
    private List<PunchGeoPointDTO> mGeoPoints;
    /**
     * Boxed and null until the first fix arrives, so getRequest sends nulls if a punch happens
     * before any location result.
     */
    private java.lang.Double mLatitude;
    private java.lang.Double mLongitude;
    
    /**
     * Built lazily and reused, so repeated alerts never stack several dialogs.
     */
    private AlertDialog mAlertDialog;
    
    public LocatePunchStatusAreaView(Context context, ListPunchSupportiveAddressCommandResponse response) {
        super(context, response);
    }
    
    /**
     * Synchronized because the timer thread reads the mirror this keeps in step.
     */
    @Override
    protected synchronized void setStatus(byte status) {
        super.setStatus(status);
        mLocateStatus = getStatus();
    }
    
    @Override
    protected View loadView() {
        // Inflated only once; later calls return the cached view.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_locate_punch_status_area, null);
        }
        return mView;
    }
    
    @Override
    protected void initStatus() {
        // With no response or no punch points there is nothing to compare against, so status 5 is
        // set and neither the timer nor the locate loop is started.
        if (mResponse == null || mResponse.getGeoPoints() == null || mResponse.getGeoPoints().size() <= 0) {
            setStatus((byte) 5);
            return;
        }
        
        this.mGeoPoints = mResponse.getGeoPoints();
        mHandler = new Handler();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread every 500 ms with no initial delay and only posts the
                // dot animation while the mirror is 0.
                if (mLocateStatus == 0) {
                    mHandler.post(mLocatingRunnable);
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 500);
        // First pass of the loop runs immediately. The fix itself is only requested 4 s later, by
        // mGetLocateAddressRunable.
        mHandler.post(mLocateRunnable);
    }
    
    private void startRunnable() {
        // After onDestroy the loop is not re-armed, so location polling ends with the next pending
        // callback.
        if (!isFinish) {
            mHandler.postDelayed(mLocateRunnable, 2000);
        }
    }
    
    @Override
    protected boolean dispathStatus(byte status) {
        // Answers true only when the requested status is 0, differs from the current status and
        // the mirror is not 1. Every other status is never dispatched here.
        boolean dispath = false;
        if (getStatus() != status) {
            switch (status) {
                case 0:
                    dispath = mLocateStatus != 1;
                    break;

                default:
                    break;
            }
        }
        return dispath;
    }
    
    @Override
    protected void currentInPositioning() {
        // 定位中
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");
        mTvLocating.setVisibility(View.VISIBLE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }
    
    @Override
    protected void currentOutOfRange() {
        // 未在打卡范围内
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请前往指定办公地点");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }
    
    @Override
    protected void currentNotOpened() {
        // 未开启定位服务
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请打开定位服务");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void currentFailed() {
        // 定位失败
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("定位失败，重新定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
    }
    
    @Override
    protected void currentSuccess() {
        // 在范围内
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
        mTvTitle.setText("你已在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("");
        mTvHint.setVisibility(View.GONE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }
    
    @Override
    protected void currentUnset() {
        // 未设置打卡规则(无打卡地点)
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("未设置打卡规则");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请通知管理人员设置");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(false);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotHasPermission() {
        // 未获得获取位置信息权限
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");
        mTvLocating.setVisibility(View.GONE);
        mTvHint.setText("请允许使用定位");
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setEnabled(true);
        mTvHint.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
    }

    @Override
    protected void initViews() {
        mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
        mTvHint = (TextView) mView.findViewById(R.id.tv_hint);
    }

    @Override
    protected void initListener() {
        mTvHint.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // 定位失败时点击重新定位
                if (mLocateStatus == 3) {
                    mLocateStatus = 1;
                    mHandler.post(mLocateRunnable);
                } else if (getStatus() == 2) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception e1) {
                        }
                    }
                } else if (getStatus() == 6) {
                    // Status 6 opens general settings without a fallback, so an
                    // ActivityNotFoundException here is not caught.
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        
    }
    
    @Override
    public RestRequestBase getRequest() {
        // Sends the enterprise id, the device id and the coordinates of the most recent fix. The
        // Wi-Fi MAC is always null in this request.
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        cmd.setIdentification(LocalPreferences.getDeviceID(mContext));
        cmd.setLatitude(mLatitude);
        cmd.setLongitude(mLongitude);
        cmd.setWifiMac(null);
        PunchClockRequest request = new PunchClockRequest(mContext, cmd);
        return request;
    }
    
    @Override
    public void onStart(){
        super.onStart();
    }
    
    @Override
    public void onResume(){
        super.onResume();
        if(mMapHelper != null){
            mMapHelper.onResume();
        }
    }
    
    @Override
    public void onPause(){
        super.onPause();
        if(mMapHelper != null){
            mMapHelper.onPause();
        }
    }
    
    @Override
    public void onStop(){
        // Stops the current location client before the base class handles onStop.
        if(mMapHelper != null){
            mMapHelper.onStop();
        }
        super.onStop();
    }
    
    @Override
    public void onDestroy(){
        // Stops location, cancels the timer and sets isFinish. Callbacks already posted still run,
        // but the isFinish checks stop them from locating again or re-arming the loop.
        if(mMapHelper != null){
            mMapHelper.onStop();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        isFinish = true;
        super.onDestroy();
    }
    
    private Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            // Status 0 is set only when the mirror is 1, as after a retry tap or an out-of-range
            // result.
            if (mLocateStatus == 1) {
                setStatus((byte) 0);
            }
            // Every pass waits 4 s before requesting a fix, so with the 2 s delay in startRunnable
            // a cycle takes at least 6 s plus the time the fix takes.
            mHandler.postDelayed(mGetLocateAddressRunable, 4 * 1000);
        }
    };
    
    private Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            int length = mTvLocating.getText().length();
            String locatingStr = "";
            // Cycles the dots through one, two and three. At length 3 none of the branches match,
            // so the text becomes empty and the next tick starts again at one dot.
            if (length == 0) {
                locatingStr = ".";
            } else if (length == 1) {
                locatingStr = "..";
            } else if (length == 2) {
                locatingStr = "...";
            }
            // Checked again on the UI thread because the status can change between the timer tick
            // and this post.
            if (getStatus() == 0) {
                mTvLocating.setText(locatingStr);
            }
        }
    };
    
    private Runnable mGetLocateAddressRunable = new Runnable() {
        @Override
        public void run() {
            if (!isFinish) {
                // The previous helper is stopped before a new one replaces it, so only one
                // location request is active at a time.
                if (mMapHelper != null) {
                    mMapHelper.onStop();
                }
                mMapHelper = new MapHelper(mContext);
                mMapHelper.locate(LocatePunchStatusAreaView.this);
            }
        }
    };
    
    @Override
    public void locateResult(LocationMsg locationMsg) {
        // One fix per helper: it is stopped as soon as a result arrives, and the next cycle
        // creates a new one.
        mMapHelper.onStop();
        mLatitude = locationMsg.getLatitude();
        mLongitude = locationMsg.getLongitude();
        switch (locationMsg.getLocateType()) {
            // The location types 61, 66 and 161 are the only ones compared against the punch
            // points; every other type goes to one of the branches below.
            case 61:
            case 66:
            case 161:
                // 判断定位点与打卡地点距离
                if (null == mGeoPoints || mGeoPoints.size() <= 0) {
                    setStatus((byte) 5);
                } else {
                    // 定位点与任一打卡地点距离小于该地点打卡范围即在范围内
                    boolean isAlert = false;
                    for (PunchGeoPointDTO geoPoint : mGeoPoints) {
                        // 计算定位点与打卡地点距离
                        double distance = calculateDistance(mLongitude, mLatitude, geoPoint.getLongitude(), geoPoint.getLatitude());
                        // Points with a null range are skipped. The test is strict, so a fix
                        // exactly on the range edge counts as outside.
                        if (geoPoint.getDistance() != null && distance < geoPoint.getDistance()) {
                            isAlert = true;
                            break;
                        }
                    }
                    if (isAlert) {
                        // Inside any one point's range gives status 4. The break leaves the
                        // switch, so startRunnable still runs and polling continues.
                        setStatus((byte) 4);
                        break;
                    }
                    // Out of range: only the GPS provider is checked. If it is off the alert sets
                    // status 2. If it is on, missing location permission gives 6, otherwise 1, so
                    // the next mLocateRunnable switches to 0 and shows locating again.
                    if (isProviderEnabled()) {
                        if (!PermissionUtils.hasPermissionForLocation(mContext)) {
                            setStatus((byte) 6);
                        } else {
                            setStatus((byte) 1);
                        }
                    } else {
                        // 提示开启定位服务
                        notOpenAlert();
                    }
                }
                break;
            // Types 62 and 63: with GPS on and permission granted the result is status 3 and the
            // method returns before startRunnable, so polling waits for the retry tap.
            case 62:
            case 63:
                if (isProviderEnabled()) {
                    if (!PermissionUtils.hasPermissionForLocation(mContext)) {
                        setStatus((byte) 6);
                        notOpenAlert();
                    } else {
                        setStatus((byte) 3);
                        // 不执行startRunnable
                        return;
                    }
                } else {
                    // The first call shows the dialog and sets status 2. The second finds status 2
                    // already set, so it shows nothing.
                    notOpenAlert();
                    notOpenAlert();
                }
                break;
            // Type 167 and every unlisted type show the location alert, then the loop is re-armed
            // below.
            case 167:
                // 提示开启定位服务
                notOpenAlert();
                break;
            default:
                // 提示开启定位服务
                notOpenAlert();
                break;
        }
        startRunnable();
    }
    
    /**
     * 两点经纬度计算距离
     * @param longitude 定位点经度
     * @param latitude 定位点纬度
     * @param longitude2 打卡点经度
     * @param latitude2 打卡点纬度
     * @return 两点距离(米)
     */
    private double calculateDistance(double longitude, double latitude, double longitude2, double latitude2) {
        double radLat1 = angle2Radian(latitude);
        double radLat2 = angle2Radian(latitude2);
        double differenceLat = radLat1 - radLat2;
        double differenceLng = angle2Radian(longitude) - angle2Radian(longitude2);
        // Haversine great-circle formula: the central angle comes from the latitude and longitude
        // differences in radians. For example, two points 0.001° of latitude apart give about
        // 1.745e-5 rad.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(differenceLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2)
                * Math.pow(Math.sin(differenceLng / 2), 2)));
        // Multiplies by the WGS-84 equatorial radius in metres, so 1.745e-5 rad becomes about
        // 111.32 m.
        s = s * 6378137;
        // Rounded to 0.1 mm, e.g. 12.345678 m becomes 12.3457.
        s = Math.round(s * 10000) / 10000D;
        return s;
    }
    
    /**
     * 角度转弧度
     * @param angle 角度
     * @return 弧度
     */
    private double angle2Radian(double angle) {
        double pi = Math.PI;
        return angle * pi / 180.0;
    }
    
    /**
     * 是否开启定位服务
     */
    private boolean isProviderEnabled(){
        LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is tested, so network-only location still counts as disabled here.
        boolean isEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isEnabled;
    }
    
    protected void notOpenAlert(){
        if(mAlertDialog == null){
            mAlertDialog = new AlertDialog.Builder(mContext).setTitle("无法获取你的位置信息").setMessage("请打开定位服务，并允许"+
                            mContext.getResources().getString(R.string.flavor_app_name)+"使用定位服务").setNegativeButton("取消", null)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
                            try {
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                intent.setAction(android.provider.Settings.ACTION_SETTINGS);
                                try {
                                    mContext.startActivity(intent);
                                } catch (Exception e1) {
                                }
                            }
                            mAlertDialog.dismiss();
                        }
                    }).create();
        }
        // The dialog is shown only on entry into status 2, so repeated calls while the status
        // stays 2 do not show it again.
        if(getStatus() != 2){
            mAlertDialog.show();
        }
        // Set after the check above, so the next call sees status 2 and skips showing the dialog.
        setStatus((byte) 2);
    }
    
}
