// Hand-written stand-in for the support-library class android.support.v4.app.Fragment
// (the support library is not available from any registry here).
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose lifecycle is driven by a platform {@link HostFragment}: the host lives in a
 * platform FragmentManager and forwards every callback here, while this class answers the
 * support-library API (getActivity() returning a FragmentActivity, support managers, ...).
 */
public class Fragment {
    /** The platform fragment hosting this one; set when the fragment is first added. */
    HostFragment mHost;
    private Bundle mArguments;
    private boolean mHasMenu;
    private boolean mMenuVisible = true;
    private boolean mUserVisibleHint = true;
    private LoaderManager mLoaderManager;

    public Fragment() {
    }

    /** Creates a fragment of the given class through its public no-argument constructor. */
    public static Fragment instantiate(Context context, String fname) {
        return instantiate(context, fname, null);
    }

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        try {
            ClassLoader loader = context != null ? context.getClassLoader() : Fragment.class.getClassLoader();
            Fragment f = (Fragment) Class.forName(fname, true, loader).getConstructor().newInstance();
            if (args != null) {
                args.setClassLoader(f.getClass().getClassLoader());
                f.setArguments(args);
            }
            return f;
        } catch (ReflectiveOperationException | ClassCastException e) {
            // Any reflective or cast failure becomes a plain RuntimeException here, whereas the
            // support library throws its own Fragment.InstantiationException.
            throw new RuntimeException("Unable to instantiate fragment " + fname
                    + ": make sure class name exists, is public, and has a public empty constructor", e);
        }
    }

    /** Returns the platform fragment hosting this one, creating it on first use. */
    HostFragment obtainHost() {
        if (mHost == null) {
            mHost = new HostFragment();
            mHost.bind(this);
        }
        return mHost;
    }

    // ---- state ----

    public FragmentActivity getActivity() {
        Activity activity = mHost == null ? null : mHost.getActivity();
        return activity instanceof FragmentActivity ? (FragmentActivity) activity : null;
    }

    public Context getContext() {
        return mHost == null ? null : mHost.getContext();
    }

    public void setArguments(Bundle args) {
        // Arguments are stored at any time with no check, while the support library can throw
        // IllegalStateException when arguments are set on a fragment that is already active.
        mArguments = args;
        if (mHost != null) {
            mHost.storeArguments(args);
        }
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public View getView() {
        return mHost == null ? null : mHost.getView();
    }

    public final boolean isAdded() {
        return mHost != null && mHost.isAdded();
    }

    public final boolean isVisible() {
        return mHost != null && mHost.isVisible();
    }

    public final boolean isHidden() {
        return mHost != null && mHost.isHidden();
    }

    public final boolean isResumed() {
        return mHost != null && mHost.isResumed();
    }

    public final String getTag() {
        return mHost == null ? null : mHost.getTag();
    }

    public final int getId() {
        return mHost == null ? 0 : mHost.getId();
    }

    public final Resources getResources() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return context.getResources();
    }

    public final CharSequence getText(int resId) {
        return getResources().getText(resId);
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    /** The support fragment whose child manager holds this one, or null if held by the activity. */
    public final Fragment getParentFragment() {
        android.app.Fragment parent = mHost == null ? null : mHost.getParentFragment();
        return parent instanceof HostFragment ? ((HostFragment) parent).mFragment : null;
    }

    public final FragmentManager getFragmentManager() {
        if (mHost == null || mHost.getFragmentManager() == null) {
            return null;
        }
        // Each call wraps the platform manager in a new FragmentManager, so two results are never
        // the same object, unlike the support library, which returns the fragment's one manager.
        return new FragmentManager(mHost.getFragmentManager());
    }

    public final FragmentManager getChildFragmentManager() {
        return obtainHost().supportChildFragmentManager();
    }

    public LoaderManager getLoaderManager() {
        if (mLoaderManager == null) {
            mLoaderManager = new LoaderManager(obtainHost().getLoaderManager());
        }
        return mLoaderManager;
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        mHasMenu = hasMenu;
        if (mHost != null) {
            mHost.setHasOptionsMenu(hasMenu);
        }
    }

    boolean hasOptionsMenu() {
        return mHasMenu;
    }

    public void setMenuVisibility(boolean menuVisible) {
        mMenuVisible = menuVisible;
        if (mHost != null) {
            mHost.setMenuVisibility(menuVisible);
        }
    }

    boolean isMenuVisible() {
        return mMenuVisible;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        mUserVisibleHint = isVisibleToUser;
        if (mHost != null) {
            mHost.setUserVisibleHint(isVisibleToUser);
        }
    }

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    // ---- activities and permissions ----

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /** Goes through the activity so FragmentActivity subclasses can route the result. */
    public void startActivityForResult(Intent intent, int requestCode) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        activity.startActivityFromFragment(this, intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        requireHost().requestPermissions(permissions, requestCode);
    }

    public boolean shouldShowRequestPermissionRationale(String permission) {
        return mHost != null && mHost.shouldShowRequestPermissionRationale(permission);
    }

    private HostFragment requireHost() {
        if (mHost == null || mHost.getActivity() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        return mHost;
    }

    // ---- lifecycle callbacks, forwarded by HostFragment ----

    public void onAttach(Context context) {
        Activity activity = mHost == null ? null : mHost.getActivity();
        if (activity != null) {
            onAttach(activity);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    /**
     * This and the other lifecycle callbacks have empty bodies and do not track super calls, so an
     * override that skips super passes here, while the support library throws
     * SuperNotCalledException for it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public void onPrepareOptionsMenu(Menu menu) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (getTag() != null ? " tag=" + getTag() : "") + "}";
    }
}
