/*
 * Shows a camera preview on an inflated SurfaceView and drives the android.hardware.Camera API.
 * The facing, flash and autofocus setters only store values, and start reads them when it opens
 * the camera, so they must be set before start to take effect. start opens one camera, applies the
 * options it supports, binds the preview to the surface, starts preview and face detection, then
 * tells each Callback; stop releases the camera and reports the close. takePicture hands the JPEG
 * bytes to every registered Callback. Face counts go to a single listener after filtering by the
 * optional range, both read when each report arrives.
 */
package com.taltevo.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview over android.hardware.Camera: start/stop, take a JPEG picture, and face detection
 * reports (faces inside the given range only, when one is set).
 */
public class CameraView extends FrameLayout {

    /**
     * Abstract with empty bodies, so a subclass overrides only the events it needs; any number can
     * be registered through addCallback.
     */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public interface FaceDetectionListener {
        void onFaceDetection(boolean haveFace, int numberOfFaces);
    }

    /**
     * Every open, close and picture event is sent to each entry in the order they were added.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    private final SurfaceView mSurface;
    /**
     * Non-null only between a successful start and stop; start and takePicture use it to detect an
     * open camera.
     */
    private Camera mCamera;
    private int mFacing;
    private int mFlash;
    private boolean mAutoFocus;
    private AspectRatio mAspectRatio;
    private boolean mAdjustViewBounds;
    private FaceDetectionListener mFaceListener;
    private Rect mFaceRange;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The surface is inflated without attaching and then added, so it becomes the only child
        // the constructor creates.
        mSurface = (SurfaceView) LayoutInflater.from(context).inflate(R.layout.surface_view, this, false);
        addView(mSurface);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void setAspectRatio(AspectRatio ratio) {
        mAspectRatio = ratio;
    }

    /** Sizes the view's height to the picture's aspect ratio (portrait) from its width. */
    public void setAdjustViewBounds(boolean adjust) {
        mAdjustViewBounds = adjust;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no ratio set, or adjust off, the parent's height spec is used unchanged.
        if (mAdjustViewBounds && mAspectRatio != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height becomes width times x/y, forced EXACTLY; for example a width of 1080 with
            // of(4, 3) gives (int)(1080 * 1.333) = 1440.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * mAspectRatio.toFloat()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
    }

    /** 0 off, 1 on, 2 torch, 3 auto, 4 red eye. */
    public void setFlash(int flash) {
        mFlash = flash;
    }

    /** 0 back, 1 front. */
    public void setFacing(int facing) {
        mFacing = facing;
    }

    public void setFaceDetectionListener(FaceDetectionListener listener) {
        mFaceListener = listener;
    }

    /** Only faces whose rectangle (in the -1000..1000 camera space) meets this range count. */
    public void setFaceRectRange(Rect range) {
        mFaceRange = range;
    }

    public void start() {
        // Calling start again while a camera is open does nothing, so no second camera is opened.
        if (mCamera != null) return;
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Each camera whose facing matches overwrites id, so the last match wins; with no match id
        // stays 0, the first camera.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == (mFacing == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK)) id = i;
        }
        mCamera = Camera.open(id);
        // When no camera object comes back, nothing is configured and no callback is told.
        if (mCamera == null) return;
        Camera.Parameters parameters = mCamera.getParameters();
        // The table is indexed by mFlash, so the values 0 to 4 from setFlash pick off, on, torch,
        // auto and red eye in that order.
        String[] flashModes = {Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH,
                Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_RED_EYE};
        List<String> supportedFlash = parameters.getSupportedFlashModes();
        // The flash mode is set only when the device lists it; otherwise the camera keeps its
        // default.
        if (supportedFlash != null && supportedFlash.contains(flashModes[mFlash])) parameters.setFlashMode(flashModes[mFlash]);
        List<String> focus = parameters.getSupportedFocusModes();
        // Continuous picture focus is used only when autofocus was requested and the device
        // supports it.
        if (mAutoFocus && focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        // Parameters are applied once, before the preview starts.
        mCamera.setParameters(parameters);
        try {
            mCamera.setPreviewDisplay(mSurface.getHolder());
        } catch (java.io.IOException ignored) {
        }
        // The listener reads mFaceRange and mFaceListener on every report, so changing them later
        // takes effect without restarting.
        mCamera.setFaceDetectionListener(new Camera.FaceDetectionListener() {
            @Override
            public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                int count = 0;
                for (Camera.Face face : faces) {
                    // Without a range every face counts; with one, a face counts only if its
                    // rectangle overlaps it, so a face touching just the range's edge area still
                    // counts.
                    if (mFaceRange == null || Rect.intersects(mFaceRange, face.rect)) count++;
                }
                // The listener is called on every report when one is set, including with haveFace
                // false and zero when no face qualifies.
                if (mFaceListener != null) mFaceListener.onFaceDetection(count > 0, count);
            }
        });
        mCamera.startPreview();
        // Face detection is started after startPreview and only when the device can detect at
        // least one face.
        if (parameters.getMaxNumDetectedFaces() > 0) mCamera.startFaceDetection();
        for (Callback c : mCallbacks) c.onCameraOpened(this);
    }

    public void stop() {
        if (mCamera == null) return;
        mCamera.stopPreview();
        // Nulling the field after release lets a later start open a camera again and makes further
        // stop or takePicture calls return early.
        mCamera.release();
        mCamera = null;
        for (Callback c : mCallbacks) c.onCameraClosed(this);
    }

    public void takePicture() {
        if (mCamera == null) return;
        // Only the JPEG callback is passed; the shutter and raw callbacks are null.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The outer view is passed to each callback, not the Camera object.
                for (Callback c : mCallbacks) c.onPictureTaken(CameraView.this, data);
            }
        });
    }
}
