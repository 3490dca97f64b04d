/*
 * Lets the user supply two photos of a vehicle licence (main page and secondary page), uploads
 * both, then opens the driver-licence step with everything this screen was started with. Tapping a
 * side stores which side is active in mRequestCode and shows a camera/album dialog. The dialog's
 * listener gives that side a fresh temp file path and launches the picker, sometimes after a
 * permission prompt. onActivityResult previews the file at that path. The next-step button checks
 * that both files exist, then starts two uploads whose callbacks share imgCount and attachments;
 * the second success forwards the intent extras plus the collected attachments.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.ImageUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.ToastManager;
import com.taltevo.rest.parking.ParkingRequestContentType;

import java.io.File;
import java.util.ArrayList;

/**
 * 上传行驶证
 */
public class UploadVehicleLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback {

    private static final String TAG = UploadIDActivity.class.getSimpleName();
    /**
     * Used as the request code passed to PicturePicker.action and as the value held in
     * mRequestCode; onActivityResult switches on them to know which preview to fill.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;

    /**
     * Permission request codes, matched only in onPermissionGranted; permission results arrive
     * through a different callback from activity results, so sharing the value 1 with
     * REQUEST_CODE_BACK_IMAGE causes no clash.
     */
    private static final int REQUEST_PERMISSION_FOR_STORAGE = 1;
    private static final int REQUEST_PERMISSION_FOR_CAMERA = 2;

    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;

    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private TextView mTvFront;
    private TextView mTvBack;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private TextView mBtnNextStep;

    /**
     * Created on the first tap of each side and reused afterwards; both use AvatarListener, which
     * picks the side from mRequestCode rather than from the dialog.
     */
    BottomDialog mFrontBottomDialog;
    BottomDialog mBackBottomDialog;

    /**
     * Assigned by AvatarListener before the picker runs, so a path can name a file that was never
     * written if the user cancels; the callers check File.exists for that reason.
     */
    String mFrontImagePath;
    String mBackImagePath;
    /**
     * Side last tapped; the dialog listener and onPermissionGranted run later and read it to
     * choose the path and request code.
     */
    int mRequestCode;

    /**
     * Collects the attachments to forward to the next screen. onCreate replaces it with the list
     * passed in, each submit starts again from a copy of that list, and each finished upload is
     * appended to it.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<UploadAttachment>();
    /**
     * Uploads still outstanding in the current submit; set to 2 on each submit and again after
     * forwarding.
     */
    private int imgCount = 2;

    /**
     * Packs every argument as an extra under the names onUploadComplete reads back and passes on
     * unchanged; the boxed Byte and Long values go in as Serializable extras and may be null.
     */
    public static void actionActivity(Context context, long parkingLotId, long id, String plateNumber,
                                      String name, long carSeriesId, String carSeriesName, String carBrand,
                                      String carColor,
                                      int flowMode, Byte invoiceFlag, String cardTypeId, Long addressId, Long invoiceType,
                                      ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadVehicleLicenseActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("id", id);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("name", name);
        intent.putExtra("carSeriesId", carSeriesId);
        intent.putExtra("carSeriesName", carSeriesName);
        intent.putExtra("carBrand", carBrand);
        intent.putExtra("carColor", carColor);
        intent.putExtra("flowMode", flowMode);
        intent.putExtra("invoiceFlag", invoiceFlag);
        intent.putExtra("cardTypeId", cardTypeId);
        intent.putExtra("addressId", addressId);
        intent.putExtra("invoiceType", invoiceType);
        intent.putExtra("attachments", attachments);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_vehicle_license);
        initView();
        initListener();

