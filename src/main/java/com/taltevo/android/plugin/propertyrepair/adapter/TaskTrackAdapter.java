/*
 * Backs a list view with a task's log entries, filling each row from one entry with operator,
 * content and formatted time, and blank text for any missing field.
 */
package com.taltevo.android.plugin.propertyrepair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.pmtask.PmTaskLogDTO;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * The log of a task: who did what and when, one row per step.
 */
public class TaskTrackAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<PmTaskLogDTO> mData;
    /**
     * Formats operator times to the minute in the device's default zone and locale; one instance
     * serves every row.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public TaskTrackAdapter(Context context, List<PmTaskLogDTO> list) {
        mInflater = LayoutInflater.from(context);
        mData = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is requested and getItem is never reached.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public PmTaskLogDTO getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given; all three texts are set below, so nothing from the
        // earlier entry remains.
        View view = convertView != null ? convertView : mInflater.inflate(R.layout.list_item_task_track, parent, false);
        PmTaskLogDTO log = getItem(position);
        ((TextView) view.findViewById(R.id.tv_operator)).setText(log.getOperatorName() == null ? "" : log.getOperatorName());
        ((TextView) view.findViewById(R.id.tv_content)).setText(log.getContent() == null ? "" : log.getContent());
        ((TextView) view.findViewById(R.id.tv_time)).setText(log.getOperatorTime() == null ? "" : sdf.format(log.getOperatorTime()));
        return view;
    }
}
