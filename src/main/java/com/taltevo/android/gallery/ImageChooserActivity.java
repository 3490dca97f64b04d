package com.taltevo.android.gallery;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.manager.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Lets the user pick up to "img_request_num" pictures (the system picker) and answers them as the
 * parcelable list "files" of {@link Image}, each copied into the app's temp folder.
 */
public class ImageChooserActivity extends Activity {

    private static final String KEY_IMG_REQUEST_NUM = "img_request_num";
    private static final int REQUEST_PICK = 1;

    private int mRequestNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestNum = getIntent().getIntExtra(KEY_IMG_REQUEST_NUM, 9);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mRequestNum > 1);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<Image> files = new ArrayList<>();
        for (Uri uri : uris) {
            if (files.size() >= mRequestNum) {
                break;
            }
            File copy = copy(uri);
            if (copy != null) {
                files.add(new Image(copy.getPath()));
            }
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("files", files);
        setResult(RESULT_OK, result);
        finish();
    }

    private File copy(Uri uri) {
        String name = uri.getLastPathSegment() == null ? "image" : new File(uri.getLastPathSegment()).getName();
        File target = FileManager.getTempFile(this, System.currentTimeMillis() + "_" + name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
