package com.taltevo.android.plugin.wifi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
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
public class WifiConnectActivity extends BaseFragmentActivity implements RestCallback {

    private final List<WifiSettingDTO> mWifis = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_empty);
        setTitle(mActionBarTitle == null ? getString(R.string.wifi_title) : mActionBarTitle);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                connect(mWifis.get(position));
            }
        });
        ListWifiSettingsCommand cmd = new ListWifiSettingsCommand();
        cmd.setCommunityId(EntityHelper.getCurrentCommunityId());
        ListWifiSettingsRequest request = new ListWifiSettingsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void connect(WifiSettingDTO wifi) {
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
        if (wifis != null) {
            for (WifiSettingDTO wifi : wifis) {
                mWifis.add(wifi);
                mAdapter.add(wifi.getSsid());
            }
        }
        findViewById(R.id.tv_empty).setVisibility(mWifis.isEmpty() ? View.VISIBLE : View.GONE);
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
