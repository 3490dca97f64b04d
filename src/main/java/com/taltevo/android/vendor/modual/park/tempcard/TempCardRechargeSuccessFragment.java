/*
 * Renders the success page of a temporary-car recharge from an order serialised to JSON.
 * newInstance stores the JSON in the fragment arguments. onCreateView inflates the layout and
 * binds the views and the back button, then parses the JSON and fills in the tips, plate number
 * and paid amount. The back button finishes the hosting activity.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

import java.text.DecimalFormat;

/**
 * 临时车缴费成功界面
 */
public class TempCardRechargeSuccessFragment extends BaseFragment {

    private static final String TAG = TempCardRechargeSuccessFragment.class.getSimpleName();

    private TextView mTvTips;
    private TextView mTvPlateNumber;
    private TextView mTvPayAmount;
    private Button mBtnBack;

    /**
     * The JSON travels under the "data" key, where initData reads it back.
     */
    public static TempCardRechargeSuccessFragment newInstance(String json) {
        TempCardRechargeSuccessFragment fragment = new TempCardRechargeSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_temp_card_recharge_success, container, false);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private ParkingRechargeOrderDTO parkingRechargeOrderDTO;

    private void initView(View view){
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        mTvPlateNumber = (TextView) view.findViewById(R.id.tv_plate_number);
        mTvPayAmount = (TextView) view.findViewById(R.id.tv_pay_amount);
        mBtnBack = (Button) view.findViewById(R.id.btn_back);
    }

    private void initListener(){
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        String json = getArguments().getString("data");
        // After parsing, the tips resource is formatted with the delay time and passed through
        // Html.fromHtml, so markup in the resource shows as styled text.
        parkingRechargeOrderDTO = GsonHelper.fromJson(json, ParkingRechargeOrderDTO.class);
        //tips
        mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_success_hint, parkingRechargeOrderDTO.getDelayTime())));
        //车牌号码
        if(!Utils.isNullString(parkingRechargeOrderDTO.getPlateNumber())){
            // Set only when Utils.isNullString does not flag the plate number; otherwise the
            // layout's own text stays.
            mTvPlateNumber.setText(parkingRechargeOrderDTO.getPlateNumber());
        }
        //金额
        if(parkingRechargeOrderDTO.getPrice() != null){
            // For example, a price of 12.5 shows as 12.5元, 20 as 20元 and 3.456 as 3.46元, because
            // the pattern keeps at most two decimals and drops trailing zeros.
            mTvPayAmount.setText(format.format(parkingRechargeOrderDTO.getPrice()) + "元");
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()){
                case R.id.btn_back:
                    // Finishing the activity closes the whole result screen, not just this
                    // fragment.
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by every instance of the fragment. The "#.##" pattern prints no grouping separators
     * and no fixed count of decimals.
     */
    private static DecimalFormat format = new DecimalFormat("#.##");
}
