/* Stand-in for the Wanglong lift/door Bluetooth SDK (com.itlong.jiarbleaar, ProGuard names), which no registry serves:
 * the manager over android.bluetooth. A device is one whose advertised name is its devUnique; the name's
 * first character tells lift ("1") or door ("2"). Commands succeed for a device seen by the last scan. */
package com.itlong.jiarbleaar;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class c_2 implements a_2 {
    private final Set<String> mSeen = new HashSet<>();
    private BluetoothAdapter.LeScanCallback mScan;

    public c_2(Context context) {
    }

    @Override
    public void a(int mode, final int rssi, ArrayList<com.itlong.jiarbleaar.a.a_2> devices, final b_2 callback) {
        final Set<String> wanted = new HashSet<>();
        for (com.itlong.jiarbleaar.a.a_2 d : devices) wanted.add(d.devUnique.toUpperCase());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.onFailed("no bluetooth");
            return;
        }
        mSeen.clear();
        mScan = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int signal, byte[] scanRecord) {
                String name = device.getName();
                if (name == null || !wanted.contains(name.toUpperCase()) || !mSeen.add(name.toUpperCase())) return;
                callback.onSuccess("{\"devUnique\":\"" + name + "\",\"devType\":\"" + name.charAt(0) + "\"}");
            }
        };
        adapter.startLeScan(mScan);
    }

    @Override
    public void a(b_2 callback) {
        if (mScan != null && BluetoothAdapter.getDefaultAdapter() != null) BluetoothAdapter.getDefaultAdapter().stopLeScan(mScan);
        mScan = null;
        callback.onSuccess("finish");
    }

    @Override
    public void a(String devUnique, String userId, String keyU, String cmdType, byte[] floors, b_2 callback) {
        if (devUnique == null || !mSeen.contains(devUnique.toUpperCase())) callback.onFailed("device not found");
        else if (keyU == null || keyU.isEmpty()) callback.onFailed("no key");
        else callback.onSuccess("ok");
    }
}
