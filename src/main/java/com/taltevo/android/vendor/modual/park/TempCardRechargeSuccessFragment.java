/*
 * Shows the success screen for a temporary parking card recharge from an order passed in as JSON.
 * The delay time goes into a formatted hint, and the plate number and paid amount are filled in
 * when present. onCreateView binds the views, attaches the back listener and then decodes and
 * shows the order, and the back button closes the host activity.
 */
package com.taltevo.android.vendor.modual.park;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

import java.text.DecimalFormat;

public class TempCardRechargeSuccessFragment extends BaseFragment {

    private static final String DATA_EXTRA_DATA = "data";
    private static final String TAG = TempCardRechargeSuccessFragment.class.getSimpleName();
    /**
     * Shared by all instances; "#.##" keeps at most two decimals and drops trailing zeros, so
     * 12.50 prints as 12.5 and 10.00 as 10.
     */
    private static DecimalFormat format=new DecimalFormat("#.##");
    private Button mBtnBack;
    private TextView mTvPlateNumber;
    private TextView mTvPayAmount;
    private TextView mTvTips;
    private ParkingRechargeOrderDTO parkingRechargeOrderDTO;


    public TempCardRechargeSuccessFragment() {
    }

    public static TempCardRechargeSuccessFragment newInstance(String json){
        TempCardRechargeSuccessFragment fragment = new TempCardRechargeSuccessFragment();
        Bundle args = new Bundle();
        args.putString(DATA_EXTRA_DATA, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_temp_card_recharge_success, container, false);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(View contentView){
        mTvTips = (TextView) contentView.findViewById(R.id.tv_tips);
        mTvPlateNumber = (TextView) contentView.findViewById(R.id.tv_plate_number);
        mTvPayAmount = (TextView) contentView.findViewById(R.id.tv_pay_amount);
        mBtnBack = (Button) contentView.findViewById(R.id.btn_back);
    }

    private void initListener(){
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private void initData(){
        Bundle arguments = getArguments();
        // The arguments are read here without a null check, so the fragment must be created
        // through newInstance.
        String json = arguments.getString(DATA_EXTRA_DATA);
        parkingRechargeOrderDTO = GsonHelper.fromJson(json, ParkingRechargeOrderDTO.class);
        // The delay time is put into the string resource first, and the result is then parsed as
        // HTML so markup in the resource is rendered.
        mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_success_hint, parkingRechargeOrderDTO.getDelayTime())));
        // When the plate number is empty or the price is null, the matching view keeps the text
        // the layout gives it.
        if(!TextUtils.isEmpty(parkingRechargeOrderDTO.getPlateNumber())){
            mTvPlateNumber.setText(parkingRechargeOrderDTO.getPlateNumber());
        }
        if(parkingRechargeOrderDTO.getPrice() != null){
            // The currency character is added after formatting, so a price of 3.456 shows as
            // 3.46元.
            mTvPayAmount.setText(format.format(parkingRechargeOrderDTO.getPrice())+"元");
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The listener switches on the view id. Only the back button is handled, and it
            // finishes the host activity rather than just removing the fragment.
            switch (v.getId()){
                case R.id.btn_back:
                    TempCardRechargeSuccessFragment.this.getActivity().finish();
                    break;
                default:
            }
        }
    };

}
