package com.taltevo.android.user.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.android.base.BaseFragmentActivity;

/**
 * A user's profile page, opened with the user's id in "userId".
 */
public class UserInfoActivity extends BaseFragmentActivity {

    public static final String KEY_USER_ID = "userId";

    public static void actionActivity(Context context, Long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(KEY_USER_ID, userId == null ? 0L : userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(String.valueOf(getIntent().getLongExtra(KEY_USER_ID, 0L)));
        setContentView(view);
    }
}
