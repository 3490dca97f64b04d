/*
 * Logs a label followed by the bytes as uppercase hex, two characters per byte, at debug level
 * under the access-control tag.
 */
package com.taltevo.android.plugin.accesscontrol.utils;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;

/**
 * Logs protocol bytes as hex.
 */
public class PrintUtil {
    public static void printArray(String label, byte[] data) {
        ELog.d(AccessConstants.LOG_TAG, label + DataUtil.byteArrayToString(data));
    }
}
