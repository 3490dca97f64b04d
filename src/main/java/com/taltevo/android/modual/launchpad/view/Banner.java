/*
 * Shows a launch-pad banner carousel: a ViewPager of poster images with a circle indicator that
 * advances every 3000 ms. bindView loads banners from BannerCache on a background task and also
 * requests them from the server. The flags mFinishLoadFromLocal, mFinishLoadFromRemote and
 * mRemoteLoadFailure decide which result reaches refreshBanner and which status is reported.
 * refreshBanner rebuilds the adapter and indicator and restarts auto-scroll, which MainHandler
 * drives by reposting MSG_CODE_AUTO_SCROLL to itself. Tapping a page dispatches the banner's
 * action and posts a click statistics event.
 */
package com.taltevo.android.modual.launchpad.view;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.cache.BannerCache;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.rest.banner.GetBannersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.rest.banner.GetBannersRestResponse;
import com.taltevo.rest.ui.banner.GetBannersBySceneCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class Banner extends LaunchPadBaseView implements CyclicCirclePageIndicator.OnPageScrollStateChanged,RestCallback {
    private static final String TAG = Banner.class.getSimpleName();
    private List<BannerDTO> mBannerDTOS;
    private LinearLayout mLayoutIndicator;
    private ViewPager mPager;
    private CyclicCirclePageIndicator mIndicator;
    private BannerAdapter mBannerAdapter;
    private View view;
    /**
     * Posts auto-scroll ticks that read mPager and mBannerAdapter, so pending ticks are removed
     * whenever the view is destroyed or emptied.
     */
    private Handler mHandler = new MainHandler();
    private static final int MSG_CODE_AUTO_SCROLL = 10;

    public Banner(FragmentActivity context, Handler handler, RequestHandler requestHandler) {
        super(context, handler, requestHandler);
    }

    @Override
    public View newView() {
        mHiddenInEmpty = false;
        view = LayoutInflater.from(mContext).inflate(R.layout.launchpad_layout_banner, null);
        mPager = (ViewPager)view.findViewById(R.id.pager);
        mLayoutIndicator = (LinearLayout)view.findViewById(R.id.layout_indicator);
        mLayoutIndicator.setGravity(Gravity.RIGHT);
        mIndicator = (CyclicCirclePageIndicator)view.findViewById(R.id.indicator);
        // Scroll state changes from the indicator pause or resume auto-scroll through
        // onScrollStateChanged.
        mIndicator.setScrollStateChangedListener(this);
        // The pager starts with no pages until a cache or server result arrives.
        mIndicator.setCount(0);
        mPager.setAdapter(null);
        // Queues the first tick 3000 ms out; a tick does nothing while mBannerAdapter is null, and
        // in that case it does not repost itself.
        autoRefreshBanner(true);
        return view;
    }

    /**
     * While true, startRefreshBanner cancels the pending tick instead of scheduling one.
     */
    private boolean isBannerMoved ;

    @Override
    public void onScrollStateChanged(boolean state) {
        isBannerMoved = state;
        // Passes 10, the value of MSG_CODE_AUTO_SCROLL, as the message code, so each state change
        // either cancels the tick or reschedules it 3000 ms out.
        startRefreshBanner( mHandler, 10,3000);
    }

    @Override
    public void bindView() {
        // Status goes to LOADING, then the cache task starts, then the network request; whichever
        // answers later is reconciled through the load flags.
        updateStatus(Status.LOADING);
        loadFromCache();
        loadItems();
    }

    @Override
    public void updateData() {
        loadItems();
    }

    @Override
    public void onDestroy() {
        // Removing pending ticks keeps MainHandler from paging a torn-down pager; clearing view
        // makes refreshBanner skip the indicator reset in its empty branch.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        view = null;
        super.onDestroy();
    }

    private void loadFromCache() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<BannerDTO>, Object>(mContext) {
            @Override
            protected List<BannerDTO> doInBackground(Object ref, Object... params) {
                // Keyed by the scene token, item location and the group parsed from mLayoutGroup,
                // the same values loadItems sends to the server.
                return BannerCache.get(mContext, SceneHelper.getToken() ,mItemLocation ,parseTargetGroup(mLayoutGroup));
            }

            @Override
            protected void onPostExecute(Object ref, List<BannerDTO> bannerDTOS) {
                // The cached list is shown only if the server has not answered yet or its load
                // failed; otherwise a late cache result is ignored.
                mFinishLoadFromLocal = true;
                if(!mFinishLoadFromRemote || mRemoteLoadFailure){
                    refreshBanner(bannerDTOS);
                }
            }
        });
    }

    private GetBannersRequest mRequest;
    /**
     * Holds toString of the latest command; onRestComplete drops responses whose command string
     * differs.
     */
    private String restTag = "";

    /**
     * mFinishLoadFromRemote and mFinishLoadFromLocal mark which source has answered;
     * mRemoteLoadFailure records a server failure that came before the cache result, so the cache
     * result can still decide the status.
     */
    private boolean mFinishLoadFromRemote = false;
    private boolean mFinishLoadFromLocal = false;
    private boolean mRemoteLoadFailure = false;

    private void loadItems(){
        String bannerGroup = parseTargetGroup(mLayoutGroup);
        // Without a banner group no request is sent.
        if (!Utils.isNullString(bannerGroup)) {
            GetBannersBySceneCommand cmd = new GetBannersBySceneCommand();
            cmd.setBannerLocation(mItemLocation);
            cmd.setBannerGroup(bannerGroup);
            cmd.setSceneToken(SceneHelper.getToken());
            synchronized (restTag){
                restTag = cmd.toString();
                // Any earlier in-flight request is cancelled before the new one replaces mRequest.
                cancelUpdateData();
                mRequest = new GetBannersRequest(mContext, cmd);
                mRequest.setRestCallback(this);
                mRequestHandler.call(mRequest.call());
            }
        }
    }

    @Override
    public void cancelUpdateData(){
        if (mRequest != null) {
            // The callback is cleared before cancel, so this view is no longer the request's
            // listener.
            mRequest.setRestCallback(null);
            mRequest.cancel();
            mRequest = null;
        }
        super.cancelUpdateData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // A response is handled when its command string matches restTag, or when either value is
        // null; responses to superseded commands are ignored. Example: after two loadItems calls
        // with different scene tokens, only the second command's response matches.
        if (request.getCommand() == null || restTag == null || request.getCommand().toString().equals(restTag)) {
            mFinishLoadFromRemote = true;
            GetBannersRestResponse restResponse = (GetBannersRestResponse)response;
            List<BannerDTO> items = restResponse.getResponse();
            refreshBanner(items);

            // A null or empty server list always ends with EMPTY, even when refreshBanner just set
            // LOAD_FAILED.
            if(items==null || items.size()==0){
                updateStatus(Status.EMPTY);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        onGetBannerFailed();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING resets both remote flags for a fresh attempt, DONE marks the remote side
        // finished, and QUIT is handled like an error.
        switch (state) {
            case RUNNING:
                mFinishLoadFromRemote = false;
                mRemoteLoadFailure = false;
                break;
            case DONE:
                mFinishLoadFromRemote = true;
                break;
            case QUIT:
                onGetBannerFailed();
                break;
        }
    }

    /**
     * If the cache has already answered, status follows what is on screen: LOAD_FINISHED with at
     * least one page, else LOAD_FAILED. Otherwise the failure is recorded, so loadFromCache still
     * shows cached banners and refreshBanner reports LOAD_FAILED if the cache is empty too.
     */
    private void onGetBannerFailed(){
        mFinishLoadFromRemote = true;
        if(mFinishLoadFromLocal){
            if(mBannerAdapter != null && mBannerAdapter.getCount()>0){
                updateStatus(Status.LOAD_FINISHED);
            }else{
                updateStatus(Status.LOAD_FAILED);
            }
        }else{
            mRemoteLoadFailure = true;
        }
    }

    private synchronized void refreshBanner(List<BannerDTO> bannerDTOList) {
        // Lists are compared by their Gson JSON; an identical non-empty list only reports
        // LOAD_FINISHED, so the pager is not rebuilt and the current page and pending tick stay as
        // they are.
        if(CollectionUtils.isNotEmpty(bannerDTOList) && GsonHelper.toJson(bannerDTOList).equals(GsonHelper.toJson(mBannerDTOS))){
            updateStatus(Status.LOAD_FINISHED);
            return;
        }

        // mBannerDTOS is never left null after this, so the next comparison always has a list to
        // serialize.
        mBannerDTOS = bannerDTOList == null ? new ArrayList<BannerDTO>() : bannerDTOList;

        // Null or empty list: stop auto-scroll, reset the indicator and pager if the view still
        // exists, and report LOAD_FAILED only when the server load had already failed.
        if (bannerDTOList == null || bannerDTOList.size() == 0) {
            if(mHandler != null){
                mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
            }
            if(view != null){
                mIndicator.setCount(0);
                mIndicator.setVisibility(View.GONE);
                if (mPager != null) mPager.setAdapter(null);
                mBannerAdapter = null;
            }

            if(mRemoteLoadFailure){
                updateStatus(Status.LOAD_FAILED);
            }
            return;
        }

        // Each changed list gets a new adapter, and the indicator is reattached at page 0.
        mBannerAdapter = new BannerAdapter(bannerDTOList);
        if (mPager != null) {
            mPager.setAdapter(mBannerAdapter);
        }
        if (mIndicator != null) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setCount(bannerDTOList.size());
            mIndicator.setViewPager(mPager, 0);
        }
        if(view != null) {
            view.setVisibility(View.VISIBLE);
        }
        updateStatus(Status.LOAD_FINISHED);
        // Replaces any pending tick with one 3000 ms out, unless isBannerMoved is set.
        startRefreshBanner(mHandler,MSG_CODE_AUTO_SCROLL,3000);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only pages built with a BannerDTO carry a tag, so taps on pages without data do
            // nothing.
            if(v.getTag() != null) {
                BannerDTO bannerDTO = (BannerDTO) v.getTag();
                if (bannerDTO != null) {
                    DispatchingController.forward(mContext, bannerDTO.getActionType(), bannerDTO.getName(), bannerDTO.getActionData());
                    Map<String, String> param = new HashMap<>();
                    // A null id is reported as 0.
                    param.put("id", String.valueOf(bannerDTO.getId() == null ? 0 : bannerDTO.getId()));
                    param.put("location", mItemLocation);
                    StatisticsEvent statisticsEvent = new StatisticsEvent();
                    statisticsEvent.param = param;
                    statisticsEvent.eventName = "launchpad_on_banner_click";
                    EventBus.getDefault().post(statisticsEvent);
                }
            }

        }
    };

    /**
     * Each page object is the inflated banner_page_view itself, which is why isViewFromObject
     * compares by identity and destroyItem removes the object as a view.
     */
    private class BannerAdapter extends PagerAdapter {

        private List<BannerDTO> mBannerDTOList;

        public BannerAdapter(List<BannerDTO> bannerDTOList) {
             mBannerDTOList = bannerDTOList;
        }

        @Override
        public int getCount() {
            return mBannerDTOList == null ? 0 : mBannerDTOList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.banner_page);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            BannerDTO bannerDTO = getBanner(position);
            // A missing banner or poster path is loaded as an empty path.
            RequestManager.applyPortrait(imageView, bannerDTO != null && bannerDTO.getPosterPath() != null ? bannerDTO.getPosterPath() : "");
            if (bannerDTO != null) view.setTag(bannerDTO);
            view.setOnClickListener(mOnClickListener);
            container.addView(view);
            return view;
        }

        /**
         * Positions past the end of the list yield null instead of throwing.
         */
        private BannerDTO getBanner(int position) {
            return mBannerDTOList != null && position < mBannerDTOList.size() ? mBannerDTOList.get(position) : null;
        }
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mPager != null && mBannerAdapter != null) {
                        // Advances one page and wraps after the last: with 3 banners, page 2
                        // becomes 3, which is not below 3, so it goes to 0; false makes the jump
                        // without smooth scrolling.
                        int page = mPager.getCurrentItem() + 1;
                        if (page >= mBannerAdapter.getCount()) {
                            page = 0;
                        }
                        mPager.setCurrentItem(page,false);
                        // Reposts only with more than one page, so a single banner stops the loop
                        // after this tick.
                        if (mHandler != null && mBannerAdapter.getCount() > 1) mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL,3000);
                    }
                    break;
            }
        }
    }

    /**
     * The parameter named delay is the message code and time is the delay in ms. While
     * isBannerMoved is true the pending message is removed and nothing is scheduled; otherwise any
     * pending copy is replaced, so at most one tick is queued.
     */
    private void startRefreshBanner( Handler handler,int delay , int time){
        if(isBannerMoved){
            handler.removeMessages(delay);
            return;
        }

        if (handler.hasMessages(delay)) {
            handler.removeMessages(delay);
        }

        handler.sendEmptyMessageDelayed(delay, time);
    }

    /**
     * True queues a tick 3000 ms out; false only clears pending ticks.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        if(mHandler!= null ) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if(autoRefresh && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }
}
