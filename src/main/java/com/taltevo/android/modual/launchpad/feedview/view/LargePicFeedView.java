/*
 * Shows a feed module as a titled vertical list in a NoScrollListView with a More link. getView
 * inflates once, binds LargePicAdapter over mEntities and calls updateData, which sets the title
 * and starts the base class's network load. onUpdate then refills the shared list and toggles the
 * More link. Row and More taps are forwarded to the base class.
 */
package com.taltevo.android.modual.launchpad.feedview.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.taltevo.rest.launchpad.LaunchPadLayoutGroupDTO;
import com.taltevo.android.R;
import com.taltevo.android.modual.launchpad.feedview.adapter.LargePicAdapter;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.rest.promotion.ModulePromotionEntityDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class LargePicFeedView extends FeedBaseView implements AdapterView.OnItemClickListener{
    private View mView;
    private TextView mTvTitle;
    private TextView mTvMore;
    private NoScrollListView mListView;
    private LargePicAdapter mAdapter;

    private List<ModulePromotionEntityDTO> mEntities = new ArrayList<>();

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //点击更多
            clickMore();
        }
    };


    public LargePicFeedView(Activity activity,LaunchPadLayoutGroupDTO launchPadLayoutGroupDTO,LaunchPadItemDTO launchPadItemDTO) {
        super(activity,launchPadLayoutGroupDTO,launchPadItemDTO);
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // The view is inflated once, with no null check on viewGroup; later calls reuse it and do
        // not reload data.
        if(mView == null){
            mView = inflater.inflate(R.layout.layout_large_pic_feed,viewGroup,false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvMore = (TextView) mView.findViewById(R.id.tv_more);
            mTvMore.setOnClickListener(mOnClickListener);

            mListView = (NoScrollListView) mView.findViewById(R.id.list_view);
            // The list is made non-focusable in both modes so it does not take focus inside the
            // enclosing layout.
            mListView.setFocusable(false);
            mListView.setFocusableInTouchMode(false);
            mListView.setOnItemClickListener(this);

            mAdapter = new LargePicAdapter(mEntities,mInstanceConfig);
            mListView.setAdapter(mAdapter);
            // Must follow the lookups above, since updateData writes to mTvTitle.
            updateData(mLaunchPadItemDTO);
        }
        return mView;
    }

    @Override
    public void updateData(LaunchPadItemDTO launchPadItemDTO) {
        // Requires a non-null item and, when its label is non-empty, a view already built by
        // getView; an empty label keeps the old title.
        mLaunchPadItemDTO = launchPadItemDTO;
        //更新标题文字
        String title = mLaunchPadItemDTO.getItemLabel();
        if(!TextUtils.isEmpty(title)){
            mTvTitle.setText(title);
        }
        //无论数据是否更新都请求最新的网络数据
        getNetworkData();
    }

    @Override
    protected void onUpdate(List<ModulePromotionEntityDTO> entities, boolean more) {
        // Non-empty data whose JSON matches the current list only notifies the listener. Null or
        // empty input always clears the list, refreshes the adapter and sets the More link.
        if(CollectionUtils.isNotEmpty(entities)&&(GsonHelper.toJson(entities).equals(GsonHelper.toJson(mEntities)))){//数据未变化
            if(mOnDataUpdatedListener!=null){
                mOnDataUpdatedListener.onDataUpdated(entities);
            }
            return ;
        }
        mEntities.clear();
        if (entities != null) {
            mEntities.addAll(entities);
        }
        mAdapter.notifyDataSetChanged();//列表更新了，刷新ui
        // more being true hides the link; false shows it.
        mTvMore.setVisibility(more ? View.GONE : View.VISIBLE);
        if(mOnDataUpdatedListener!=null){
            mOnDataUpdatedListener.onDataUpdated(entities);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the row through the adapter at the tapped position and casts it, so the adapter
        // must return ModulePromotionEntityDTO items.
        ModulePromotionEntityDTO entityDTO = (ModulePromotionEntityDTO)parent.getItemAtPosition(position);
        if(entityDTO!=null){
            itemClick(entityDTO);
        }
    }
}
