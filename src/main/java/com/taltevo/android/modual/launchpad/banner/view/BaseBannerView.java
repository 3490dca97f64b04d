/*
 * Base type for banner styles, holding the host activity and an inflater built from it. Banner
 * calls getView once and adds the result to its container, then calls bindData with a non-null
 * list each time the banners change. Subclasses keep the shown items in mBanners.
 */
package com.taltevo.android.modual.launchpad.banner.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.taltevo.rest.banner.BannerDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 对样式的控制
 */

public abstract class BaseBannerView {

    protected Activity mActivity;
    protected List<BannerDTO> mBanners = new ArrayList<>();
    protected LayoutInflater mInflater;

    public BaseBannerView (Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
    }

    //创建视图
    public abstract View getView ();
    public abstract void bindData(List<BannerDTO> bannerDTOList);
}
