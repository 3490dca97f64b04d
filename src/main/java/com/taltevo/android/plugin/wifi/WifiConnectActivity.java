package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.ListScreenActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.wifi.rest.ListWifiSettingsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.wifi.ListWifiSettingsCommand;
import com.taltevo.rest.wifi.ListWifiSettingsRestResponse;
import com.taltevo.rest.wifi.WifiSettingDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks of the current community (action WIFI, routes "park-service/wifi" and
 * "wifi/index"); a tap adds the network to the device and connects to it.
 */
public class WifiConnectActivity extends ListScreenActivity implements RestCallback {

    private final List<WifiSettingDTO> mWifis = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initList(R.string.wifi_title);
        ListWifiSettingsCommand cmd = new ListWifiSettingsCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        ListWifiSettingsRequest request = new ListWifiSettingsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Adds the network to the device and connects to it. */
    @Override
    protected void onRowClick(int position) {
        WifiSettingDTO wifi = mWifis.get(position);
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + wifi.getSsid() + "\"";
        if (wifi.getPassword() == null || wifi.getPassword().isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + wifi.getPassword() + "\"";
        }
        manager.setWifiEnabled(true);
        int networkId = manager.addNetwork(config);
        if (networkId != -1 && manager.enableNetwork(networkId, true)) {
            ToastManager.showToastShort(this, getString(R.string.wifi_connecting, wifi.getSsid()));
        } else {
            ToastManager.showToastShort(this, getString(R.string.wifi_failed, wifi.getSsid()));
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<WifiSettingDTO> wifis = ((ListWifiSettingsRestResponse) response).getResponse();
        List<String> rows = new ArrayList<>();
        if (wifis != null) {
            mWifis.addAll(wifis);
            for (WifiSettingDTO wifi : wifis) {
                rows.add(wifi.getSsid());
            }
        }
        showRows(rows);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
