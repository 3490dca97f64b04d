package com.taltevo.android.vendor.modual.communicationhall;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.activity.ForumActivity;

/**
 * The exchange hall (route "park-service/exchange-hall"): opens the posts of the community's forum
 * under the route's title, and closes.
 */
public class CommunicationHallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The forum screen is opened and this activity finishes at once, so going back returns to
        // the caller and not to an empty screen.
        ForumActivity.actionActivity(this, ForumHelper.getDefaultForumId(), getIntent().getStringExtra("displayName"));
        finish();
    }
}
