package com.taltevo.android.oa.base.ui;

import android.os.Bundle;
import android.view.View;

import com.taltevo.android.base.BaseFragment;

/**
 * Base of the office screens: the data is fetched once, when the view exists and the page is
 * visible (a pager page only once it is shown).
 */
public abstract class OABaseFragment extends BaseFragment {

    private boolean mViewCreated;
    private boolean mFetched;

    protected abstract void lazyFetchData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewCreated = true;
        fetchIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        fetchIfVisible();
    }

    /**
     * Either callback can come first, because the hint may change before the view exists. So each
     * call checks all three conditions, and mFetched stops a second fetch.
     */
    private void fetchIfVisible() {
        if (mViewCreated && !mFetched && getUserVisibleHint()) {
            mFetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        // Both flags are cleared with the view, so a recreated view fetches again once it is
        // visible.
        mViewCreated = false;
        mFetched = false;
        super.onDestroyView();
    }
}
