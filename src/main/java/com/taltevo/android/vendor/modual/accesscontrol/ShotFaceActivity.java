/*
 * Captures a face photo with the camera, lets the user confirm it, then uploads it and registers
 * it as the facial recognition photo for the current community. Face detection callbacks from
 * CameraView flip isHaveFace and post messages to mainHandler, which enables the shot button only
 * while a face is reported. Taking a picture keeps the JPEG bytes in imgData and stops the
 * preview. Confirming decodes, rotates, mirrors and crops them, and hands the bitmap to a
 * background HandlerThread that writes a temp file at faceHeadPath. uploadFaceHead then sends that
 * file, syncFaceHead posts the returned uri and url, and success finishes the activity with
 * RESULT_OK.
 */
package com.taltevo.android.vendor.modual.accesscontrol;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.media.ExifInterface;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.taltevo.android.R;
import com.taltevo.android.camera.AspectRatio;
import com.taltevo.android.camera.CameraView;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.utils.WidgetUtils;
import com.taltevo.android.vendor.modual.accesscontrol.rest.SetFacialRecognitionPhotoRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.SetFacialRecognitionPhotoCommand;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Handles every click itself through onClick, which switches on the view id of the four registered
 * views.
 */
public class ShotFaceActivity extends Activity implements View.OnClickListener{

    private final String TAG = "ShotFaceActivity..";
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private CameraView mCameraView;
    private TextView mTvCancel;
    private TextView mTips1;
    private TextView mTips2;
    private Button mShot;
    private LinearLayout mLayoutShotArea;
    private ImageView mImgFaceArea;
    private RelativeLayout mLayoutBtn;
    private RelativeLayout mLayoutConfirm;
    private Button mBtnBack;
    private Button mBtnConfirm;
    private Handler mBackgroundHandler;
    /**
     * MSG_HANDLER_PICTURE is only sent to the background handler and the face codes only to
     * mainHandler, so each handler sees its own set of codes.
     */
    private static final int MSG_HANDLER_PICTURE = 1;
    private static final int MSG_HANDLER_HAVE_FACES = 2;
    private static final int MSG_HANDLER_NO_FACES = 3;
    /**
     * Set on the background thread just before the JPEG is written, then read on the UI thread by
     * uploadFaceHead once the write has completed.
     */
    private String faceHeadPath;
    /**
     * Raw JPEG bytes of the last captured picture, kept while the confirm buttons are shown and
     * decoded only when the user confirms.
     */
    private byte[] imgData;
    /**
     * Built once, on the first layout pass, and then passed to the camera view as its face
     * rectangle range.
     */
    private Rect mFaceArea;

    protected ProgressDialog mProgressDialog;
    /**
     * Last face state reported, so that only changes between face and no face produce a message.
     */
    private boolean isHaveFace;

    /**
     * The context is cast to AccesscontrolActivity, so any other context throws
     * ClassCastException. The caller gets RESULT_OK for requestCode only after the server accepts
     * the photo.
     */
    public static void actionActivityForResult(Context context, int requestCode) {
        Intent intent = new Intent(context, ShotFaceActivity.class);
        ((AccesscontrolActivity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_shot_face);
        initView();
        // Runs after initView because it edits the layout params of views looked up there.
        adjustLayout();
    }

    private void initView() {
        mCameraView = (CameraView) findViewById(R.id.cameraView);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        mTips1 = (TextView) findViewById(R.id.tips1);
        mTips2 = (TextView) findViewById(R.id.tips2);
        mShot = (Button) findViewById(R.id.btn_shot);
        mLayoutShotArea = (LinearLayout) findViewById(R.id.layout_shot_area);
        mImgFaceArea = (ImageView) findViewById(R.id.img_face_area);
        mLayoutBtn = (RelativeLayout) findViewById(R.id.layout_btn);
        mLayoutConfirm = (RelativeLayout) findViewById(R.id.layout_confirm);
        mBtnBack = (Button) findViewById(R.id.btn_back);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);

        mTvCancel.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mShot.setOnClickListener(this);

        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }

        mCameraView.setAspectRatio(AspectRatio.of(4, 3));
        mCameraView.setAutoFocus(true);
        mCameraView.setAdjustViewBounds(true);
        mCameraView.setFlash(3);
        mCameraView.setFacing(1);
        // The listener can fire on every detection frame. The isHaveFace guard sends a message
        // only on a change: frames reporting face, face, none send HAVE_FACES once and then
        // NO_FACES once.
        mCameraView.setFaceDetectionListener(new CameraView.FaceDetectionListener() {
            @Override
            public void onFaceDetection(boolean haveFace, int numberOfFaces) {
                if (haveFace) {
                    if (!isHaveFace) {
                        isHaveFace = true;
                        mainHandler.sendEmptyMessage(MSG_HANDLER_HAVE_FACES);
                    }
                } else {
                    if (isHaveFace) {
                        isHaveFace = false;
                        mainHandler.sendEmptyMessage(MSG_HANDLER_NO_FACES);
                    }
                }
            }
        });

