package com.taltevo.android.vendor.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: the main screen that hosts the tabs under the toolbar.
 */
public class MainActivity extends BaseFragmentActivity {

    private final Map<Fragment, Integer> mToolbarAlphas = new HashMap<>();
    private ColorDrawable mToolbarBackground;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportHomeButtonFinish(false);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mToolbarBackground = new ColorDrawable(getResources().getColor(R.color.toolbar_background, getTheme()));
            getActionBar().setBackgroundDrawable(mToolbarBackground);
        }
    }

    public void showToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    public void hideToolBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Fades the toolbar in as the fragment's content scrolls up by the given distance; answers the
     * alpha it set.
     */
    public int updateToolbarAlphaByDistance(Fragment fragment, int distance) {
        int height = getSupportActionBar() == null ? 0 : getSupportActionBar().getHeight();
        int alpha = height <= 0 ? 255 : Math.max(0, Math.min(255, distance * 255 / height));
        if (mToolbarBackground != null) {
            mToolbarBackground.setAlpha(alpha);
        }
        return alpha;
    }

    /** Keeps a tab's toolbar alpha so that it is restored when the tab shows again. */
    public void recordToolBarAlpha(Fragment fragment, int alpha) {
        mToolbarAlphas.put(fragment, alpha);
    }

    /** Called by the start-up sync when the user's data is loaded. */
    public void onDataInitialDone() {
    }
}
