package com.taltevo.android.vendor.modual.hackerspace;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.forum.activity.ForumActivity;

/**
 * The maker zone (action MAKERZONE, route "park-service/maker-zone" with long forumId): the posts
 * of its forum, in the app's forum screen.
 */
public class HackerSpaceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A route without forumId opens forum 0.
        ForumActivity.actionActivity(this, getIntent().getLongExtra("forumId", 0L), getIntent().getStringExtra("displayName"));
        finish();
    }
}
