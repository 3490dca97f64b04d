package com.taltevo.android.vendor.modual.accesscontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.R;

/**
 * My keys, opened from the door access screen (0) or from the face tab (1); the page itself is the
 * access-control plugin's key list.
 */
public class MykeyActivity extends com.taltevo.android.plugin.accesscontrol.MykeyActivity {
    public static final String EXTRA_SOURCE = "source";

    /**
     * source is 0 when opened from the door access screen and 1 from the face tab; the screen
     * reads it back under EXTRA_SOURCE.
     */
    public static void actionActivity(Context context, int source) {
        Intent intent = new Intent(context, MykeyActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
        // Only an Activity can override its transition; from any other Context the screen opens
        // with the default animation.
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }
}
