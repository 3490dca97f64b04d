package com.taltevo.android.plugin.videoconf.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number helpers of the video-conference screens.
 */
public class MathUtils {

    /** The value rounded half up to the given digits after the point, e.g. (2.345f, 2) gives 2.35f. */
    public static float floatDigitsAfterPoint(float value, int digits) {
        // Float.toString rounds the printed decimal, not the float's binary value. NaN or infinity
        // makes BigDecimal throw NumberFormatException.
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).floatValue();
    }
}
