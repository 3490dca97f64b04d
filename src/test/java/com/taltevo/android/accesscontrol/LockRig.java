/*
 * Wires a lock object into Robolectric's Bluetooth shadows, so the app under test finds it and
 * talks to it as a device. attach() has to run before the app connects. It registers an
 * interceptor that, on a GATT connection to the lock's address, builds a service with one write
 * and one indicate characteristic and wraps the app's callback. Bytes the app writes go to
 * lock.receive, and each reply packet is posted to the main looper and delivered as a
 * characteristic change. advertise() hands the lock's advert to LE scans that are already
 * registered.
 */
package com.taltevo.android.accesscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.taltevo.standin.lock.StandInLock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.UUID;

/**
 * Puts a stand-in lock within Bluetooth reach of the app through Robolectric's shadows: its
 * advert reaches running LE scans, and a GATT connection to its address carries the app's writes
 * to the lock and the lock's answers back as indications.
 */
final class LockRig {
    /**
     * The standard Client Characteristic Configuration descriptor, which a client writes to turn
     * indications on.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    static void attach(final StandInLock lock) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(lock.getAddress());
        shadowOf(device).setName(lock.getName());
        // Runs for each GATT connection made to this device, so each connection gets its own
        // service objects and its own wrapped callback.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            final ShadowBluetoothGatt shadow = shadowOf(gatt);
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(StandInLock.SERVICE_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString(StandInLock.WRITE_UUID),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            final BluetoothGattCharacteristic indicate = new BluetoothGattCharacteristic(UUID.fromString(StandInLock.INDICATE_UUID),
                    BluetoothGattCharacteristic.PROPERTY_INDICATE, BluetoothGattCharacteristic.PERMISSION_READ);
            indicate.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(write);
            service.addCharacteristic(indicate);
            shadow.addDiscoverableService(service);
            // Lets the app's setCharacteristicNotification call on the indicate characteristic
            // succeed in the shadow.
            shadow.allowCharacteristicNotification(indicate);
            // The app's own callback is kept so that each event the shadow raises can be forwarded
            // to it.
            final BluetoothGattCallback app = shadow.getGattCallback();
            final Handler main = new Handler(Looper.getMainLooper());
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    app.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    app.onServicesDiscovered(g, status);
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                    app.onDescriptorWrite(g, d, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                    // The written value is read and handed to the lock before the app's callback
                    // runs. The lock therefore sees the bytes as written, even if that callback
                    // later changes the characteristic.
                    java.util.List<byte[]> answer = lock.receive(c.getValue());
                    app.onCharacteristicWrite(g, c, status);
                    // Each reply is posted rather than delivered inline, so it arrives after the
                    // write callback returns and in the order the lock produced it. Setting the
                    // shared characteristic's value inside the posted task pairs every packet with
                    // its own callback.
                    for (final byte[] packet : answer) {
                        main.post(() -> {
                            indicate.setValue(packet);
                            app.onCharacteristicChanged(g, indicate);
                        });
                    }
                }
            });
            // Posted so that the connection is reported only after connectGatt has returned and
            // the app holds its BluetoothGatt.
            main.post(() -> shadow.notifyConnection(lock.getAddress()));
        });
    }

    /** The lock's advert reaches every LE scan running now. */
    static void advertise(StandInLock lock) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(lock.getAddress());
        // Scans registered after this call receive nothing, so the app's scan has to be running
        // first. Every advert reports a fixed RSSI of -50.
        for (BluetoothAdapter.LeScanCallback callback : shadowOf(adapter).getLeScanCallbacks()) {
            callback.onLeScan(device, -50, lock.advert());
        }
    }
}
