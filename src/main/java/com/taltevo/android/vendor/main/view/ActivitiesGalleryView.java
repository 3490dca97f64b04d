/*
 * Inflates the activities list-header layout once in the constructor and exposes it through
 * getView, so a list can add it as a header.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.viewpagerindicator.PushBannerAdapter;

public class ActivitiesGalleryView {

    private static final int MSG_CODE_AUTO_SCROLL = 10;
    private static final String TAG = ActivitiesGalleryView.class.getName();
    private Context mContext;
    private View mView;

    private PushBannerAdapter bannerAdapter;
    private ViewPager pager;
    private boolean isBannerMoved = false;
    private boolean isShown = false;

    public ActivitiesGalleryView(Context context) {
        mContext = context;
        // With a null parent, the header takes its layout params from the list it is later added
        // to.
        mView = LayoutInflater.from(context).inflate(R.layout.list_header_activities, null);
    }

    public View getView() {
        return mView;
    }

    public void refreshBanner() {
    }

    public void autoScroll(boolean autoScroll) {
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden header takes no space in the list.
     */
    private void visible(boolean visible) {
        if (visible) {
            getView().setVisibility(View.VISIBLE);
        } else {
            getView().setVisibility(View.GONE);
        }
    }

}
