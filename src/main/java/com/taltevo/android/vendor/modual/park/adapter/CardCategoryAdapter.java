/*
 * Lists parking card request types, showing each one's type name and monthly price. Rows reuse
 * list_item_card_category views with a ViewHolder kept in the tag, and getView fills both labels
 * from the DTO at that position, using fallbacks when fields are missing.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CardCategoryAdapter extends BaseAdapter {

    private List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<>();

    /**
     * The pattern "#.##" keeps at most two decimals and drops trailing zeros: 150.0 becomes "150",
     * 99.5 becomes "99.5", and 12.3456 becomes "12.35".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public CardCategoryAdapter(List<ParkingCardRequestTypeDTO> cardtypes){
        this.mParkingCardRequestTypeDTOs = cardtypes;
    }

    @Override
    public int getCount() {
        return mParkingCardRequestTypeDTOs.size();
    }

    @Override
    public ParkingCardRequestTypeDTO getItem(int position){
        return mParkingCardRequestTypeDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView != null){
            view = convertView;
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_card_category, parent, false);
        }
        ViewHolder holder = getHolder(view);
        ParkingCardRequestTypeDTO cardRequestTypeDTO = getItem(position);
        // A null or empty type name shows "无" rather than leaving a recycled row's old text.
        if(!TextUtils.isEmpty(cardRequestTypeDTO.getCardTypeName())){
            holder.cardName.setText(cardRequestTypeDTO.getCardTypeName());
        }else {
            holder.cardName.setText("无");
        }
        if(cardRequestTypeDTO.getPrice() != null){
            // For example, a price of 150 reads "¥150元/月"; a null price clears the label so a
            // reused view does not keep another card's price.
            holder.cardPrice.setText("¥"+ DECIMAL_FORMAT.format(cardRequestTypeDTO.getPrice())+"元/月");
        }else {
            holder.cardPrice.setText("");
        }


        return view;
    }

    /**
     * Creates the holder lazily, once per inflated view, and keeps it in the tag for later
     * recycles.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder != null) {
            // view已经创建好，根本不需要初始化
        } else {
            // view还没有创建，需要初始化。
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {

        TextView cardName;
        TextView cardPrice;

        private ViewHolder(View rootView) {
            cardName = (TextView) rootView.findViewById(R.id.card_name);
            cardPrice = (TextView) rootView.findViewById(R.id.card_price);
        }
    }
}
