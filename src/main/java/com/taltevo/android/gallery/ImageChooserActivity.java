/*
 * Lets the user pick device pictures through the grid. On first creation it checks the read
 * permission, which is READ_MEDIA_IMAGES on API 33 and later and READ_EXTERNAL_STORAGE before
 * that, and asks for it when missing. Once the permission is held, openGrid lists every image path
 * in MediaStore, newest first, and opens the grid. Whatever the grid returns is passed on
 * unchanged and the screen closes. A denial just finishes.
 */
package com.taltevo.android.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal;
import com.taltevo.android.tools.PermissionUtils;

/**
 * The album: the device's pictures, newest first, in the grid ({@link ImageChooserGridActivity}),
 * where the user checks up to "img_request_num" of them; the grid's answer (the parcelable list
 * "files" of {@link com.taltevo.android.gallery.module.Image}, and "need_compress") is this
 * screen's answer.
 */
public class ImageChooserActivity extends Activity {

    private static final String KEY_IMG_REQUEST_NUM = "img_request_num";
    private static final String PERMISSION_IMAGES = Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation. After the activity is recreated, the grid or the permission
        // dialog is already under way and is not started twice.
        if (savedInstanceState == null) {
            if (ContextCompat.checkSelfPermission(this, PERMISSION_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                openGrid();
            } else {
                PermissionUtils.requestPermissions(this, new String[]{PERMISSION_IMAGES}, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openGrid();
        } else {
            finish();
        }
    }

    private void openGrid() {
        FileTraversal album = new FileTraversal();
        // try-with-resources closes the cursor. The query may return null, which the loop
        // condition guards against.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                album.filecontent.add(cursor.getString(0));
            }
        }
        // Without "img_request_num" the user may check up to 9 pictures.
        ImageChooserGridActivity.activeActivity(this, getIntent().getIntExtra(KEY_IMG_REQUEST_NUM, 9), album);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid's result code and data are forwarded as they are, cancel included.
        setResult(resultCode, data);
        finish();
    }
}
