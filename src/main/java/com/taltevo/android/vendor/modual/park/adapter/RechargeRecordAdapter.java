/*
 * Shows recharge order records as list rows with plate number, status, amount, paid time and
 * recharge type. getView inflates a row only when no recycled view is given, getHolder stores the
 * row's child views in its tag, and ViewHolder.bindView writes every field from the order.
 * bindView clears a field when its value is null, empty or an unknown code. Status and type codes
 * are turned into enums through fromCode, and the status also picks the badge's background and
 * text colour. The list passed to the constructor is kept and must be non-null, since getCount
 * reads its size directly.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.rest.parking.ParkingRechargeType;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 充值记录适配器 ： 把数据绑定到View上
 */
public class RechargeRecordAdapter extends BaseAdapter {

    private List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs;

    /**
     * Times are shown on a 24-hour clock to the minute, so seconds are dropped.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so an amount of 8.10 shows
     * as "8.1" and 50.00 as "50".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##"); //最多保留两位小数

    /**
     * 构造函数，设置显示数据
     * @param parkingRechargeOrderDTOs 显示数据
     */
    public RechargeRecordAdapter(List<ParkingRechargeOrderDTO> parkingRechargeOrderDTOs){
        this.parkingRechargeOrderDTOs = new ArrayList<>();
        // The caller's list is used as given, not copied, so later edits to it appear on the next
        // getCount or getView.
        this.parkingRechargeOrderDTOs = parkingRechargeOrderDTOs;
    }

    /**
     * @return 数据长度
     */
    @Override
    public int getCount() {
        return parkingRechargeOrderDTOs.size();
    }

    /**
     * @param position   要找到数据的下标
     * @return 某下标对应的数据
     */
    @Override
    public ParkingRechargeOrderDTO getItem(int position) {
        return parkingRechargeOrderDTOs.get(position);
    }

    /**
     *
     * @param position   要找到数据的下标
     * @return  数据的id，即其下标
     */
    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    /**
     * @param position    要获取的View的下标
     * @param convertView 可复用的view
     * @param parent      父view
     * @return 复用或新建的view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_recharge_record, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        ParkingRechargeOrderDTO orderDTO = getItem(position);
        // bindView sets every text field on each call, so a recycled row never shows a value left
        // over from an earlier order.
        holder.bindView(orderDTO);

        return convertView;
    }

    //若缓存有holder，则返回；反之，将新建好的holder存入缓存
    private ViewHolder getHolder(View convertView) {
        // A freshly inflated row has no tag, so a holder is made and stored once; reused rows skip
        // the findViewById lookups.
        ViewHolder holder = (ViewHolder)convertView.getTag();
        if(holder == null){
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    //类内部类，unit item的布局文件中的子组件
    static class ViewHolder{
        TextView tvOrderStatus;
        TextView tvRechargeType;
        TextView tvAmount;
        TextView tvPlateNumber;
        TextView tvRechargeTime;

        private ViewHolder(View containerView) {
            // These ids must exist in list_item_recharge_record, or the matching field is null and
            // bindView fails when it writes to it.
            tvPlateNumber = (TextView) containerView.findViewById(R.id.tv_plate_number);
            tvOrderStatus = (TextView) containerView.findViewById(R.id.tv_order_status);
            tvAmount = (TextView) containerView.findViewById(R.id.tv_amount);
            tvRechargeTime = (TextView) containerView.findViewById(R.id.tv_recharge_time);
            tvRechargeType = (TextView) containerView.findViewById(R.id.tv_recharge_type);
        }

        //绑定数据
        public void bindView(ParkingRechargeOrderDTO orderDTO) {
            // Each field is written from its value. A null or empty value clears the view's
            // text.
            if (TextUtils.isEmpty(orderDTO.getPlateNumber())) {
                // Clearing matters because the row may be recycled and still show another order's
                // plate.
                tvPlateNumber.setText("");
            } else
                tvPlateNumber.setText(orderDTO.getPlateNumber());

            if (orderDTO.getStatus() == null) {
                tvOrderStatus.setText("");
            } else {
                // fromCode maps the raw status code to the enum. An unknown code yields null, and
                // the status text is then cleared.
                ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(orderDTO.getStatus());
                if (status == null) {
                    tvOrderStatus.setText("");
                } else {
                    tvOrderStatus.setText(status.getDescription());
                    switch (status) {
                        // RECHARGED falls through to PAID, so both statuses share the grey style.
                        case RECHARGED:
                        case PAID:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_gray_light_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_gray_light));
                            break;
                        case REFUNDED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_blue_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_099));
                            break;
                        case FAILED:
                            tvOrderStatus.setBackgroundResource(R.drawable.sdk_circle_red_with_stroke_small_radius);
                            tvOrderStatus.setTextColor(ContextCompat.getColor(tvOrderStatus.getContext(), R.color.sdk_color_red));
                            break;
                    }
                }
            }

            if (orderDTO.getPrice() == null) {
                tvAmount.setText("");
            } else
                tvAmount.setText(tvAmount.getContext().getString(R.string.price_cny, DECIMAL_FORMAT.format(orderDTO.getPrice())));

            if (orderDTO.getPaidTime() == null) {
                tvRechargeTime.setText("");
            } else
                tvRechargeTime.setText(DATE_FORMAT.format(orderDTO.getPaidTime()));

            if (orderDTO.getRechargeType() == null) {
                tvRechargeType.setText("");
            } else {
                // The recharge type code goes through fromCode the same way as status. An unknown
                // code yields null and clears the type text.
                ParkingRechargeType rechargeType = ParkingRechargeType.fromCode(orderDTO.getRechargeType());
                if (rechargeType == null) {
                    tvRechargeType.setText("");
                } else
                    tvRechargeType.setText(rechargeType.getDescribe());
            }
        }
    }
}
