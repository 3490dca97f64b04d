/*
 * Wraps a ViewPager whose adapter inflates one page layout per data item and records every live
 * page in mPages by position, so that refresh and getCurView can reach pages ViewPager has already
 * built. Each page is filled through bind, which sets the floor picker's visibility and hands the
 * page's five views to the DisplayContentListener. The data items themselves are never read here,
 * only counted.
 */
package com.taltevo.android.plugin.accesscontrol.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taltevo.android.R;

import java.util.List;

/**
 * Pages through QR keys, one page (code image, door name, explanation, floor picker) per key; the
 * owner fills each page through the DisplayContentListener.
 */
public class Gallery extends RelativeLayout {

    public interface OnGalleryPageChangeListener {
        void onPageChange(int index);
    }

    public interface DisplayContentListener {
        void displayContent(int position, View... views);
    }

    private final ViewPager mPager;
    /**
     * Live pages by position: added in instantiateItem and removed in destroyItem.
     */
    private final SparseArray<View> mPages = new SparseArray<>();
    private List<?> mData;
    private boolean mShowFloor;
    private DisplayContentListener mDisplayContentListener;
    private OnGalleryPageChangeListener mPageChangeListener;

    public Gallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData == null ? 0 : mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the key object returned by instantiateItem, so identity
                // is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(getContext()).inflate(R.layout.item_accesscontrol_qr_page, container, false);
                container.addView(page);
                mPages.put(position, page);
                bind(position, page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                mPages.remove(position);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageChangeListener != null) mPageChangeListener.onPageChange(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes effect at the next bind, such as through setData or refresh; pages already shown keep
     * their floor picker state until then.
     */
    public void showChoosenFloor(boolean show) {
        mShowFloor = show;
    }

    public void setOnGalleryPageChangeListener(OnGalleryPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    public void setDisplayContentListener(DisplayContentListener listener) {
        mDisplayContentListener = listener;
    }

    public void setData(List<?> data) {
        mData = data;
        // PagerAdapter's default getItemPosition keeps existing pages, so they still show old
        // content until refresh rebinds them.
        mPager.getAdapter().notifyDataSetChanged();
        refresh();
    }

    /** Draws every page that exists again from the data. */
    public void refresh() {
        for (int i = 0; i < mPages.size(); i++) {
            // Skips pages beyond the new data: after shrinking from three items to two, the page
            // at position 2 is left as it is.
            if (mData != null && mPages.keyAt(i) < mData.size())
                bind(mPages.keyAt(i), mPages.valueAt(i));
        }
    }

    public int getCurSelectIndex() {
        return mPager.getCurrentItem();
    }

    /**
     * Null for a position that ViewPager has not built or has destroyed.
     */
    public View getCurView(int position) {
        return mPages.get(position);
    }

    private void bind(int position, View page) {
        View floor = page.findViewById(R.id.layout_choose_floor);
        floor.setVisibility(mShowFloor ? VISIBLE : GONE);
        // The views are passed in a fixed order the listener relies on: code image, title,
        // explanation, floor layout, floor text.
        if (mDisplayContentListener != null)
            mDisplayContentListener.displayContent(position, page.findViewById(R.id.qr_iv), page.findViewById(R.id.tv_qr_title),
                    page.findViewById(R.id.tv_qr_explain), floor, page.findViewById(R.id.tv_floor));
    }
}
