/*
 * ListView adapter over DoorAuthDTO records in the platform two-line row: the first line is the
 * door name with a valid or expired tag, the second the nickname, phone and validity range
 * formatted to the minute.
 */
package com.taltevo.android.plugin.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.rest.aclink.DoorAuthDTO;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the authorisation history: door and state, then visitor and validity.
 */
public class AuthorizerecordAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<DoorAuthDTO> mData;
    /**
     * One formatter per adapter, reused for every row; minute precision in the China locale.
     */
    private final SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public AuthorizerecordAdapter(Context context, List<DoorAuthDTO> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public DoorAuthDTO getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not an id taken from the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = mInflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        // A missing start or end time leaves that side blank, so with neither set the range part
        // reads only " - ".
        DoorAuthDTO dto = mData.get(position);
        // Only a status of exactly 1 counts as valid; null or any other value, such as 0 or 2,
        // gets the expired tag. The null check comes first so comparing the boxed status with 1
        // cannot throw.
        boolean valid = dto.getStatus() != null && dto.getStatus() == 1;
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(dto.getDoorName() + (valid ? "（有效）" : "（已失效）"));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(dto.getNickname() + " " + dto.getPhone() + "  "
                + (dto.getValidFromMs() == null ? "" : mFormat.format(dto.getValidFromMs())) + " - "
                + (dto.getValidEndMs() == null ? "" : mFormat.format(dto.getValidEndMs())));
        return convertView;
    }
}
