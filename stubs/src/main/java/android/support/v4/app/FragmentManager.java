// Hand-written stand-in for the support-library class android.support.v4.app.FragmentManager
// (the support library is not available from any registry here).
package android.support.v4.app;

/**
 * Support view of a platform FragmentManager: transactions place a {@link HostFragment} for each
 * support fragment, and look-ups unwrap hosts back to the support fragments.
 */
public class FragmentManager {
    final android.app.FragmentManager mPlatform;

    FragmentManager(android.app.FragmentManager platform) {
        mPlatform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(mPlatform.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return mPlatform.executePendingTransactions();
    }

    public Fragment findFragmentByTag(String tag) {
        return unwrap(mPlatform.findFragmentByTag(tag));
    }

    static Fragment unwrap(android.app.Fragment fragment) {
        return fragment instanceof HostFragment ? ((HostFragment) fragment).getSupportFragment() : null;
    }
}
