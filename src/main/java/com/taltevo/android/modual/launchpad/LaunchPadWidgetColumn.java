package com.taltevo.android.modual.launchpad;

import android.view.ViewGroup;

import com.taltevo.android.modual.launchpad.view.LaunchPadBaseView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The widgets of a launchpad layout, shown in a column view. Runs the given callback once every
 * widget has finished loading (after the first load and after each update).
 */
public class LaunchPadWidgetColumn implements LaunchPadLayoutController.OnWidgetsListener,
        LaunchPadBaseView.OnDataLoadListener {

    private final ViewGroup mColumn;
    private final Runnable mOnAllLoaded;
    private final List<LaunchPadBaseView> mWidgets = new ArrayList<>();
    private final Set<LaunchPadBaseView> mPending = new HashSet<>();

    public LaunchPadWidgetColumn(ViewGroup column, Runnable onAllLoaded) {
        mColumn = column;
        mOnAllLoaded = onAllLoaded;
    }

    public List<LaunchPadBaseView> getWidgets() {
        return mWidgets;
    }

    @Override
    public void onWidgets(List<LaunchPadBaseView> widgets) {
        clear();
        mWidgets.addAll(widgets);
        mPending.addAll(widgets);
        for (LaunchPadBaseView widget : widgets) {
            widget.setOnDataLoadListener(this);
            mColumn.addView(widget.getView());
        }
        notifyIfAllLoaded();
    }

    @Override
    public void onWidgetsRefresh() {
        mPending.addAll(mWidgets);
        for (LaunchPadBaseView widget : mWidgets) {
            widget.updateData();
        }
        notifyIfAllLoaded();
    }

    @Override
    public void onDataLoadFinished(LaunchPadBaseView view) {
        if (mPending.remove(view)) {
            notifyIfAllLoaded();
        }
    }

    private void notifyIfAllLoaded() {
        if (mPending.isEmpty()) {
            mOnAllLoaded.run();
        }
    }

    /** Destroys the widgets and takes them out of the column. */
    public void clear() {
        for (LaunchPadBaseView widget : mWidgets) {
            widget.onDestroy();
        }
        mWidgets.clear();
        mPending.clear();
        mColumn.removeAllViews();
    }
}
