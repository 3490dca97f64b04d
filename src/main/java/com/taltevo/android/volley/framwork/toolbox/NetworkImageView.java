/*
 * setImageUrl first checks an in-memory LRU cache keyed by url, size limits and decode config. On
 * a miss, a three-thread pool downloads and decodes the picture with load, caches it and posts it
 * back to the main thread. The posted picture is applied only if the view's url is still the one
 * it was loaded for, so a reused view never shows an older picture.
 */
package com.taltevo.android.volley.framwork.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An ImageView that loads its picture from a URL on a worker thread, scaled down to the maximum
 * size if one is set, and keeps recent pictures in memory. Only the last URL set is shown.
 */
public class NetworkImageView extends ImageView {

    /** How pictures are decoded: 0 without alpha (RGB_565), 1 with alpha (ARGB_8888). */
    public static class Config {
        /**
         * 0 selects RGB_565; any other value, not just 1, selects ARGB_8888.
         */
        final int bitmapConfig;

        public Config(int bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
        }
    }

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * The limit is counted in bytes of decoded pixels and shared by every view; a 1000x1000
     * ARGB_8888 picture takes 4,000,000 of it.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private String mUrl;
    private int mMaxWidth;
    private int mMaxHeight;
    private Config mConfig = new Config(1);

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public void setImageMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }

    public String getImageUrl() {
        return mUrl;
    }

    /** Shows the default picture when the view has no url to load. */
    public void setDefaultImageResId(int resId) {
        // Only applies while no url is set, so call it before setImageUrl.
        if (mUrl == null || mUrl.length() == 0) {
            setImageResource(resId);
        }
    }

    /** Loads the picture at url; a null or empty url leaves the current picture. */
    public void setImageUrl(final String url) {
        mUrl = url;
        if (url == null || url.length() == 0) {
            return;
        }
        // The limits and config belong in the key because each one gives a different decoded
        // bitmap for the same url.
        final String key = url + "#" + mMaxWidth + "x" + mMaxHeight + "#" + mConfig.bitmapConfig;
        Bitmap cached = CACHE.get(key);
        if (cached != null) {
            setImageBitmap(cached);
            return;
        }
        // Copied now so that later setter calls can't change this load, whose cache key was
        // already built from these values.
        final int maxWidth = mMaxWidth;
        final int maxHeight = mMaxHeight;
        final Bitmap.Config config = mConfig.bitmapConfig == 0 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url, maxWidth, maxHeight, config);
                if (bitmap == null) {
                    return;
                }
                // Cached even if the view has moved on to another url, so a later request for this
                // one hits the cache.
                CACHE.put(key, bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(mUrl)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private static Bitmap load(String url, int maxWidth, int maxHeight, Bitmap.Config config) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status but 200, and any exception below, yields null: nothing is cached or
            // shown, and the current picture stays.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            connection.disconnect();
            byte[] data = bytes.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // Doubles the sample while one more halving still stays at or above a set limit; a
            // limit of 0 is ignored. For width 2000 and limit 500, 2000/2=1000 and 2000/4=500 pass
            // and 2000/8=250 fails, so sample is 4 and the picture decodes 500 wide.
            while ((maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth)
                    || (maxHeight > 0 && options.outHeight / (sample * 2) >= maxHeight)) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inPreferredConfig = config;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (Exception e) {
            return null;
        }
    }
}
