package com.taltevo.android.modual.launchpad;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.android.modual.launchpad.view.LaunchPadBaseView;
import com.taltevo.android.sdk.widget.ObservableScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows a server launchpad layout: a scrolling column of the widgets its LaunchPadLayoutController
 * creates. The data listener hears once every widget has finished loading (after the first load
 * and after each update).
 */
public class LaunchPadLayoutView extends FrameLayout implements LaunchPadLayoutController.OnWidgetsListener,
        LaunchPadBaseView.OnDataLoadListener {

    public interface OnDataListener {
        void onDataLoadFinished(LaunchPadLayoutView layoutView);
    }

    private final ObservableScrollView mScrollView;
    private final LinearLayout mContainer;
    private final List<LaunchPadBaseView> mWidgets = new ArrayList<>();
    private final Set<LaunchPadBaseView> mPending = new HashSet<>();
    private LaunchPadLayoutController mController;
    private OnDataListener mOnDataListener;

    public LaunchPadLayoutView(Context context) {
        this(context, null);
    }

    public LaunchPadLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ObservableScrollView(context);
        mScrollView.setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(mContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts reading the layout; the listener hears the layout events, and if it also is a
     * LaunchPadLayoutController.OnHandleListener, the widgets' operations.
     */
    public void initLaunchPadLayoutView(FragmentActivity activity, String layoutName, String itemLocation,
                                        RequestHandler requestHandler, LaunchPadLayoutController.OnLayoutListener listener) {
        LaunchPadLayoutController.OnHandleListener handleListener = listener instanceof LaunchPadLayoutController.OnHandleListener
                ? (LaunchPadLayoutController.OnHandleListener) listener : null;
        mController = new LaunchPadLayoutController(activity, layoutName, itemLocation, requestHandler,
                listener, handleListener, this);
        mController.load();
    }

    public boolean isReady() {
        return mController != null;
    }

    /** Reads the layout again: an unchanged layout reloads its widgets' data. */
    public void update() {
        if (mController != null) {
            mController.load();
        }
    }

    public void setOnDataListener(OnDataListener listener) {
        mOnDataListener = listener;
    }

    public void setOnScrollListener(ObservableScrollView.OnScrollChangedListener listener) {
        mScrollView.setOnScrollChangedListener(listener);
    }

    public View getContentContainer() {
        return mScrollView;
    }

    public void smoothScrollToTop() {
        mScrollView.smoothScrollTo(0, 0);
    }

    /** Lets the action-bar widgets put their items into the options menu. */
    public void loadOptionMenus(Menu menu) {
        for (LaunchPadBaseView widget : mWidgets) {
            widget.loadOptionMenus(menu);
        }
    }

    @Override
    public void onWidgets(List<LaunchPadBaseView> widgets) {
        clearWidgets();
        mWidgets.addAll(widgets);
        mPending.addAll(widgets);
        for (LaunchPadBaseView widget : widgets) {
            widget.setOnDataLoadListener(this);
            mContainer.addView(widget.getView());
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
        mContainer.removeAllViews();
    }

    public void destroy() {
        clearWidgets();
        if (mController != null) {
            mController.destroy();
            mController = null;
        }
    }
}
