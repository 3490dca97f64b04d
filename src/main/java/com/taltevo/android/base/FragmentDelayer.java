/*
 * Wraps the real fragment's class name and arguments in its own arguments and gives back an empty
 * container view. loadIfVisible creates the child fragment once both the view exists and the
 * user-visible hint is true. It is called from both onViewCreated and setUserVisibleHint because
 * either may come last. The container id is saved so a rebuilt view gets the same id.
 */
package com.taltevo.android.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the place of a fragment and creates it (from its class name and arguments) only when the
 * page first becomes visible to the user, e.g. a pager page other than the first.
 */
public class FragmentDelayer extends BaseFragment {

    private static final String KEY_CLASS_NAME = "delayer_class_name";
    private static final String KEY_ARGUMENTS = "delayer_arguments";
    private static final String KEY_CONTAINER_ID = "delayer_container_id";

    private FrameLayout mContainer;
    private boolean mLoaded;

    public static FragmentDelayer newInstance(String className, Bundle arguments) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CLASS_NAME, className);
        bundle.putBundle(KEY_ARGUMENTS, arguments);
        FragmentDelayer fragment = new FragmentDelayer();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Id order: the previous container's id when the view is rebuilt while the fragment lives
        // on, then the id saved before a restore, and only otherwise a fresh generated id.
        int containerId = mContainer != null ? mContainer.getId()
                : savedInstanceState != null && savedInstanceState.containsKey(KEY_CONTAINER_ID)
                ? savedInstanceState.getInt(KEY_CONTAINER_ID) : View.generateViewId();
        mContainer = new FrameLayout(getContext());
        mContainer.setId(containerId);
        // A new view starts empty, so the child must be placed into it again.
        mLoaded = false;
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a page that was already visible before its view was created.
        loadIfVisible();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mContainer != null) {
            outState.putInt(KEY_CONTAINER_ID, mContainer.getId());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. The guard below then returns, and
        // onViewCreated retries.
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (mLoaded || mContainer == null || !getUserVisibleHint() || !isAdded()) {
            return;
        }
        // The flag is set before the transaction so repeated visibility hints do not create a
        // second child.
        mLoaded = true;
        Fragment fragment = Fragment.instantiate(getContext(), getArguments().getString(KEY_CLASS_NAME),
                getArguments().getBundle(KEY_ARGUMENTS));
        // commitAllowingStateLoss is used because the hint may arrive after the state has been
        // saved, where a plain commit throws.
        getChildFragmentManager().beginTransaction().replace(mContainer.getId(), fragment).commitAllowingStateLoss();
    }
}
