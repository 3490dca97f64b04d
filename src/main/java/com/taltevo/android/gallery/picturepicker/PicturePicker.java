/*
 * Runs a pick-and-crop flow that shows no screen of its own. onCreate starts either the camera,
 * which writes to the target path plus ".camera", or the gallery picker. onActivityResult hands
 * the chosen image to ImageCropActivity with all of the caller's extras, and passes the crop
 * result back to the caller unchanged. A cancel at any step cancels the whole flow. The camera
 * file is rebuilt in every onCreate, so it is known again after the activity is recreated.
 */
package com.taltevo.android.gallery.picturepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.core.utils.FileProviderUtil;
import com.taltevo.android.gallery.ImageCropActivity;

import java.io.File;

/**
 * Takes a picture from the album or the camera, has it cropped (ImageCropActivity) to the given
 * aspect and size, and writes it to the given path; the caller's result carries need_compress.
 */
public class PicturePicker extends BaseFragmentActivity {

    public enum TYPE {
        TYPE_ALBUM, TYPE_CAMERA
    }

    private static final String KEY_TYPE = "type";
    private static final String KEY_PATH = "path";
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CROP = 3;

    /**
     * The output size and aspect extras travel on to the crop screen, which gets every extra of
     * this intent; path is where the cropped image ends up.
     */
    public static void action(Activity activity, int requestCode, TYPE type, int outputX, int outputY, int aspectX,
                              int aspectY, String path) {
        Intent intent = new Intent(activity, PicturePicker.class);
        intent.putExtra(KEY_TYPE, type.name());
        intent.putExtra(KEY_PATH, path);
        intent.putExtra("outputX", outputX).putExtra("outputY", outputY);
        intent.putExtra("aspectX", aspectX).putExtra("aspectY", aspectY);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The same from a fragment, which gets the result; the crop keeps the aspect of the output size. */
    public static void action(Fragment fragment, int requestCode, TYPE type, int outputX, int outputY,
                              String path) {
        Intent intent = new Intent(fragment.getActivity(), PicturePicker.class);
        intent.putExtra(KEY_TYPE, type.name());
        intent.putExtra(KEY_PATH, path);
        intent.putExtra("outputX", outputX).putExtra("outputY", outputY);
        intent.putExtra("aspectX", outputX).putExtra("aspectY", outputY);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The photo and the cropped output are separate files, because the camera writes to path +
     * ".camera" and the crop writes to path.
     */
    private File mCameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(KEY_PATH);
        mCameraFile = new File(path + ".camera");
        // After a recreation the camera or gallery is already open; starting it again would open a
        // second one.
        if (savedInstanceState != null) {
            return;
        }
        if (TYPE.valueOf(getIntent().getStringExtra(KEY_TYPE)) == TYPE.TYPE_CAMERA) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes into this app's file, so it is given a content Uri from
            // FileProviderUtil.
            camera.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtil.fromFile(this, mCameraFile));
            startActivityForResult(camera, REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    .setType("image/*"), REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from the camera, the gallery or the crop ends the flow with RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                // The gallery answers with the Uri of the chosen image.
                crop(data.getData());
                break;
            case REQUEST_CAMERA:
                // The photo is read from mCameraFile rather than from data; the crop screen runs
                // inside this app, so a plain file Uri is passed.
                crop(Uri.fromFile(mCameraFile));
                break;
            case REQUEST_CROP:
                // Passes the crop screen's result intent on as it is.
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    private void crop(Uri source) {
        Intent crop = new Intent(this, ImageCropActivity.class);
        // Copies type, path, outputX/Y and aspectX/Y to the crop screen.
        crop.putExtras(getIntent());
        crop.putExtra("cropImageUri", source);
        // The cropped image is written to the caller's path itself.
        crop.putExtra("resultPath", Uri.fromFile(new File(getIntent().getStringExtra(KEY_PATH))));
        startActivityForResult(crop, REQUEST_CROP);
    }
}
