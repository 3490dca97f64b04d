/*
 * Binds a list of application records to rows of list_item_schedule, recycling row views and
 * formatting each creation time as a date.
 */
package com.taltevo.android.vendor.modual.park.apply.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.parking.ParkingCardRequestDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's month-card applications: plate number, owner and the day applied.
 */
public class ScheduleAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so getItem and getView are never asked for a row.
     */
    private final List<ParkingCardRequestDTO> mRequests;
    /**
     * Formats epoch milliseconds in the device's default time zone. SimpleDateFormat is not
     * thread-safe, and this instance is used only from getView.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public ScheduleAdapter(List<ParkingCardRequestDTO> requests) {
        mRequests = requests;
    }

    @Override
    public int getCount() {
        return mRequests == null ? 0 : mRequests.size();
    }

    @Override
    public ParkingCardRequestDTO getItem(int position) {
        return mRequests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound below, so every field is set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_schedule, parent, false);
        }
        // A null create time is shown as an empty date instead of being formatted.
        ParkingCardRequestDTO dto = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_plate_number)).setText(dto.getPlateNumber());
        ((TextView) convertView.findViewById(R.id.tv_owner_name)).setText(dto.getPlateOwnerName());
        ((TextView) convertView.findViewById(R.id.tv_apply_time)).setText(dto.getCreateTime() == null ? "" : mFormat.format(new Date(dto.getCreateTime())));
        return convertView;
    }
}
