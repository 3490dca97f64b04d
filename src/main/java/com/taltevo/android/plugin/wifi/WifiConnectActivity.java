/*
 * Lists the current community's Wi-Fi networks through overrides of the list base class: a request
 * to fetch them, the rows taken from the reply, and the SSID as each row's label. A tap saves a
 * configuration for the network and asks the system to switch to it, reporting only whether that
 * request was accepted.
 */
package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.taltevo.android.R;
import com.taltevo.android.base.RestListActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.wifi.rest.ListWifiSettingsRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.wifi.ListWifiSettingsCommand;
import com.taltevo.rest.wifi.ListWifiSettingsRestResponse;
import com.taltevo.rest.wifi.WifiSettingDTO;

import java.util.List;

/**
 * The Wi-Fi networks of the current community (action WIFI, routes "park-service/wifi" and
 * "wifi/index"); a tap adds the network to the device and connects to it.
 */
public class WifiConnectActivity extends RestListActivity<WifiSettingDTO> {

    @Override
    protected RestRequestBase listRequest() {
        ListWifiSettingsCommand cmd = new ListWifiSettingsCommand();
        // Scoped to the community that is current when this request is built.
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        return new ListWifiSettingsRequest(this, cmd);
    }

    @Override
    protected List<WifiSettingDTO> items(RestResponseBase response) {
        return ((ListWifiSettingsRestResponse) response).getResponse();
    }

    @Override
    protected CharSequence title(WifiSettingDTO item) {
        return item.getSsid();
    }

    /** Adds the network to the device and connects to it. */
    @Override
    protected void onItemClick(WifiSettingDTO wifi) {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID and passphrase wrapped in double quotes.
        config.SSID = "\"" + wifi.getSsid() + "\"";
        // A null or empty password is treated as an open network with no key management; otherwise
        // the password becomes the preshared key.
        if (wifi.getPassword() == null || wifi.getPassword().isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + wifi.getPassword() + "\"";
        }
        // Wi-Fi is switched on first so the network can be added and enabled.
        manager.setWifiEnabled(true);
        int networkId = manager.addNetwork(config);
        // addNetwork returns -1 on failure; enableNetwork with true disables the other networks so
        // this one is picked. Success means only that the request was accepted, which is why the
        // message says connecting.
        if (networkId != -1 && manager.enableNetwork(networkId, true)) {
            ToastManager.showToastShort(this, getString(R.string.wifi_connecting, wifi.getSsid()));
        } else {
            ToastManager.showToastShort(this, getString(R.string.wifi_failed, wifi.getSsid()));
        }
    }
}
