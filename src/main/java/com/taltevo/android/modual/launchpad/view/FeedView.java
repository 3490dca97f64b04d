/*
 * Shows one launchpad feed widget: it fetches the item list for its layout group and location,
 * then renders the first item through a style-specific FeedBaseView built by reflection. bindView
 * starts two loads at once, a background cache read and a remote request. The flags
 * mFinishLoadFromLocal, mFinishLoadFromRemote and mRemoteLoadFailure decide whose result reaches
 * itemDTOs and when a failure status is shown. Remote results always replace the list, while the
 * cache result is applied only before remote success or after remote failure. Every visible state
 * change goes through the base class's updateStatus.
 */
package com.taltevo.android.modual.launchpad.view;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.R;
import com.taltevo.android.cache.LaunchPadItemsCache;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.feedview.FeedViewStyleMapping;
import com.taltevo.android.modual.launchpad.feedview.view.FeedBaseView;
import com.taltevo.android.rest.launchpad.GetLaunchPadItemsRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.GetLaunchPadItemsCommandResponse;
import com.taltevo.rest.launchpad.GetLaunchPadItemsRestResponse;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.ui.launchpad.GetLaunchPadItemsBySceneCommand;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class FeedView extends LaunchPadBaseView implements FeedBaseView.OnDataUpdatedListener, RestCallback {
    private static final String TAG = FeedView.class.getSimpleName();
    /**
     * Inflated root from newView. It is null before newView runs and after onDestroy, and bindView
     * hides the whole widget in that case.
     */
    private LinearLayout view;

    /**
     * First item currently rendered. updateUI compares it by toString to choose between refreshing
     * the existing feed view and rebuilding it.
     */
    private LaunchPadItemDTO mLaunchPadItemDTO;
    private GetLaunchPadItemsRequest mRequest;
    /**
     * toString of the latest command sent. onRestComplete drops responses whose command string
     * differs, so only the newest request can fill itemDTOs.
     */
    private String restTag = "";
    private List<LaunchPadItemDTO> itemDTOs = new ArrayList<LaunchPadItemDTO>();
    private FeedBaseView mFeedView;
    /**
     * Set when a remote response or failure has arrived. While it is false, a late cache result
     * may still overwrite itemDTOs.
     */
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    /**
     * Records a remote failure that arrived before the cache finished, so the cache callback shows
     * its data or, if it is empty, the failed state.
     */
    private boolean mRemoteLoadFailure = false;

    public FeedView(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public void bindView() {
        if (null == view) {
            hide();
        } else {
            updateStatus(Status.LOADING);
            // The cache read and the remote request run concurrently; whichever arrives first
            // renders first, subject to the flags checked in each callback.
            loadCache();
            loadItems(mLayoutGroup, mItemLocation);
        }
    }

    @Override
    public View newView() {
        view = (LinearLayout) mLayoutInflater.inflate(R.layout.feed_view, null);
        return view;
    }

    @Override
    public void updateData() {
        super.updateData();

        // mFinishLoadFromLocal is not reset, so on a refresh a remote failure goes straight to the
        // cached-data check in onGetDataFailed.
        mFinishLoadFromRemote = false;
        mRemoteLoadFailure = false;
        loadItems(mLayoutGroup, mItemLocation);
    }

    @Override
    public void onDestroy() {
        view = null;
        super.onDestroy();
    }

    private void loadItems(LaunchPadLayoutGroupDTO mLayoutGroup, String mItemLocation) {
        GetLaunchPadItemsBySceneCommand cmd = new GetLaunchPadItemsBySceneCommand();
        cmd.setItemGroup(parseTargetGroup(mLayoutGroup));
        cmd.setItemLocation(mItemLocation);
        cmd.setSceneToken(SceneHelper.getToken());

        // restTag is updated before the old request is cancelled. cancelUpdateData also detaches
        // that request's callback, so its response never reaches onRestComplete.
        synchronized (restTag) {
            restTag = cmd.toString();

            // cancel last one request
            cancelUpdateData();

            // start new one request
            mRequest = new GetLaunchPadItemsRequest(mContext, cmd, LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));
            mRequest.setRestCallback(this);
            mRequestHandler.call(mRequest.call());
        }
    }

    @Override
    public void cancelUpdateData() {
        if (null != mRequest) {
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    private void loadCache() {
        // Without a layout group there is no config string to key the cache, so only the remote
        // request runs.
        if (null == mLayoutGroup) {
            return;
        }

        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<LaunchPadItemDTO>, Object>(mContext) {
            @Override
            protected List<LaunchPadItemDTO> doInBackground(Object target, Object... params) {
                List<LaunchPadItemDTO> itemDTOs = LaunchPadItemsCache.get(mContext, SceneHelper.getToken(), mItemLocation, LaunchPadLayoutUtils.getInstanceConfigString(mLayoutGroup));
                return itemDTOs;
            }

            @Override
            protected void onPostExecute(Object target, List<LaunchPadItemDTO> itemDTOs) {
                mFinishLoadFromLocal = true;

                // The cache result is applied only if remote has not finished or has failed. For
                // example, if remote succeeds first, a later cache result is ignored.
                if (!mFinishLoadFromRemote || mRemoteLoadFailure) {
                    FeedView.this.itemDTOs.clear();
                    FeedView.this.itemDTOs.addAll(itemDTOs);
                    updateUI();
                }
            }
        });
    }

    private synchronized void updateUI() {

        // An empty list changes status only after a recorded remote failure (3 is
        // Status.LOAD_FAILED). Otherwise the status is left to the caller, such as onRestComplete
        // setting EMPTY.
        if (CollectionUtils.isEmpty(itemDTOs)) {
            if (mRemoteLoadFailure){
                updateStatus(3);
            }
            return;
        }

        // Only the first item is ever rendered.
        LaunchPadItemDTO item = itemDTOs.get(0);

        // Same item by toString with a live feed view: refresh it in place instead of recreating
        // the child view.
        if (null != item && null != mLaunchPadItemDTO
                && mLaunchPadItemDTO.toString().equals(item.toString()) && null != mFeedView) {
            mFeedView.updateData(mLaunchPadItemDTO);
            return;
        }

        mLaunchPadItemDTO = item;
        if (null != view) {
            view.removeAllViews();
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The style selects a FeedBaseView subclass, which must declare a constructor taking
        // (Activity, LaunchPadLayoutGroupDTO, LaunchPadItemDTO). If the style is empty or
        // unmapped, or reflection throws, the content stays empty but the status below is still
        // set.
        if (!TextUtils.isEmpty(mLayoutGroup.getStyle())) {
            Class<?> aClass = new FeedViewStyleMapping().getFeedViewClassByStyle(mLayoutGroup.getStyle());
            if (null != aClass) {
                try {
                    Constructor<?> constructor = aClass.getDeclaredConstructor(Activity.class, LaunchPadLayoutGroupDTO.class, LaunchPadItemDTO.class);
                    mFeedView = (FeedBaseView) constructor.newInstance(mContext, mLayoutGroup, item);
                    mFeedView.setOnDataUpdatedListener(FeedView.this);

                    if (null != view) {
                        view.addView(mFeedView.getView(mLayoutInflater, view), layoutParams);
                    }
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        //目前按有数据处理
        updateStatus(Status.LOAD_FINISHED);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Accepts the response when any of request, command or restTag is null, or when the
        // command string matches restTag. Stale responses are dropped, yet true is still returned.
        if (null == request || null == request.getCommand() || null == restTag || request.getCommand().toString().equals(restTag)) {
            mFinishLoadFromRemote = true;

            GetLaunchPadItemsCommandResponse cmdResponse = ((GetLaunchPadItemsRestResponse) response).getResponse();
            itemDTOs.clear();
            if (null != cmdResponse && null != cmdResponse.getLaunchPadItems()) {
                itemDTOs.addAll(cmdResponse.getLaunchPadItems());
            }
            updateUI();

            // updateUI returns early on an empty list, so EMPTY set here is the final status for
            // an empty remote result.
            if(CollectionUtils.isEmpty(itemDTOs)){
                updateStatus(Status.EMPTY);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        onGetDataFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case RUNNING:
                // A new request has started, so earlier remote outcomes no longer apply.
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case QUIT:
                // A QUIT state is handled like an error.
                onGetDataFailed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataUpdated(List<ModulePromotionEntityDTO> dtos) {
        // The child feed view reports its own promotion list, which decides the final choice
        // between EMPTY and LOAD_FINISHED.
        if (null == dtos || dtos.size() == 0) {
            updateStatus(Status.EMPTY);
        } else {
            updateStatus(Status.LOAD_FINISHED);
        }
    }

    private void onGetDataFailed() {
        mFinishLoadFromRemote = true;

        // If the cache has already arrived, fail visibly only when nothing is shown; cached items
        // stay on screen. Otherwise defer the decision to the cache callback through
        // mRemoteLoadFailure.
        if(mFinishLoadFromLocal){
            if (CollectionUtils.isEmpty(itemDTOs)){
                updateStatus(Status.LOAD_FAILED);
            }
        }else{
            mRemoteLoadFailure = true;
        }
    }
}
