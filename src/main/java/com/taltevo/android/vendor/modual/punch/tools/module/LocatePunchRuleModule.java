/*
 * Provides the location-based punch rule module. It loads and saves its list of coordinates in the
 * cache slot for the location type, and returns fixed Chinese text for the shared punch-rule
 * screen. On request it fetches one longitude/latitude pair. getPunchRuleInfo checks that the GPS
 * provider is enabled, asks a fresh MapHelper for a fix, and formats both coordinates to six
 * decimals. It reports success or failure to the listener and then calls complete(). enableDevice
 * sends the user to the location settings, and inherited list edits persist through save().
 */
package com.taltevo.android.vendor.modual.punch.tools.module;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.taltevo.android.sdk.map.LocateResultListener;
import com.taltevo.android.sdk.map.LocationMsg;
import com.taltevo.android.sdk.map.MapHelper;
import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfo;
import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfoAdapter;
import com.taltevo.android.vendor.modual.punch.tools.RuleInfoCache;
import com.taltevo.android.vendor.modual.punch.tools.fragment.PunchRuleInfoFragment;

import java.text.DecimalFormat;
import java.util.List;

public class LocatePunchRuleModule extends PunchRuleModule {

    /**
     * The base constructor calls initPunchRuleInfoList before this body runs, so the cached list
     * is already loaded when construction returns.
     */
    public LocatePunchRuleModule(Context context) {
        super(context);
    }

    @Override
    public List<PunchRuleInfo> initPunchRuleInfoList() {
        // Reads the list cached under the location type; save() writes back under the same type,
        // so the two must change together and must differ from the WiFi module's type.
        mPunchRuleInfoList = RuleInfoCache.getPunchRuleInfoList(mContext, PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_LOCATE);
        return mPunchRuleInfoList;
    }

    @Override
    public void save() {
        RuleInfoCache.savePunchRuleInfoList(mContext, PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_LOCATE, mPunchRuleInfoList);
    }

    @Override
    public String getPunchRuleInfoTitle() {
        return "当前位置坐标";
    }

    @Override
    public String getPunchRuleInfoHint() {
        return "系统将自动获取当前位置坐标，连接WiFi能使定位更准确";
    }

    @Override
    public String getPunchRuleInfoKey1() {
        return "经度";
    }

    @Override
    public String getPunchRuleInfoKey2() {
        return "纬度";
    }

    @Override
    public String getPunchRuleInfoFunctionNotOpenTitle() {
        return "未开启定位";
    }

    @Override
    public String getPunchRuleInfoFunctionNotOpenContent() {
        return "请开启定位以获取坐标";
    }

    @Override
    public String getPunchRuleListTitle() {
        return "保存的坐标";
    }

    @Override
    public String getPunchRuleInfoError() {
        return "获取位置信息失败";
    }

    @Override
    public String getPunchRuleInfoLoadingHint() {
        return "正在获取坐标";
    }

    /**
     * Maps a fetch status to the action button label: save on success, open settings on NOT_OPEN,
     * retry on REQUEST_ERROR. LOADING or any other value yields an empty string.
     */
    @Override
    public String getAddPunchRuleInfoText(int status) {
        String result = "";
        switch (status) {
            case GetPunchRuleInfoListener.SUCCESS:
                result = "保存";
                break;
            case GetPunchRuleInfoListener.NOT_OPEN:
                result = "前往开启";
                break;
            case GetPunchRuleInfoListener.REQUEST_ERROR:
                result = "重试";
                break;
        }
        return result;
    }

    @Override
    public String getNonePunchRuleListHint() {
        return "您还没有保存坐标哦";
    }

    @Override
    public String getActionBarTitle() {
        return "定位工具";
    }

    /**
     * Tries the location source settings screen first. If no activity handles that action, it
     * retries with the general settings screen. Any exception from the second attempt is ignored.
     */
    @Override
    public void enableDevice() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                mContext.startActivity(intent);
            } catch (Exception e) {
                // pass
            }
        }
    }

    @Override
    public String getDefaultPunchRuleInfoText() {
        // The default name counts from the current list size, so with two saved entries the next
        // one is offered as "位置 3".
        return "位置 " + (size() + 1);
    }

    @Override
    public String getModuleTypeName() {
        return "位置";
    }

    @Override
    public void getPunchRuleInfo(final PunchRuleModule.GetPunchRuleInfoListener getPunchRuleInfoListener) {
        // Only the GPS provider's enabled state is checked. When it is off, the listener gets
        // NOT_OPEN with the not-open title and then complete(), and no location request is made.
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean isOpenGps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);   //判断GPS模块是否开启，如果有开启则直接返回TRUE;
        if (isOpenGps) {
            // A new MapHelper is created for each request and stopped inside its own callback once
            // the result has been delivered.
            final MapHelper mapHelper = new MapHelper(mContext);
            mapHelper.locate(new LocateResultListener() {
                @Override
                public void locateResult(LocationMsg locationMsg) {
                    // A null message counts as a failure. So does a fix with latitude and
                    // longitude both exactly 0. A fix with only one zero coordinate is accepted.
                    if (null != locationMsg && (0 != locationMsg.getLatitude() || 0 != locationMsg.getLongitude())) {
                        // "#.000000" always prints six fraction digits but no leading zero, e.g.
                        // 0.5 becomes ".500000" and 116.4073963 becomes "116.407396".
                        DecimalFormat decimalFormat = new DecimalFormat("#.000000");

                        // Longitude goes in the first slot and latitude in the second, matching
                        // the labels from getPunchRuleInfoKey1 and getPunchRuleInfoKey2.
                        PunchRuleInfo punchRuleInfo = new PunchRuleInfo(decimalFormat.format(locationMsg.getLongitude()), decimalFormat.format(locationMsg.getLatitude()), "");
                        if (null != getPunchRuleInfoListener) {
                            getPunchRuleInfoListener.success(punchRuleInfo);
                        }
                    } else {
                        if (null != getPunchRuleInfoListener) {
                            getPunchRuleInfoListener.failure(GetPunchRuleInfoListener.REQUEST_ERROR, getPunchRuleInfoError());
                        }
                    }
                    if (null != getPunchRuleInfoListener) {
                        getPunchRuleInfoListener.complete();
                    }
                    // Runs after the listener calls on both the success and failure paths, so the
                    // helper is stopped even when no listener was given.
                    mapHelper.onStop();
                }
            });
        } else {
            if (null != getPunchRuleInfoListener) {
                getPunchRuleInfoListener.failure(GetPunchRuleInfoListener.NOT_OPEN, getPunchRuleInfoFunctionNotOpenTitle());
                getPunchRuleInfoListener.complete();
            }
        }
    }

    @Override
    public RecyclerView.Adapter newAdapter() {
        // Called at most once per module through the base class getAdapter, which caches the
        // result.
        return new PunchRuleInfoAdapter(LocatePunchRuleModule.this, mContext);
    }

}
