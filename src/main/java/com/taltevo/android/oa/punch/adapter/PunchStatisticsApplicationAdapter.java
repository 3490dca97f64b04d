/*
 * Feeds a RecyclerView with exception-request statistics items. setDatas copies the given list
 * into the adapter's own list and redraws all cells. Each bound cell receives its item and the
 * listener current at bind time, so a listener set later reaches only cells bound afterwards.
 */
package com.taltevo.android.oa.punch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

/** The month statistics cells of one block. */
public class PunchStatisticsApplicationAdapter extends RecyclerView.Adapter<PunchStatisticsApplicationHolder> {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list show only after
     * another setDatas.
     */
    private final List<PunchExceptionRequestStatisticsItemDTO> mDatas = new ArrayList<>();
    private PunchStatisticsApplicationHolder.OnItemClickListener mOnItemClickListener;

    public void setDatas(List<PunchExceptionRequestStatisticsItemDTO> datas) {
        mDatas.clear();
        // A null list leaves the adapter empty, clearing all cells.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PunchStatisticsApplicationHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public PunchStatisticsApplicationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PunchStatisticsApplicationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_punch_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(PunchStatisticsApplicationHolder holder, int position) {
        // Positions come from getItemCount over the same list, so get(position) stays in range.
        holder.bindData(mDatas.get(position), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
