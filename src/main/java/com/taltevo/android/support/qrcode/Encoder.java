package com.taltevo.android.support.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a text as a QR code bitmap (ZXing encoder).
 */
public class Encoder {

    /**
     * @param size     width and height in pixels
     * @param margin   quiet zone in modules
     * @param inverse  white modules on black
     * @param logo     drawn in the centre when given, at most logoSize pixels wide (0 = size / 5)
     * @param logoSize see logo
     * @param highCorrection use error correction level H instead of M
     */
    public static Bitmap createQRCodeBitmap(String text, int size, int margin, boolean inverse, Bitmap logo, int logoSize, boolean highCorrection) {
        // Null or empty text gives no bitmap.
        if (text == null || text.length() == 0) return null;
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        // Level H restores about 30% of damaged modules and M about 15%. A centred logo covers
        // modules, so it needs H.
        hints.put(EncodeHintType.ERROR_CORRECTION, highCorrection ? com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.H : com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            // The writer scales the modules to fill size × size. An encoding failure gives null.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int on = inverse ? Color.WHITE : Color.BLACK, off = inverse ? Color.BLACK : Color.WHITE;
        // The dimensions come from the matrix, not from size, in case the code needs more pixels
        // than were asked for.
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                pixels[y * w + x] = matrix.get(x, y) ? on : off;
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // With no logoSize the logo is a fifth of the code's width: a 500-pixel code gets a
            // 100-pixel logo.
            int max = logoSize > 0 ? logoSize : w / 5;
            // The height keeps the logo's aspect: a 200 × 100 logo scaled to 100 wide is 50 high.
            // Math.max avoids dividing by zero.
            Bitmap scaled = Bitmap.createScaledBitmap(logo, max, max * logo.getHeight() / Math.max(1, logo.getWidth()), true);
            // A bitmap made from an int array is immutable, so the logo is drawn on a mutable
            // copy.
            Bitmap mutable = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(mutable).drawBitmap(scaled, (w - scaled.getWidth()) / 2f, (h - scaled.getHeight()) / 2f, null);
            bitmap = mutable;
        }
        return bitmap;
    }
}
