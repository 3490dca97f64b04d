/*
 * Base for launch pad feed sources. It holds the activity, instance config and launch pad item it
 * is given, and leaves loading, item clicks and the "more" action to subclasses, which report
 * results through OnUpdateUI.
 */
package com.taltevo.android.modual.launchpad.feedview.datasource;

import android.app.Activity;

import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.util.List;

public abstract class BaseFeed {
    protected OPPushInstanceConfig mInstanceConfig;
    protected Activity mActivity;
    protected LaunchPadItemDTO mLaunchPadItemDTO;

    public BaseFeed(Activity activity, OPPushInstanceConfig mInstanceConfig, LaunchPadItemDTO dto){
        this.mActivity = activity;
        this.mLaunchPadItemDTO = dto;
        this.mInstanceConfig = mInstanceConfig;
    }
    /**
     * 更多的点击
     */
    public abstract void clickMore();

    /**
     * item点击
     */
    public abstract void itemClick(ModulePromotionEntityDTO dto);

    /**
     * 加载内容
     */
    public abstract void loadData(OnUpdateUI onUpdateUI);

    /**
     * Receives each list a feed produces. It can be called more than once per load, e.g. once for
     * cached data and once for the server's.
     */
    public interface OnUpdateUI {
        void updateUI(List<ModulePromotionEntityDTO> dtos, boolean isHiddenMore);
    }
}
