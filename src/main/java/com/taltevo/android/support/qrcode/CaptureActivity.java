/*
 * Lets the user pick a picture, then looks for a code in it with the ZXing reader. The mode comes
 * from the static starter that launched the screen. When no code is found, a toast is shown. In
 * upload mode the text is posted on the EventBus and the screen closes. Otherwise the text is
 * shown, and app links or web addresses are passed to UrlHandler.
 */
package com.taltevo.android.support.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.upload.ScanUploadIdSucEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStream;

/**
 * Reads a QR code from a picture the user picks. In file upload mode the code is a PC upload id
 * and is posted as ScanUploadIdSucEvent; otherwise the code's text is shown, and an app link or a web
 * address opens as the app's links do.
 */
public class CaptureActivity extends BaseFragmentActivity {

    /**
     * Intent extra that holds the mode set by the starters. onScanned reads it back and falls back
     * to MODE_DEFAULT.
     */
    private static final String KEY_MODE = "mode";
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_FILE_UPLOAD = 1;
    private static final int REQUEST_PICTURE = 1;

    private TextView mTvResult;

    public static void actionActivity(Activity activity) {
        start(activity, MODE_DEFAULT);
    }

    public static void actionActivityForFileUploadScan(Activity activity) {
        start(activity, MODE_FILE_UPLOAD);
    }

    private static void start(Activity activity, int mode) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtra(KEY_MODE, mode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setTitle(R.string.capture_title);
        mTvResult = (TextView) findViewById(R.id.tv_result);
        findViewById(R.id.btn_pick).setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICTURE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no content Uri, does nothing.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            onScanned(decode(data.getData()));
        }
    }

    private void onScanned(String text) {
        if (text == null) {
            ToastManager.show(this, R.string.capture_no_code);
            return;
        }
        if (getIntent().getIntExtra(KEY_MODE, MODE_DEFAULT) == MODE_FILE_UPLOAD) {
            EventBus.getDefault().post(new ScanUploadIdSucEvent(text));
            // The screen finishes right after posting, so the user returns to the previous screen
            // once the id is delivered.
            finish();
        } else {
            mTvResult.setText(text);
            if (text.startsWith("zl://") || text.startsWith("zl-") || URLUtil.isNetworkUrl(text)) {
                UrlHandler.redirect(this, text);
            }
        }
    }

    /** The text of the code in the picture, or null when there is none. */
    private String decode(Uri uri) {
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel, row by row with a stride of width, as RGBLuminanceSource
            // reads them.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // HybridBinarizer turns luminance into black and white using local thresholds before
            // the reader tries each format it supports.
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binary).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (Exception e) {
            // Any other failure, such as a Uri that cannot be opened, is printed and also gives
            // null, so the user sees the same no-code toast.
            e.printStackTrace();
            return null;
        }
    }
}
