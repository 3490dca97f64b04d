/*
 * Binds a list of parking cards to list rows, one row per card, each showing a single checkable
 * text line with the space number and the card's end date. Rows are recycled: getView inflates
 * list_item_card only when no old row is given, and it finds the text view once per row through a
 * ViewHolder cached in the row's tag.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.checkableview.CheckableTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.parking.ParkingCardDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CardAdapter extends BaseAdapter {
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * The constructor replaces this with its argument. It keeps that same list object rather than
     * a copy, so the caller's later changes show up once the adapter is notified.
     */
    private List<ParkingCardDTO> parkingCardDTOs = new ArrayList<>();

    public CardAdapter(List<ParkingCardDTO> parkingCardDTOs) {
        this.parkingCardDTOs = parkingCardDTOs;
    }

    @Override
    public int getCount() {
        return parkingCardDTOs.size();
    }

    @Override
    public ParkingCardDTO getItem(int position) {
        return parkingCardDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card, parent, false);
        ViewHolder holder = getHolder(convertView);
        ParkingCardDTO parkingCardDTO = getItem(position);
        // The line shows only when the card number is non-empty and an end time exists. Otherwise
        // it is set to GONE, so a recycled row does not show an earlier card's text.
        if (!Utils.isNullString(parkingCardDTO.getCardNumber()) && parkingCardDTO.getEndTime() != null) {
            holder.parkingSpaceInfoText.setText(parkingCardDTO.getCardNumber() + "号车位 (有效期至" + SIMPLE_DATE_FORMAT.format(parkingCardDTO.getEndTime()) + ")");
            holder.parkingSpaceInfoText.setVisibility(View.VISIBLE);
        } else {
            holder.parkingSpaceInfoText.setVisibility(View.GONE);
        }
        return convertView;
    }

    private ViewHolder getHolder(View view) {
        // The tag is null only on a freshly inflated row, so each row view gets exactly one
        // holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null)
            view.setTag(holder = new ViewHolder(view));

        return holder;
    }


    static class ViewHolder {

        CheckableTextView parkingSpaceInfoText;

        private ViewHolder(View view) {
            parkingSpaceInfoText = (CheckableTextView) view.findViewById(R.id.parking_space_info_text);
        }
    }

}