        Intent intent = getIntent();
        attachments = intent.getParcelableArrayListExtra("attachments");
    }

    private void initView() {
        mFrontContainer = (LinearLayout) findViewById(R.id.front_container);
        mBackContainer = (LinearLayout) findViewById(R.id.back_container);
        mTvFront = (TextView) findViewById(R.id.tv_front);
        mTvBack = (TextView) findViewById(R.id.tv_back);
        mImgFront = (ImageView) findViewById(R.id.img_front);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mBtnNextStep = (TextView) findViewById(R.id.btn_next_step);
    }

    private void initListener() {

        mFrontContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Must be set before the dialog shows, because the shared listener relies on it to
                // decide which path to fill.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                if(mFrontBottomDialog != null){
                }else {
                    ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
                    // Item id 1 selects the album and id 0 the camera, matching the branches in
                    // AvatarListener; the album is listed first.
                    bottomDialogItems.add(new BottomDialogItem(1, R.string.picture_album));
                    bottomDialogItems.add(new BottomDialogItem(0, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadVehicleLicenseActivity.this, bottomDialogItems, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if(mBackBottomDialog != null) {
                }else {
                    ArrayList<BottomDialogItem> bottomDialogItems = new ArrayList<>();
                    bottomDialogItems.add(new BottomDialogItem(1, R.string.picture_album));
                    bottomDialogItems.add(new BottomDialogItem(0, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadVehicleLicenseActivity.this, bottomDialogItems, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });


        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Checks existence too, because the path is assigned before picking and a
                // cancelled pick leaves a path with no file.
                if(TextUtils.isEmpty(mFrontImagePath) || !new File(mFrontImagePath).exists()) {
                    ToastManager.show(UploadVehicleLicenseActivity.this, "请上传行驶证主页照");
                }else if(TextUtils.isEmpty(mBackImagePath) || !new File(mBackImagePath).exists()) {
                    ToastManager.show(UploadVehicleLicenseActivity.this, "请上传行驶证副页照");
                }else {
                    imgCount = 2;
                    // Starts from a fresh copy of the incoming list, so a resubmit drops entries
                    // added by an earlier attempt: if the front upload succeeded and the back one
                    // failed, the next submit begins again from the original list.
                    attachments = new ArrayList<UploadAttachment>(getIntent().<UploadAttachment>getParcelableArrayListExtra("attachments"));
                    showProgress(getString(R.string.uploading));
                    // Both requests are started back to back with this activity as the callback;
                    // they may finish in either order, so the counter decides when both are done,
                    // not the order.
                    UploadRequest uploadRequest = new UploadRequest(UploadVehicleLicenseActivity.this, mFrontImagePath, UploadVehicleLicenseActivity.this);
                    uploadRequest.setNeedCompress(true);
                    uploadRequest.call();

                    UploadRequest uploadRequest2 = new UploadRequest(UploadVehicleLicenseActivity.this, mBackImagePath, UploadVehicleLicenseActivity.this);
                    uploadRequest2.setNeedCompress(true);
                    uploadRequest2.call();
                }
            }
        });
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_CAMERA:
                // Resumes the pick that AvatarListener deferred for the permission prompt; the
                // path was already assigned before the request, so the picker targets the same
                // file.
                PicturePicker.action(UploadVehicleLicenseActivity.this,
                        mRequestCode,
                        PicturePicker.TYPE.TYPE_CAMERA,
                        0,
                        0,
                        mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
            case REQUEST_PERMISSION_FOR_STORAGE:
                PicturePicker.action(UploadVehicleLicenseActivity.this,
                        mRequestCode,
                        PicturePicker.TYPE.TYPE_ALBUM,
                        0,
                        0,
                        mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        // Results PermissionUtils handles go to this activity as its listener; only the others
        // reach super.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults,
                this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the current preview untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FRONT_IMAGE:
                if(mFrontImagePath == null) {
                    return;
                }
                // The image is read from the path handed to the picker, not from data; a missing
                // file leaves the placeholder text showing.
                if (new File(mFrontImagePath).exists()) {
                    Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                    mImgFront.setImageBitmap(bitmap);
                    mImgFront.setVisibility(View.VISIBLE);
                    mTvFront.setVisibility(View.GONE);
                }
                break;
            case REQUEST_CODE_BACK_IMAGE:
                if(mBackImagePath == null) {
                    return;
                }
                if (new File(mBackImagePath).exists()) {
                    Bitmap bitmap = ImageUtils.decodeFile(new File(mBackImagePath));
                    mImgBack.setImageBitmap(bitmap);
                    mImgBack.setVisibility(View.VISIBLE);
                    mTvBack.setVisibility(View.GONE);
                }
                break;
            default:
                // Request codes other than the two sides go to the base class.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // Hides the progress but does not decrement imgCount, so this submit never reaches the
        // navigation below.
        if(null == response){
            hideProgress();
            return;
        }

        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();

        UploadAttachment attachment = new UploadAttachment();
        // Both images get the same TRAVEL_LICENSE type, and nothing records which is front or
        // back; they are appended in the order the uploads finish.
        attachment.type = ParkingRequestContentType.TRAVEL_LICENSE.getCode();
        attachment.url = url;
        attachment.uri = uri;

        attachments.add(attachment);
        // Trace: submit sets 2; the first success leaves 1 and returns below; the second leaves 0
        // and goes on to forward.
        imgCount--;

        ELog.d(TAG, "imgCount:" + imgCount);
        if(imgCount != 0) {
            return;
        }
        hideProgress();

        // Reads back the extras written by actionActivity; missing primitive extras default to 0,
        // and the boxed ones come back null if they were null.
        Intent intent = getIntent();
        long parkingLotId = intent.getLongExtra("parkingLotId", 0);
        long id = intent.getLongExtra("id", 0);
        String plateNumber = intent.getStringExtra("plateNumber");
        String name = intent.getStringExtra("name");

        long carSeriesId = intent.getLongExtra("carSeriesId", 0);
        String carSeriesName = intent.getStringExtra("carSeriesName");
        String carBrand = intent.getStringExtra("carBrand");
        String carColor = intent.getStringExtra("carColor");

        int flowMode = intent.getIntExtra("flowMode", 0);
        Byte invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
        String cardTypeId = intent.getStringExtra("cardTypeId");
        Long addressId = (Long) intent.getSerializableExtra("addressId");
        Long invoiceType = (Long) intent.getSerializableExtra("invoiceType");

        // The list passed on holds the incoming attachments plus the two licence images added
        // above.
        ArrayList<UploadAttachment> attachments = this.attachments;
        UploadDriverLicenseActivity.actionActivity(UploadVehicleLicenseActivity.this, parkingLotId, id, plateNumber,
                name, carSeriesId, carSeriesName, carBrand, carColor,
                flowMode, invoiceFlag, cardTypeId, addressId, invoiceType, attachments);

        // Resets the counter after forwarding; a new submit also sets it to 2 before uploading.
        imgCount = 2;
    }

    @Override
    public void onUploadFailed(UploadRequest request, String response) {
        // Leaves imgCount and attachments as they are; the next submit resets both before
        // uploading again.
        hideProgress();
        ToastManager.show(UploadVehicleLicenseActivity.this, R.string.upload_failed);
    }

    /**
     * Handles choices from both dialogs: it assigns a temp path to the side in mRequestCode, then
     * opens the camera or album, or requests the needed permission first.
     */
    class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // items with this id are ignored
            if(item.id == 65536){
                return;
            }
            // Each choice gets a new timestamped temp file name, so a side's path changes every
            // time the dialog is used, even if the pick is then cancelled.
            File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = file.toString();
                    break;
            }

            // If the permission is missing, it is requested and the method returns;
            // onPermissionGranted launches the picker later with the path set above.
            if (item.id == 0) {
                if (!PermissionUtils.hasPermissionForCamera(UploadVehicleLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadVehicleLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA, null, null, REQUEST_PERMISSION_FOR_CAMERA);
                    return;
                } else {
                    PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            } else if (item.id == 1) {
                if (!PermissionUtils.hasPermissionForStorage(UploadVehicleLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadVehicleLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE, null, null, REQUEST_PERMISSION_FOR_STORAGE);
                    return;
                } else {
                    PicturePicker.action(UploadVehicleLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            }

        }
    }
}
