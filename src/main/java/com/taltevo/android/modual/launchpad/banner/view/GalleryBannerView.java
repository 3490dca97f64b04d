/*
 * Shows banners in a ViewPager with a looping, auto-advancing carousel and a stripe indicator.
 * getView must run first: it inflates the layout, sets the depth transform and page listener, and
 * ties auto-scroll to window attachment. bindData then installs a BannerAdapter whose large page
 * count is mapped back to banners by modulo. Auto-scroll is driven by MSG_CODE_AUTO_SCROLL on
 * mHandler: every 3000 delay units it advances one page, pauses while a scroll is in progress, and
 * restarts once the pager is idle. Tapping a page forwards the banner's action through
 * DispatchingController.
 */
package com.taltevo.android.modual.launchpad.banner.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.indicator.HorizontalStripeIndicator;
import com.taltevo.android.tools.ViewPagerUtils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GalleryBannerView extends BaseBannerView{
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    /**
     * Carries the auto-scroll messages; it is created with the view, so every method can post to
     * or clear it.
     */
    private Handler mHandler = new MainHandler();
    private BannerAdapter mAdapter;
    private HorizontalStripeIndicator mIndicator;
    private ViewPager mViewPager;
    private View mView;
    /**
     * True while the pager is not idle; startRefreshBanner reads it to decide between pausing and
     * rescheduling auto-scroll.
     */
    private boolean isBannerMoved;
    public GalleryBannerView(Activity activity){
        super(activity);
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_layout_banner_gallery_style,null,false);
        mViewPager = (ViewPager) mView.findViewById(R.id.viewpager);
        mIndicator = (HorizontalStripeIndicator) mView.findViewById(R.id.indicator);
        mViewPager.setPageMargin(mActivity.getResources().getDimensionPixelOffset(R.dimen.margin_large));
        mViewPager.setPageTransformer(false,new DepthPageTransformer());
        ViewPagerUtils.setDuration(mViewPager, 450);
        initListener();
        // Auto-scroll stops when the view leaves the window and resumes when it comes back, so no
        // page changes are posted to a view that is not shown.
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (v == mView) {
                    // Resumes only if bindData has already created an adapter.
                    autoRefreshBanner(mAdapter != null);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (v == mView) {
                    autoRefreshBanner(false);
                }
            }
        });
        return mView;
    }

    @Override
    public void bindData(List<BannerDTO> bannerDTOList) {
        this.mBanners = bannerDTOList;
        mAdapter = new BannerAdapter(mActivity,mBanners);
        mViewPager.setAdapter(mAdapter);
        // Keeps two pages on each side alive when looping, so neighbours are already drawn as the
        // depth transform scales them into view.
        mViewPager.setOffscreenPageLimit(mBanners != null && mBanners.size() > 1 ? 2 : 0);
        // Starts in the middle of the 2000-page range so the user can swipe either way; with 3
        // banners, page 1000 shows banner 1000 % 3 = 1, and the indicator uses the same modulo.
        mViewPager.setCurrentItem(1000, false);
        mIndicator.setCount(mBanners.size());
        mIndicator.setVisibility((mBanners != null && mBanners.size() > 1) ? View.VISIBLE : View.GONE);

        mViewPager.setVisibility(CollectionUtils.isEmpty(mBanners) ? View.INVISIBLE : View.VISIBLE);

        // Any pending tick is cleared first, so rebinding never leaves two scroll chains running.
        autoRefreshBanner(true);
    }

    /**
     * Removes any queued tick, then queues one after 3000 when enabled, so at most one auto-scroll
     * message is pending.
     */
    private void autoRefreshBanner(boolean isAutoRefreshBanner) {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }
        if (isAutoRefreshBanner && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    /**
     * While the pager is moving, the pending tick is dropped; once idle, exactly one tick is
     * queued again after delay.
     */
    private void startRefreshBanner(Handler handler, int msgCode, int delay) {
        if (isBannerMoved) {
            handler.removeMessages(msgCode);
        }else {
            if (handler.hasMessages(msgCode)) {
                handler.removeMessages(msgCode);
            }
            handler.sendEmptyMessageDelayed(msgCode, delay);
        }
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if(mViewPager != null && mAdapter != null){
                        int nextPosition = mViewPager.getCurrentItem() + 1;
                        // Wraps to page 0 at the end of the adapter's range; with a single banner,
                        // count 1 makes the next page always 0.
                        if (nextPosition >= mAdapter.getCount()) {
                            nextPosition = 0;
                        }
                        mViewPager.setCurrentItem(nextPosition, true);
                        // The chain continues only with more than one banner; a single banner gets
                        // one harmless tick and then stops.
                        if (mHandler != null && mBanners.size() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
            }
        }
    }

    private void initListener(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(CollectionUtils.isNotEmpty(mBanners)) {
                    mIndicator.setCurrentIndex(position % mBanners.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 0 is ViewPager's idle state; this fires for finger drags and for the smooth
                // scroll that handleMessage starts.
                isBannerMoved = state != 0;
                startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
            }
        });
    }

    private class DepthPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.84f;
        private static final float MIN_ALPHA = 0.55f;

        @Override
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public void transformPage(View view, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_ALPHA);

            } else if (position <= 0) { // [-1,0]
                // Scale and alpha grow linearly as the page nears the centre, e.g. position -0.5
                // gives scale 0.84 + 0.16 × 0.5 = 0.92 and alpha 0.55 + 0.45 × 0.5 = 0.775; beyond
                // ±1 pages stay at the minimums.
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                float ratio = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
                view.setScaleY(scale);
                view.setAlpha(ratio);

            } else if (position <= 1) { // (0,1]
                float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
                float ratio = MIN_ALPHA + (1 - MIN_ALPHA) * (1 - Math.abs(position));
                view.setScaleY(scale);
                view.setAlpha(ratio);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setScaleY(MIN_SCALE);
                view.setAlpha(MIN_ALPHA);
            }
        }
    }

    private class  BannerAdapter extends PagerAdapter{
        private Context mContext;
        private List<BannerDTO> mBannerDTOList;
        public BannerAdapter(Context context,List<BannerDTO> bannerDTOList){
            mContext = context;
            mBannerDTOList = bannerDTOList;
            // Only the vertical scale changes, so side pages look shorter while keeping their
            // width.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A single banner gets one page, so it neither loops nor scrolls.
            if (mBannerDTOList == null) {
                return 0;
            } else if (mBannerDTOList.size() == 1) {
                return 1;
            }
            // Large page count so the banners can loop
            return 2000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        private BannerDTO getItem(int position){
            // Folds any pager position back into the list, so page 1001 of 3 banners is banner 2.
            return CollectionUtils.isEmpty(mBannerDTOList) ? null :mBannerDTOList.get (position % mBannerDTOList.size ());
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page when the data changes,
            // rather than keep stale views.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(mContext, R.layout.banner_gallery_page_view, null);
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.imageView);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);
            BannerDTO data = getItem(position);
            // A banner without a poster path is requested with an empty string instead of null.
            RequestManager.applyPortrait(imageView, null != data && null != data.getPosterPath() ? data.getPosterPath() : "");

            if (null != data) {
                // The banner is stored on the image view so the shared click listener can read it
                // back.
                imageView.setTag(data);
            }

            imageView.setOnClickListener(mOnClickListener);

            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    public View.OnClickListener mOnClickListener=new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Pages without a tagged banner ignore taps; otherwise the banner's action type, name
            // and data go to the dispatcher.
            if (v.getTag() != null) {
                BannerDTO bannerDTO = (BannerDTO) v.getTag();
                if (null != bannerDTO) {
                    DispatchingController.forward(mActivity, bannerDTO.getActionType(), bannerDTO.getName(), bannerDTO.getActionData());
                }
            }
        }
    };
}
