/*
 * ViewPager banner style that advances one page every 3000 ms. getView inflates the pager and a
 * cyclic indicator and gives the adapter the shared mBanners list. It also starts
 * MSG_CODE_AUTO_SCROLL ticks on MainHandler. Attaching the root view to a window restarts the
 * timer and detaching stops it. The indicator's scroll-state callback pauses ticks while the pages
 * are being moved. bindData swaps the list contents, resets the indicator to page 0 and restarts
 * the timer. Each tick moves to the next page, wrapping to the first after the last.
 */
package com.taltevo.android.modual.launchpad.banner.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.banner.BannerDTO;

import java.util.List;

/**
 * 轮播图ViewPager样式
 */

public class DefaultBannerView extends BaseBannerView implements CyclicCirclePageIndicator.OnPageScrollStateChanged {

    private ViewPager mPager;
    private CyclicCirclePageIndicator mIndicator;
    private BannerAdapter mBannerAdapter;
    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private View mView;

    /**
     * A no-argument Handler binds to the Looper of the thread that constructs this view, so ticks
     * run on that thread.
     */
    private Handler mHandler = new MainHandler();

    public DefaultBannerView (Activity activity) {
        super(activity);
    }

    @Override
    public View getView() {
        mView = mInflater.inflate(R.layout.launchpad_layout_banner_default_style, null, false);
        mPager = (ViewPager) mView.findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) mView.findViewById(R.id.indicator);
        mIndicator.setScrollStateChangedListener(this);
        // Shows no dots until bindData supplies a count.
        mIndicator.setCount(0);
        // The adapter keeps the same list object as mBanners, so the clear and addAll in bindData
        // reach it without a new adapter.
        mBannerAdapter = new BannerAdapter(mBanners);
        mPager.setAdapter(mBannerAdapter);
        autoRefreshBanner(true);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only the root inflated in getView starts or stops the timer.
                if (v == mView) {
                    autoRefreshBanner(true);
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
        // Requires getView to have run first, since the adapter, indicator and pager are created
        // there.
        mBanners.clear();
        mBanners.addAll(bannerDTOList);
        mBannerAdapter.notifyDataSetChanged();
        mIndicator.setCount(mBanners.size());
        // Re-attached after the count changes, starting from page 0 of the new list.
        mIndicator.setViewPager(mPager, 0);
        // Restarts the 3000 ms countdown unless the pager is being moved, in which case any
        // pending tick is cancelled.
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    private void autoRefreshBanner(boolean refresh) {
        final Handler handler = mHandler;
        if (handler != null) {
            // Pending ticks are always removed first, so at most one from this method is queued.
            handler.removeMessages(MSG_CODE_AUTO_SCROLL);
        }

        if (!refresh) {
            return;
        }
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
        }
    }

    private boolean isBannerMoved;

    @Override
    public void onScrollStateChanged(boolean moved) {
        // moved=true cancels the pending tick. moved=false schedules a fresh one, so auto-advance
        // resumes 3000 ms after movement ends.
        isBannerMoved = moved;
        startRefreshBanner(mHandler, MSG_CODE_AUTO_SCROLL, 3000);
    }

    private class BannerAdapter extends PagerAdapter {

        private List<BannerDTO> mBannerDTOList;

        public BannerAdapter (List<BannerDTO> list) {
            mBannerDTOList = list;
        }

        @Override
        public int getCount() {
            return mBannerDTOList == null ? 0 :  mBannerDTOList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the match.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        public View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages built without a banner have no tag, so clicking them does nothing.
                if (v.getTag() != null) {
                    BannerDTO bannerDTO = (BannerDTO) v.getTag();
                    if (bannerDTO != null) {
                        DispatchingController.forward(mActivity, bannerDTO.getActionType(), bannerDTO.getName(), bannerDTO.getActionData());
                    }
                }
            }
        };

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(container.getContext(), R.layout.banner_page_view, null);
            NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.banner_page);
            imageView.setImageMaxHeight(0);
            imageView.setImageMaxWidth(0);

            BannerDTO bannerDTO = getBanner(position);
            // A missing banner or poster path is passed as an empty path rather than null.
            RequestManager.applyPortrait(imageView, bannerDTO == null || bannerDTO.getPosterPath() == null ?
                    "" : bannerDTO.getPosterPath());
            if (bannerDTO != null) {
                view.setTag(bannerDTO);
            }
            view.setOnClickListener(mOnClickListener);
            container.addView(view);
            return view;
        }

        private BannerDTO getBanner(int position) {
            // Positions past the end of the list yield null, and instantiateItem then builds a
            // page with no tag.
            return (mBannerDTOList != null && position < mBannerDTOList.size()) ? mBannerDTOList.get(position) : null;
        }
    }

    private class MainHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    if (mPager != null && mBannerAdapter != null) {
                        //切到下一页,到末尾后回到第一页
                        int current = mPager.getCurrentItem() + 1;
                        // With 3 banners on page 2, current becomes 3, which is at least 3, so it
                        // wraps to 0. With no banners, 1 is at least 0, so it stays 0.
                        current = current >= mBannerAdapter.getCount() ? 0 : current;
                        // false selects the page without the smooth-scroll animation, so the wrap
                        // from last to first is an instant jump.
                        mPager.setCurrentItem(current, false);
                        // Auto scroll stops for a single banner and only starts again through a
                        // scroll-state change, a new getView or a new bindData.
                        if (mHandler != null && mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void startRefreshBanner(Handler handler, int what, int delay) {
        // While the user is moving the pages, ticks are only cancelled and none is rescheduled.
        if (isBannerMoved) {
            handler.removeMessages(what);
        } else {
            // Removing before sending keeps a single pending tick and restarts its full delay.
            if (handler.hasMessages(what)) {
                handler.removeMessages(what);
            }
            handler.sendEmptyMessageDelayed(what, delay);
        }
    }

}
