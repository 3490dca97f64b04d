// Stand-in for the uCrop library's com.yalantis.ucrop.UCropFragment (obfuscated member names as
// the app calls them); the library's aar needs the support library, which no registry here serves.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the source image and crops it on request: rotated by the chosen angle, cut to the centred
 * frame of the aspect ratio, scaled down to the maximum size and written to the output URI.
 */
public class UCropFragment extends Fragment {

    /** The scale listener (UCropFragment's OnScale callback). */
    public interface a_2 {
        void onScale(float newScale);
    }

    /** UCropResult: the result code and the result intent. */
    public static class b {
        public int a;
        public Intent b;

        public b(int resultCode, Intent data) {
            a = resultCode;
            b = data;
        }
    }

    private b_2 mCallback;
    private a_2 mScaleListener;
    private ImageView mImageView;
    private Bitmap mSource;
    private int mAngle;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (b_2) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is a plain ImageView with no crop frame, controls or gestures, whereas uCrop's
        // fragment builds its own crop view that the user can pan, zoom and rotate.
        mImageView = new ImageView(inflater.getContext());
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mSource = load((Uri) getArguments().getParcelable(com.yalantis.ucrop.a_2.EXTRA_INPUT_URI));
        mImageView.setImageBitmap(mSource);
        if (mScaleListener != null) {
            mScaleListener.onScale(1f);
        }
        return mImageView;
    }

    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = new BufferedInputStream(getContext().getContentResolver().openInputStream(uri))) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** setOnScaleListener. */
    public void a(a_2 listener) {
        mScaleListener = listener;
    }

    /** Rotates by the given degrees. */
    public void a(int degrees) {
        mAngle = (mAngle + degrees) % 360;
        mImageView.setRotation(mAngle);
    }

    /** Resets the rotation. */
    public void a() {
        mAngle = 0;
        mImageView.setRotation(0);
    }

    /** Resets the scale. */
    public void b() {
        // In this stub only the listener hears scale 1 and the image itself is never scaled,
        // unlike uCrop, which resets its crop view's zoom.
        if (mScaleListener != null) {
            mScaleListener.onScale(1f);
        }
    }

    /** Crops and reports the result to the host activity. */
    public void c() {
        Bundle args = getArguments();
        Uri output = args.getParcelable(com.yalantis.ucrop.a_2.EXTRA_OUTPUT_URI);
        Intent data = new Intent();
        mCallback.loadingProgress(true);
        try {
            if (mSource == null) {
                throw new IllegalArgumentException("the source image cannot be read");
            }
            Bitmap bitmap = crop(mSource, args);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                    args.getString(com.yalantis.ucrop.a_2.EXTRA_FORMAT, Bitmap.CompressFormat.JPEG.name()));
            try (OutputStream out = output.getScheme() == null || "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath())
                    : getContext().getContentResolver().openOutputStream(output)) {
                bitmap.compress(format, args.getInt(com.yalantis.ucrop.a_2.EXTRA_QUALITY, 90), out);
            }
            data.putExtra(com.yalantis.ucrop.a_2.EXTRA_OUTPUT_URI, output);
            mCallback.loadingProgress(false);
            mCallback.onCropFinish(new b(Activity.RESULT_OK, data));
        } catch (Exception e) {
            data.putExtra(com.yalantis.ucrop.a_2.EXTRA_ERROR, e);
            mCallback.loadingProgress(false);
            mCallback.onCropFinish(new b(96, data));
        }
    }

    private Bitmap crop(Bitmap source, Bundle args) {
        Matrix rotation = new Matrix();
        rotation.postRotate(mAngle);
        Bitmap image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        int w = image.getWidth();
        int h = image.getHeight();
        float ax = args.getFloat(com.yalantis.ucrop.a_2.EXTRA_ASPECT_X);
        float ay = args.getFloat(com.yalantis.ucrop.a_2.EXTRA_ASPECT_Y);
        if (ax > 0 && ay > 0) {
            if (w * ay > h * ax) {
                w = Math.max(1, Math.round(h * ax / ay));
            } else {
                h = Math.max(1, Math.round(w * ay / ax));
            }
        }
        // The cut here is always the centred frame of the aspect ratio, not a region the user
        // framed as in uCrop.
        image = Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
        int maxX = args.getInt(com.yalantis.ucrop.a_2.EXTRA_MAX_X);
        int maxY = args.getInt(com.yalantis.ucrop.a_2.EXTRA_MAX_Y);
        float scale = 1f;
        if (maxX > 0 && w > maxX) {
            scale = Math.min(scale, maxX / (float) w);
        }
        if (maxY > 0 && h > maxY) {
            scale = Math.min(scale, maxY / (float) h);
        }
        if (scale < 1f) {
            image = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
        }
        return image;
    }
}
