/*
 * Keeps one process-wide instance with one BluetoothGatt per device address. startBleService must
 * run first: it stores the application context that every broadcast and connection needs, and it
 * reports through StartBtServiceListener. A typical path starts with scanDevice, whose finds
 * arrive as device-found broadcasts, then connectBleDevice; the GATT callback then broadcasts the
 * connection and starts service discovery. Once services are discovered, listenIndicationChange
 * and writeData work on the stored connection, and the device's replies come back as
 * characteristic broadcasts. stopBleService ends the scan and closes every connection.
 */
package com.taltevo.android.plugin.bt.helper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.android.plugin.bt.common.BleGattService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's Bluetooth LE wrapper over android.bluetooth: scans for a while, connects to devices by
 * address, enables indications and writes characteristics. What happens is told to the app by the
 * broadcasts of BleConstants.
 */
public class BleHelper {
    /**
     * The standard Client Characteristic Configuration descriptor; writing it tells the device to
     * send indications.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Created lazily on the first getInstance call.
     */
    private static BleHelper sInstance;
    /** True while the helper is started (startBleService .. stopBleService). */
    public static boolean mIsBound;

    public interface StartBtServiceListener {
        /** 1 = ready, 0 = no Bluetooth LE on this phone. */
        void startBtServiceResult(int stateCode);
    }

    public interface BleScanListener {
        /** 1 = scan started, 2 = scan finished. */
        void bleScanStateResult(int stateCode);
    }

    /**
     * Application context set by startBleService. Until then, broadcast drops every intent and
     * connectBleDevice returns without connecting.
     */
    private Context mContext;
    /**
     * Runs the scan timeout on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One open connection per address, replaced by connectBleDevice and emptied by stopBleService;
     * every characteristic operation looks up its connection here.
     */
    private final Map<String, BluetoothGatt> mGatts = new HashMap<>();
    private StartBtServiceListener mStartListener;
    private BleScanListener mScanListener;
    /**
     * Keeps a scan from being started or stopped twice.
     */
    private boolean mScanning;

    public static BleHelper getInstance() {
        if (sInstance == null) sInstance = new BleHelper();
        return sInstance;
    }

    public void setStartBtServiceListener(StartBtServiceListener listener) {
        mStartListener = listener;
    }

    public void setBleScanListener(BleScanListener listener) {
        mScanListener = listener;
    }

