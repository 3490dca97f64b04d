/*
 * Decides whether the user may punch the clock by running two checks side by side: the connected
 * WiFi MAC against the configured WiFi list, and the device position against the configured geo
 * points and their radii. initStatus starts a WiFi loop and a location loop on one Handler, plus a
 * Timer that animates the locating dots. Each loop re-posts itself through startWifiRunnable or
 * startLocateRunnable until onDestroy sets isFinish. Location results are kept in mLocateStatus,
 * while a WiFi match (status 4) takes over the shown status and any other WiFi outcome restores
 * the location status. getRequest packs the latest coordinates and MAC into the punch request.
 */
package com.taltevo.android.vendor.modual.punch.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * WiFi位置信息打卡的状态显示view
 */

public class WifiAndLocatePunchStatusAreaView extends PunchStatusAreaView implements LocateResultListener {
    private ImageView mIvIcon;
    private TextView mTvTitle;
    private TextView mTvLocating;
    private LinearLayout mLlHint;
    private TextView mTvHintLocate;
    private TextView mTvHintOr;
    private TextView mTvHintWifi;

    /**
     * Copied from the response only when both lists are non-empty; otherwise they stay null, and
     * locateResult and the MAC check treat that as unset (5).
     */
    private List<PunchGeoPointDTO> mGeoPoints;
    private List<PunchWiFiDTO> mWifis;
    /**
     * Created in initStatus, and every runnable here is posted to it, so their status changes run
     * on the thread that called initStatus; it stays null when initStatus takes the unset branch.
     */
    private Handler mHandler;
    /**
     * Runs its task on the timer's own thread every 500 ms and is cancelled in onDestroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    private MapHelper mMapHelper;

    /**
     * Last result of the location loop, kept apart from the shown status so that a WiFi match can
     * override the display and a later WiFi miss can restore it.
     */
    private byte mLocateStatus = getStatus();

    /**
     * Latest MAC and coordinates, read by getRequest; they are null until the first MAC read or
     * location result.
     */
    private String mMacAddress;
    private Double mLatitude;
    private Double mLongitude;

    /**
     * isWifiSuccess is true only while the last MAC check matched; isFinish is set in onDestroy
     * and stops both loops from re-posting.
     */
    private boolean isWifiSuccess = false;
    private boolean isFinish = false;

    /**
     * First step of the location loop: when both the shown status and mLocateStatus are 1 it drops
     * back to 0, then the locate call follows 4000 ms later, so with the 2000 ms delay in
     * startLocateRunnable one cycle takes about six seconds plus the time to get a fix.
     */
    private Runnable mLocateRunnable = new Runnable() {
        @Override
        public void run() {
            if (getStatus() == 1 && mLocateStatus == 1) {
                setLocateStatus((byte) 0);
            }
            mHandler.postDelayed(mGetLocateAddressRunable, 4000);
        }
    };

    private Runnable mGetLocateAddressRunable = new Runnable() {
        @Override
        public void run() {
            // Checked here too because this runnable may already be queued when onDestroy runs.
            if (!isFinish) {
                // Each attempt uses a fresh MapHelper, and the previous one is stopped first so
                // only one locate request is active.
                if (mMapHelper != null) {
                    mMapHelper.onStop();
                }
                mMapHelper = new MapHelper(mContext);
                mMapHelper.locate(WifiAndLocatePunchStatusAreaView.this);
            }
        }
    };

    /**
     * First step of the WiFi loop; setWifiStatus with anything but 4 clears isWifiSuccess and
     * re-applies mLocateStatus, and the MAC read follows 4000 ms later.
     */
    private Runnable mWifiRunnable = new Runnable() {
        @Override
        public void run() {
            if (getStatus() == 1 && mLocateStatus == 1) {
                setWifiStatus((byte) 0);
            }
            mHandler.postDelayed(mGetWifiMacAddressRunable, 4000);
        }
    };

    private Runnable mGetWifiMacAddressRunable = new Runnable() {

        @Override
        public void run() {
            // Compared case-insensitively with each configured entry; an empty or null MAC never
            // matches, so it counts as a miss (1).
            mMacAddress = NetHelper.getCurrentWifiMacAddress(mContext);
            boolean isTheSame = false;
            // With no configured WiFi the loop ends with status 5 and is not re-posted; otherwise
            // the result is applied and the next cycle is scheduled 2000 ms later.
            if (mWifis != null && mWifis.size() > 0) {
                if (!TextUtils.isEmpty(mMacAddress)) {
                    for (PunchWiFiDTO wifi : mWifis) {
                        isTheSame = mMacAddress.equalsIgnoreCase(wifi.getMacAddress());
                        if (isTheSame) {
                            break;
                        }
                    }
                }

                if (isTheSame) {
                    setWifiStatus((byte) 4);
                } else {
                    setWifiStatus((byte) 1);
                }
                startWifiRunnable();
                return;
            }
            setWifiStatus((byte) 5);
        }
    };

