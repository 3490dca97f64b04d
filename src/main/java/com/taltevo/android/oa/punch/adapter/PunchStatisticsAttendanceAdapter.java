/*
 * Feeds a RecyclerView with attendance status statistics items. setDatas copies the given list
 * into the adapter's own list and redraws all cells. Each bound cell receives its item and the
 * listener current at bind time, so a listener set later reaches only cells bound afterwards.
 */
package com.taltevo.android.oa.punch.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

/** The month statistics cells of one block. */
public class PunchStatisticsAttendanceAdapter extends RecyclerView.Adapter<PunchStatisticsAttendanceHolder> {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list show only after
     * another setDatas.
     */
    private final List<PunchStatusStatisticsItemDTO> mDatas = new ArrayList<>();
    private PunchStatisticsAttendanceHolder.OnItemClickListener mOnItemClickListener;

    public void setDatas(List<PunchStatusStatisticsItemDTO> datas) {
        mDatas.clear();
        // A null list leaves the adapter empty, clearing all cells.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PunchStatisticsAttendanceHolder.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public PunchStatisticsAttendanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same cell layout as the exception-request adapter; only the holder type
        // differs.
        return new PunchStatisticsAttendanceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_punch_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(PunchStatisticsAttendanceHolder holder, int position) {
        holder.bindData(mDatas.get(position), mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
