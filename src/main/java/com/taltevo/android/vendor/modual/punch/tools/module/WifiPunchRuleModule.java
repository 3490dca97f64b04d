/*
 * Provides the WiFi-based punch rule module. It keeps its saved list in the WiFi cache slot,
 * returns fixed Chinese screen text, and reads the connected network's name and MAC address
 * through NetHelper. getPunchRuleInfo runs synchronously: it checks the connection, reads the MAC
 * address and then the SSID, and strips the SSID's surrounding quotes. It then calls success or
 * failure followed by complete() before returning. enableDevice opens the WiFi settings screen so
 * the user can connect.
 */
package com.taltevo.android.vendor.modual.punch.tools.module;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.taltevo.android.tools.NetHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfo;
import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfoAdapter;
import com.taltevo.android.vendor.modual.punch.tools.RuleInfoCache;
import com.taltevo.android.vendor.modual.punch.tools.fragment.PunchRuleInfoFragment;

import java.util.List;

public class WifiPunchRuleModule extends PunchRuleModule {

    public WifiPunchRuleModule(Context context) {
        super(context);
    }

    @Override
    public List<PunchRuleInfo> initPunchRuleInfoList() {
        // The WiFi type is this module's cache slot; it must stay different from the location
        // module's type.
        mPunchRuleInfoList = RuleInfoCache.getPunchRuleInfoList(mContext, PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_WIFI);
        return mPunchRuleInfoList;
    }

    @Override
    public void save() {
        RuleInfoCache.savePunchRuleInfoList(mContext, PunchRuleInfoFragment.TYPE_PUNCH_RULE_INFO_WIFI, mPunchRuleInfoList);
    }

    @Override
    public String getPunchRuleInfoTitle() {
        return "当前连接WiFi信息";
    }

    @Override
    public String getPunchRuleInfoHint() {
        return "系统将自动获取当前连接WiFi的信息";
    }

    @Override
    public String getPunchRuleInfoKey1() {
        return "WiFi名称";
    }

    @Override
    public String getPunchRuleInfoKey2() {
        return "MAC地址";
    }

    @Override
    public String getPunchRuleInfoFunctionNotOpenTitle() {
        return "未连接WiFi";
    }

    @Override
    public String getPunchRuleInfoFunctionNotOpenContent() {
        return "请连接需要获取MAC地址的WiFi";
    }

    @Override
    public String getPunchRuleListTitle() {
        return "保存的WiFi";
    }

    @Override
    public String getPunchRuleInfoError() {
        return "获取WiFi信息失败";
    }

    @Override
    public String getPunchRuleInfoLoadingHint() {
        return "正在获取WiFi信息";
    }

    /**
     * Same mapping as the location module except the NOT_OPEN label asks the user to go connect.
     * LOADING and unknown values give an empty string.
     */
    @Override
    public String getAddPunchRuleInfoText(int status) {
        String result = "";
        switch (status) {
            case GetPunchRuleInfoListener.SUCCESS:
                result = "保存";
                break;
            case GetPunchRuleInfoListener.NOT_OPEN:
                result = "前往连接";
                break;
            case GetPunchRuleInfoListener.REQUEST_ERROR:
                result = "重试";
                break;
        }
        return result;
    }

    @Override
    public String getNonePunchRuleListHint() {
        return "您还没有保存WiFi哦";
    }

    @Override
    public String getActionBarTitle() {
        return "WiFi工具";
    }

    /**
     * Unlike the location module, there is no fallback or catch here, so a missing settings
     * activity throws to the caller.
     */
    @Override
    public void enableDevice() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
        mContext.startActivity(intent);
    }

    @Override
    public String getDefaultPunchRuleInfoText() {
        // With three saved entries, the default name offered is "WiFi 4".
        return "WiFi " + (size() + 1);
    }

    @Override
    public String getModuleTypeName() {
        return "WiFi";
    }

    @Override
    public void getPunchRuleInfo(GetPunchRuleInfoListener getPunchRuleInfoListener) {
        // When WiFi is not connected, the listener gets NOT_OPEN with the not-connected title.
        if (NetHelper.isWifiConnected(mContext)) {
            String macAddress = NetHelper.getCurrentWifiMacAddress(mContext);
            // If Utils.isNullString reports the MAC address as missing, the result is
            // REQUEST_ERROR and the SSID is never read.
            if (!Utils.isNullString(macAddress)) {
                String ssid = NetHelper.getCurrentWifiSSID(mContext);
                // Quotes are stripped only when both ends have one, e.g. "\"Office\"" becomes
                // Office. A name with a quote at one end only is kept as is.
                boolean ssidStartWith = ssid.startsWith("\"");
                boolean ssidEndWith = ssid.endsWith("\"");
                if(ssidStartWith && ssidEndWith){
                    ssid = ssid.substring(1, ssid.length() - 1);    //修正 Wifi Name 中有奇怪的双引号问题
                }

                // The SSID fills the first slot and the MAC address the second, matching the key
                // labels. The third argument is null here, where the location module passes an
                // empty string.
                PunchRuleInfo punchRuleInfo = new PunchRuleInfo(ssid, macAddress, null);
                if (null != getPunchRuleInfoListener) {
                    getPunchRuleInfoListener.success(punchRuleInfo);
                }
            } else {
                if (null != getPunchRuleInfoListener) {
                    getPunchRuleInfoListener.failure(GetPunchRuleInfoListener.REQUEST_ERROR, getPunchRuleInfoError());
                }
            }
        } else {
            if (null != getPunchRuleInfoListener) {
                getPunchRuleInfoListener.failure(GetPunchRuleInfoListener.NOT_OPEN, getPunchRuleInfoFunctionNotOpenTitle());
            }
        }
        // Runs after every branch, so complete() always follows the success or failure call within
        // this same method call.
        if (null != getPunchRuleInfoListener) {
            getPunchRuleInfoListener.complete();
        }
    }

    @Override
    public RecyclerView.Adapter newAdapter() {
        return new PunchRuleInfoAdapter(WifiPunchRuleModule.this, mContext);
    }
}
