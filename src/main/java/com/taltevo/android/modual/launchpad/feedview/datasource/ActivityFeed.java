/*
 * Loads activity promotion entities for a launch pad item and reports them to the UI through
 * OnUpdateUI, first from a local cache, then from the server. The first loadData call reads the
 * cache on a background task, shows any cached list, then starts the network request; later calls
 * skip the cache. The cache key and the request are both built from the item's action data, so
 * that data is parsed first. Success replaces the held list, while errors and a quitting request
 * resend whatever list is held.
 */
package com.taltevo.android.modual.launchpad.feedview.datasource;

import android.app.Activity;

import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.modual.activity.activity.ActivityDetailActivity;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.feed.rest.ListActivityPromotionEntitiesBySceneRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.ActivityActionData;
import com.taltevo.rest.common.PostDetailActionData;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.ui.activity.ActivityListActivityPromotionEntitiesBySceneRestResponse;
import com.taltevo.rest.ui.activity.ListActivityPromotionEntitiesBySceneCommand;
import com.taltevo.rest.widget.OPPushInstanceConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActivityFeed extends BaseFeed implements RestCallback{

    private ActivityActionData mActionData;
    private String mApiKey;
    private OnUpdateUI onUpdateUI;
    /**
     * Set once the cache read finishes, so the cache is consulted only on the first load.
     */
    private boolean mCacheDataLoaded = false;
    private boolean mIsHiddenMore = false;
    /**
     * The last list handed to the UI: cached entries, then the server's. It is null if the cache
     * returned null and no response has replaced it yet.
     */
    private List<ModulePromotionEntityDTO> dtos = new ArrayList<>();

    public ActivityFeed(Activity activity, OPPushInstanceConfig mInstanceConfig, LaunchPadItemDTO dto) {
        super(activity, mInstanceConfig, dto);
    }

    @Override
    public void clickMore() {
        if (mLaunchPadItemDTO != null ) {

        }
    }

    @Override
    public void itemClick(ModulePromotionEntityDTO dto) {

        // Entities without metadata are ignored, because the metadata string is both the detail
        // screen's argument and the source of the statistics fields.
        if (dto == null || Utils.isNullString(dto.getMetadata())) {
            return;
        }

        String actionData = dto.getMetadata();

        ActivityDetailActivity.actionActivity(mActivity, actionData);

        // Navigation has already happened at this point, so a failure while parsing or posting
        // statistics is only printed and does not undo the click.
        try {
            PostDetailActionData info = GsonHelper.fromJson(actionData, PostDetailActionData.class);
            Map<String, String> param = new HashMap<>();
            // Only ids present in the metadata are added. Location comes from the launch pad item
            // when there is one.
            if(info.getTopicId() != null){
                param.put("topicId", String.valueOf(info.getTopicId()));
            }
            if(info.getForumId() != null){
                param.put("forumId", String.valueOf(info.getForumId()));
            }
            if (mLaunchPadItemDTO != null) {
                param.put("location", mLaunchPadItemDTO.getItemLocation());
            }
            StatisticsEvent event = new StatisticsEvent();
            event.param = param;
            event.eventName = "launchpad_on_oppush_activity_item_click";
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadData(OnUpdateUI onUpdateUI) {
        this.onUpdateUI = onUpdateUI;
        // Needs a non-null launch pad item. Its action data is parsed again on each call, so the
        // next request reflects the current item.
        mActionData = GsonHelper.fromJson(mLaunchPadItemDTO.getActionData(), ActivityActionData.class);
        if (mCacheDataLoaded) {
            listActivityPromotionEntitiesByScene();
        } else {
            loadDataFromCacheThenServer();
        }
    }

    private void loadDataFromCacheThenServer() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ModulePromotionEntityDTO>, Object>(mActivity) {
            @Override
            protected List<ModulePromotionEntityDTO> doInBackground(Object target, Object... arg1) {
                // A full request is built here only for its API key, which serves as the cache
                // key, so cache and network use the same key.
                ListActivityPromotionEntitiesBySceneRequest request = createRequest();
                mApiKey = request.getApiKey();
                return PromotionEntitiesCache.get(mActivity, mApiKey);
            }

            @Override
            protected void onPostExecute(Object target, List<ModulePromotionEntityDTO> list) {
                mCacheDataLoaded = true;
                dtos = list;
                // An empty or missing cache triggers no UI update here. The UI hears back once the
                // network request ends.
                if (dtos != null && dtos.size() > 0) {
                    onUpdateUI.updateUI(dtos, mIsHiddenMore);
                }
                listActivityPromotionEntitiesByScene();
            }
        });
    }

    private ListActivityPromotionEntitiesBySceneRequest createRequest() {
        ListActivityPromotionEntitiesBySceneCommand command = new ListActivityPromotionEntitiesBySceneCommand();
        command.setSceneToken(SceneHelper.getToken());

        if (mActionData != null) {
            command.setPublishPrivilege(mActionData.getPublishPrivilege());
            command.setLivePrivilege(mActionData.getLivePrivilege());
            command.setCategoryId(mActionData.getCategoryId());
        }
        // Page size comes from the instance config, which must be non-null. No page anchor is ever
        // set, so only the starting page is requested.
        command.setPageSize(mInstanceConfig.getNewsSize());
        command.setPageAnchor(null);
        return new ListActivityPromotionEntitiesBySceneRequest(mActivity, command);
    }

    private void listActivityPromotionEntitiesByScene() {
        ListActivityPromotionEntitiesBySceneRequest request = createRequest();
        mApiKey = request.getApiKey();
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), mIsHiddenMore);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ActivityListActivityPromotionEntitiesBySceneRestResponse restResponse = (ActivityListActivityPromotionEntitiesBySceneRestResponse) response;
        // The server's entities replace the cached list and go straight to the UI.
        dtos = restResponse.getResponse().getEntities();
        onUpdateUI.updateUI(dtos, mIsHiddenMore);
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The UI still gets a callback with the held list, so it can finish loading even when the
        // request fails.
        onUpdateUI.updateUI(dtos, mIsHiddenMore);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            // A quitting request is handled like an error: the held list is sent again.
            case QUIT:
                onUpdateUI.updateUI(dtos, mIsHiddenMore);
                break;
        }
    }
}
