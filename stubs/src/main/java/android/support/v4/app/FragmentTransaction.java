// Hand-written stand-in for the support-library class android.support.v4.app.FragmentTransaction
// (the support library is not available from any registry here).
package android.support.v4.app;

/** Records operations on support fragments as operations on their platform hosts. */
public class FragmentTransaction {
    private final android.app.FragmentTransaction mPlatform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        mPlatform = platform;
    }

    /**
     * The platform transaction only sees the public HostFragment, so a support fragment class that
     * is anonymous, non-public or a non-static member is accepted here, while the support library
     * throws IllegalStateException for it.
     */
    public FragmentTransaction add(Fragment fragment, String tag) {
        mPlatform.add(fragment.obtainHost(), tag);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        mPlatform.add(containerViewId, fragment.obtainHost());
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mPlatform.add(containerViewId, fragment.obtainHost(), tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        mPlatform.replace(containerViewId, fragment.obtainHost());
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mPlatform.replace(containerViewId, fragment.obtainHost(), tag);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mPlatform.remove(fragment.obtainHost());
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mPlatform.hide(fragment.obtainHost());
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mPlatform.show(fragment.obtainHost());
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mPlatform.attach(fragment.obtainHost());
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mPlatform.detach(fragment.obtainHost());
        return this;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        mPlatform.setCustomAnimations(enter, exit);
        return this;
    }

    public int commit() {
        return mPlatform.commit();
    }

    public int commitAllowingStateLoss() {
        return mPlatform.commitAllowingStateLoss();
    }
}
