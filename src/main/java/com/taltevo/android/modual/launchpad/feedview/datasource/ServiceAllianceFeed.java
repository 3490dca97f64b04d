/*
 * Turns the service alliance enterprises of the current community into launch-pad feed items.
 * Construction parses the launch-pad item's action data and starts a display-mode request for its
 * parentId. On the first call, loadData shows any items cached under the enterprise list request's
 * apiKey and then asks the server. Both requests use this object as their RestCallback and are
 * told apart by their ids. An enterprise list reply is converted and written to the cache on a
 * background task before it is shown. Taps open the enterprise detail page, or, through clickMore,
 * the category page with the current display mode.
 */
package com.taltevo.android.modual.launchpad.feedview.datasource;

import android.app.Activity;

import com.taltevo.android.cache.PromotionEntitiesCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.launchpad.event.StatisticsEvent;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceActionData;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceCategoryFragment;
import com.taltevo.android.vendor.modual.servicealliance.fragment.ServiceAllianceDetailFragment;
import com.taltevo.android.vendor.modual.servicealliance.rest.GetServiceAllianceDisplayModeRequest;
import com.taltevo.android.vendor.modual.servicealliance.rest.ListServiceAllianceEnterpriseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;
import com.taltevo.rest.widget.OPPushInstanceConfig;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeCommand;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDisplayModeDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ServiceAllianceFeed extends BaseFeed implements RestCallback {

    /**
     * Distinct ids let onRestComplete tell the enterprise list reply from the display-mode reply,
     * since both requests report to this callback.
     */
    private static final int LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID = 999;
    private static final int GET_SERVICE_ALLIANCE_DISPLAY_MODE_REQUEST_ID = 1000;

    /**
     * Parsed once in init; its type and parentId drive the list request, the category page and the
     * detail page.
     */
    private ServiceAllianceActionData serviceAllianceActionData;
    /**
     * Starts as the LIST code and keeps it until the display-mode request succeeds; clickMore
     * passes whichever value is current.
     */
    private byte displayMode = ServiceAllianceCategoryDisplayMode.LIST.getCode();

    //数据加载成功标志
    private boolean mCacheDataLoaded = false;//本地数据 或 网络数据
    //请求的 apiKey，用作缓存键
    private String mApiKey;
    /**
     * Last list handed to the UI; errors and QUIT show it again, and it is an empty list before
     * any data arrives.
     */
    private List<ModulePromotionEntityDTO> datas = new ArrayList<>();
    private BaseFeed.OnUpdateUI onUpdateUI;


    public ServiceAllianceFeed(Activity activity, OPPushInstanceConfig opPushInstanceConfig, LaunchPadItemDTO itemDTO) {
        super(activity, opPushInstanceConfig, itemDTO);
        init();
    }

    /**
     * Runs from the constructor, so the display-mode request is already in flight before loadData
     * has set onUpdateUI.
     */
    private void init() {
        serviceAllianceActionData = GsonHelper.fromJson(mLaunchPadItemDTO.getActionData(), ServiceAllianceActionData.class);
        getServiceAllianceDisplayMode(serviceAllianceActionData.parentId);
    }

    @Override
    public void clickMore() {
        // If the display-mode reply has not arrived yet, the category page opens with the LIST
        // default.
        ServiceAllianceCategoryFragment.actionActivity(mActivity, 0L, serviceAllianceActionData.parentId,
                serviceAllianceActionData.type, "", displayMode);
    }

    @Override
    public void itemClick(ModulePromotionEntityDTO dto) {
        if (dto != null && !Utils.isNullString(dto.getMetadata())) {
            String metadata = dto.getMetadata();
            // The metadata is the whole ServiceAllianceDTO as JSON, written during conversion in
            // onRestComplete, so the detail page gets the full enterprise record.
            ServiceAllianceDetailFragment.actionActivity(mActivity, metadata, serviceAllianceActionData.type);
            //点击统计
            Map<String, String> map = new HashMap<>();
            // Id and location are each added only when present, so the statistics map may be
            // empty.
            if (dto.getId() != null) {
                map.put("id", String.valueOf(dto.getId()));//点击的item的id,用于关联其他
            }
            if(mLaunchPadItemDTO != null){
                map.put("location", mLaunchPadItemDTO.getItemLocation());//用户点击了哪个位置的item
            }
            StatisticsEvent event = new StatisticsEvent();
            event.param = map;
            event.eventName = "launchpad_on_oppush_service_alliance_item_click";
            EventBus.getDefault().post(event);
        }

    }

    /**
     * On the first call this does the cache pass and then the server request; once the cache pass
     * has set mCacheDataLoaded, later calls go straight to the server.
     */
    @Override
    public void loadData(BaseFeed.OnUpdateUI onUpdateUI) {
        this.onUpdateUI = onUpdateUI;
        if(mCacheDataLoaded){
            listServiceAllianceEnterprise();
        }else{
            loadDataFromCacheThenServer();
        }
    }

    private void loadDataFromCacheThenServer() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ModulePromotionEntityDTO>, Object>(mActivity) {

            @Override
            protected List<ModulePromotionEntityDTO> doInBackground(Object ref, Object... params) {
                // The request is built only to get the apiKey the server request will carry, so
                // the cache lookup and the later cache update use the same key.
                ListServiceAllianceEnterpriseRequest listServiceAllianceEnterpriseRequest = createRequest();
                mApiKey = listServiceAllianceEnterpriseRequest.getApiKey();
                return PromotionEntitiesCache.get(mActivity, mApiKey);
            }

            @Override
            protected void onPostExecute(Object ref, List<ModulePromotionEntityDTO> resp) {
                // Marked loaded whatever the cache held, so later loadData calls do not read the
                // cache again.
                mCacheDataLoaded = true;
                // An empty or missing cache shows nothing, and the UI waits for the server reply.
                if(resp != null && resp.size() >0){
                    updateUI(resp);
                }
                listServiceAllianceEnterprise();
            }
        });
    }

    private ListServiceAllianceEnterpriseRequest createRequest() {
        GetServiceAllianceEnterpriseListCommand cmd = new GetServiceAllianceEnterpriseListCommand();
        // Results are scoped to the current community; type and parentId are added only when the
        // action data was parsed.
        cmd.setOwnerId(CommunityHelper.getCommunityId());
        cmd.setOwnerType("community");

        if (serviceAllianceActionData != null) {
            cmd.setType(serviceAllianceActionData.type);
            cmd.setParentId(serviceAllianceActionData.parentId);
        }
        cmd.setCategoryId(null);
        // Page size is the instance config's news size, or null when the config or the size is
        // missing; category and page anchor are always null.
        cmd.setPageSize((mInstanceConfig != null && mInstanceConfig.getNewsSize() != null) ? mInstanceConfig.getNewsSize() : null);
        cmd.setNextPageAnchor(null);

        ListServiceAllianceEnterpriseRequest request = new ListServiceAllianceEnterpriseRequest(mActivity, cmd);
        return request;
    }

    private void listServiceAllianceEnterprise() {
        ListServiceAllianceEnterpriseRequest listServiceAllianceEnterpriseRequest = createRequest();
        // Stored again so that the cache update in onRestComplete uses this request's key.
        mApiKey = listServiceAllianceEnterpriseRequest.getApiKey();
        listServiceAllianceEnterpriseRequest.setRestCallback(this);
        listServiceAllianceEnterpriseRequest.setId(LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID);
        RestRequestManager.addRequest(listServiceAllianceEnterpriseRequest.call(), this);

    }

    private void getServiceAllianceDisplayMode(Long parentId) {
        GetServiceAllianceDisplayModeCommand cmd = new GetServiceAllianceDisplayModeCommand();
        cmd.setParentId(parentId);
        GetServiceAllianceDisplayModeRequest getServiceAllianceDisplayModeRequest = new GetServiceAllianceDisplayModeRequest(mActivity, cmd);
        getServiceAllianceDisplayModeRequest.setRestCallback(this);
        getServiceAllianceDisplayModeRequest.setId(GET_SERVICE_ALLIANCE_DISPLAY_MODE_REQUEST_ID);
        RestRequestManager.addRequest(getServiceAllianceDisplayModeRequest.call(), this);
    }

    /**
     * The null check matters because a display-mode error or QUIT from the constructor's request
     * can reach here before loadData has set onUpdateUI.
     */
    private void updateUI(List<ModulePromotionEntityDTO> datas) {
        this.datas = datas;
        if (this.onUpdateUI != null) this.onUpdateUI.updateUI(datas, false);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request,
                                  RestResponseBase response) {
        // The id set before sending picks the branch; any other id matches no case and the method
        // just returns false.
        int what = request.getId();
        switch (what) {
            case LIST_SERVICE_ALLIANCE_ENTERPRISE_REQUEST_ID: {
                ListServiceAllianceEnterpriseRestResponse listServiceAllianceEnterpriseRestResponse = (ListServiceAllianceEnterpriseRestResponse) response;
                final ServiceAllianceListResponse serviceAllianceListResponse = listServiceAllianceEnterpriseRestResponse.getResponse();

                // Conversion and the cache write run in the background task; only onPostExecute
                // updates the UI.
                ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, List<ModulePromotionEntityDTO>, Object>(mActivity) {

                    @Override
                    protected List<ModulePromotionEntityDTO> doInBackground(Object ref, Object... params) {

                        List<ServiceAllianceDTO> serviceAllianceDTOS = serviceAllianceListResponse.getDtos();
                        List<ModulePromotionEntityDTO> data = new ArrayList<ModulePromotionEntityDTO>();
                        // An empty or missing list gives an empty data list, which is still cached
                        // and shown, so 3 cached items become 0 after a reply with no dtos;
                        // because the cache pass ignores an empty cache, the next first load then
                        // shows nothing until the server replies.
                        if(CollectionUtils.isNotEmpty(serviceAllianceDTOS)) {

                            ModulePromotionEntityDTO moduleItem = null;
                            for (ServiceAllianceDTO dto : serviceAllianceDTOS) {
                                // Each enterprise maps to one item: id, name as subject, poster
                                // URL, and the full DTO as JSON metadata for itemClick.
                                moduleItem = new ModulePromotionEntityDTO();
                                moduleItem.setId(dto.getId());
                                moduleItem.setSubject(dto.getName());
                                moduleItem.setPosterUrl(dto.getPosterUrl());
                                moduleItem.setMetadata(GsonHelper.toJson(dto));
                                data.add(moduleItem);
                            }
                        }
                        //更新缓存
                        PromotionEntitiesCache.update(mActivity, mApiKey, data);
                        return data;
                    }
                    @Override
                    protected void onPostExecute(Object ref, List<ModulePromotionEntityDTO> items) {
                        updateUI(items);
                    }
                });
                break;
            }

            case GET_SERVICE_ALLIANCE_DISPLAY_MODE_REQUEST_ID: {
                GetServiceAllianceDisplayModeRestResponse getServiceAllianceDisplayModeRestResponse = (GetServiceAllianceDisplayModeRestResponse) response;
                ServiceAllianceDisplayModeDTO serviceAllianceDisplayModeDTO = getServiceAllianceDisplayModeRestResponse.getResponse();
                // A missing response or null mode resets to the LIST code rather than keeping an
                // earlier value.
                if (serviceAllianceDisplayModeDTO != null && serviceAllianceDisplayModeDTO.getDisplayMode() != null) {
                    displayMode = serviceAllianceDisplayModeDTO.getDisplayMode();
                } else {
                    displayMode = ServiceAllianceCategoryDisplayMode.LIST.getCode();
                }
                break;
            }

        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // Errors and QUIT keep the items last shown (updateUI stores them in datas).
        updateUI(datas);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request,
                                   RestRequestBase.RestState restState) {
        // Only QUIT is handled; other states leave the UI as it is.
        switch (restState) {
            case QUIT:
                updateUI(datas);
                break;
        }

    }
}
