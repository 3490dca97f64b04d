/*
 * Lets the user supply the front and back photos of a driver's license, uploads both, and then
 * files a parking card request built from the photos plus the attachments and vehicle details
 * passed in as extras. Tapping either photo area sets mRequestCode and opens a camera/album
 * dialog. AvatarListener assigns a fresh temp file path for that side and, once any needed
 * permission is granted, starts PicturePicker with that path. onActivityResult previews the picked
 * file. The next-step button uploads both files. imgCount counts the uploads down, and only when
 * both have completed does requestParkingCard send the command. A successful reply opens
 * UploadSuccessActivity and closes this screen.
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
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.park.RequestParkingCardRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.ImageUtils;
import com.taltevo.android.tools.PermissionUtils;
import com.taltevo.android.vendor.modual.park.model.UploadAttachment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.PostContentType;
import com.taltevo.rest.parking.AttachmentDescriptor;
import com.taltevo.rest.parking.ParkingOwnerType;
import com.taltevo.rest.parking.ParkingRequestContentType;
import com.taltevo.rest.parking.RequestParkingCardCommand;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 驾驶证照片上传界面
 */

public class UploadDriverLicenseActivity extends BaseFragmentActivity implements PermissionUtils.PermissionListener, UploadRestCallback, RestCallback {
    /**
     * Permission request codes: PermissionUtils reports them back to onPermissionGranted, which
     * picks camera or album by them.
     */
    private static final int REQUEST_PERMISSION_FOR_CAMERA = 2;
    private static final int REQUEST_PERMISSION_FOR_STORAGE = 1;
    /**
     * Ids of the BottomDialogItems. AvatarListener compares item.id against these to choose camera
     * or album.
     */
    private static final int INDEX_CAMERA = 0;
    private static final int INDEX_ALBUM = 1;
    /**
     * Used both as the value of mRequestCode and as the PicturePicker request code, so
     * onActivityResult can tell which side a returned picture belongs to.
     */
    private static final int REQUEST_CODE_FRONT_IMAGE = 0;
    private static final int REQUEST_CODE_BACK_IMAGE = 1;
    private static final String TAG = UploadDriverLicenseActivity.class.getSimpleName();
    private LinearLayout mFrontContainer;
    private LinearLayout mBackContainer;
    private TextView mTvFront;
    private TextView mTvBack;
    private ImageView mImgFront;
    private ImageView mImgBack;
    private TextView mBtnNextStep;
    /**
     * Each dialog is created on its side's first tap and reused after that.
     */
    BottomDialog mBackBottomDialog;
    BottomDialog mFrontBottomDialog;
    /**
     * Temp file paths set in AvatarListener before the picker starts. The picker receives the
     * path, and onActivityResult and the next-step check read the file back from it.
     */
    String mFrontImagePath;
    String mBackImagePath;
    /**
     * Side (front or back) most recently tapped. The dialog listener, the permission callback and
     * the picker launch all read it, so it must be set before the dialog is shown.
     */
    int mRequestCode;
    /**
     * Kept so the extras can be read again in the upload and REST callbacks.
     */
    private Intent intent;
    private List<AttachmentDescriptor> mAttachmentDescriptors = new ArrayList<>();
    /**
     * Starts as the list passed in the extras. Before each submit it is re-copied from the extras,
     * and each finished upload appends one entry.
     */
    private ArrayList<UploadAttachment> attachments = new ArrayList<>();
    /**
     * Uploads still outstanding. With two photos it goes 2 → 1 after the first completion and 1 →
     * 0 after the second, and only 0 triggers the parking card request.
     */
    private int imgCount = 2;

    public UploadDriverLicenseActivity() {
    }

