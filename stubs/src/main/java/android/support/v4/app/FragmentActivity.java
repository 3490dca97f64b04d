// Hand-written stand-in for the support-library class android.support.v4.app.FragmentActivity
// (the support library is not available from any registry here).
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;

/** An activity that hosts support fragments through the platform fragment and loader managers. */
public class FragmentActivity extends Activity {
    private FragmentManager mSupportFragmentManager;
    private LoaderManager mSupportLoaderManager;

    public FragmentManager getSupportFragmentManager() {
        if (mSupportFragmentManager == null) {
            mSupportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return mSupportFragmentManager;
    }

    @SuppressWarnings("deprecation")
    public LoaderManager getSupportLoaderManager() {
        if (mSupportLoaderManager == null) {
            mSupportLoaderManager = new LoaderManager(getLoaderManager());
        }
        return mSupportLoaderManager;
    }

    /**
     * Called by {@link Fragment#startActivityForResult}. By default the request is started from
     * the fragment's platform host, so the result comes back to that fragment's onActivityResult.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (fragment.mHost == null || fragment.mHost.getActivity() != this) {
            throw new IllegalStateException("Fragment " + fragment + " not attached to this activity");
        }
        // No 16-bit limit on requestCode here. The support class throws IllegalArgumentException
        // for codes above 0xffff.
        fragment.mHost.startActivityForResult(intent, requestCode);
    }
}
