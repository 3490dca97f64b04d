package com.taltevo.android.modual.standardlaunchpad;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.modual.launchpad.LaunchPadLayoutController;
import com.taltevo.android.modual.launchpad.LaunchPadWidgetColumn;
import com.taltevo.android.sdk.widget.ObservableNestedScrollView;
import com.taltevo.android.volley.vendor.RequestHandler;

/**
 * Shows a server layout (chosen by id) inside a given scrolling container: a column of the
 * widgets its StandardLaunchPadLayoutController creates. The data listener hears once every
 * widget has finished loading (after the first load and after each update).
 */
public class StandardLaunchPadLayoutViewHelper {

    public interface OnDataListener {
        void onDataLoadFinished(StandardLaunchPadLayoutViewHelper helper);
    }

    private ObservableNestedScrollView mContentContainer;
    private LaunchPadWidgetColumn mColumn;
    private StandardLaunchPadLayoutController mController;
    private OnDataListener mOnDataListener;

    /** paddingTop: the space kept free above the widgets (px). */
    public void init(FragmentActivity activity, ObservableNestedScrollView contentContainer, int paddingTop, Long layoutId,
                     RequestHandler requestHandler, StandardLaunchPadLayoutController.OnLayoutListener listener) {
        mContentContainer = contentContainer;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(0, paddingTop, 0, 0);
        // Earlier views are removed, so after init the container holds only this column.
        contentContainer.removeAllViews();
        contentContainer.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is read only when loading finishes, so setting it after init still takes
        // effect.
        mColumn = new LaunchPadWidgetColumn(column, new Runnable() {
            @Override
            public void run() {
                if (mOnDataListener != null) {
                    mOnDataListener.onDataLoadFinished(StandardLaunchPadLayoutViewHelper.this);
                }
            }
        });
        // The layout listener also serves as the handle listener only if it implements that
        // interface. Otherwise none is passed.
        LaunchPadLayoutController.OnHandleListener handleListener = listener instanceof LaunchPadLayoutController.OnHandleListener
                ? (LaunchPadLayoutController.OnHandleListener) listener : null;
        mController = new StandardLaunchPadLayoutController(activity, layoutId, requestHandler, listener, handleListener, mColumn);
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
        // Needs init first, because before it the container is null.
        mContentContainer.smoothScrollTo(0, 0);
    }

    /**
     * After destroy the controller is null, so update does nothing.
     */
    public void destroy() {
        if (mColumn != null) {
            mColumn.clear();
        }
        if (mController != null) {
            mController.destroy();
            mController = null;
        }
    }
}
