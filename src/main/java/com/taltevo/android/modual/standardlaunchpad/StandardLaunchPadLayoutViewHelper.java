package com.taltevo.android.modual.standardlaunchpad;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.modual.launchpad.LaunchPadLayoutController;
import com.taltevo.android.modual.launchpad.view.LaunchPadBaseView;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a server layout (chosen by id) inside a given scrolling container: a column of the
 * widgets its StandardLaunchPadLayoutController creates. The data listener hears once every
 * widget has finished loading (after the first load and after each update).
 */
public class StandardLaunchPadLayoutViewHelper implements LaunchPadLayoutController.OnWidgetsListener,
        LaunchPadBaseView.OnDataLoadListener {

    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }

    private final List<LaunchPadBaseView> mWidgets = new ArrayList<>();
    private final Set<LaunchPadBaseView> mPending = new HashSet<>();
    private ObservableNestedScrollView mContentContainer;
    private LinearLayout mColumn;
    private StandardLaunchPadLayoutController mController;
    private OnDataListener mOnDataListener;

    /** paddingTop: the space kept free above the widgets (px). */
    public void init(FragmentActivity activity, ObservableNestedScrollView contentContainer, int paddingTop, Long layoutId,
                     RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener listener) {
        mContentContainer = contentContainer;
        mColumn = new LinearLayout(activity);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        mColumn.setPadding(0, paddingTop, 0, 0);
        contentContainer.removeAllViews();
        contentContainer.addView(mColumn, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LaunchPadLayoutController.OnHandleListener handleListener = listener instanceof LaunchPadLayoutController.OnHandleListener
                ? (LaunchPadLayoutController.OnHandleListener) listener : null;
        mController = new StandardLaunchPadLayoutController(activity, layoutId, requestHandler, listener, handleListener, this);
    }

    public void setOnDataListener(OnDataListener listener) {
        mOnDataListener = listener;
    }

    /** Reads the layout (again): an unchanged layout reloads its widgets' data. */
    public void update() {
        if (mController != null) {
            mController.load();
        }
    }

    public ObservableNestedScrollView getContentContainer() {
        return mContentContainer;
    }

    public void smoothScrollToTop() {
        mContentContainer.smoothScrollTo(0, 0);
    }

    @Override
    public void onWidgets(List<LaunchPadBaseView> widgets) {
        clearWidgets();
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
        if (mPending.isEmpty() && mOnDataListener != null) {
            mOnDataListener.onDataLoadFinished(this);
        }
    }

    private void clearWidgets() {
        for (LaunchPadBaseView widget : mWidgets) {
            widget.onDestroy();
        }
        mWidgets.clear();
        mPending.clear();
        if (mColumn != null) {
            mColumn.removeAllViews();
        }
    }

    public void destroy() {
        clearWidgets();
        if (mController != null) {
            mController.destroy();
            mController = null;
        }
    }
}
