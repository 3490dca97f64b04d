/*
 * Supplies launch-pad feed items from business promotion entities. On the first loadData it reads
 * any entities cached under the request's apiKey on a background task and shows them, then asks
 * the server for a fresh list. Server results, errors and a QUIT state all come back through the
 * RestCallback methods, which pass the current list to the OnUpdateUI that loadData stored. A tap
 * on an item parses its metadata JSON into a URL and an optional id, opens the URL and posts a
 * click statistics event on the default EventBus.
 */
package com.taltevo.android.modual.launchpad.feedview.datasource;

import android.app.Activity;

import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.feed.rest.ListBusinessPromotionEntitiesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesCommand;
import com.taltevo.rest.business.ListBusinessPromotionEntitiesRestResponse;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BizFeed extends BaseFeed implements RestCallback {

    //数据加载成功标志
    private boolean mCacheDataLoaded = false;//本地数据 或 网络数据
    //请求的 apiKey，用作缓存键
    private String mApiKey;
    //是否隐藏更多按钮
    private boolean mIsHiddenMore = false;

    private BaseFeed.OnUpdateUI onUpdateUI;
    /**
     * Last list given to the UI; errors and QUIT show it again, so a failed refresh keeps the
     * cached or earlier server items, and before any data arrives it is an empty list, not null.
     */
    private List<ModulePromotionEntityDTO> mModulePromotionEntityDTOS = new ArrayList<>();

    public BizFeed(Activity activity, OPPushInstanceConfig opPushInstanceConfig, LaunchPadItemDTO itemDTO) {
        super(activity, opPushInstanceConfig, itemDTO);
    }

    @Override
    public void clickMore() {
        if (mLaunchPadItemDTO != null) {
        }
    }

    @Override
    public void itemClick(ModulePromotionEntityDTO dto) {
        if (dto != null && !Utils.isNullString(dto.getMetadata())) {
            String metadata = dto.getMetadata();

            // A metadata string that fails to parse leaves actionData null, so the tap neither
            // redirects nor posts a statistics event.
            ActionData actionData = null;
            try {
                actionData = GsonHelper.fromJson(metadata, ActionData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (actionData != null) {
                UrlHandler.redirect(mActivity, actionData.url);
                //点击统计
                Map<String, String> map = new HashMap<>();
                // The id goes into the event only when present, and location only when the
                // launch-pad item exists, so the map may be empty.
                if (actionData.commoNo != null) {
                    map.put("id", actionData.commoNo);//点击的item的id,用于关联其他
                }
                if(mLaunchPadItemDTO != null){
                    map.put("location", mLaunchPadItemDTO.getItemLocation());//用户点击了哪个位置的item
                }
                StatisticsEvent event = new StatisticsEvent();
                event.param = map;
                event.eventName = "launchpad_on_oppush_biz_item_click";
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * The first call reads the cache and then queries the server; once the cache pass has
     * finished, later calls such as a refresh skip it and go straight to the server.
     */
    @Override
    public void loadData(BaseFeed.OnUpdateUI onUpdateUI) {
        this.onUpdateUI = onUpdateUI;
        if(mCacheDataLoaded){
            listBusinessPromotionEntities();
        }else{
            loadDataFromCacheThenServer();
        }
    }

    //先加载缓存，再请求网络数据
    private void loadDataFromCacheThenServer() {
        mApiKey = createRequest().getApiKey();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ModulePromotionEntityDTO>, Object>(mActivity) {

            @Override
            protected List<ModulePromotionEntityDTO> doInBackground(Object ref, Object... params) {
                // The key of the request that the server call below sends.
                return PromotionEntitiesCache.get(mActivity, mApiKey);
            }

            @Override
            protected void onPostExecute(Object ref, List<ModulePromotionEntityDTO> resp) {
                // Set before the result is checked, so an empty or missing cache still counts as
                // loaded and later loadData calls do not read it again.
                mCacheDataLoaded = true;
                // Cached items are shown at once with the second flag false; an empty cache leaves
                // the UI untouched until the server answers.
                if(resp != null && resp.size() >0){
                    mModulePromotionEntityDTOS = resp;
                    onUpdateUI.updateUI(mModulePromotionEntityDTOS, false);
                }
                listBusinessPromotionEntities();
            }
        });
    }

    //网络加载配置数据
    private ListBusinessPromotionEntitiesRequest createRequest() {
        // With no instance config, page size and recommend type stay unset on the command.
        ListBusinessPromotionEntitiesCommand cmd = new ListBusinessPromotionEntitiesCommand();
        if (mInstanceConfig != null) {
            cmd.setPageSize(mInstanceConfig.getNewsSize());//设置每项显示个数
            cmd.setRecommendType(mInstanceConfig.getRecommendType());
        }

        ListBusinessPromotionEntitiesRequest request = new ListBusinessPromotionEntitiesRequest(mActivity, cmd);
        return request;
    }

    private void listBusinessPromotionEntities() {
        ListBusinessPromotionEntitiesRequest request = createRequest();
        mApiKey = request.getApiKey();
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,
                                  RestResponseBase response) {
        // The server list replaces the cached items and is shown with mIsHiddenMore as the second
        // flag.
        ListBusinessPromotionEntitiesRestResponse restResponse = (ListBusinessPromotionEntitiesRestResponse) response;
        mModulePromotionEntityDTOS = restResponse.getResponse().getEntities();
        this.onUpdateUI.updateUI(mModulePromotionEntityDTOS, mIsHiddenMore);
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {

        // Re-shows the current list, cached or from an earlier success, instead of clearing it.
        this.onUpdateUI.updateUI(mModulePromotionEntityDTOS, mIsHiddenMore);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request,
                                   RestRequestBase.RestState restState) {
        // Only QUIT is handled, and it re-shows the current list the same way an error does.
        switch (restState) {
            case QUIT:
                this.onUpdateUI.updateUI(mModulePromotionEntityDTOS, mIsHiddenMore);
                break;
        }

    }

    /**
     * Gson target for item metadata: url is the redirect target and commoNo the statistics id.
     */
    private class ActionData {
        String commoNo;
        String url;
    }
}
