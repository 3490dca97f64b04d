/*
 * Shows a feed module as a titled, horizontally scrolling list with a More link. getView inflates
 * the layout once, builds the adapter over mEntities and calls updateData, which sets the title
 * and asks the base class to load data. Results come back through onUpdate, which refills
 * mEntities in place and toggles the More link. Item and More taps are passed to the base class's
 * itemClick and clickMore.
 */
package com.taltevo.android.modual.launchpad.feedview.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.R;
import com.taltevo.android.modual.launchpad.feedview.adapter.GalleryAdapter;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class GalleryFeedView extends FeedBaseView implements GalleryAdapter.OnItemClickListener {

    private TextView mTvTitle;
    private TextView mTvMore;
    private NestedRecyclerView mRecyclerView;
    private GalleryAdapter mAdapter;
    /**
     * The adapter is built over this list, which onUpdate clears and refills in place rather than
     * replacing, so the adapter must be notified after each change.
     */
    private List<ModulePromotionEntityDTO> mEntities = new ArrayList<>();
    private View mView;//根视图


    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //点击更多
            clickMore();
        }
    };


    public GalleryFeedView(Activity activity,LaunchPadLayoutGroupDTO launchPadLayoutGroupDTO,LaunchPadItemDTO launchPadItemDTO) {
        super(activity,launchPadLayoutGroupDTO,launchPadItemDTO);
    }

    /*
    * 构造根视图并让子View注册点击回调事件
    * 加载网络数据
    * */
    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Builds the view only once and only when a parent is given; a null viewGroup on the first
        // call returns null and loads nothing. Later calls return the cached view without
        // reloading data.
        if(mView == null && viewGroup!=null){
            mView = inflater.inflate(R.layout.layout_gallery_feed,viewGroup,false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvMore = (TextView) mView.findViewById(R.id.tv_more);
            mTvMore.setOnClickListener(mOnClickListener);

            mRecyclerView = (NestedRecyclerView) mView.findViewById(R.id.gallery);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(viewGroup.getContext(), LinearLayoutManager.HORIZONTAL, false);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // 设置固定大小
            mRecyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off so the horizontal list does not take part in the
            // enclosing container's nested scroll.
            mRecyclerView.setNestedScrollingEnabled(false);
            mAdapter = new GalleryAdapter(mEntities,mInstanceConfig);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(GalleryFeedView.this);
            // Runs last because updateData writes to mTvTitle, which is only assigned above.
            updateData(mLaunchPadItemDTO);
        }
        return mView;
    }


    //实现item点击回调
    @Override
    public void onItemClick(int postion) {
        // postion indexes mEntities directly, so it must be within the current list size.
        ModulePromotionEntityDTO entityDTO = mEntities.get(postion);
        if(entityDTO!=null){
            itemClick(entityDTO);
        }
    }

    /*
    * 传入新的数据更新UI
    * 1.设置标题
    * 2.请求最新的网络数据ModulePromotionEntityDTO
    * */
    @Override
    public void updateData(LaunchPadItemDTO launchPadItemDTO) {
        // launchPadItemDTO must be non-null; an empty label leaves the previous title text in
        // place.
        mLaunchPadItemDTO = launchPadItemDTO;
        //更新标题文字
        String title = mLaunchPadItemDTO.getItemLabel();
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        }
        //无论数据是否更新都请求最新的网络数据
        getNetworkData();
    }


    /*
    * 1.若数据更新则先清空数据集再更新数据
    * 2.更新是否显示查看更多
    * 3.回调刷新布局
    * */
    @Override
    protected void onUpdate(List<ModulePromotionEntityDTO> entities, boolean more) {
        // The UI refresh is skipped when the new list is non-empty and serializes to the same JSON
        // as the shown one, but the listener is still notified. An empty or null list never counts
        // as unchanged: null, for example, clears mEntities, refreshes the adapter and passes null
        // to the listener.
        if(CollectionUtils.isNotEmpty(entities)&&(GsonHelper.toJson(entities).equals(GsonHelper.toJson(mEntities)))){//数据未变化
            if(mOnDataUpdatedListener!=null){
                mOnDataUpdatedListener.onDataUpdated(entities);
            }
            return;
        }
        mEntities.clear();
        if (entities != null) {
            mEntities.addAll(entities);
        }
        mAdapter.notifyDataSetChanged();//列表更新了，刷新ui
        // The More link is hidden when more is true and shown when it is false; the check below
        // only avoids a redundant setVisibility call.
        int visibility = more ? View.GONE : View.VISIBLE;
        if (mTvMore.getVisibility() != visibility) {
            mTvMore.setVisibility(visibility);
        }
        if(mOnDataUpdatedListener!=null){
            mOnDataUpdatedListener.onDataUpdated(entities);
        }

    }
}
