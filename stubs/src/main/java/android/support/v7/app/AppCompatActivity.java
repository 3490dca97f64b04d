// Hand-written stand-in for the support-library class android.support.v7.app.AppCompatActivity
// (the support library is not available from any registry here).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

/** A FragmentActivity whose support action bar is a view over the platform action bar. */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar mSupportActionBar;

    /** Returns the action bar wrapper, or null when the window has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = getActionBar();
        if (platform == null) {
            return null;
        }
        if (mSupportActionBar == null || mSupportActionBar.mPlatform != platform) {
            mSupportActionBar = new ActionBar(platform);
        }
        return mSupportActionBar;
    }

    /**
     * Makes the toolbar act as this activity's action bar. Like the support library, this fails
     * with IllegalStateException if the theme already gives the window a decor action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        // Needs API 21, unlike the support method.
        setActionBar(toolbar);
        mSupportActionBar = null;
    }
}
