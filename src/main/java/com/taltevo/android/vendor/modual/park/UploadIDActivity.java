/*
 * Collects photos of both sides of an ID card, uploads them, and passes the results to
 * UploadVehicleLicenseActivity along with the parking details that actionActivity put in the
 * intent. Tapping a side's container stores that side in mRequestCode and shows a bottom dialog.
 * Choosing album or camera creates a temporary file path for that side, checks the permission and
 * starts PicturePicker with that path. onActivityResult then decodes that file into the side's
 * preview. The next-step button starts two UploadRequests, and onUploadComplete counts them down
 * through imgCount, moving on once both have reported.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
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
import java.util.List;

/**
 * The same instance is both the permission listener and the upload callback, so it receives
 * PermissionUtils results and both UploadRequest responses.
 */
public class UploadIDActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener
        , UploadRestCallback {

    private static final String TAG = UploadIDActivity.class.getSimpleName();
    /**
     * These codes select the side in mRequestCode and are also the activity-result codes given to
     * PicturePicker, so onActivityResult can tell which side's path to read.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;
    /**
     * Item ids for the bottom dialog; AvatarListener switches on these ids, not on the order in
     * which the items were added.
     */
    private static final int INDEX_ALBUM = 1;
    private static final int INDEX_CAMERA = 0;
    /**
     * Permission request codes matched in onPermissionGranted; they share values with the image
     * request codes but arrive through a separate callback.
     */
    private static final int REQUEST_PERMISSION_FOR_STORAGE = 1;
    private static final int REQUEST_PERMISSION_FOR_CAMERA = 2;


    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;

    private TextView mTvFront;
    private TextView mTvBack;

    private ImageView mImgFront;
    private ImageView mImgBack;

    private TextView mBtnNextStep;

    BottomDialog mFrontBottomDialog;
    BottomDialog mBackBottomDialog;



    /**
     * Number of uploads still awaited in the current round; set to 2 before each round and after
     * moving on, and decremented once per non-null completion.
     */
    private int imgCount = 2;   //正面和反面
    /**
     * The side currently being picked, set by each container tap before its dialog shows; the
     * shared AvatarListener and the permission callback read it to decide which path to fill.
     */
    int mRequestCode;

    /**
     * Results of the current upload round, cleared before each round and passed whole to the next
     * screen.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<>();



    /**
     * Destination paths handed to PicturePicker; a side's path is replaced with a fresh
     * timestamped temp file each time an album or camera item is chosen for it.
     */
    String mFrontImagePath;
    String mBackImagePath;

    public UploadIDActivity() {
    }

    /**
     * Stores each parking detail as an extra under a fixed key; onUploadComplete reads them back
     * under the same keys, so both places must change together. The boxed Long and Byte arguments
     * may be null; id is read back with getLongExtra, which yields 0 in that case.
     */
    public static void actionActivity(Context context, long parkingLotId, Long id, String plateNumber, String name, long carSeriesId
            , String carSeriesName, String carBrand, String carColor, int flowMode, Byte invoiceFlag, String cardTypeId, Long addressId, Long invoiceType) {
        Intent intent = new Intent(context, UploadIDActivity.class);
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
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because the listeners are attached to the views
        // it looks up.
        setContentView(R.layout.activity_upload_id);
        initView();
        initListener();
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
                // Set before the dialog shows so the shared AvatarListener knows which side the
                // choice belongs to.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                // Each side's dialog is built on the first tap and reused on later taps.
                if (null == mFrontBottomDialog) {
                    final List<BottomDialogItem> data = new ArrayList<>();
                    data.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    data.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadIDActivity.this, data, new AvatarListener());
                }
                mFrontBottomDialog.show();
            }
        });

        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if (null == mBackBottomDialog) {
                    final List<BottomDialogItem> data = new ArrayList<>();
                    data.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    data.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadIDActivity.this, data, new AvatarListener());
                }
                mBackBottomDialog.show();
            }
        });

        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A path is set as soon as a dialog item is chosen, so the files behind the stored
                // paths must also exist.
                if(TextUtils.isEmpty(mFrontImagePath) || !new File(mFrontImagePath).exists()) {
                    ToastManager.show(UploadIDActivity.this, "请上传身份证正面照");
                    return;
                }

                if(TextUtils.isEmpty(mBackImagePath) || !new File(mBackImagePath).exists()) {
                    ToastManager.show(UploadIDActivity.this, "请上传身份证反面照");
                    return;
                }

                // Resetting the counter and the list before starting means a repeated round begins
                // with two pending uploads and no attachments left over from an earlier round.
                imgCount = 2;
                attachments.clear();
                showProgress(getString(R.string.uploading));
                // Both uploads start back to back without waiting; each one completes separately
                // through onUploadComplete or onUploadFailed on this activity.
                UploadRequest request = new UploadRequest(UploadIDActivity.this, mFrontImagePath, UploadIDActivity.this);
                request.setNeedCompress(true);
                request.call();
                UploadRequest request1 = new UploadRequest(UploadIDActivity.this, mBackImagePath, UploadIDActivity.this);
                request1.setNeedCompress(true);
                request1.call();
            }
        });
    }

    @Override
    public void onPermissionGranted (int requestCode) {
        // Runs after a permission requested in AvatarListener is granted, and starts the launch
        // that would otherwise have happened directly, using the side and path stored at that
        // time.
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_CAMERA:
                PicturePicker.action(UploadIDActivity.this, mRequestCode
                        , PicturePicker.TYPE.TYPE_CAMERA, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;

            case REQUEST_PERMISSION_FOR_STORAGE:
                PicturePicker.action(UploadIDActivity.this, mRequestCode
                        , PicturePicker.TYPE.TYPE_ALBUM, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
        }
    }

    @Override
    public void onPermissionDenied (int requestCode) {}

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtils handles the result first and reports whether it did; only results it
        // does not handle reach the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves the preview unchanged.
        if (Activity.RESULT_OK != resultCode)
            return;

        switch (requestCode) {
            case REQUEST_CODE_FRONT_IMAGE:
                // The picker writes to the path chosen in AvatarListener, so the preview is loaded
                // from that path rather than from the returned intent.
                if (mFrontImagePath == null)
                    return;
                File fileFront = new File(mFrontImagePath);
                if(!fileFront.exists()){
                    return;
                }
                Bitmap bitmapFront = ImageUtils.decodeFile(fileFront);
                mImgFront.setImageBitmap(bitmapFront);
                mImgFront.setVisibility(View.VISIBLE);
                mTvFront.setVisibility(View.GONE);
                break;
            case REQUEST_CODE_BACK_IMAGE:
                if (mBackImagePath == null)
                    return;
                File fileBack = new File(mBackImagePath);
                if(!fileBack.exists()) return;
                Bitmap bitmapBack = ImageUtils.decodeFile(fileBack);
                mImgBack.setImageBitmap(bitmapBack);
                mImgBack.setVisibility(View.VISIBLE);
                mTvBack.setVisibility(View.GONE);
                break;
            default:
                // Request codes other than the two sides are passed to the superclass.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class  AvatarListener implements BottomDialog.OnBottomDialogClickListener {

        @Override
        public void onClick(BottomDialogItem dialogItem) {
            int id = dialogItem.id;
            // 65536 marks the dialog's cancel item
            if(id == 65536) return;
            // Each choice gets a new file name, for example parking_tmp_ plus the current
            // milliseconds plus .jpg, so a second pick for a side points at a new file instead of
            // the earlier one.
            File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            // Only the side selected by the last container tap receives the new path.
            switch(mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = file.toString();
                    break;
            }

            switch (id) {
                case INDEX_CAMERA:
                    // Without the permission, only the request is made; the picker is started
                    // later from onPermissionGranted with the same side and path.
                    if (!PermissionUtils.hasPermissionForCamera(UploadIDActivity.this)) {//有拍照权限才去拍照
                        PermissionUtils.requestPermissions(UploadIDActivity.this, PermissionUtils.PERMISSION_CAMERA, null, null, REQUEST_PERMISSION_FOR_CAMERA);
                    } else {
                        PicturePicker.action(UploadIDActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 0, 0
                                , mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                    }
                    break;
                case INDEX_ALBUM:
                    // Same pattern as the camera branch, using the storage permission and the
                    // album picker type.
                    if (!PermissionUtils.hasPermissionForStorage(UploadIDActivity.this)) {
                        PermissionUtils.requestPermissions(UploadIDActivity.this, PermissionUtils.PERMISSION_STORAGE, null, null, REQUEST_PERMISSION_FOR_STORAGE);
                    } else {
                        PicturePicker.action(UploadIDActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 0, 0
                                , mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);

                    }
                    break;
            }
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response only hides the progress indicator; imgCount and attachments stay
        // unchanged.
        if(null == response){
            hideProgress();
            return;
        }
        // Each successful upload adds one ID_CARD attachment, appended in the order the responses
        // arrive.
        String url = response.getResponse().getUrl();
        String uri = response.getResponse().getUri();
        UploadAttachment attachment = new UploadAttachment();
        attachment.type = ParkingRequestContentType.ID_CARD.getCode();
        attachment.url = url;
        attachment.uri = uri;
        attachments.add(attachment);
        imgCount--;
        ELog.d(TAG, "imgCount:"+imgCount);
        // Example: the counter starts at 2, the first completion makes it 1 and the second makes
        // it 0, which forwards everything.
        if(imgCount == 0) {
            hideProgress();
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
            // These extras were stored as boxed values, so they are read back as Serializable and
            // cast, which keeps a null that was passed in.
            Byte invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
            String cardTypeId = intent.getStringExtra("cardTypeId");
            Long addressId = (Long) intent.getSerializableExtra("addressId");
            Long invoiceType = (Long) intent.getSerializableExtra("invoiceType");
            UploadVehicleLicenseActivity.actionActivity(UploadIDActivity.this, parkingLotId, id, plateNumber, name, carSeriesId, carSeriesName, carBrand, carColor, flowMode, invoiceFlag, cardTypeId, addressId, invoiceType, attachments);
            // Reset after forwarding so the activity can run another round if the user comes back
            // to it.
            imgCount = 2;
        }
    }

    @Override
    public void onUploadFailed(UploadRequest request, String error) {
        // Any failure hides progress and shows a toast; the other upload's result may still arrive
        // afterwards.
        hideProgress();
        ToastManager.show(UploadIDActivity.this, R.string.upload_failed);
    }
}
