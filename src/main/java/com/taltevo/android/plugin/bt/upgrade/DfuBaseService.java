/*
 * Runs one firmware upload per intent on the IntentService worker thread: read the file, connect
 * over GATT, discover services, then write 20-byte chunks, broadcasting a state or percentage
 * along the way. Each asynchronous GATT request is followed by one await, which blocks until the
 * callback reports through signal. The semaphore and mOk are the state the worker and callback
 * threads share. Any exception or timeout ends in an error broadcast and the aborted state.
 */
package com.taltevo.android.plugin.bt.upgrade;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Firmware upload to a lock in its upgrade mode: connects to the device, then writes the firmware
 * file in 20-byte packets to the lock's write characteristic, one per acknowledgement. Progress
 * and the states (-1 connecting, -2 starting, -6 done, -7 aborted) go out as local broadcasts with
 * the Nordic DFU action and extra names the callers listen for.
 */
public class DfuBaseService extends IntentService {
    /**
     * Prefixes joined with the extra and action names below, so receivers must match the full
     * joined strings.
     */
    private static final String EXTRA = "no.nordicsemi.android.dfu.extra.";
    private static final String BROADCAST = "no.nordicsemi.android.dfu.broadcast.";
    private static final UUID SERVICE = UUID.fromString("8D96A006-0001-64C2-0001-9ACC4838521C");
    private static final UUID WRITE = UUID.fromString("8D96B001-0001-64C2-0001-9ACC4838521C");

    /**
     * Starts with no permits, so await blocks until a callback releases one.
     */
    private final Semaphore mSignal = new Semaphore(0);
    /**
     * Volatile because the callback thread writes it before release and the worker thread reads it
     * after acquire.
     */
    private volatile boolean mOk;

    public DfuBaseService() {
        super("DfuBaseService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String address = intent.getStringExtra(EXTRA + "EXTRA_DEVICE_ADDRESS");
        String path = intent.getStringExtra(EXTRA + "EXTRA_FILE_PATH");
        // Broadcast before the file is read, so listeners see connecting even when reading fails.
        progress(-1);
        BluetoothGatt gatt = null;
        try {
            byte[] firmware = read(new File(path));
            // autoConnect false asks for a direct connection; the first connected or disconnected
            // callback answers the first await.
            gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address).connectGatt(this, false, mCallback);
            // The first await is for the connection state and the second is for discovery; false
            // from either, or from discoverServices, aborts.
            if (!await() || !gatt.discoverServices() || !await()) throw new IllegalStateException("not connected");
            BluetoothGattService service = gatt.getService(SERVICE);
            BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE);
            if (write == null) throw new IllegalStateException("no upgrade characteristic");
            progress(-2);
            // Example: a 45-byte file goes out as chunks of 20, 20 and 5 bytes at offsets 0, 20
            // and 40.
            for (int off = 0; off < firmware.length; off += 20) {
                write.setValue(Arrays.copyOfRange(firmware, off, Math.min(firmware.length, off + 20)));
                // The next chunk is not written until onCharacteristicWrite acknowledges this one.
                if (!gatt.writeCharacteristic(write) || !await()) throw new IllegalStateException("write failed");
                // Computed in long so that (off + 20) * 100 cannot overflow int on large files.
                progress((int) ((off + 20L) * 100 / firmware.length));
            }
            progress(-6);
        } catch (Exception e) {
            // Any exception lands here, including one from a null address or path: the error
            // broadcast carries 4096, followed by the aborted state.
            broadcast(new Intent(BROADCAST + "BROADCAST_ERROR").putExtra(EXTRA + "EXTRA_DATA", 4096));
            progress(-7);
        } finally {
            // Runs on success and failure alike; gatt is still null if reading the file failed.
            if (gatt != null) gatt.close();
        }
    }

    private final BluetoothGattCallback mCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED || newState == BluetoothProfile.STATE_DISCONNECTED)
                signal(newState == BluetoothProfile.STATE_CONNECTED);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            signal(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            signal(status == BluetoothGatt.GATT_SUCCESS);
        }
    };

    /**
     * The result is stored before the release, so the woken thread reads the matching value.
     */
    private void signal(boolean ok) {
        mOk = ok;
        mSignal.release();
    }

    private boolean await() throws InterruptedException {
        // False on a ten-second timeout or when the callback reported failure.
        return mSignal.tryAcquire(10, TimeUnit.SECONDS) && mOk;
    }

    private void progress(int value) {
        broadcast(new Intent(BROADCAST + "BROADCAST_PROGRESS").putExtra(EXTRA + "EXTRA_DATA", value)
                .putExtra(EXTRA + "EXTRA_PART_CURRENT", 1).putExtra(EXTRA + "EXTRA_PARTS_TOTAL", 1));
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static byte[] read(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) break;
                n += r;
            }
            return data;
        }
    }
}