    private Runnable mLocatingRunnable = new Runnable() {
        @Override
        public void run() {
            // Steps the dots by current length: 0 to 1, 1 to 2, 2 to 3, and 3 or any other length
            // back to empty, one step per 500 ms timer tick.
            String text = "";
            int length = mTvLocating.getText().length();
            if (length == 0) {
                text = ".";
            } else if (length == 1) {
                text = "..";
            } else if (length == 2) {
                text = "...";
            }

            // Repeats the status check because the status may change between the timer tick and
            // this post running.
            if (getStatus() == 0) {
                mTvLocating.setText(text);
            }
        }
    };

    public WifiAndLocatePunchStatusAreaView(Context context, ListPunchSupportiveAddressCommandResponse response) {
        super(context, response);
    }

    /**
     * Both start methods refuse to post once isFinish is set, which is what ends the loops after
     * onDestroy.
     */
    private void startWifiRunnable() {
        if (!isFinish) {
            mHandler.postDelayed(mWifiRunnable, 2000);
        }
    }

    private void startLocateRunnable() {
        if (!isFinish) {
            mHandler.postDelayed(mLocateRunnable, 2000);
        }
    }

    /**
     * Pushes the location result to the shown status as well; callers that must not override a
     * WiFi match assign mLocateStatus directly instead.
     */
    private void setLocateStatus(byte status) {
        mLocateStatus = status;
        setStatus(status);
    }

    /**
     * A match (4) is shown directly; any other value restores the last location result instead, so
     * a miss (1) while location holds 3 leaves 3 on screen.
     */
    private void setWifiStatus(byte status) {
        if (status == 4) {
            isWifiSuccess = true;
            setStatus(status);
        } else {
            isWifiSuccess = false;
            setLocateStatus(mLocateStatus);
        }
    }

