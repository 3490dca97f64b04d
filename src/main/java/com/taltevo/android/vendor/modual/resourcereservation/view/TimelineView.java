/*
 * Draws a horizontally scrolling 24-hour timeline in which each hour cell holds two half-hour
 * blocks, coloured grey when a given range fully covers them and orange otherwise. setRange turns
 * each RangeDTO's start and end milliseconds into hours rounded down to the half hour and stores
 * them in the adapter's parallel starts and ends lists. It then rebinds all 24 cells. Before
 * reading the ranges, it scrolls toward the hour read when the adapter was built. The shared move
 * flag carries a scroll that can only finish after scrollToPosition has laid out the target cell.
 */
package com.taltevo.android.vendor.modual.resourcereservation.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.rentalv2.RangeDTO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class TimelineView extends FrameLayout{
    private Context mContext;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private TimelineAdapter mAdapter;
    /**
     * Set when the target cell lay beyond the visible cells. The scroll listener added in setRange
     * clears it and adjusts the position once the cell exists.
     */
    private boolean move;

    public TimelineView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        mRecyclerView = new RecyclerView(mContext);
        // Horizontal, one item per hour of the day.
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new TimelineAdapter();
        mRecyclerView.setAdapter(mAdapter);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(mRecyclerView, layoutParams);

    }

    public void setRange(List<RangeDTO> list){
        mAdapter.setRange(list);
    }

    /**
     * Aims at the cell before n, while n = 0 stays 0. For example, n = 9 targets cell 8. If cell 8
     * is at or before the first visible cell, scrollToPosition is enough. If it is visible,
     * scrollBy its left edge brings it to the start. If it lies beyond, scrollToPosition only
     * brings it into view, and move asks the listener to finish the job.
     */
    private void moveToPosition(int n) {
        if(n>0)
            --n;
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // The child index is relative to the first visible cell. Scrolling by that child's
            // left offset puts it flush with the start.
            int top = mRecyclerView.getChildAt(n - firstItem).getLeft();
            mRecyclerView.scrollBy(top, 0);
        } else {
            mRecyclerView.scrollToPosition(n);
            move = true;
        }
    }

    private class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.ViewHolder>{
        /**
         * Parallel lists: index i holds range i's start and end in hours, from 0 to 24 in
         * half-hour steps.
         */
        private ArrayList<Float> starts = new ArrayList<>();
        private ArrayList<Float> ends = new ArrayList<>();
        /**
         * Hour of day, in the default time zone, at the time the adapter is built. It is not
         * refreshed later and is the cell the timeline scrolls to.
         */
        private int offset;

        private TimelineAdapter(){
            Calendar cal = Calendar.getInstance(Locale.CHINA);
            offset = cal.get(Calendar.HOUR_OF_DAY);
            Log.d("aaa", offset +"");
        }

        public void setRange(List<RangeDTO> list){
            starts.clear();
            ends.clear();

            Calendar cal = Calendar.getInstance(Locale.CHINA);
            // The scroll depends only on offset, so it happens before the new ranges are read.
            moveToPosition(offset);
            if(CollectionUtils.isNotEmpty(list)){
                float start, end;
                for(RangeDTO r : list) {
                    cal.setTimeInMillis(r.getRangeStart());
                    start = cal.get(Calendar.HOUR_OF_DAY);
                    // Minutes round down to the half hour and seconds are ignored, so 9:45 gives
                    // 9.5 and 9:15 gives 9.0. Only the hour of day is used, not the date.
                    if(cal.get(Calendar.MINUTE) >= 30) {
                        start += 0.5f;
                    }
                    Log.d("bbb", "start: "+ start);
                    cal.setTimeInMillis(r.getRangeEnd());
                    end = cal.get(Calendar.HOUR_OF_DAY);
                    // An end of exactly midnight counts as 24, so a range ending at the next day's
                    // start covers the last cell. For example, 22:00 to 00:00:00 gives 22 to 24.
                    if(end == 0f && cal.get(Calendar.MINUTE) == 0 && cal.get(Calendar.SECOND) == 0)
                        end = 24f;
                    if(cal.get(Calendar.MINUTE) >= 30){
                            end += 0.5f;
                    }
                    Log.d("bbb", "end: "+ end);
                    starts.add(start);
                    ends.add(end);
                }
            }

            // Finishes a scroll that moveToPosition could only bring into view. On the next scroll
            // event, or when scrolling settles while move is set, the cell at offset is shifted to
            // the left edge.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        move = false;
                        // Converted to a child index relative to the first visible cell. An index
                        // outside the laid-out children means the cell is not attached, so nothing
                        // moves.
                        int n = offset - mLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < mRecyclerView.getChildCount()) {
                            int top = mRecyclerView.getChildAt(n).getLeft();
                            mRecyclerView.smoothScrollBy(top, 0);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (move) {
                        move = false;
                        int n = offset - mLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < mRecyclerView.getChildCount()) {
                            int top = mRecyclerView.getChildAt(n).getLeft();
                            mRecyclerView.scrollBy(top, 0);
                        }
                    }
                }
            });

            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_resource_timeline, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Position 23 is the last of the 24 cells, so it also labels its right end with 24.
            if(position == 23){
                holder.text2.setText("24");
                holder.text2.setVisibility(View.VISIBLE);
            } else {
                holder.text2.setVisibility(View.GONE);
            }
            holder.text1.setText(position + "");
            // Each cell spans position to position + 1 hours, with view1 as the first half and
            // view2 as the second. The bounds live in view tags, and checked is reset because
            // holders are reused.
            holder.view1.setTag(R.id.min, position + 0f);
            holder.view1.setTag(R.id.max, position + 0.5f);
            holder.view1.setTag(R.id.checked, false);
            holder.view2.setTag(R.id.min, position + 0.5f);
            holder.view2.setTag(R.id.max, position + 1f);
            holder.view2.setTag(R.id.checked, false);

            if(CollectionUtils.isNotEmpty(starts)){
                int count = starts.size();
                // A block turns grey as soon as any range fully contains it, and the checked tag
                // keeps it grey for later ranges. Otherwise it is orange. For example, the range
                // 9.0 to 10.5 greys both blocks of cell 9 and the first block of cell 10, but 10.5
                // to 11 fails max <= end and stays orange.
                for (int i = 0; i < count; i++){
                    float start = starts.get(i);
                    float end = ends.get(i);
                    float min = (float) holder.view1.getTag(R.id.min);
                    float max = (float) holder.view1.getTag(R.id.max);

                    if((boolean)holder.view1.getTag(R.id.checked)){
                        holder.view1.setBackgroundColor(ContextCompat.getColor(holder.view1.getContext(), R.color.background_grey));
                        holder.view1.setTag(R.id.checked, true);
                    } else {
                        if (min >= start && max <= end) {
                            holder.view1.setBackgroundColor(ContextCompat.getColor(holder.view1.getContext(), R.color.background_grey));
                            holder.view1.setTag(R.id.checked, true);
                        } else {
                            holder.view1.setBackgroundColor(ContextCompat.getColor(holder.view1.getContext(), R.color.sdk_color_orange));
                            holder.view1.setTag(R.id.checked, false);
                        }
                    }

                    min = (float) holder.view2.getTag(R.id.min);
                    max = (float) holder.view2.getTag(R.id.max);
                    if((boolean)holder.view2.getTag(R.id.checked)){
                        holder.view2.setBackgroundColor(ContextCompat.getColor(holder.view2.getContext(), R.color.background_grey));
                        holder.view2.setTag(R.id.checked, true);
                    } else {
                        if (min >= start && max <= end) {
                            holder.view2.setBackgroundColor(ContextCompat.getColor(holder.view2.getContext(), R.color.background_grey));
                            holder.view2.setTag(R.id.checked, true);
                        } else {
                            holder.view2.setBackgroundColor(ContextCompat.getColor(holder.view2.getContext(), R.color.sdk_color_orange));
                            holder.view2.setTag(R.id.checked, false);
                        }
                    }
                }
            } else {
                // With no ranges, every block is orange.
                holder.view1.setBackgroundColor(ContextCompat.getColor(holder.view1.getContext(), R.color.sdk_color_orange));
                holder.view2.setBackgroundColor(ContextCompat.getColor(holder.view2.getContext(), R.color.sdk_color_orange));
            }
        }

        @Override
        public int getItemCount() {
            // Always 24 hourly cells, whatever ranges are set.
            return 24;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View view1;
            View view2;
            TextView text1;
            TextView text2;

            public ViewHolder(View itemView) {
                super(itemView);

                view1 = itemView.findViewById(R.id.view1);
                view2 = itemView.findViewById(R.id.view2);
                text1 = (TextView) itemView.findViewById(R.id.text1);
                text2 = (TextView) itemView.findViewById(R.id.text2);
            }
        }
    }

}
