/*
 * Base class for launchpad widgets. It builds a FrameLayout root holding a vertical content layout
 * (subclass view, with an optional title inserted on top) and overlays a loading indicator on it.
 * bindData stores the group and location, getView creates the views once and registers with
 * EventBus, and then the subclass's bindView runs. updateStatus maps each load state to root,
 * content and indicator visibility and notifies the data-load listener. Matching
 * LaunchpadUpdateEvents and retry taps both lead to updateData, and onDestroy cancels loading and
 * unregisters.
 */
package com.taltevo.android.modual.launchpad.view;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.rest.launchpad.InstanceConfig;
import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.events.launchpad.LaunchpadUpdateEvent;
import com.taltevo.android.modual.business.utils.AppManageUtils;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.RequestHandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class LaunchPadBaseView implements LoadingIndicatorView.OnRetryListener {

    private static final String TAG = LaunchPadBaseView.class.getName();
    protected LaunchPadLayoutGroupDTO mLayoutGroup;
    protected String mItemLocation;
    protected FrameLayout mRoot;
    protected View mView;
    protected LinearLayout mContentLayout;
    protected FragmentActivity mContext;
    protected RequestHandler mRequestHandler;
    protected Handler mHandler;
    /**
     * When true, getView hides the root on first creation instead of showing it.
     */
    protected boolean mHiddenInitial = false;
    /**
     * Decides whether the EMPTY status collapses the whole widget or shows an empty content area.
     */
    protected boolean mHiddenInEmpty = true;
    protected LayoutInflater mLayoutInflater;
    protected LaunchPadWidgetTitleView mLaunchPadWidgetTitleView;
    protected LoadingIndicatorView mLoadingIndicatorView;


    public LaunchPadBaseView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mRequestHandler = requestHandler;
        // The root is a FrameLayout so the loading indicator added later in getView stacks above
        // the content layout.
        mRoot = new FrameLayout(context);

        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mRoot.addView(mContentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mHandler = handler;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaunchpadUpdateEvent(LaunchpadUpdateEvent event) {
        //如果event空（event可能会拿不到数据），那就默认进入
        boolean needEnter;
        // An event missing group or location refreshes every widget that receives it.
        if (null == event || event.itemGroup == null || event.itemLocation == null) {
            needEnter = true;
        } else {
            String itemLocation = event.itemLocation;
            String itemGroup = event.itemGroup;

            // The event matches only if both its location and its item group, taken from the
            // instance config, equal this widget's. parseTargetGroup yields "" when no config
            // exists.
            String myItemGroup = parseTargetGroup(mLayoutGroup);
            needEnter = null != itemLocation && itemLocation.equals(mItemLocation)
                    && null != itemGroup && null != myItemGroup && itemGroup.equals(myItemGroup);
        }

        if (needEnter) {
            updateData();
        }
    }

    /**
     * No-op hook; subclasses reload their data here and are called on matching events and on
     * retry.
     */
    public void updateData() {

    }

    public void cancelUpdateData() {

    }

    /** Widgets that offer toolbar actions put them into the options menu here. */
    public void loadOptionMenus(android.view.Menu menu) {

    }

    public void onDestroy() {
        // Loading is cancelled before unregistering, so no callback runs on a widget being torn
        // down.
        cancelUpdateData();

        EventBus.getDefault().unregister(this);

        mLaunchPadWidgetTitleView = null;
        mView = null;
    }

    public abstract void bindView();

    public abstract View newView();

    /**
     * Views are built once: the first call runs newView and registers with EventBus, and later
     * calls return the same root. onDestroy clears mView, so the next call creates the view and
     * registers again, matching its unregister.
     */
    public View getView() {
        if(mView == null) {
            mView = newView();
            // Clears EventBus's cached subscriber lookups before registering.
            EventBus.clearCaches();
            EventBus.getDefault().register(this);
            mContentLayout.addView(mView);
            if(mHiddenInitial){
                hide();
            }else{
                show();
            }
        }

        // Created once and added after the content layout, so it is drawn on top of it.
        if(mLoadingIndicatorView == null) {
            mLoadingIndicatorView = new LoadingIndicatorView(mContext);
            mLoadingIndicatorView.setOnRetryListener(this);
            mRoot.addView(mLoadingIndicatorView.getView());
        }

        return mRoot;
    }

    public void bindData(LaunchPadLayoutGroupDTO data, String itemLocation) {
        mLayoutGroup = data;
        // A location that Utils.isNullString reports as null-like defaults to "/home".
        mItemLocation = Utils.isNullString(itemLocation)? "/home" : itemLocation;
        // getView must run before bindView so that newView has created the subclass's view.
        getView();
        bindView();
    }

    public void configAndShowTitleView() {
        if (null != mLayoutGroup) {
            if(null == mLaunchPadWidgetTitleView){
                mLaunchPadWidgetTitleView = new LaunchPadWidgetTitleView(mContext);
                // The title is created once at index 0 so it sits above the subclass view; later
                // calls only update its data.
                mContentLayout.addView(mLaunchPadWidgetTitleView, 0);
            }

            mLaunchPadWidgetTitleView.setData(mLayoutGroup.getTitle(), mLayoutGroup.getIconUrl(), AppManageUtils.transformTitleGravity(mLayoutGroup.getAlign()));
        }
    }

    public void show(){
        if(mRoot != null){
            if(mRoot.getVisibility() != View.VISIBLE){
                mRoot.setVisibility(View.VISIBLE);
            }

            // The listener is told on every call, even when visibility was already VISIBLE.
            if(mOnVisibilityChangedListener != null){
                mOnVisibilityChangedListener.onVisibilityChanged(true);
            }
        }
    }

    public void hide(){
        if(mRoot != null){
            if(mRoot.getVisibility() != View.GONE){
                mRoot.setVisibility(View.GONE);
            }

            if(mOnVisibilityChangedListener != null){
                mOnVisibilityChangedListener.onVisibilityChanged(false);
            }
        }
    }

    public String parseTargetGroup(LaunchPadLayoutGroupDTO groupDTO) {
        String targetGroup = "";
        if (null != groupDTO) {
            InstanceConfig instanceConfig = LaunchPadLayoutUtils.getInstanceConfig(groupDTO, InstanceConfig.class);
            if (null != instanceConfig) {
                targetGroup = instanceConfig.getItemGroup();
            }
        }
        return targetGroup;
    }

    /**
     * LOADING hides the content and shows the indicator. LOAD_FINISHED does the reverse. EMPTY
     * collapses the root or shows empty content, depending on mHiddenInEmpty. LOAD_FAILED shows
     * the indicator's message. Every state except IDLE and LOADING notifies the data-load
     * listener.
     */
    public void updateStatus(@Status int status){
        mCurrentStatus = status;
        switch (status){
            case Status.IDLE:
                break;
            case Status.LOADING:
                show();
                setVisibility(View.GONE);
                if(mLoadingIndicatorView != null){
                    mLoadingIndicatorView.showIndicator();
                }
                break;
            case Status.LOAD_FINISHED:
                show();
                setVisibility(View.VISIBLE);
                if(mLoadingIndicatorView != null){
                    mLoadingIndicatorView.hide();
                }
                notifyDataLoadFinished();
                break;
            case Status.EMPTY:
                if(mHiddenInEmpty){
                    hide();
                }else{
                    show();
                    setVisibility(View.VISIBLE);
                    if(mLoadingIndicatorView != null){
                        mLoadingIndicatorView.hide();
                    }
                }
                notifyDataLoadFinished();

                break;
            case Status.LOAD_FAILED:
                show();
                // The content is hidden and the message shown 100 ms later on mHandler, while the
                // listener below is notified immediately.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                        if(mLoadingIndicatorView != null){
                            mLoadingIndicatorView.showMsg();
                        }
                    }
                }, 100);
                notifyDataLoadFinished();
                break;

        }
    }

    @Override
    public void onRetry() {
        updateStatus(Status.LOADING);
        updateData();
    }

    /**
     * Source-retained constants used to mark the int parameter of updateStatus.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
        int IDLE = 0;
        int LOADING = 1;
        int LOAD_FINISHED = 2;
        int LOAD_FAILED = 3;
        int EMPTY = 4;
    }

    /**
     * Last status passed to updateStatus.
     */
    protected int mCurrentStatus;

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }
    private OnVisibilityChangedListener mOnVisibilityChangedListener;

    public OnVisibilityChangedListener getOnVisibilityChangedListener() {
        return mOnVisibilityChangedListener;
    }

    public void setOnVisibilityChangedListener(OnVisibilityChangedListener onVisibilityChangedListener) {
        mOnVisibilityChangedListener = onVisibilityChangedListener;
    }

    public interface OnDataLoadListener{
        void onDataLoadFinished(LaunchPadBaseView view);
    }
    protected OnDataLoadListener mOnDataLoadListener;

    public OnDataLoadListener getOnDataLoadListener() {
        return mOnDataLoadListener;
    }

    public void setOnDataLoadListener(OnDataLoadListener onDataLoadListener) {
        mOnDataLoadListener = onDataLoadListener;
    }

    private void notifyDataLoadFinished(){
        if(mOnDataLoadListener != null){
            mOnDataLoadListener.onDataLoadFinished(this);
        }
    }

    /**
     * Changes only the content layout, not the root, so the loading indicator stays visible while
     * the content is hidden.
     */
    private void setVisibility(int visibility){
        if(mContentLayout != null){
            mContentLayout.setVisibility(visibility);
        }
    }

    public boolean isHiddenInitial() {
        return mHiddenInitial;
    }
}
