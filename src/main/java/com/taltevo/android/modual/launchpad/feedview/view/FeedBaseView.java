/*
 * Base for launchpad feed modules that pair a view with a data source chosen at runtime. The
 * constructor reads the group's instance config, maps its item group to a class and builds that
 * class reflectively as mBaseFeed. Subclasses inflate their view in getView, call getNetworkData
 * to load data, and receive the results in onUpdate, where they also notify the optional
 * OnDataUpdatedListener. Taps on More and on items go to the same mBaseFeed.
 */
package com.taltevo.android.modual.launchpad.feedview.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.modual.launchpad.LaunchPadLayoutUtils;
import com.taltevo.android.modual.launchpad.feedview.FeedMapping;
import com.taltevo.android.modual.launchpad.feedview.datasource.BaseFeed;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class FeedBaseView {

    protected LaunchPadItemDTO mLaunchPadItemDTO;//模块的项目
    protected OPPushInstanceConfig mInstanceConfig;
    protected FeedBaseView.OnDataUpdatedListener mOnDataUpdatedListener;//设置刷新监听
    protected BaseFeed mBaseFeed;//获取数据的处理方式


    public FeedBaseView(Activity activity,LaunchPadLayoutGroupDTO launchPadLayoutGroupDTO,LaunchPadItemDTO launchPadItemDTO){
        this.mLaunchPadItemDTO = launchPadItemDTO;
        // Null when the group carries no config of this type; then no feed is built and mBaseFeed
        // stays null.
        this.mInstanceConfig = LaunchPadLayoutUtils.getInstanceConfig(launchPadLayoutGroupDTO,OPPushInstanceConfig.class);
        if(mInstanceConfig != null && !TextUtils.isEmpty(mInstanceConfig.getItemGroup())){
            FeedMapping mapping = new FeedMapping();
            Class clazz = mapping.getFeedClass(mInstanceConfig.getItemGroup());
            if(clazz!=null){
                // Each reflection failure below is only printed and leaves mBaseFeed null, so
                // clickMore, itemClick and getNetworkData then do nothing for this module.
                try {
                    // getDeclaredConstructor matches parameter types exactly, so the feed class
                    // must declare a constructor taking (Activity, OPPushInstanceConfig,
                    // LaunchPadItemDTO); any other signature ends in NoSuchMethodException.
                    Constructor mConstructor = clazz.getDeclaredConstructor(Activity.class,OPPushInstanceConfig.class,LaunchPadItemDTO.class);
                    mBaseFeed = (BaseFeed) mConstructor.newInstance(activity,mInstanceConfig,launchPadItemDTO);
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
    }


    //返回对应的模块的View
    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    //传入LaunchPadItemDTO更新View
    public abstract void updateData(LaunchPadItemDTO itemDTO);

    //根据更新后的数据更新视图View
    protected abstract void onUpdate(List<ModulePromotionEntityDTO> entities,boolean more);

    //点击更多事件回调到中枢
    protected void clickMore(){if(mBaseFeed != null) mBaseFeed.clickMore();}

    //点击item事件回调到中枢
    protected void itemClick(ModulePromotionEntityDTO entityDTO){if(mBaseFeed != null) mBaseFeed.itemClick(entityDTO);}

    //获取网络数据
    protected void getNetworkData(){
        if (mBaseFeed == null) {
            return;// no feed for this item group
        }

        // Each result the feed delivers through this callback is passed on to the subclass's
        // onUpdate.
        mBaseFeed.loadData(new BaseFeed.OnUpdateUI() {
            @Override
            public void updateUI(List<ModulePromotionEntityDTO> entities, boolean more) {
                onUpdate(entities,more);
            }
        });

    }


    /**
     * Subclasses call this at the end of every onUpdate with the list just received, whether or
     * not it differs from what is already shown.
     */
    public interface OnDataUpdatedListener{
        void onDataUpdated(List<ModulePromotionEntityDTO> entities);
    }

    public FeedBaseView.OnDataUpdatedListener getOnDataUpdatedListener() {
        return mOnDataUpdatedListener;
    }

    public void setOnDataUpdatedListener(FeedBaseView.OnDataUpdatedListener onDataUpdatedListener) {
        mOnDataUpdatedListener = onDataUpdatedListener;
    }


}
