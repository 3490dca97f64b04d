// Stand-in for the uCrop library's builder class (com.yalantis.ucrop.UCrop, renamed a_2 in the
// app's build); the library's aar needs the support library, which no registry here serves.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/** UCrop: collects the source, destination, size, aspect and options of one crop. */
public class a_2 {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_FORMAT = "com.yalantis.ucrop.CompressionFormatName";
    static final String EXTRA_QUALITY = "com.yalantis.ucrop.CompressionQuality";

    private final Bundle mExtras = new Bundle();

    private a_2(Uri source, Uri destination) {
        mExtras.putParcelable(EXTRA_INPUT_URI, source);
        mExtras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** UCrop.of(source, destination). */
    public static a_2 a(Uri source, Uri destination) {
        return new a_2(source, destination);
    }

    /** withMaxResultSize. */
    public a_2 a(int width, int height) {
        mExtras.putInt(EXTRA_MAX_X, width);
        mExtras.putInt(EXTRA_MAX_Y, height);
        return this;
    }

    /** withAspectRatio; 0 means free. */
    public a_2 a(float x, float y) {
        mExtras.putFloat(EXTRA_ASPECT_X, x);
        mExtras.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    /** withOptions. */
    public a_2 a(a_3 options) {
        mExtras.putAll(options.mOptions);
        return this;
    }

    /** getIntent. */
    public Intent a(Context context) {
        // The context is ignored and the intent names no activity, unlike uCrop, whose getIntent
        // targets UCropActivity.
        return new Intent().putExtras(mExtras);
    }

    /** getFragment(bundle). */
    public UCropFragment a(Bundle bundle) {
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** getOutput. */
    public static Uri a(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** getError. */
    public static Throwable b(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /** UCrop.Options. */
    public static class a_3 {
        final Bundle mOptions = new Bundle();

        /** setCompressionFormat. */
        public void a(Bitmap.CompressFormat format) {
            mOptions.putString(EXTRA_FORMAT, format.name());
        }

        /** setHideBottomControls: this stand-in shows no controls of its own. */
        public void a(boolean hide) {
        }

        /** setFreeStyleCropEnabled: the crop frame is fixed by the aspect ratio here. */
        public void b(boolean enabled) {
        }

        /** setAllowedGestures(tabScale, tabRotate, tabAspectRatio): the stand-in has no gestures. */
        public void a(int scale, int rotate, int aspect) {
        }
    }
}