    /**
     * Packs every argument into extras. Some keys differ from the parameter names: cardSerieId is
     * stored as "carSeriesId", cardBrand as "carBrand". The boxed Byte and Long values go in as
     * Serializable and are read back with getSerializableExtra.
     */
    public static void actionActivity(Context context,
                                      long parkingLotId, long id, String plateNumber,
                                      String name, long cardSerieId, String cardSerieName,
                                      String cardBrand, String cardColor, int flowMode,
                                      Byte invoiceFlag, String cardTypeId, Long addressId,
                                      Long invoiceType, ArrayList<UploadAttachment> attachments) {
        Intent intent = new Intent(context, UploadDriverLicenseActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("id", id);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("name", name);
        intent.putExtra("carSeriesId", cardSerieId);
        intent.putExtra("carSeriesName", cardSerieName);
        intent.putExtra("carBrand", cardBrand);
        intent.putExtra("carColor", cardColor);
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
        // Views must be bound before initListener attaches click handlers to them.
        setContentView(R.layout.activity_upload_driver_license);
        initView();
        initListener();
        intent = getIntent();
        // Replaces the empty initial list with the caller's attachments.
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
                // Set before the dialog shows, because the shared listener type decides which path
                // to fill from this field.
                mRequestCode = REQUEST_CODE_FRONT_IMAGE;
                // An existing dialog is reused as is. Otherwise one is built with album first and
                // camera second.
                if (mFrontBottomDialog != null) {
                } else {
                    ArrayList<BottomDialogItem> dataList = new ArrayList<>();
                    dataList.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    dataList.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mFrontBottomDialog = new BottomDialog(UploadDriverLicenseActivity.this, dataList, new AvatarListener());

                }
                mFrontBottomDialog.show();
            }
        });
        mBackContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Same pattern as the front side, but with the back request code and its own
                // cached dialog.
                mRequestCode = REQUEST_CODE_BACK_IMAGE;
                if (mBackBottomDialog != null) {
                } else {
                    ArrayList<BottomDialogItem> dataList = new ArrayList<>();
                    dataList.add(new BottomDialogItem(INDEX_ALBUM, R.string.picture_album));
                    dataList.add(new BottomDialogItem(INDEX_CAMERA, R.string.picture_camera));
                    mBackBottomDialog = new BottomDialog(UploadDriverLicenseActivity.this, dataList, new AvatarListener());

                }
                mBackBottomDialog.show();
            }
        });
        mBtnNextStep.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // A path is assigned as soon as a dialog item is chosen, even if the picker is
                // then cancelled. The existence check is what confirms a photo was actually saved.
                // The toast asks for the license's main page photo.
                if (TextUtils.isEmpty(mFrontImagePath) || !new File(mFrontImagePath).exists()){
                    ToastManager.show(UploadDriverLicenseActivity.this, "请上传驾驶证主页照");
                    return;
                }
                // Same check for the back photo. The toast asks for the secondary page photo.
                if (TextUtils.isEmpty(mBackImagePath) || !new File(mBackImagePath).exists()){
                    ToastManager.show(UploadDriverLicenseActivity.this, "请上传驾驶证副页照");
                    return;
                }
                // Counter and lists are reset so a second press starts again from the caller's
                // attachments, not from the previous run's. For example, one extra attachment
                // passed in gives three entries once both uploads finish.
                imgCount = 2;
                attachments = new ArrayList<UploadAttachment>(intent.<UploadAttachment>getParcelableArrayListExtra("attachments"));
                mAttachmentDescriptors.clear();
                showProgress(getString(R.string.uploading));
                // Both uploads start together and complete in no fixed order. Each one reports to
                // onUploadComplete or onUploadFailed on this activity.
                UploadRequest uploadRequest1 = new UploadRequest(UploadDriverLicenseActivity.this, mFrontImagePath, UploadDriverLicenseActivity.this);
                uploadRequest1.setNeedCompress(true);
                uploadRequest1.call();

                UploadRequest uploadRequest2 = new UploadRequest(UploadDriverLicenseActivity.this, mBackImagePath, UploadDriverLicenseActivity.this);
                uploadRequest2.setNeedCompress(true);
                uploadRequest2.call();
            }
        });

    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Resumes the action that was waiting on the permission. The target path was already set
        // by AvatarListener, so the picker writes to the side in mRequestCode.
        switch (requestCode) {
            case REQUEST_PERMISSION_FOR_STORAGE:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;
            case REQUEST_PERMISSION_FOR_CAMERA:
                PicturePicker.action(this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                break;

        }
    }

    /**
     * Nothing happens on denial. The path stays set but no file is created, so the next-step check
     * still rejects that side.
     */
    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // PermissionUtils consumes results it recognises and calls onPermissionGranted or
        // onPermissionDenied. Any other result goes to the superclass.
        if (PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults, this))
            return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a cancelled or failed pick, the previous preview and path check are left unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            case REQUEST_CODE_FRONT_IMAGE:
                // Both checks are needed: the path may never have been assigned, or the picker may
                // have returned OK without writing the file.
                if (mFrontImagePath == null)
                    return;

                if (!new File(mFrontImagePath).exists())
                    return;

                Bitmap bitmap = ImageUtils.decodeFile(new File(mFrontImagePath));
                mImgFront.setImageBitmap(bitmap);

                // The preview replaces the prompt text for that side.
                mImgFront.setVisibility(View.VISIBLE);
                mTvFront.setVisibility(View.GONE);
                break;
            case REQUEST_CODE_BACK_IMAGE:
                if (mBackImagePath == null)
                    return;

                if (!new File(mBackImagePath).exists())
                    return;

                Bitmap bitmap2 = ImageUtils.decodeFile(new File(mBackImagePath));
                mImgBack.setImageBitmap(bitmap2);

                mImgBack.setVisibility(View.VISIBLE);
                mTvBack.setVisibility(View.GONE);
                break;
            // Request codes other than the two photo codes belong to the superclass.
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // A null response only hides progress. imgCount is not decremented, so the parking card
        // request is not sent in this run.
        if (response == null) {
            hideProgress();
            return;
        }
        String url=response.getResponse().getUrl();
        String uri=response.getResponse().getUri();
        UploadAttachment uploadAttachment = new UploadAttachment();
        // Both license photos get the same information type; front and back are not told apart in
        // the attachment.
        uploadAttachment.type = ParkingRequestContentType.DRIVING_LICENSE.getCode();
        uploadAttachment.url = url;
        uploadAttachment.uri = uri;
        attachments.add(uploadAttachment);
        imgCount--;
        ELog.d(TAG, "imgCount:"+imgCount);
        // Stops here until the last outstanding upload has finished.
        if (imgCount != 0)return;

        // Every attachment becomes a descriptor, the caller's ones included. Each is marked as
        // image content and carries its own information type.
        for (int i = 0, j = attachments.size(); i < j; i++) {
            UploadAttachment iterator = attachments.get(i);
            AttachmentDescriptor attachmentDescriptor = new AttachmentDescriptor();
            attachmentDescriptor.setContentUri(iterator.uri);
            attachmentDescriptor.setContentUrl(iterator.url);
            attachmentDescriptor.setContentType(PostContentType.IMAGE.getCode());
            attachmentDescriptor.setInformationType(iterator.type);
            mAttachmentDescriptors.add(attachmentDescriptor);
        }

        // The owner is the current community. The plate owner's name and phone come from the user
        // cache and local preferences, not from the extras.
        String ownerType = ParkingOwnerType.COMMUNITY.getCode();
        Long ownerId = EntityHelper.getCurrentCommunityId();
        // A missing numeric extra reads as 0. requestParkingCard treats a carSerieId of 0 as
        // absent.
        Long parkingLotId = intent.getLongExtra("parkingLotId", 0);
        Long id = intent.getLongExtra("id", 0);
        String plateNumber = intent.getStringExtra("plateNumber");
        String plateOwnerEntperiseName = intent.getStringExtra("name");
        String plateOwnerName = UserCacheSupport.get(this).getNickName();
        String plateOwnerPhone = LocalPreferences.getAccount(this);
        Long carSerieId = intent.getLongExtra("carSeriesId", 0);
        String carSerieName = intent.getStringExtra("carSeriesName");
        String carBrand = intent.getStringExtra("carBrand");
        String carColor = intent.getStringExtra("carColor");
        String cardTypeId = intent.getStringExtra("cardTypeId");
        Long addressId = (Long) intent.getSerializableExtra("addressId");
        Long invoiceType = (Long) intent.getSerializableExtra("invoiceType");

        // The "id" extra is passed on as the requestor enterprise id.
        requestParkingCard(ownerType, ownerId, parkingLotId, id, plateNumber, plateOwnerEntperiseName,
                plateOwnerName, plateOwnerPhone, carSerieId, carSerieName, carBrand, carColor, cardTypeId
                , addressId, invoiceType, mAttachmentDescriptors);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String message) {
        // Progress is hidden and a toast is shown. imgCount stays above 0, so the other upload
        // completing cannot trigger the submit.
        hideProgress();
        ToastManager.show(this, R.string.upload_failed);
    }

    /**
     * Builds the command from the given values and sends it. Optional fields are set only when
     * they hold a value; the remaining fields are set even when null.
     */
    private void requestParkingCard(String ownerType, Long ownerId, Long parkingLotId,
                                    Long requestorEnterpriseId, String plateNumber,
                                    String plateOwnerEntperiseName, String plateOwnerName,
                                    String plateOwnerPhone, Long carSerieId,
                                    String carSerieName, String carBrand,
                                    String carColor, String cardTypeId,
                                    Long addressId, Long invoiceType,
                                    List<AttachmentDescriptor> attachments) {

        RequestParkingCardCommand requestParkingCardCommand = new RequestParkingCardCommand();
        requestParkingCardCommand.setOwnerType(ownerType);
        requestParkingCardCommand.setOwnerId(ownerId);
        requestParkingCardCommand.setParkingLotId(parkingLotId);
        requestParkingCardCommand.setRequestorEnterpriseId(requestorEnterpriseId);
        requestParkingCardCommand.setPlateNumber(plateNumber);
        requestParkingCardCommand.setPlateOwnerEntperiseName(plateOwnerEntperiseName);
        requestParkingCardCommand.setPlateOwnerName(plateOwnerName);
        requestParkingCardCommand.setPlateOwnerPhone(plateOwnerPhone);
        // The Long is unboxed for the comparison, so 0 (the default for a missing extra) leaves
        // the series id unset.
        if (carSerieId != 0)
            requestParkingCardCommand.setCarSerieId(carSerieId);
        if (!TextUtils.isEmpty(carSerieName))
            requestParkingCardCommand.setCarSerieName(carSerieName);
        if (!TextUtils.isEmpty(carBrand))
            requestParkingCardCommand.setCarBrand(carBrand);
        requestParkingCardCommand.setCarColor(carColor);
        requestParkingCardCommand.setCardTypeId(cardTypeId);
        requestParkingCardCommand.setAddressId(addressId);
        // A null or 0 invoice type leaves the field unset.
        if (invoiceType != null && invoiceType != 0)
            requestParkingCardCommand.setInvoiceType(invoiceType);
        requestParkingCardCommand.setAttachments(attachments);
        RequestParkingCardRequest requestParkingCardRequest = new RequestParkingCardRequest(this, requestParkingCardCommand);
        requestParkingCardRequest.setRestCallback(this);
        // Hands the request to executeRequest. The reply arrives in onRestComplete or onRestError
        // because this activity is the callback.
        executeRequest(requestParkingCardRequest.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        long parkingLotId = intent.getLongExtra("parkingLotId", 0);
        String parkingLotName = intent.getStringExtra("parkingLotName");
        String plateNumber = intent.getStringExtra("plateNumber");
        int flowMode = intent.getIntExtra("flowMode", 0);
        Byte invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
        String cardTypeId = intent.getStringExtra("cardTypeId");
        Long addressId = (Long) intent.getSerializableExtra("addressId");
        Long invoiceType = (Long) intent.getSerializableExtra("invoiceType");
        UploadSuccessActivity.actionActivity(this, parkingLotId, parkingLotName, plateNumber, flowMode, invoiceFlag,
                cardTypeId, addressId, invoiceType);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    /**
     * Handles the camera/album choice for whichever side mRequestCode names.
     */
    class AvatarListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 is the dialog's cancel item
            if (item.id == 65536)
                return;

            // A new timestamped file name is used for each choice, so a repeat pick never reads an
            // older photo. The path is stored before any permission request so onPermissionGranted
            // can reuse it.
            File file = FileManager.getTempFile(TaltevoApp.getContext(), "parking_tmp_" + System.currentTimeMillis() + ".jpg");
            switch (mRequestCode) {
                case REQUEST_CODE_FRONT_IMAGE:
                    mFrontImagePath = file.toString();
                    break;
                case REQUEST_CODE_BACK_IMAGE:
                    mBackImagePath = file.toString();
                    break;
            }

            // Camera needs camera permission and album needs storage permission. If the permission
            // is missing, it is requested with the matching code, and the picker launch continues
            // in onPermissionGranted.
            if (item.id == INDEX_CAMERA) {
                if (!PermissionUtils.hasPermissionForCamera(UploadDriverLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadDriverLicenseActivity.this, PermissionUtils.PERMISSION_CAMERA,
                            null, null, REQUEST_PERMISSION_FOR_CAMERA);
                } else {
                    PicturePicker.action(UploadDriverLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_CAMERA, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            } else if (item.id == INDEX_ALBUM) {
                if (!PermissionUtils.hasPermissionForStorage(UploadDriverLicenseActivity.this)) {
                    PermissionUtils.requestPermissions(UploadDriverLicenseActivity.this, PermissionUtils.PERMISSION_STORAGE,
                            null, null, REQUEST_PERMISSION_FOR_STORAGE);
                } else {
                    PicturePicker.action(UploadDriverLicenseActivity.this, mRequestCode, PicturePicker.TYPE.TYPE_ALBUM, 0, 0, mRequestCode == REQUEST_CODE_FRONT_IMAGE ? mFrontImagePath : mBackImagePath);
                }
            }
        }
    }

}