    @Override
    protected View loadView() {
        // Inflates once and reuses mView on later calls.
        if (null == mView) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_wifi_and_locate_punch_status_area, null);
        }
        return mView;
    }

    @Override
    protected void initStatus() {
        // Geo points and WiFi list must both be present and non-empty; if either is missing the
        // view shows 5 and no handler, timer or loop is started.
        if (mResponse == null || mResponse.getGeoPoints() == null || mResponse.getGeoPoints().size() <= 0 || mResponse.getWifis() == null || mResponse.getWifis().size() <= 0) {
            setLocateStatus((byte) 5);
        } else {
            mGeoPoints = mResponse.getGeoPoints();
            mWifis = mResponse.getWifis();
            mHandler = new Handler();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    if (getStatus() == 0) {
                        mHandler.post(mLocatingRunnable);
                    }
                }
            };

            // First tick runs at once, then every 500 ms; the task only posts while status is 0,
            // so the dots animate only then.
            mTimer.schedule(mTimerTask, 0, 500);

            // Sets both the shown status and mLocateStatus to 0 before the loops start, so the dot
            // animation begins immediately.
            setLocateStatus((byte) 0);

            // Both loops start at once and then run independently, each re-posting after its own
            // result.
            mHandler.post(mWifiRunnable);
            mHandler.post(mLocateRunnable);
        }
    }

    @Override
    protected boolean dispathStatus(byte status) {
        // True only when the requested status equals the current one; the switch has no cases, so
        // every other request returns false.
        boolean result = false;
        if (getStatus() == status) {
            result = true;
        } else {
            switch (status) {
                default:
                    break;
            }
        }
        return result;
    }

    @Override
    protected void currentInPositioning() {
        // Both hints are disabled here, so neither reacts to taps; only this state shows the dots
        // line.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_positioning_icon);
        mTvTitle.setText("定位中");

        mTvLocating.setVisibility(View.VISIBLE);

        mLlHint.setVisibility(View.VISIBLE);

        mTvHintLocate.setText("请前往指定办公地点");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("或");
        mTvHintWifi.setText("连接指定WiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentOutOfRange() {
        // Same hints as the positioning state but with the dots hidden.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");

        mTvLocating.setVisibility(View.GONE);

        mLlHint.setVisibility(View.VISIBLE);

        mTvHintLocate.setText("请前往指定办公地点");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("或");
        mTvHintWifi.setText("连接指定WiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotOpened() {
        // Only the location hint is enabled and takes colour sdk_color_099, making it the single
        // tap target; the WiFi hint stays disabled.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");

        mTvLocating.setVisibility(View.GONE);

        mLlHint.setVisibility(View.VISIBLE);

        mTvHintLocate.setText("请打开定位服务");
        mTvHintLocate.setEnabled(true);
        mTvHintLocate.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
        mTvHintOr.setText("或");
        mTvHintWifi.setText("连接指定WiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentFailed() {
        // Same layout as the state above, but the enabled hint offers a retry; what a tap does is
        // decided by the click listener from the current status.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_outofrange_icon);
        mTvTitle.setText("未在打卡范围内");

        mTvLocating.setVisibility(View.GONE);

        mLlHint.setVisibility(View.VISIBLE);

        mTvHintLocate.setText("定位失败，重新定位");
        mTvHintLocate.setEnabled(true);
        mTvHintLocate.setTextColor(mContext.getResources().getColor(R.color.sdk_color_099));
        mTvHintOr.setText("或");
        mTvHintWifi.setText("连接指定WiFi");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentSuccess() {
        // Hides the whole hint row and clears its texts so nothing from the previous state stays
        // visible.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_inrange_icon);
        mTvTitle.setText("你已在打卡范围内");

        mTvLocating.setVisibility(View.GONE);

        mLlHint.setVisibility(View.GONE);

        mTvHintLocate.setText("");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("");
        mTvHintWifi.setText("");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void currentNotHasPermission() {

    }

    @Override
    protected void currentUnset() {
        // Uses the middle hint for the message and leaves both side hints empty and disabled.
        mIvIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
        mTvTitle.setText("未设置打卡规则");

        mTvLocating.setVisibility(View.GONE);

        mLlHint.setVisibility(View.VISIBLE);

        mTvHintLocate.setText("");
        mTvHintLocate.setEnabled(false);
        mTvHintLocate.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
        mTvHintOr.setText("请通知管理人员设置");
        mTvHintWifi.setText("");
        mTvHintWifi.setEnabled(false);
        mTvHintWifi.setTextColor(mContext.getResources().getColor(R.color.sdk_color_007));
    }

    @Override
    protected void initViews() {
        // Looks up children of mView, so loadView must have run first; every current method relies
        // on these fields.
        mIvIcon = (ImageView) mView.findViewById(R.id.iv_icon);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mTvLocating = (TextView) mView.findViewById(R.id.tv_locating);
        mLlHint = (LinearLayout) mView.findViewById(R.id.linear_hint);
        mTvHintLocate = (TextView) mView.findViewById(R.id.tv_hint_locate);
        mTvHintOr = (TextView) mView.findViewById(R.id.tv_hint_or);
        mTvHintWifi = (TextView) mView.findViewById(R.id.tv_hint_wifi);
    }

    @Override
    protected void initListener() {
        mTvHintLocate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The action depends on the status shown at tap time; other statuses do nothing.
                if (getStatus() == 3) {//重新定位
                    // Restarts the location loop, which stops after a status 3 result because
                    // locateResult returns without re-posting.
                    setLocateStatus((byte) 0);
                    mHandler.post(mLocateRunnable);
                } else if (getStatus() == 2) {//打开定位服务
                    // Tries the location source settings screen first and falls back to the
                    // general settings screen when no activity handles it.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        intent.setAction(Settings.ACTION_SETTINGS);
                        try {
                            mContext.startActivity(intent);
                        } catch (Exception ee) {

                        }
                    }
                } else if (getStatus() == 6) {//赋予定位权限
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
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
        // Sends whatever was last recorded; the values may be null if no result has arrived yet.
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        cmd.setIdentification(LocalPreferences.getDeviceID(mContext));
        cmd.setLatitude(mLatitude);
        cmd.setLongitude(mLongitude);
        cmd.setWifiMac(mMacAddress);
        PunchClockRequest request = new PunchClockRequest(mContext, cmd);
        return request;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards lifecycle calls only to a MapHelper that a locate attempt has created.
        if (null != mMapHelper) {
            mMapHelper.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mMapHelper) {
            mMapHelper.onPause();
        }
    }

    @Override
    public void onStop() {
        if (null != mMapHelper) {
            mMapHelper.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops locating, cancels the dot timer and sets isFinish, so runnables already queued on
        // the handler end their loop instead of re-posting.
        if (null != mMapHelper) {
            mMapHelper.onStop();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }

        isFinish = true;

        super.onDestroy();
    }

    @Override
    public void locateResult(LocationMsg locationMsg) {
        // Stops the helper that produced this result; coordinates are stored before the type
        // check, so a failed attempt also overwrites them.
        mMapHelper.onStop();

        mLatitude = locationMsg.getLatitude();
        mLongitude = locationMsg.getLongitude();

        switch (locationMsg.getLocateType()) {
            case 61:
            case 66:
            case 161://定位成功
                // The fix counts as inside when strictly closer than any point's radius, points
                // without a radius being skipped; a point 111.3195 m away passes a radius of 200
                // but not 100.
                if (mGeoPoints == null || mGeoPoints.size() <= 0 || mWifis == null || mWifis.size() <= 0) {
                    setWifiStatus((byte) 5);
                    setLocateStatus((byte) 5);
                } else {
                    boolean isSuccess = false;
                    for (PunchGeoPointDTO geoPoint : mGeoPoints) {
                        double distance = calculateDistance(mLongitude, mLatitude, geoPoint.getLongitude(), geoPoint.getLatitude());
                        if (geoPoint.getDistance() != null && distance < geoPoint.getDistance()) {
                            isSuccess = true;
                            break;
                        }
                    }

                    // Inside is always shown; outside, like each failure below, only replaces the
                    // screen when WiFi has not matched, otherwise it is recorded in mLocateStatus
                    // for a later WiFi miss to restore.
                    if (isSuccess) {
                        setLocateStatus((byte) 4);
                    } else {
                        if (!isWifiSuccess) {
                            setLocateStatus((byte) 1);
                        } else {
                            mLocateStatus = 1;
                        }
                    }
                }
                break;
            case 62:
            case 63://定位失败
                // GPS on without location permission gives 6 and the loop continues; with
                // permission the result is 3 and the method returns, so the loop waits for the
                // retry tap.
                if (isProviderEnabled()) {// GPS已打开
                    if (!PermissionUtils.hasPermissionForLocation(mContext)) {
                        if (!isWifiSuccess) {
                            setLocateStatus((byte) 6);
                        } else {
                            mLocateStatus = 6;
                        }
                        break;
                    } else {
                        if (!isWifiSuccess) {
                            setLocateStatus((byte) 3);
                        } else {
                            mLocateStatus = 3;
                        }
                        return;
                    }
                } else {
                    // GPS off gives 2, and the fall-through below sets 2 again.
                    if (!isWifiSuccess) {
                        setLocateStatus((byte) 2);
                    } else {
                        mLocateStatus = 2;
                    }
                }
                // 继续执行167的处理
            case 167:
                // Type 167 also gives 2; unlisted types change nothing but still schedule the next
                // attempt.
                if (!isWifiSuccess) {
                    setLocateStatus((byte) 2);
                } else {
                    mLocateStatus = 2;
                }
                break;
            default:
                break;
        }
        // Next attempt in 2000 ms; reached for every type except the status 3 branch.
        startLocateRunnable();
    }

    /**
     * 根据经纬度计算两坐标之间的距离
     *
     * @param longitude1 经度1
     * @param latitude1  纬度1
     * @param longitude2 经度2
     * @param latitude2  纬度2
     * @return double 距离
     */
    protected double calculateDistance(final double longitude1, final double latitude1,
                                       final double longitude2, final double latitude2) {
        // Haversine distance on a sphere whose radius is the WGS84 semi-major axis, longitude
        // first; 0.001 degrees of latitude on one meridian gives about 1.745329e-5 rad, times
        // 6378137 is 111.3195 m.
        double s;

        double radLatitude1 = angle2Radian(latitude1);
        double radLatitude2 = angle2Radian(latitude2);

        double latDiff = radLatitude1 - radLatitude2;
        double lngDiff = angle2Radian(longitude1) - angle2Radian(longitude2);
        double arc = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(latDiff / 2D), 2D)
                + Math.cos(radLatitude1) * Math.cos(radLatitude2) * Math.pow(Math.sin(lngDiff / 2D), 2D)));

        s = arc * 6378137D;            // 取WGS84标准参考椭球中的地球长半径(单位:m)
        // Scales by 10000, rounds to a long and scales back, so 111.31949 becomes 111.3195.
        s = Math.round(s * 10000D) / 10000D;  // 保留4位小数

        return s;
    }


    protected double angle2Radian(final double angle) {
        // Degrees to radians; 180 gives π.
        return angle * Math.PI / 180D;
    }

    /**
     * 手机的GPS是否打开
     *
     * @return true打开，反之false
     */
    private boolean isProviderEnabled() {
        // Checks only the GPS provider; other providers do not affect the result.
        LocationManager locateManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return locateManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
