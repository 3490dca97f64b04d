/*
 * Wraps a platform GATT service so that callers of BleHelper.getServices see only its UUID, read
 * straight from the wrapped service.
 */
package com.taltevo.android.plugin.bt.common;

import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * A GATT service the connected device offers.
 */
public class BleGattService {
    private final BluetoothGattService mService;

    public BleGattService(BluetoothGattService service) {
        mService = service;
    }

    public UUID getUuid() {
        return mService.getUuid();
    }
}
