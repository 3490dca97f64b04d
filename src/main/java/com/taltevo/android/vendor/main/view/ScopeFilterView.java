/*
 * Manages the discovery topic filter header. It loads filter items from the cache, requests fresh
 * ones from the server, groups them under two named groups with their children, and shows the
 * current item's name. reset runs the whole cycle: the cached default item is reported through
 * onCachedLoader, and the first server result through onFilterChanged with needRefresh false.
 * Tapping the header opens a chooser screen with the grouped children as JSON. The choice comes
 * back as a TopicFilterItemClickEvent on EventBus and is reported with needRefresh true. The
 * constructor registers with EventBus, so destroy is needed to unregister.
 */
package com.taltevo.android.vendor.main.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.TopicQueryFilterCache;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.rest.scope.GetTopicQueryFiltersRequest;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.main.TopicFilterItemClickEvent;
import com.taltevo.android.vendor.main.fragment.InformationScopeChooseFragment;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.ui.forum.ForumGetTopicQueryFiltersRestResponse;
import com.taltevo.rest.ui.forum.GetTopicQueryFilterCommand;
import com.taltevo.rest.ui.forum.TopicFilterDTO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScopeFilterView implements RestCallback {
    private static final String TAG = ScopeFilterView.class.getSimpleName();
    private static final int REST_GET_TOPIC_QUERY_FILTERS = 1;
    /**
     * Flat list from the cache or the server. Each load replaces it rather than merging into it.
     */
    private List<TopicFilterDTO> mTopicFilterDTOs = new ArrayList<>();
    /**
     * Group parents, at most one per named group, kept index-aligned with mChildrenData.
     */
    private List<TopicFilterDTO> mGroupData = new ArrayList<>();
    private List<List<TopicFilterDTO>> mChildrenData = new ArrayList<>();


    private LinearLayout mRoot;
    private View mView;

    private RelativeLayout layoutScope;
    private TextView tvDisplayName;
    private TopicFilterDTO mCurrentItem;

    private Context mContext;
    private OnFilterChanged mListener;

    /**
     * Set back to true by every reset, so each fresh load reports its server default once.
     */
    private boolean firstFlag = true;//始终获取第一次onRestError 和 onRestComplete

    public interface OnFilterChanged {
        void onFilterChanged(TopicFilterDTO item, boolean needRefresh);

        void onCachedLoader(TopicFilterDTO item);
    }

    public ScopeFilterView(Context context, OnFilterChanged listener) {
        mContext = context;
        mListener = listener;
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        // Container returned by getView. update adds the header to it or leaves it empty, so the
        // list always holds this same root.
        mRoot = new LinearLayout(mContext);
        // Inflated against mRoot only for layout params and not attached; update attaches it when
        // allowed.
        mView = LayoutInflater.from(mContext).inflate(R.layout.list_header_post_filter, mRoot, false);
        layoutScope = (RelativeLayout) mView.findViewById(R.id.layout_post_filter);
        tvDisplayName = (TextView) mView.findViewById(R.id.tv_display_name);
    }

    /**
     * Must be called after construction to load data and make the header clickable.
     */
    public void init() {
        reset();
        layoutScope.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Passes 0 when no item is current, together with only the grouped children
                // serialised as JSON.
                Intent intent = InformationScopeChooseFragment.buildIntent(mContext, mCurrentItem == null ? 0L : mCurrentItem.getId().longValue(), GsonHelper.toJson(mChildrenData));
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * The cache load and update run synchronously; the server result arrives later through
     * onRestComplete.
     */
    public void reset() {
        firstFlag = true;
        loadFromCache();
        getTopicQueryFilters();
        update();
    }

    private void loadFromCache() {
        ELog.d(TAG, "loadFromCache");
        // Replaces the list entirely, looked up by the current scene token.
        mTopicFilterDTOs = TopicQueryFilterCache.get(mContext, SceneHelper.getToken());
        mCurrentItem = getDefaultItem(mTopicFilterDTOs);
        if (mListener != null && mCurrentItem != null) {
            mListener.onCachedLoader(mCurrentItem);
        }
        update();
    }

    /**
     * Returns the first item with defaultFlag above 0, or null for a null, empty or default-free
     * list.
     */
    private TopicFilterDTO getDefaultItem(List<TopicFilterDTO> lists) {
        TopicFilterDTO defaultItem = null;
        if (lists == null || lists.size() == 0) {
            return null;
        }
        for (TopicFilterDTO item : lists) {
            if (item.getDefaultFlag() > 0) {
                defaultItem = item;
                break;
            }
        }
        return defaultItem;
    }

    /**
     * With a null or empty list, the groups built from earlier data are left in place.
     */
    private void refreshDatas() {
        if (mTopicFilterDTOs == null || mTopicFilterDTOs.size() == 0) {
            return;
        }
        mGroupData.clear();
        mChildrenData.clear();
        refreshParkGroup();
        refreshCompanyGroup();
    }

    /**
     * Takes the first non-leaf item (leafFlag 0) whose name matches the park group string,
     * collects every later item whose parentId equals its id, then stops. For example, [P(id 5),
     * A(parent 5), B(parent 7), C(parent 5)] gives group P with children A and C.
     */
    private void refreshParkGroup() {
        final int topicFilterDTOsSize = mTopicFilterDTOs.size();
        for (int i = 0; i < topicFilterDTOsSize; i++) {
            TopicFilterDTO parentDTO = mTopicFilterDTOs.get(i);
            if (parentDTO.getLeafFlag() != null && parentDTO.getLeafFlag() == 0 && mContext.getString(R.string.park_group).equals(parentDTO.getName())) {
                mGroupData.add(parentDTO);
                List<TopicFilterDTO> children = new ArrayList<>();
                for (int j = i + 1; j < topicFilterDTOsSize; j++) {
                    TopicFilterDTO childDTO = mTopicFilterDTOs.get(j);
                    // Later items with a null parent id are skipped.
                    if (childDTO.getParentId() != null && childDTO.getParentId().longValue() == parentDTO.getId().longValue()) {
                        children.add(childDTO);
                    }
                }
                mChildrenData.add(children);
                break;
            }
        }
    }

    /**
     * Same scan as refreshParkGroup but for the company group name. It runs second, so a park
     * group, when present, always comes first in mGroupData.
     */
    private void refreshCompanyGroup() {
        final int topicFilterDTOsSize = mTopicFilterDTOs.size();
        for (int i = 0; i < topicFilterDTOsSize; i++) {
            TopicFilterDTO parentDTO = mTopicFilterDTOs.get(i);
            if (parentDTO.getLeafFlag() != null && parentDTO.getLeafFlag() == 0 && mContext.getString(R.string.company_group).equals(parentDTO.getName())) {
                mGroupData.add(parentDTO);
                List<TopicFilterDTO> children = new ArrayList<>();
                for (int j = i + 1; j < topicFilterDTOsSize; j++) {
                    TopicFilterDTO childDTO = mTopicFilterDTOs.get(j);
                    if (childDTO.getParentId() != null && childDTO.getParentId().longValue() == parentDTO.getId().longValue()) {
                        children.add(childDTO);
                    }
                }
                mChildrenData.add(children);
                break;
            }
        }
    }

    /**
     * Empties the data lists and unregisters from EventBus, so filter click events no longer reach
     * this object.
     */
    public void destroy() {
        // 销毁数据
        mChildrenData.clear();
        if (mTopicFilterDTOs != null) {
            mTopicFilterDTOs.clear();
        }
        mGroupData.clear();
        EventBus.getDefault().unregister(this);
    }

    private void getTopicQueryFilters() {
        GetTopicQueryFilterCommand cmd = new GetTopicQueryFilterCommand();
        cmd.setSceneToken(SceneHelper.getToken());
        cmd.setFilterType("discovery");
        GetTopicQueryFiltersRequest request = new GetTopicQueryFiltersRequest(mContext, cmd);
        // The request id lets onRestComplete and onRestError recognise this response, and it is
        // sent with the current scene token and filter type discovery.
        request.setId(REST_GET_TOPIC_QUERY_FILTERS);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Rebuilds the groups, then adds the header only when SceneHelper.isPmAdmin() is true;
     * otherwise mRoot stays empty. The label is refreshed in both cases.
     */
    private void update() {
        refreshDatas();
        mRoot.removeAllViews();

        if (SceneHelper.isPmAdmin()) {
            mRoot.addView(mView);
        }
        setDisplayName();
    }


    /**
     * Shows the current item's name. When the name equals the fixed label below, it is prefixed
     * with the name of the group whose id matches the item's parentId, so group "G" gives "G-"
     * plus the label. With no current item or no name, the old text is kept.
     */
    private void setDisplayName() {
        String name = "";
        if (mCurrentItem != null && mCurrentItem.getName() != null) {
            name = mCurrentItem.getName();
            if ("\u5168\u90e8".equals(mCurrentItem.getName())) {
                for (TopicFilterDTO dto : mGroupData) {
                    if (dto.getId() != null && dto.getId().equals(mCurrentItem.getParentId())) {
                        if (!TextUtils.isEmpty(dto.getName())) {
                            name = dto.getName() + "-" + mCurrentItem.getName();
                            break;
                        }
                    }
                }
            }
            tvDisplayName.setText(name);
        }
    }

    public View getView() {
        return mRoot;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_GET_TOPIC_QUERY_FILTERS:
                final ForumGetTopicQueryFiltersRestResponse responseL = (ForumGetTopicQueryFiltersRestResponse) response;
                // A successful response replaces the cached data with the server list, even when
                // that list is empty.
                mTopicFilterDTOs = responseL.getResponse();
                mCurrentItem = getDefaultItem(mTopicFilterDTOs);
                // Only the first success after a reset reports to the listener; later responses
                // only update the view.
                if (mListener != null && mCurrentItem != null && firstFlag) {
                    mListener.onFilterChanged(mCurrentItem, false);
                    firstFlag = false;
                }
                update();
                break;
            default:
                break;
        }
        // Returns false in every case.
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        switch (request.getId()) {
            case REST_GET_TOPIC_QUERY_FILTERS:
                // On failure the cached default, if any, is reported. firstFlag stays true, so a
                // later success still reports.
                if (mListener != null && mCurrentItem != null && firstFlag) {
                    mListener.onFilterChanged(mCurrentItem, false);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING sets the flag and every other state clears it.
        switch (state) {
            case RUNNING:
                isRequestRunning = true;
                break;
            default:
                isRequestRunning = false;
                break;
        }
    }

    private boolean isRequestRunning = false;

    public boolean isRequestRunning() {//请求是否正在运行
        return isRequestRunning;
    }

    /**
     * Delivered on the main thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicFilterItemClickEvent(TopicFilterItemClickEvent event) {
        if (event != null && event.getTopicFilterDTO() != null) {
            // Replaces the current item without regrouping; needRefresh true tells the listener to
            // reload.
            mCurrentItem = event.getTopicFilterDTO();
            if (mListener != null) {
                mListener.onFilterChanged(mCurrentItem, true);
            }
            setDisplayName();
        }
    }
}
