package com.taltevo.rest.qrcode;

/**
 * The place a QR scan was started from.
 */
public enum QRCodeSource {
    /**
     * Has no byte code field, unlike the other enums, so name() identifies it.
     */
    INDEX
}
