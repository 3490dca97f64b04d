/*
 * Shows the signed-in user's name and portrait, first from the local user cache and then from a
 * fresh server fetch, and can replace the portrait through a chain of steps. A tap on the portrait
 * reserves a temp file path in mAvatarPath and opens the picture picker with it. When the picker
 * returns OK, that file is uploaded, the upload's URI is sent in a set-user-info request, and that
 * request's completion starts another fetch whose response redraws the screen. Requests are told
 * apart by the ids ID_USER_INFO and ID_SET_USER_INFO. The progress shown at upload start is hidden
 * when the upload fails or when a request leaves the RUNNING state.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.gallery.picturepicker.PicturePicker;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.manager.FileManager;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.SetUserInfoRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.UploadRequest;
import com.taltevo.android.volley.vendor.UploadRestCallback;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.SetUserInfoCommand;
import com.taltevo.rest.user.UserInfo;

/**
 * The signed-in user's own profile: name and portrait from the server. Tapping the portrait picks
 * a picture from the album, which is cropped, uploaded and set as the new portrait.
 */
public class MyProfileEditorActivity extends BaseFragmentActivity implements RestCallback, UploadRestCallback {

    /**
     * Request code that ties the picker's result to onActivityResult; results with any other code
     * go to the superclass.
     */
    private static final int REQUEST_PORTRAIT = 1;
    /**
     * Ids that send stamps on each request, so that onRestComplete can tell a fetch from an
     * update.
     */
    private static final int ID_USER_INFO = 1;
    private static final int ID_SET_USER_INFO = 2;

    private NetworkImageView mIvAvatar;
    private TextView mTvNickName;
    /**
     * The file the picker is given for its picture and the one the upload reads back; each tap
     * sets it anew with a timestamped name, so successive picks do not share a file.
     */
    private String mAvatarPath;

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MyProfileEditorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_editor);
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mIvAvatar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                mAvatarPath = FileManager.getTempFile(MyProfileEditorActivity.this, "portrait_tmp_" + System.currentTimeMillis() + ".jpg").toString();
                PicturePicker.action(MyProfileEditorActivity.this, REQUEST_PORTRAIT, PicturePicker.TYPE.TYPE_ALBUM, 400, 400, 1, 1, mAvatarPath);
            }
        });
        // The cached user is shown at once, so the screen is not blank while the fetch runs.
        show(UserCacheSupport.get(this));
        send(new GetUserInfoRequest(this), ID_USER_INFO);
    }

    private void show(UserInfo user) {
        // A null user, from an empty cache or an empty response, leaves the views as they are.
        if (user != null) {
            mTvNickName.setText(user.getNickName());
            RequestManager.applyPortrait(mIvAvatar, R.drawable.user_avatar_icon, user.getAvatarUrl());
        }
    }

    /**
     * Every request here goes through this method, which stamps the id and routes the outcome to
     * this activity's callbacks before queueing it.
     */
    private void send(RestRequestBase request, int id) {
        request.setId(id);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PORTRAIT) {
            if (resultCode == RESULT_OK) {
                UploadRequest request = new UploadRequest(this, mAvatarPath, this);
                // Compression is on unless the result explicitly carries "need_compress" as false;
                // a missing result intent or a missing extra both mean compress.
                request.setNeedCompress(data == null || data.getBooleanExtra("need_compress", true));
                showProgress();
                request.call();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUploadComplete(UploadRequest request, UploadRestResponse response) {
        // The progress stays up here; it is hidden only once the follow-up set request leaves
        // RUNNING.
        SetUserInfoCommand cmd = new SetUserInfoCommand();
        cmd.setAvatarUri(response.getResponse().getUri());
        send(new SetUserInfoRequest(this, cmd), ID_SET_USER_INFO);
    }

    @Override
    public void onUploadFailed(UploadRequest request, String errorMessage) {
        hideProgress();
        ToastManager.showToastShort(this, R.string.file_upload_failed);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // After the update the profile is fetched again, so the new portrait URL comes from the
        // server.
        if (request.getId() == ID_SET_USER_INFO) {
            send(new GetUserInfoRequest(this), ID_USER_INFO);
        } else {
            // Only two ids are ever stamped, so any other request is a fetch and carries a
            // GetUserInfoRestResponse.
            show(((GetUserInfoRestResponse) response).getResponse());
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Any state other than RUNNING ends the spinner, whether the request succeeded or failed;
        // this also fires for the fetch made in onCreate.
        if (state != RestRequestBase.RestState.RUNNING) {
            hideProgress();
        }
    }
}
