/*
 * Checks the QR door-key tab of AccesscontrolActivity against the keys issued by the class rule's
 * server. decode() reads the rendered QR image back into text with ZXing, so the test compares
 * what is drawn on screen with the first key kept in the QR key cache. A second test checks that
 * the highlight capability raises the window to full brightness.
 */
package com.taltevo.android.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.plugin.accesscontrol.model.QrkeyCache;
import com.taltevo.android.vendor.modual.accesscontrol.AccesscontrolActivity;
import com.taltevo.android.vendor.modual.accesscontrol.utils.CacheDoorKey;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The QR tab of the door access screen shows the QR keys the server issued. */
@RunWith(RobolectricTestRunner.class)
public class QrAccessTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Copies the ImageView's bitmap into ARGB pixels for ZXing. It throws if the drawable is not a
     * BitmapDrawable or if no QR code is found in it.
     */
    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void qrTabShowsTheIssuedKey() throws Exception {
        Context ctx = AccessTestSupport.signIn(standIn);
        CacheDoorKey.cacheAccessCapapility(ctx, "{\"isSupportQR\":1,\"isSupportSmart\":0}");
        AccesscontrolActivity activity = Robolectric.buildActivity(AccesscontrolActivity.class,
                new Intent(ctx, AccesscontrolActivity.class).putExtra("displayName", "门禁")).setup().get();

        // The title view is looked up again on every poll and may be null until the screen has
        // shown the server's keys.
        StandInRule.await(() -> {
            TextView title = activity.findViewById(R.id.tv_qr_title);
            return title != null && "Sunrise Garden North Gate".equals(title.getText().toString());
        });
        // The cache must hold both issued keys, and the image on screen must carry the first one.
        QrkeyCache cache = CacheDoorKey.loadCacheQrkey(ctx);
        assertNotNull(cache);
        assertEquals(2, cache.getDataList().size());
        assertEquals(cache.getDataList().get(0).getQrCodeKey(), decode(activity.findViewById(R.id.qr_iv)));
    }

    @Test
    public void highlightFlagOfTheHostBrightensTheQrPage() {
        Context ctx = AccessTestSupport.signIn(standIn);
        CacheDoorKey.cacheAccessCapapility(ctx, "{\"isSupportQR\":1,\"isHighlight\":1}");
        AccesscontrolActivity activity = Robolectric.buildActivity(AccesscontrolActivity.class,
                new Intent(ctx, AccesscontrolActivity.class)).setup().get();
        // 1f is the brightest value a window can request, and the tolerance covers float rounding.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
