package com.taltevo.android.support.qrcode.common;

import com.taltevo.rest.qrcode.QRCodeSource;

/**
 * Where the QR scan now open was started from (the scan's result handling depends on it).
 */
public class QRCodeConst {
    /**
     * This is static and mutable: the whole process shares one value, and each assignment replaces
     * the last.
     */
    public static QRCodeSource mQrCodeSource;
}
