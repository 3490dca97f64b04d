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

/**
 * Shows a server launchpad layout: a scrolling column of the widgets its LaunchPadLayoutController
 * creates. The data listener hears once every widget has finished loading (after the first load
 * and after each update).
 */
public class LaunchPadLayoutView extends FrameLayout {

    public interface OnDataListener {
        void onDataLoadFinished(LaunchPadLayoutView layoutView);
    }

    private final ObservableScrollView mScrollView;
    private final LaunchPadWidgetColumn mColumn;
    private LaunchPadLayoutController mController;
    private OnDataListener mOnDataListener;

    public LaunchPadLayoutView(Context context) {
        this(context, null);
    }

    public LaunchPadLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = new ObservableScrollView(context);
        // Fill-viewport stretches the column to at least the screen height when there are few
        // widgets.
        mScrollView.setFillViewport(true);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        mScrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The column receives the controller's widgets, and it runs this once every widget has
        // finished loading.
        mColumn = new LaunchPadWidgetColumn(container, new Runnable() {
            @Override
            public void run() {
                if (mOnDataListener != null) {
                    mOnDataListener.onDataLoadFinished(LaunchPadLayoutView.this);
                }
            }
        });
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts reading the layout; the listener hears the layout events, and if it also is a
     * LaunchPadLayoutController.OnHandleListener, the widgets' operations.
     */
    public void initLaunchPadLayoutView(FragmentActivity activity, String layoutName, String itemLocation,
                                        RequestHandler requestHandler, LaunchPadLayoutController.OnLayoutListener listener) {
        // A listener that does not implement OnHandleListener gets no widget operations; they are
        // dropped.
        LaunchPadLayoutController.OnHandleListener handleListener = listener instanceof LaunchPadLayoutController.OnHandleListener
                ? (LaunchPadLayoutController.OnHandleListener) listener : null;
        mController = new LaunchPadLayoutController(activity, layoutName, itemLocation, requestHandler,
                listener, handleListener, mColumn);
        mController.load();
    }

    /**
     * True from initLaunchPadLayoutView until destroy.
     */
    public boolean isReady() {
        return mController != null;
    }

    /** Reads the layout again: an unchanged layout reloads its widgets' data. */
    public void update() {
        // Before init, or after destroy, this does nothing.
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
        for (LaunchPadBaseView widget : mColumn.getWidgets()) {
            widget.loadOptionMenus(menu);
        }
    }

    /**
     * Widgets are cleared before the controller cancels its request. Clearing mController makes
     * later update calls do nothing.
     */
    public void destroy() {
        mColumn.clear();
        if (mController != null) {
            mController.destroy();
            mController = null;
        }
    }
}
