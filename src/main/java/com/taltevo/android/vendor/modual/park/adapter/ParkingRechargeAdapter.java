/*
 * Shows recharge rate options as grid cells, each with a price, a rate name and, when monthly
 * discount is supported, a discount badge and original price. getView inflates a cell only when no
 * recycled view is passed in, and getHolder stores the child view lookups in the view's tag so
 * each cell is searched only once. The rate list and the discount flag are set in the constructor
 * and shared by every cell. The list must be non-null, because getCount reads its size directly.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.checkableview.CheckableImageView;
import com.taltevo.android.sdk.widget.checkableview.CheckableRelativeLayout;
import com.taltevo.android.sdk.widget.checkableview.CheckableTextView;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡金额列表适配器 ： 把数据绑定到View上
 */
public class ParkingRechargeAdapter extends BaseAdapter {

    /**
     * The pattern drops trailing zeros and rounds to at most two decimals, so 30.0 shows as "30",
     * 12.5 as "12.5" and 9.999 as "10".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##"); //最多保留两位小数

    /**
     * The caller's list is kept as given, not copied, so changes the caller makes to it are seen
     * on the next getCount or getView.
     */
    private List<ParkingRechargeRateDTO> parkingRechargeRateDTOs;

    //包月优惠标志
    private Byte monthlyDiscountFlag;

    /**
     * 构造函数，设置显示数据
     * @param parkingRechargeRateDTOs 显示数据
     */
    public ParkingRechargeAdapter(List<ParkingRechargeRateDTO> parkingRechargeRateDTOs,Byte monthlyDiscountFlag){
        this.parkingRechargeRateDTOs = new ArrayList<>();
        this.parkingRechargeRateDTOs = parkingRechargeRateDTOs;
        this.monthlyDiscountFlag = monthlyDiscountFlag;
    }

    /**
     * @return 数据长度
     */
    @Override
    public int getCount() {
        return parkingRechargeRateDTOs.size();
    }

    /**
     * @param position   要找到数据的下标
     * @return 某下标对应的数据
     */
    @Override
    public ParkingRechargeRateDTO getItem(int position) {
        return parkingRechargeRateDTOs.get(position);
    }

    /**
     *
     * @param position   要找到数据的下标
     * @return  数据的id，即其下标
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list order or contents change.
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_card_recharge, parent, false);
        }

        ViewHolder holder = getHolder(convertView);
        ParkingRechargeRateDTO rateDTO = getItem(position);
        // Recycled cells also get these ratio values, because they are set again on every bind.
        holder.container.setHeightRatio(2);
        holder.container.setWidthRatio(3);
        if (rateDTO.getPrice() != null){
            // A price of 25.5 is shown as "¥25.5".
            holder.price.setText("¥"+DECIMAL_FORMAT.format(rateDTO.getPrice()));
        }else {
            // The text is cleared rather than left as is, because a recycled convertView still
            // holds the previous row's price.
            holder.price.setText("");
        }

        if (!TextUtils.isEmpty(rateDTO.getRateName())){
            // The slash makes the name read as a unit after the price, for example "¥100" then
            // "/name".
            holder.rateName.setText("/"+rateDTO.getRateName());
        }else {
            holder.rateName.setText("");
        }

        // The badge and original price are shown only when the monthly discount flag equals the
        // SUPPORT code. Otherwise (also with no flag) both are hidden.
        if (monthlyDiscountFlag != null && monthlyDiscountFlag == ParkingConfigFlag.SUPPORT.getCode()){
            holder.discount.setVisibility(View.VISIBLE);
            if (rateDTO.getOriginalPrice() != null){
                // Html.fromHtml's result is joined into plain text, so an original price of 20.0
                // gives "原价：¥20".
                holder.originalPrice.setText("原价："+Html.fromHtml("¥"+DECIMAL_FORMAT.format(rateDTO.getOriginalPrice())));
            }else {
                holder.originalPrice.setText("");
            }
            holder.originalPrice.setVisibility(View.VISIBLE);
        }else {
            holder.discount.setVisibility(View.GONE);
            holder.originalPrice.setVisibility(View.GONE);
        }

        return convertView;
    }

    //若缓存有holder，则返回；反之，将新建好的holder存入缓存
    private ViewHolder getHolder(View convertView) {
        // A newly inflated view has no tag, so a holder is built and stored once; later reuse of
        // that view finds it here.
        ViewHolder holder = (ViewHolder)convertView.getTag();
        if(holder == null){
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    //类内部类，unit item的布局文件中的子组件
    static class ViewHolder{
        CheckableImageView discount;
        CheckableTextView originalPrice;
        CheckableTextView price;
        CheckableTextView rateName;
        CheckableRelativeLayout container;

        private ViewHolder(View containerView) {
            // These ids come from grid_item_card_recharge. If an id is missing from that layout,
            // the field stays null and getView fails when it uses it.
            container = (CheckableRelativeLayout) containerView.findViewById(R.id.parking_recharge_container);
            discount = (CheckableImageView) containerView.findViewById(R.id.img_discount);
            price = (CheckableTextView) containerView.findViewById(R.id.tv_price);
            rateName = (CheckableTextView) containerView.findViewById(R.id.tv_rate_name);
            originalPrice = (CheckableTextView) containerView.findViewById(R.id.original_price);
        }
    }
}
