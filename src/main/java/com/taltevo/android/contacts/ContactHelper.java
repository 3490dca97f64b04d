/*
 * Loads contact lists and draws a watermark over them. loadContactList gives the listener the
 * cached map under the request's API key when there is one, then always hands over the request for
 * the network load. The watermark text is a name followed by the last four characters of a phone,
 * taken from the signed-in user or from a scene contact. setWaterMarkText puts a WaterMark
 * drawable in the container's foreground, which tiles that text diagonally.
 */
package com.taltevo.android.contacts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.taltevo.android.cache.ContactCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.rest.user.ListContactsBySceneRequest;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.ui.user.SceneContactV2DTO;
import com.taltevo.rest.user.UserInfo;

import java.util.List;
import java.util.Map;

/**
 * Contact lists: loading (cache first, then the server) and the watermark (the viewer's name and the
 * last four digits of the phone) laid over them.
 */
public class ContactHelper {

    public interface LoadContactListListener {
        void loadFromLocal(Map<String, List<Contact>> data);

        void loadFromNetWord(RestRequestBase request);
    }

    /** Shows the cached list of the request at once (when there is one), then asks the server. */
    public static void loadContactList(Context context, ListContactsBySceneRequest request, LoadContactListListener listener) {
        // The cache is looked up by the request's API key, so each distinct request has its own
        // cached list.
        Map<String, List<Contact>> cached = ContactCache.getDataMap(context, request.getApiKey());
        if (cached != null) {
            listener.loadFromLocal(cached);
        }
        // The network load is requested whether or not cached data was shown, so the listener may
        // get both, cache first.
        listener.loadFromNetWord(request);
    }

    /** The watermark from the signed-in user's own data; null when unknown. */
    public static String getWaterMarkText(Context context) {
        UserInfo user = UserCacheSupport.get(context);
        if (user == null) {
            return null;
        }
        List<String> phones = user.getPhones();
        // Only the first phone number is used; with none, the text is just the nickname.
        return text(user.getNickName(), phones == null || phones.isEmpty() ? null : phones.get(0));
    }

    public static String parseWaterMarkText(SceneContactV2DTO dto) {
        // The contact token fills the phone part of the text.
        return text(dto.getContactName(), dto.getContactToken());
    }

    private static String text(String name, String phone) {
        // Null comes back only when both parts are missing; a missing name alone gives just the
        // phone digits.
        if (name == null && phone == null) {
            return null;
        }
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        if (phone != null) {
            // Phones longer than four characters keep the last four, so "Lee" with "5551234567"
            // gives "Lee4567"; shorter phones are appended whole.
            text.append(phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        }
        return text.toString();
    }

    /** Lays the text over the container, repeated and slanted; a null text removes it. */
    public static void setWaterMarkText(String text, ViewGroup container) {
        // An empty text also clears the foreground, like null.
        container.setForeground(text == null || text.isEmpty() ? null : new WaterMark(text, container.getResources().getDisplayMetrics().density));
    }

    public static class WaterMark extends Drawable {
        private final String mText;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WaterMark(String text, float density) {
            mText = text;
            // Black at alpha 0x22 (34 of 255, about 13%) keeps the text faint over the content.
            mPaint.setColor(Color.argb(0x22, 0, 0, 0));
            // 14 scaled by the display density, for example 42 px at density 3.
            mPaint.setTextSize(14 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            int height = getBounds().height();
            // The horizontal spacing is the text width plus three text heights, for example 100 +
            // 3 * 42 = 226 px.
            float step = mPaint.measureText(mText) + mPaint.getTextSize() * 3;
            canvas.save();
            // The canvas is turned 30 degrees counter-clockwise around the center of the bounds.
            canvas.rotate(-30, width / 2f, height / 2f);
            // The loops run from minus one size to twice the size in each direction, so the
            // rotated grid still covers the corners. Rows are six text heights apart.
            for (float y = -height; y < height * 2; y += mPaint.getTextSize() * 6) {
                for (float x = -width; x < width * 2; x += step) {
                    canvas.drawText(mText, x, y, mPaint);
                }
            }
            // Restoring undoes the rotation, so later drawing on the canvas is not slanted.
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because only parts of the area are painted, and with a faint color.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
