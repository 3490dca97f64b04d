/*
 * Shows whether the signed-in user already has a face-recognition photo on record, and offers
 * taking a new photo or opening the key list. onViewCreated calls checkPhoto, whose callback picks
 * one of two layouts through setState, loads the first photo into the image view, and moves the
 * UiSceneView overlay to success, failure or no-network. setState posts to a Handler instead of
 * touching views directly. A click on the setting button or on "rebuild" starts ShotFaceActivity
 * for a result, and "see" opens MykeyActivity.
 */
package com.taltevo.android.vendor.modual.accesscontrol.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.accesscontrol.MykeyActivity;
import com.taltevo.android.vendor.modual.accesscontrol.ShotFaceActivity;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.FaceRecognitionPhotoDTO;
import com.taltevo.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse;

import java.util.List;

/**
 * 人脸识别的人脸录入
 */

public class FaceAccessFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Exactly one of mLayoutNoPhoto and mLayoutHavePhoto is made visible by each handled message,
     * depending on whether any photo came back.
     */
    private LinearLayout mLayoutNoPhoto;
    private Button mSettingBtn;
    private LinearLayout mLayoutHavePhoto;
    private NetworkImageView mImgPhoto;
    private TextView mRebuild;
    private TextView mTvSee;
    /**
     * Set only when the response lists at least one photo; an empty list leaves any earlier value
     * in place.
     */
    private String imgUrl;
    /**
     * mContainerLayout is the content UiSceneView wraps, while the overlay's own view is added to
     * mTopLayout.
     */
    private RelativeLayout mContainerLayout;
    private FrameLayout mTopLayout;
    private UiSceneView mUiSceneView;

    public FaceAccessFragment() {

    }

    /**
     * No arguments are set, so every instance starts the same and reads its state only from the
     * network.
     */
    public static FaceAccessFragment newInstance() {
        FaceAccessFragment fragment = new FaceAccessFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_accesscontrol_face, container, false);
        initViews(v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after initViews, because the callback writes to mImgPhoto and mUiSceneView,
        // which are assigned there.
        checkPhoto();  //view加载好了再去访问接口
    }

    private void initViews(View v) {
        mLayoutNoPhoto = (LinearLayout) v.findViewById(R.id.layout_no_photo);
        mSettingBtn = (Button) v.findViewById(R.id.btn_setting);
        mLayoutHavePhoto = (LinearLayout) v.findViewById(R.id.layout_have_photo);
        mTvSee = (TextView) v.findViewById(R.id.tv_see);
        mRebuild = (TextView) v.findViewById(R.id.tv_rebuild);
        mImgPhoto = (NetworkImageView) v.findViewById(R.id.imageView);
        mTopLayout = (FrameLayout) v.findViewById(R.id.top_layout);
        mContainerLayout = (RelativeLayout) v.findViewById(R.id.container_layout);
        mUiSceneView = new UiSceneView(getContext(), mContainerLayout);

        // 空数据状态页
        mUiSceneView.setEmptyMsg("暂未获取数据");
        // 失败状态页
        mUiSceneView.setFailedMsg("数据加载失败");
        // 失败状态页icon
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        // 空状态页icon
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);

        // 关闭失败状态页重试事件监听
        mUiSceneView.setRetryOnFailEnable(false);

        mTopLayout.addView(mUiSceneView.getView());
        mSettingBtn.setOnClickListener(this);
        mTvSee.setOnClickListener(this);
        mRebuild.setOnClickListener(this);

        // Only attaches the fade-in to the photo view; it does not depend on a photo having loaded
        // yet.
        imgAnim();
    }

    private final int MSG_HAVE_UPLOAD = 1;
    private final int MSG_NO_UPLOAD = 2;
    /**
     * Created in a field initializer, so this no-argument Handler binds to the looper of the
     * thread that constructs the fragment, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HAVE_UPLOAD:
                    //已录入
                    mLayoutNoPhoto.setVisibility(View.GONE);
                    mLayoutHavePhoto.setVisibility(View.VISIBLE);
                    break;
                case MSG_NO_UPLOAD:  //未录入
                    mLayoutNoPhoto.setVisibility(View.VISIBLE);
                    mLayoutHavePhoto.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * true leads to MSG_HAVE_UPLOAD (photo layout shown), false to MSG_NO_UPLOAD (prompt layout
     * shown); the visibility change happens when the handler processes the message, not during
     * this call.
     */
    public void setState(boolean upload) {
        if (upload) {
            handler.sendEmptyMessage(MSG_HAVE_UPLOAD);
        } else {
            handler.sendEmptyMessage(MSG_NO_UPLOAD);
        }
    }

    private void imgAnim() {
        // Opacity goes from 0.1 to 1.0 over 325 ms; every listener callback below is empty, so the
        // animation changes nothing but opacity.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(325);
        mImgPhoto.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Passed to ShotFaceActivity so the capture screen's result can be told apart from other
     * activity results.
     */
    public static final int REQUEST_CODE = 256;

    public void checkPhoto() {
        ListFacialRecognitionPhotoByUserRequest request =
                new ListFacialRecognitionPhotoByUserRequest(getContext());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Returning false here skips the overlay update, so the status page keeps whatever
                // state it had.
                if (request == null || response == null)
                    return false;

                // The cast relies on this callback only ever being attached to a
                // ListFacialRecognitionPhotoByUserRequest.
                if (((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse() != null) {
                    List<FaceRecognitionPhotoDTO> listPhoto = ((ListFacialRecognitionPhotoByUserRestResponse) response).getResponse().getListPhoto();
                    if (listPhoto != null) {
                        // A null list changes neither layout, but the code still falls through and
                        // reports LOADING_SUCCESS.
                        if (listPhoto.size() == 0) {  //未录入
                            setState(false);
                        } else {  //已录入
                            setState(true);
                            // Only index 0 is shown; with three photos returned, the second and
                            // third are ignored.
                            imgUrl = listPhoto.get(0).getImgUrl();
                            if (imgUrl != null) {
                                RequestManager.applyPortrait(mImgPhoto, imgUrl);
                            }
                        }
                    }
                }
                // Reached for every non-null response, including one with no body, so the overlay
                // is cleared even when no layout was chosen.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int i, String s) {
                // Marks the overlay as failed; since retry is disabled, the user stays on this
                // page until checkPhoto is called again.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    // On QUIT the overlay reflects connectivity: offline shows
                    // NETWORK_UNAVAILABLE, otherwise LOADING_SUCCESS.
                    case QUIT:
                        //加载状态页
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        } else {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        }
                        break;
                }
            }
        });
        // request.call() produces the call object that the base class's executeRequest runs; the
        // callback above must be set before this line.
        executeRequest(request.call());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The first-time setup button and the "rebuild" link both go to the same capture
            // screen with the same request code.
            case R.id.btn_setting:
            case R.id.tv_rebuild:   //拍照
                ShotFaceActivity.actionActivityForResult(getContext(), REQUEST_CODE);
                break;
            case R.id.tv_see:  //我的钥匙
                MykeyActivity.actionActivity(getContext(), 1);
                break;
        }
    }
}
