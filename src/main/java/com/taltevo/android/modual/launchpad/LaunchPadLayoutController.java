/*
 * Fetches a launchpad layout for the current scene and turns each layout group into a widget
 * through reflection. Progress goes to a layout listener and the widgets go to a widgets listener.
 * The first non-empty response builds the widgets; later responses only compare the version code
 * and either ask for a data refresh or report a change. A main-thread handler is shared with every
 * widget so widgets can post operations back to the host. The constructor registers on EventBus,
 * so destroy must be called to unregister, drop queued messages and cancel the pending request.
 */
package com.taltevo.android.modual.launchpad;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.modual.launchpad.view.LaunchPadBaseView;
import com.taltevo.android.rest.launchpad.GetLastLaunchPadLayoutBySceneRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadLayoutDTO;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.rest.ui.launchpad.GetLastLaunchPadLayoutBySceneCommand;
import com.taltevo.rest.ui.launchpad.GetLastLaunchPadLayoutBySceneRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a named launchpad layout from the server and creates its widgets (LaunchPadViewType maps
 * each group's widget code to a LaunchPadBaseView class). A reload that finds the same layout
 * version only refreshes the widgets' data; a new version is reported as a layout change.
 */
public class LaunchPadLayoutController implements RestCallback {

    private static final String TAG = LaunchPadLayoutController.class.getSimpleName();

    /**
     * Optional listener: every call on it is guarded by a null check.
     */
    public interface OnLayoutListener {
        void onLayoutStart();

        void onLayoutFinished();

        /** The server holds another version of the layout than the one shown. */
        void onLayoutChanged();

        void onLayoutEmpty();

        void onLayoutFailed();
    }

    public interface OnHandleListener {
        /** An operation a widget asked for through the shared handler (1: scroll to top). */
        void onHandleMessage(int operation);
    }

    /** Receives the widgets of a newly read layout. */
    public interface OnWidgetsListener {
        void onWidgets(List<LaunchPadBaseView> widgets);

        /** The layout is unchanged: the shown widgets should reload their data. */
        void onWidgetsRefresh();
    }

    private final FragmentActivity mActivity;
    private final String mLayoutName;
    private final String mItemLocation;
    private final RequestHandler mRequestHandler;
    private final OnLayoutListener mOnLayoutListener;
    /**
     * Called without a null check, so it must not be null.
     */
    private final OnWidgetsListener mOnWidgetsListener;
    private final Handler mHandler;
    /**
     * The last request sent, kept so a new load or destroy can cancel it.
     */
    private GsonRequest mRequest;
    /**
     * Null unless setLayoutId was called; it is sent alongside the name.
     */
    private Long mLayoutId;
    /**
     * The version of the layout whose widgets were built, compared on later loads.
     */
    private Long mVersionCode;
    /**
     * True once widgets were built from a non-empty layout. An empty response resets it, so the
     * next layout is built afresh.
     */
    private boolean mLoaded;

    public LaunchPadLayoutController(FragmentActivity activity, String layoutName, String itemLocation,
                                     RequestHandler requestHandler, OnLayoutListener onLayoutListener,
                                     final OnHandleListener onHandleListener, OnWidgetsListener onWidgetsListener) {
        mActivity = activity;
        mLayoutName = layoutName;
        mItemLocation = itemLocation;
        mRequestHandler = requestHandler;
        mOnLayoutListener = onLayoutListener;
        mOnWidgetsListener = onWidgetsListener;
        // Bound to the main looper, so widget operations reach the listener on the UI thread
        // whatever thread posts them; msg.what is the operation code.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (onHandleListener != null) {
                    onHandleListener.onHandleMessage(msg.what);
                }
            }
        };
        EventBus.getDefault().register(this);
    }

    /** Chooses the layout by its id instead of its name. */
    protected void setLayoutId(Long layoutId) {
        mLayoutId = layoutId;
    }

    public void load() {
        GetLastLaunchPadLayoutBySceneCommand command = new GetLastLaunchPadLayoutBySceneCommand();
        command.setName(mLayoutName);
        command.setLayoutId(mLayoutId);
        command.setSceneToken(SceneHelper.getToken());
        GetLastLaunchPadLayoutBySceneRequest request = new GetLastLaunchPadLayoutBySceneRequest(mActivity, command);
        request.setRestCallback(this);
        // The previous request is cancelled first so that only the latest load reports back.
        if (mRequest != null) {
            mRequestHandler.cancel(mRequest);
        }
        mRequest = request.call();
        mRequestHandler.call(mRequest);
        // onLayoutStart fires after the request has been handed to the request handler.
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutStart();
        }
    }

    /**
     * The widget class the registry LaunchPadViewType maps the code to. The registry is looked up
     * by name: it names every widget class, and joins the build only once all of them compile.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends LaunchPadBaseView> widgetClass(String code) {
        try {
            // LaunchPadViewType is found by name in this package and its static fromCode(String)
            // is invoked. A missing class or method, or a throwing lookup, is logged and yields
            // null.
            Class<?> registry = Class.forName(LaunchPadLayoutController.class.getPackage().getName() + ".LaunchPadViewType");
            return (Class<? extends LaunchPadBaseView>) registry.getMethod("fromCode", String.class).invoke(null, code);
        } catch (Exception e) {
            ELog.e(TAG, "no widget class for " + code + ": " + e);
            return null;
        }
    }

    private List<LaunchPadBaseView> createWidgets(List<LaunchPadLayoutGroupDTO> groups) {
        List<LaunchPadBaseView> widgets = new ArrayList<>();
        // Groups keep the server's order. A group with no widget class, or whose construction or
        // binding throws, is skipped, so the list can be shorter than the groups.
        for (LaunchPadLayoutGroupDTO group : groups) {
            Class<? extends LaunchPadBaseView> clazz = widgetClass(group.getWidget());
            if (clazz == null) {
                continue;
            }
            try {
                Constructor<? extends LaunchPadBaseView> constructor =
                        clazz.getConstructor(FragmentActivity.class, Handler.class, RequestHandler.class);
                LaunchPadBaseView widget = constructor.newInstance(mActivity, mHandler, mRequestHandler);
                // bindData runs before the widget is handed out, using the item location given to
                // this controller.
                widget.bindData(group, mItemLocation);
                widgets.add(widget);
            } catch (Exception e) {
                ELog.e(TAG, "widget " + group.getWidget() + ": " + e);
            }
        }
        return widgets;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        LaunchPadLayoutDTO layout = ((GetLastLaunchPadLayoutBySceneRestResponse) response).getResponse();
        // A null layout, null groups or an empty group list all count as empty.
        if (layout == null || layout.getGroups() == null || layout.getGroups().isEmpty()) {
            mLoaded = false;
            if (mOnLayoutListener != null) {
                mOnLayoutListener.onLayoutEmpty();
            }
            return true;
        }
        if (mLoaded) {
            // Null-safe compare. A stored 5 and a received 5 refresh the widgets, and both null
            // also count as equal. A stored 5 and a received 6 report a change.
            boolean sameVersion = layout.getVersionCode() == null ? mVersionCode == null
                    : layout.getVersionCode().equals(mVersionCode);
            if (sameVersion) {
                mOnWidgetsListener.onWidgetsRefresh();
            } else if (mOnLayoutListener != null) {
                // The old widgets and stored version stay, so every later load keeps reporting the
                // change until an empty response resets mLoaded.
                mOnLayoutListener.onLayoutChanged();
            }
            return true;
        }
        mLoaded = true;
        mVersionCode = layout.getVersionCode();
        mOnWidgetsListener.onWidgets(createWidgets(layout.getGroups()));
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFinished();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        if (mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFailed();
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A request reaching the QUIT state is reported as a failure too.
        if (state == RestRequestBase.RestState.QUIT && mOnLayoutListener != null) {
            mOnLayoutListener.onLayoutFailed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnStatisticsEvent(StatisticsEvent event) {
        // Statistics events from widgets are only logged here.
        ELog.d(TAG, "statistics " + event.eventName + " " + event.param);
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
        // Passing null removes every queued message and callback, so no widget operation reaches
        // the listener after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mRequest != null) {
            mRequestHandler.cancel(mRequest);
        }
    }
}
