/*
 * Hosts a UCropFragment built from the crop settings in the launch intent and returns the cropped
 * file path to its caller. onCreate reads the source and result URIs, aspect ratio and output
 * size, and passes them with fixed JPEG settings into a_2. setupFragment then attaches the
 * fragment and a scale listener. The bottom views call into the fragment, and onCropFinish
 * receives its outcome. On success, handleCropResult adds "result-path" and "need_compress" to the
 * returned intent and closes.
 */
package com.taltevo.android.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.a_2;
import com.yalantis.ucrop.b_2;

import java.io.File;

public class ImageCropActivity extends BaseFragmentActivity implements b_2 {

    private UCropFragment fragment;
    private ImageView mRotate;
    private TextView mButtonBack;
    private TextView mButtonApply;
    private TextView mOriginalText;

    /**
     * One listener serves every button; the cases call into fragment, so it must already be set up
     * by onCreate.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.img_rotate:
                    mOriginalText.setEnabled(true);
                    fragment.a(-90);
                    break;
                case R.id.button_back:
                    finish();
                    break;
                // Calls into the fragment, then disables this view 600 ms later on the main
                // looper.
                case R.id.original_text:
                    fragment.a();
                    fragment.b();
                    Handler handler = new Handler(getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mOriginalText.setEnabled(false);
                        }
                    }, 600);

                    break;
                case R.id.button_apply:
                    // Skipped while the fragment is not attached to the activity.
                    if (fragment.isAdded())
                        fragment.c();
                    break;
            }
        }
    };
    /**
     * True until the first onScale callback, which keeps mOriginalText disabled; every later scale
     * change enables it.
     */
    private boolean isFirst = true;


    @Override
    protected void onCreate(Bundle bundle) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_crop);
        // The translucent status bar flag exists from KitKat on; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Intent intent = getIntent();
        Uri uri = intent.getParcelableExtra("cropImageUri");
        Uri resultUri = intent.getParcelableExtra("resultPath");
        // Aspect ratio defaults to 0 by 0 when the caller gives none, and the output size defaults
        // to 120 and 90.
        int aspectX = intent.getIntExtra("aspectX", 0);
        int aspectY = intent.getIntExtra("aspectY", 0);
        int maxHeight = intent.getIntExtra("outputX", 120);
        int maxWidth = intent.getIntExtra("outputY", 90);
        Log.d("aaa", aspectX + "," + aspectY + "," + maxHeight + "," + maxWidth);

        a_2 cropper = a_2.a(uri, resultUri).a(maxHeight, maxWidth);
        cropper.a((float) aspectX, (float) aspectY);
        a_2.a_3 options = new a_2.a_3();
        // The result is written as JPEG.
        options.a(Bitmap.CompressFormat.JPEG);
        options.a(true);
        options.b(false);
        options.a(1, 1, 1);
        cropper.a(options);
        setupFragment(cropper);

        mRotate = (ImageView) findViewById(R.id.img_rotate);
        mRotate.setOnClickListener(mildClickListener);
        mButtonBack = (TextView) findViewById(R.id.button_back);
        mButtonApply = (TextView) findViewById(R.id.button_apply);
        mButtonBack.setOnClickListener(mildClickListener);
        mButtonApply.setOnClickListener(mildClickListener);
        mOriginalText = (TextView) findViewById(R.id.original_text);
        mOriginalText.setOnClickListener(mildClickListener);
        // Starts disabled; only scale changes after the first one, and the rotate button, enable
        // it.
        mOriginalText.setEnabled(false);
    }

    public void setupFragment(a_2 crop) {
        Intent intent = crop.a(this);
        fragment = crop.a(intent.getExtras());
        fragment.a(new UCropFragment.a_2() {
            @Override
            public void onScale(float newScale) {
                if (isFirst) {
                    isFirst = false;
                    mOriginalText.setEnabled(false);
                } else {
                    mOriginalText.setEnabled(true);
                }
            }
        });
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container, fragment, "UCropFragment")
                .commitAllowingStateLoss();
        setupViews(crop.a(this).getExtras());
    }

    public void setupViews(Bundle intent) {
        setupAppBar();
    }

    private void setupAppBar() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.hide();
        }
    }

    @Override
    public void loadingProgress(boolean showLoader) {
    }

    @Override
    public void onCropFinish(UCropFragment.b result) {
        // Only RESULT_OK and code 96 are acted on; any other result code is ignored.
        switch (result.a) {
            case RESULT_OK:
                handleCropResult(result.b);
                break;
            case 96:
                handleCropError(result.b);
                break;
        }
    }

    private void handleCropResult(@NonNull Intent intent) {
        final Uri resultUri = a_2.a(intent);
        // When no output URI is present, the activity stays open with no result set.
        if (resultUri != null) {
            Log.e("handleCropResult", resultUri.getPath());
            intent.putExtra("result-path", new File(resultUri.getPath()).getAbsolutePath());
            // Unlike the grid chooser, a cropped image is always marked for compression.
            intent.putExtra("need_compress", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void handleCropError(@NonNull Intent intent) {
        final Throwable cropError = a_2.b(intent);
        if (cropError != null) {
            Log.e("handleCropError", "handleCropError: ", cropError);
        }
    }

    public void removeFragmentFromScreen() {
        getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment).commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Turns off the closing animation for every finish, including the back button and a
        // successful crop.
        overridePendingTransition(0, 0);
    }
}