    /**
     * Checks the LE feature, then the adapter; either failure broadcasts its own action and
     * reports 0. Only when both checks pass is mIsBound set and 1 reported. The context is stored
     * first so the failure broadcasts are delivered.
     */
    public void startBleService(Context context) {
        mContext = context.getApplicationContext();
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            broadcast(new Intent(BleConstants.ACTION_NOT_SUPPORTED));
            if (mStartListener != null) mStartListener.startBtServiceResult(0);
            return;
        }
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            broadcast(new Intent(BleConstants.ACTION_NO_BT_ADAPTER));
            if (mStartListener != null) mStartListener.startBtServiceResult(0);
            return;
        }
        mIsBound = true;
        if (mStartListener != null) mStartListener.startBtServiceResult(1);
    }

    public void stopBleService(Context context) {
        // Stops a running scan, which also reports the finished state; does nothing when no scan
        // runs.
        scanDevice(false, 0, null);
        for (BluetoothGatt gatt : mGatts.values()) gatt.close();
        mGatts.clear();
        mIsBound = false;
    }

    public boolean isEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Scans for periodMs (enable) or stops a running scan; each find is broadcast. */
    public void scanDevice(boolean enable, int periodMs, UUID[] serviceUuids) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        // A start while already scanning is ignored and does not extend the timeout. For example,
        // periodMs 5000 posts mStopScan five seconds later, which reports 2. A null serviceUuids
        // array scans without a service filter.
        if (enable && !mScanning) {
            mScanning = true;
            adapter.startLeScan(serviceUuids, mLeScanCallback);
            if (mScanListener != null) mScanListener.bleScanStateResult(1);
            mHandler.postDelayed(mStopScan, periodMs);
        } else if (!enable && mScanning) {
            // The pending timeout is removed before stopping by hand, so the finished state 2 is
            // reported only once.
            mHandler.removeCallbacks(mStopScan);
            mStopScan.run();
        }
    }

    private final Runnable mStopScan = new Runnable() {
        @Override
        public void run() {
            mScanning = false;
            BluetoothAdapter.getDefaultAdapter().stopLeScan(mLeScanCallback);
            if (mScanListener != null) mScanListener.bleScanStateResult(2);
        }
    };

    private final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Every advert is broadcast; repeated finds of the same device are not filtered here.
            Intent intent = new Intent(BleConstants.ACTION_DEVICE_FOUND);
            intent.putExtra(BleConstants.EXTRA_DEVICE, device);
            intent.putExtra(BluetoothDevice.EXTRA_RSSI, rssi);
            intent.putExtra(BleConstants.EXTRA_SCAN_RECORD, scanRecord);
            broadcast(intent);
        }
    };

    public void connectBleDevice(String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mContext == null || address == null) return;
        // Any earlier connection to the same address is closed first, so the map never holds two;
        // autoConnect false asks for a direct connection.
        BluetoothGatt old = mGatts.remove(address);
        if (old != null) old.close();
        BluetoothGatt gatt = adapter.getRemoteDevice(address).connectGatt(mContext, false, mGattCallback);
        if (gatt != null) mGatts.put(address, gatt);
    }

    public void disconnectBleDevice(String address) {
        BluetoothGatt gatt = mGatts.get(address);
        // Only disconnects: the connection stays in mGatts until the next connectBleDevice for
        // that address or stopBleService closes it.
        if (gatt != null) gatt.disconnect();
    }

    public List<BleGattService> getServices(String address) {
        BluetoothGatt gatt = mGatts.get(address);
        // Null when not connected; the list is empty until discovery has finished.
        if (gatt == null) return null;
        List<BleGattService> services = new ArrayList<>();
        for (BluetoothGattService service : gatt.getServices()) services.add(new BleGattService(service));
        return services;
    }

    /** Turns on indications of the characteristic (locally and in the device's client config). */
    public void listenIndicationChange(String address, String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic characteristic = characteristic(address, serviceUuid, characteristicUuid);
        if (characteristic == null) return;
        BluetoothGatt gatt = mGatts.get(address);
        // Both steps are needed: the local flag lets the stack pass indications to the callback,
        // and the descriptor write asks the device to send them. Without the descriptor, only the
        // local flag is set. The descriptor write completes asynchronously.
        gatt.setCharacteristicNotification(characteristic, true);
        BluetoothGattDescriptor config = characteristic.getDescriptor(CLIENT_CONFIG);
        if (config != null) {
            config.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            gatt.writeDescriptor(config);
        }
    }

    /** Writes one packet (at most 20 bytes); the device's acknowledgement is broadcast. */
    public void writeData(byte[] data, String address, String serviceUuid, String characteristicUuid) throws Exception {
        BluetoothGattCharacteristic characteristic = characteristic(address, serviceUuid, characteristicUuid);
        // Throws when the address has no connection or the service or characteristic is missing,
        // and below when the stack refuses the write, as it does while another GATT operation is
        // outstanding.
        if (characteristic == null) throw new IllegalStateException("not connected to " + address);
        characteristic.setValue(data);
        if (!mGatts.get(address).writeCharacteristic(characteristic))
            throw new IllegalStateException("write refused by " + address);
    }

    private BluetoothGattCharacteristic characteristic(String address, String serviceUuid, String characteristicUuid) {
        BluetoothGatt gatt = address == null ? null : mGatts.get(address);
        // UUID.fromString throws on a malformed UUID string; a missing gatt or service yields
        // null.
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
        return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(new Intent(BleConstants.ACTION_GATT_CONNECTED).putExtra(BleConstants.EXTRA_ADDRESS, address));
                // Discovery starts only after the connected broadcast; the status argument is not
                // checked.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                broadcast(new Intent(BleConstants.ACTION_GATT_DISCONNECTED).putExtra(BleConstants.EXTRA_ADDRESS, address));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Failed discovery broadcasts nothing, so a receiver waiting for it gets no event.
            if (status == BluetoothGatt.GATT_SUCCESS)
                broadcast(new Intent(BleConstants.ACTION_SERVICE_DISCOVERED).putExtra(BleConstants.EXTRA_ADDRESS, gatt.getDevice().getAddress()));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS)
                broadcast(valueIntent(BleConstants.ACTION_CHARACTERISTIC_READ, gatt, characteristic));
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            broadcast(valueIntent(BleConstants.ACTION_CHARACTERISTIC_CHANGED, gatt, characteristic));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Broadcast for every status, successful or not, with the characteristic's current
            // value.
            broadcast(valueIntent(BleConstants.ACTION_CHARACTERISTIC_WRITE, gatt, characteristic));
        }
    };

    private static Intent valueIntent(String action, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return new Intent(action).putExtra(BleConstants.EXTRA_ADDRESS, gatt.getDevice().getAddress())
                .putExtra(BleConstants.EXTRA_UUID, characteristic.getUuid().toString())
                .putExtra(BleConstants.EXTRA_VALUE, characteristic.getValue());
    }

    private void broadcast(Intent intent) {
        if (mContext == null) return;
        // Restricting the intent to this package delivers it only to the app's own receivers.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
