/*
 * Shows another user's portrait, name, occupation and first phone number. These are fetched once
 * in onCreate by a snapshot request for the id passed in the intent. Because there is only this
 * one request, onRestComplete needs no id check and fills the views straight from the response.
 */
package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.rest.user.GetUserSnapshotInfoRequest;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.UserInfo;

/**
 * A user's profile page, opened with the user's id in "userId": portrait, name, occupation and
 * phone as the server gives them.
 */
public class UserInfoActivity extends BaseFragmentActivity implements RestCallback {

    public static final String KEY_USER_ID = "userId";

    private NetworkImageView mIvAvatar;
    private TextView mTvNickName;
    private TextView mTvOccupation;
    private TextView mTvPhone;

    public static void actionActivity(Context context, Long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        // A null id is stored as 0, which is also the default that onCreate reads back when the
        // extra is missing.
        intent.putExtra(KEY_USER_ID, userId == null ? 0L : userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mTvNickName = (TextView) findViewById(R.id.tv_nick_name);
        mTvOccupation = (TextView) findViewById(R.id.tv_occupation);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        GetUserSnapshotInfoCommand cmd = new GetUserSnapshotInfoCommand();
        cmd.setUid(getIntent().getLongExtra(KEY_USER_ID, 0L));
        GetUserSnapshotInfoRequest request = new GetUserSnapshotInfoRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The snapshot request's response is read as a GetUserInfoRestResponse. A null user leaves
        // the views as they were laid out.
        UserInfo user = ((GetUserInfoRestResponse) response).getResponse();
        if (user != null) {
            RequestManager.applyPortrait(mIvAvatar, R.drawable.default_avatar_person, user.getAvatarUrl());
            mTvNickName.setText(user.getNickName());
            mTvOccupation.setText(user.getOccupation());
            // Only the first phone is shown; a null or empty list clears the text by passing null.
            mTvPhone.setText(user.getPhones() == null || user.getPhones().isEmpty() ? null : user.getPhones().get(0));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
