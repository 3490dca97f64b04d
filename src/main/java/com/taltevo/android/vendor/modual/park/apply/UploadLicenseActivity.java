/*
 * Drives one step per licence through a chain of instances of this same activity. Each step reads
 * the attachments of earlier steps from a JSON extra and lets the user pick an image. It copies
 * the image to the cache and uploads it. On confirm it either starts the next step with the list
 * grown by one, or submits the whole application through ParkHandler, whose onComplete opens
 * UploadSuccessActivity and finishes. The button state is shared by the upload callbacks and the
 * handler's state changes, and next() refuses to continue until an upload in this step has
 * succeeded.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ParkingAttachmentDTO;
import com.taltevo.rest.parking.ParkingLotDTO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One step of the month-card application's papers: the licence "licenses"[index - 1] is picked as
 * a picture and uploaded. The next step follows; after the last one the application is sent with
 * all pictures and the success screen opens. The form's extras travel along in the bundle.
 */
public class UploadLicenseActivity extends BaseFragmentActivity {

    /**
     * Request code matched in onActivityResult, so only results of the image picker start an
     * upload.
     */
    private static final int REQUEST_PICK_IMAGE = 1;
    /**
     * Extra holding the earlier steps' attachments as JSON; an absent or null value means the
     * first step and yields an empty list.
     */
    private static final String KEY_ATTACHMENTS = "attachments";

    private Bundle mExtras;
    /**
     * Attachments carried in from earlier steps; next() copies this list rather than adding to it.
     */
    private List<ParkingAttachmentDTO> mAttachments;
    /**
     * Attachment made by this step's last successful upload. It stays null until onUploadComplete,
     * which next() checks, and a second pick and upload replaces it.
     */
    private ParkingAttachmentDTO mUploaded;
    private SubmitTextView mBtnNext;

    /** attachmentsJson: the papers uploaded in the steps before (JSON), or null at the first step. */
    public static void actionActivity(Context context, Bundle extras, String attachmentsJson) {
        Intent intent = new Intent(context, UploadLicenseActivity.class);
        // All form extras are copied on, so later steps and the final request read the same keys;
        // the attachments key is then set over any inherited value.
        intent.putExtras(extras);
        intent.putExtra(KEY_ATTACHMENTS, attachmentsJson);
        context.startActivity(intent);
    }

    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Maps the request state to the button's two states: RUNNING gives 2 (busy) and any
            // other state gives 1, the same values upload() uses.
            mBtnNext.updateState(state == RestRequestBase.RestState.RUNNING ? 2 : 1);
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // Stored in the extras handed to the success screen, which reads this key for its
            // progress container, so that container starts hidden.
            mExtras.putInt("progress_visible", View.GONE);
            UploadSuccessActivity.actionActivity(UploadLicenseActivity.this, mExtras);
            // Finishing removes this last step from the back stack once the success screen is
            // opened.
            finish();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_license);
        mExtras = getIntent().getExtras();
        String json = mExtras.getString(KEY_ATTACHMENTS);
        // Gson needs the TypeToken to rebuild a List of ParkingAttachmentDTO rather than a list of
        // raw maps.
        mAttachments = json == null ? new ArrayList<ParkingAttachmentDTO>()
                : GsonHelper.<List<ParkingAttachmentDTO>>fromJson(json, new TypeToken<List<ParkingAttachmentDTO>>() {
                }.getType());
        ArrayList<String> licenses = mExtras.getStringArrayList("licenses");
        // index is 1-based and defaults to 1, so with licenses [A, B, C] step 2 shows B; licenses
        // must be present and index must lie within 1..size.
        int index = mExtras.getInt("index", 1);
        ((TextView) findViewById(R.id.tv_license_name)).setText(licenses.get(index - 1));
        // progress_visible defaults to GONE when the extra is absent.
        findViewById(R.id.progress_container).setVisibility(mExtras.getInt("progress_visible", View.GONE));
        mBtnNext = (SubmitTextView) findViewById(R.id.btn_confirm);
        findViewById(R.id.btn_pick).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // GET_CONTENT with an image MIME type lets any app that offers images return a
                // content URI.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });
        mBtnNext.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                next();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upload(data.getData());
        }
    }

    private void upload(Uri image) {
        // The cache file is named by step, e.g. license_2.jpg for index 2, so picking again within
        // a step overwrites the same file.
        File file = new File(getCacheDir(), "license_" + mExtras.getInt("index", 1) + ".jpg");
        // UploadRequest is given a file path, so the content URI is copied into that file first;
        // try-with-resources closes both streams.
        try (InputStream in = getContentResolver().openInputStream(image); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure opening or copying the picture shows the failure toast and skips the
            // upload; the button state is left as it was.
            ToastManager.show(this, R.string.park_upload_failed);
            return;
        }
        // Busy state until one of the callbacks below resets it to 1.
        mBtnNext.updateState(2);
        UploadRequest request = new UploadRequest(this, file.getPath(), new UploadRestCallback() {
            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                mUploaded = new ParkingAttachmentDTO();
                // The 1-based step index becomes the attachment's information type, e.g. the
                // second licence gets type 2; it is narrowed to a byte.
                mUploaded.setInformationType((byte) mExtras.getInt("index", 1));
                mUploaded.setContentUrl(response.getResponse().getUrl());
                ((TextView) findViewById(R.id.tv_upload_state)).setText(R.string.park_uploaded);
                mBtnNext.updateState(1);
            }

            @Override
            public void onUploadFailed(UploadRequest request, String errorMessage) {
                ToastManager.show(UploadLicenseActivity.this, R.string.park_upload_failed);
                // On failure mUploaded keeps its earlier value, if there is one.
                mBtnNext.updateState(1);
            }
        });
        request.setNeedCompress(true);
        request.call();
    }

    /** The next step, or (after the last licence) the application with every picture. */
    private void next() {
        if (mUploaded == null) {
            ToastManager.show(this, R.string.park_upload_first);
            return;
        }
        // A copy, so mAttachments stays as received if next() runs again in this step.
        List<ParkingAttachmentDTO> attachments = new ArrayList<>(mAttachments);
        attachments.add(mUploaded);
        int index = mExtras.getInt("index", 1);
        // With 3 licences, index 2 opens step 3 carrying 2 attachments, while index 3 fails this
        // test and submits all 3.
        if (index < mExtras.getStringArrayList("licenses").size()) {
            // The new Bundle copies the extras, so raising the index does not alter mExtras.
            Bundle extras = new Bundle(mExtras);
            extras.putInt("index", index + 1);
            actionActivity(this, extras, GsonHelper.toJson(attachments));
            // Each finished step leaves the back stack, so going back from a later step does not
            // return to it.
            finish();
            return;
        }
        // The lot is rebuilt from the JSON extra "json". The other form values come straight from
        // the extras: addressId is cast from a Serializable, and invoiceType is passed as null
        // when its key is absent.
        ParkingLotDTO lot = GsonHelper.fromJson(mExtras.getString("json"), ParkingLotDTO.class);
        mHandler.requestParkingCard(lot.getId(), mExtras.getString("plateNumber"), mExtras.getString("name"),
                mExtras.getLong("carSeriesId"), mExtras.getString("carSeriesName"), mExtras.getString("carBrand"),
                mExtras.getString("carColor"), mExtras.getString("cardTypeId"), (Long) mExtras.getSerializable("addressId"),
                mExtras.containsKey("invoiceType") ? mExtras.getLong("invoiceType") : null, attachments, "");
    }
}