        // Layout listeners run after each layout pass. The mFaceArea null check builds the
        // rectangle only the first time, once the view has real bounds.
        mImgFaceArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Every side is inset by a quarter of the view's width: a 400 px wide view at left
                // 100 and top 200 yields Rect(200, 300, 400, 500).
                int height = mImgFaceArea.getWidth();
                int left = mImgFaceArea.getLeft() + height/4;
                int top = mImgFaceArea.getTop() + height/4;
                int right = mImgFaceArea.getRight() - height/4;
                int bottom = mImgFaceArea.getBottom() - height/4;
                if (mFaceArea == null){
                    mFaceArea = new Rect(left, top, right, bottom);
                    mCameraView.setFaceRectRange(mFaceArea);
                }
            }
        });
    }

    private void adjustLayout(){
        RelativeLayout.LayoutParams layoutShotAreaParams = (RelativeLayout.LayoutParams) mLayoutShotArea.getLayoutParams();
        // Places the shot area under a 44dp top bar plus a square as tall as the screen is wide:
        // 1080 px wide at density 3 gives 132 + 1080 = 1212 px.
        layoutShotAreaParams.topMargin = WidgetUtils.dp2px(this, 44f) + WidgetUtils.displayWidth(this);
        mLayoutShotArea.setLayoutParams(layoutShotAreaParams);

        RelativeLayout.LayoutParams imgFaceAreaParams = (RelativeLayout.LayoutParams) mImgFaceArea.getLayoutParams();
        // Centres a 250dp frame inside that square below the bar: (1080 - 750) / 2 + 132 = 297 px
        // at density 3.
        imgFaceAreaParams.topMargin = WidgetUtils.dp2px(this, 44f) + (WidgetUtils.displayWidth(this) -  WidgetUtils.dp2px(this, 250f)) / 2;
        mImgFaceArea .setLayoutParams(imgFaceAreaParams);

        LinearLayout.LayoutParams layoutBtnParams = (LinearLayout.LayoutParams) mLayoutBtn.getLayoutParams();
        // This margin is 44 raw pixels, not dp.
        layoutBtnParams.bottomMargin = 44;
        mLayoutBtn.setLayoutParams(layoutBtnParams);
    }

    /**
     * setNavigationBarColor exists only from Lollipop on, which the annotation records for
     * callers.
     */
    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    private void setNavigationBarTransparent() {
        Window window = getWindow();
        window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Preview starts only while the shot button is visible. When the user returns to a
            // captured photo awaiting confirmation, the preview stays stopped.
            if (mShot == null || mShot.getVisibility() == View.VISIBLE){
                mCameraView.start();
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA)) {
            Toast.makeText(this,"请打开相机权限", Toast.LENGTH_SHORT).show();
        } else {
            // The answer arrives in onRequestPermissionsResult, and onResume runs again after the
            // dialog closes and starts the camera once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onPause() {
        // The camera is stopped before the superclass pause, whenever the activity leaves the
        // foreground.
        mCameraView.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quitSafely, from API 18, lets messages already due, such as a pending file write,
        // finish. quit drops everything left in the queue.
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
                // An interrupted request delivers empty arrays and is ignored. Otherwise a reply
                // for the camera request must carry exactly one permission and one result.
                // Anything else crashes the screen.
                if (permissions.length == 0 || grantResults.length == 0) {
                    break;
                }
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,"请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Creates the background thread lazily on first use, so no thread exists until the user
     * confirms a photo. Later calls reuse the same handler.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_HANDLER_PICTURE:
                            if (msg.obj != null) {
                                final PictureData pictureData = (PictureData)msg.obj;
                                if (pictureData != null && pictureData.getBitamp() != null) {

                                    // The save is posted back onto this same background handler,
                                    // so it runs on the background thread after the current
                                    // message.
                                    getBackgroundHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            File file = FileManager.getTempFile(ShotFaceActivity.this, "face_tmp_" + System.currentTimeMillis() + ".jpg");
                                            faceHeadPath = file.getPath();
                                            OutputStream os = null;
                                            try {
                                                os = new FileOutputStream(file);
                                                pictureData.getBitamp().compress(Bitmap.CompressFormat.JPEG, 100, os);
                                                os.flush();
                                                // The upload starts only when compress and flush did
                                                // not throw. It is run on the UI thread because it
                                                // shows a progress dialog.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        uploadFaceHead();
                                                    }
                                                });
                                            } catch (IOException e) {
                                                // On a write error nothing is uploaded, and the
                                                // screen stays in its confirm state.
                                                Log.w(TAG, "Cannot write to " + file, e);
                                            } finally {
                                                if (os != null) {
                                                    try {
                                                        os.close();
                                                    } catch (IOException e) {
                                                        // Ignore
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                    }
                }
            };
        }
        return mBackgroundHandler;
    }

    private void uploadFaceHead() {
        // Returns without feedback when no temp file was written.
        if (faceHeadPath == null || !new File(faceHeadPath).exists()){
            return;
        }
        showProgress("正在设置...");
        // Success chains straight into syncFaceHead and keeps the progress dialog open. Failure
        // hides the dialog and shows the error text.
        UploadRequest request = new UploadRequest(this, faceHeadPath, new UploadRestCallback() {

            @Override
            public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
                String imgUri = response.getResponse().getUri();
                String imageUrl = response.getResponse().getUrl();
                syncFaceHead(imgUri, imageUrl);
            }

            @Override
            public void onUploadFailed(UploadRequest request, String error) {
                hideProgress();
                ToastManager.showToastShort(ShotFaceActivity.this, "上传失败..." + error);
            }
        });
        request.setNeedCompress(true);
        request.call();
    }

    /**
     * path is the uploaded file's uri from the upload response. Owner type and id come from the
     * community CommunityHelper reports as current.
     */
    private void syncFaceHead(String path, String imageUrl) {
        SetFacialRecognitionPhotoCommand cmd = new SetFacialRecognitionPhotoCommand();
        cmd.setOwnerType(CommunityHelper.getCurrent().getType());
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setImgUri(path);
        cmd.setImgUrl(imageUrl);
        SetFacialRecognitionPhotoRequest request = new SetFacialRecognitionPhotoRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public void onRestStateChanged(RestRequestBase restRequest, RestRequestBase.RestState restState) {
                // Both QUIT and DONE hide the dialog, so it closes whether or not the request
                // succeeded.
                switch (restState) {
                    case QUIT:
                    case DONE:
                        hideProgress();
                        break;
                }
            }

            @Override
            public boolean onRestError(RestRequestBase restRequest, int error, String errorDescription) {
                return false;
            }

            @Override
            public boolean onRestComplete(RestRequestBase restRequest, RestResponseBase response) {
                // A missing request or response returns false and leaves the activity open.
                if(restRequest == null || response == null) {
                    return false;
                }

                ToastManager.showToastShort(ShotFaceActivity.this, "设置成功！");
                mCameraView.stop();
                // The result is set before finish so that the starting activity receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                return true;
            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * One dialog is reused across calls. Touching outside does not cancel it, and the key listener
     * consumes Back, so the user cannot dismiss it while a request runs.
     */
    protected void showProgress(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    protected void hideProgress() {
        if(mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
            if (data != null && data != null) {
                mLayoutConfirm.setVisibility(View.VISIBLE);
                mShot.setVisibility(View.GONE);
                mCameraView.stop();
                mTips1.setText("确认图像");
                mTips2.setText("使用此照片作为人脸图像");
                imgData = data;
                // Slides the two buttons 70dp apart over 300 ms. The btn_back branch of onClick
                // moves them back to the centre.
                mBtnBack.animate().x(mBtnBack.getX() - WidgetUtils.dp2px(ShotFaceActivity.this, 70f)).setDuration(300).start();
                mBtnConfirm.animate().x(mBtnConfirm.getX() + WidgetUtils.dp2px(ShotFaceActivity.this, 70f)).setDuration(300).start();
            }
        }

    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * messages sent from the detection callback are handled on that thread.
     */
    private Handler mainHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_HANDLER_HAVE_FACES:
                    ShotFaceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isHaveFace = true;
                            mImgFaceArea.setBackgroundResource(R.drawable.entrance_guard_face_recognition_recognized_bg);
                            mShot.setEnabled(true);
                            mTips1.setText("点击拍摄");
                            mTips2.setVisibility(View.VISIBLE);
                            Log.e("facedebug111", "收到人脸识别的信息...");
                        }
                    });
                    break;
                case MSG_HANDLER_NO_FACES:
                    ShotFaceActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImgFaceArea.setBackgroundResource(R.drawable.entrance_guard_face_recognition_none_bg);
                            mShot.setEnabled(false);
                            mTips1.setText("请调整脸部至取景框内");
                            mTips2.setVisibility(View.GONE);
                            Log.e("facedebug111", "收到人脸识别的信息...");
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Carries the processed bitmap to the background handler through Message.obj.
     */
    class PictureData{
        Bitmap bitamp;

        public Bitmap getBitamp() {
            return bitamp;
        }

        public void setBitamp(Bitmap bitamp) {
            this.bitamp = bitamp;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_back:
                // Restores the shooting state and restarts the preview. Both buttons return to the
                // screen centre minus 30dp: 1080 / 2 - 90 = 450 px at density 3.
                mLayoutConfirm.setVisibility(View.INVISIBLE);
                mShot.setVisibility(View.VISIBLE);
                mTips1.setText("点击拍摄");
                mTips2.setText("请确保光照充足，无佩戴头饰，正脸在取景框内");
                mCameraView.start();
                mBtnBack.animate().x(WidgetUtils.displayWidth(this) / 2 - WidgetUtils.dp2px(this, 30f)).start();
                mBtnConfirm.animate().x(WidgetUtils.displayWidth(this) / 2 - WidgetUtils.dp2px(this, 30f)).start();
                break;
            case R.id.btn_confirm:
                // Does nothing without captured bytes. If decodeByteArray cannot read them it
                // returns null, and the click also does nothing.
                if (imgData != null && imgData.length > 0) {
                // The EXIF orientation is read from the raw bytes, because decodeByteArray does
                // not apply it to the bitmap.
                int readPictureDegree = readPictureDegree(imgData);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
                if (bitmap != null) {
                    if (readPictureDegree == 0) {
                        bitmap = imageCrop(bitmap);
                    } else {
                        // The bitmap is rotated first and then cropped, and imageCrop also mirrors
                        // it.
                        bitmap = imageCrop(rotaingImageView(readPictureDegree, bitmap));
                    }
                    if (bitmap != null) {
                        PictureData pictureData = new PictureData();
                        pictureData.setBitamp(bitmap);

                        Message msg = new Message();
                        msg.what = MSG_HANDLER_PICTURE;
                        msg.obj = pictureData;
                        // JPEG encoding and the file write happen on the background thread rather
                        // than in the click handler.
                        getBackgroundHandler().sendMessage(msg);
                    }
                }
            }
                break;
            case R.id.btn_shot:
                if (mCameraView != null){
                    mCameraView.takePicture();
                }
                break;
        }
    }

    /**
     *  裁剪图片
     */
    public Bitmap imageCrop(Bitmap bitmap) {
        if(bitmap == null) {
            return null;
        }

        int h = bitmap.getHeight();
        bitmap = reverseBitmap(bitmap);
        // Multiplying before dividing keeps integer precision: 1440 × 1080 / 1920 = 810.
        int w = h * WidgetUtils.displayWidth(this) / WidgetUtils.displayHeight(this);
        int retX = 0;
        int retY = WidgetUtils.dp2px(this, 44f);
        // createBitmap throws IllegalArgumentException if the square extends past the mirrored
        // bitmap's edges.
        Bitmap result = Bitmap.createBitmap(bitmap, retX, retY, w, w, null, false);
        if(bitmap != null) {
            bitmap.recycle();
        }
        bitmap= result;
        return bitmap;
    }

    /**
     * A scale of (-1, 1) flips the image left to right. createBitmap shifts the result back into
     * positive coordinates, so the size is unchanged. The source is recycled, so callers must not
     * touch it afterwards.
     */
    private Bitmap reverseBitmap(Bitmap srcBitmap)  {
        if (srcBitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.setScale(-1f, 1f);  //镜像操作
        Bitmap destBitmap = Bitmap.createBitmap(srcBitmap , 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), m, true);// 重新绘制Bitmap
        srcBitmap.recycle();
        srcBitmap = null;

        return destBitmap;
    }

    /**
     *  判断图片被旋转的角度
     *
     * @param data
     * @return 图片旋转的角度
     */
    public int readPictureDegree(byte[] data) {
        if (data == null || data.length == 0) {
            return 0;
        }
        int degree = 0;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ExifInterface exifInterface = new ExifInterface(bis);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            ELog.i(TAG, "Degree-" + orientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片角度
     */
    public static  Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if(bitmap == null) {
            return null;
        }
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {

        }
        if(resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        if(bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }
}
