/*
 * Shows a failed card recharge and links to its order details. The error text and the order as
 * JSON arrive as fragment arguments. onCreate reads them, then onCreateView inflates the layout,
 * sets the click listener, parses the JSON and shows the text. Tapping the detail view turns the
 * parsed order back into JSON, opens RechargeOrderDetailActivity with it and finishes the host
 * activity.
 */
package com.taltevo.android.vendor.modual.park;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

public class CardRechargeFailFragment extends BaseFragment {

    private final String TAG = CardRechargeFailFragment.class.getSimpleName();

    private static final String DATA_EXTRA_DATA = "data";
    private static final String DATA_EXTRA_ERROR_DESC = "error_desc";
    private TextView mTvDetail;
    private TextView mTvFailTips;
    ParkingRechargeOrderDTO mParkingRechargeOrderDTO;
    private String errorDesc;
    private String mJson;

    /**
     * Both values go into the arguments bundle so they are still there when the fragment is
     * recreated; either one may be null.
     */
    public static CardRechargeFailFragment newInstance(String errorDesc, String json) {
        CardRechargeFailFragment fragment = new CardRechargeFailFragment();
        Bundle arguments = new Bundle();
        arguments.putString(DATA_EXTRA_ERROR_DESC , errorDesc);
        arguments.putString(DATA_EXTRA_DATA, json);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so errorDesc and mJson are already set when loadData reads
        // them.
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.activity_card_recharge_fail, container, false);
        initView(contentView);
        initListener();
        loadData();
        return contentView;
    }

    private void parseArguments(){
        Bundle arguments = getArguments();
        // Without arguments both fields stay null.
        if (arguments == null) {
            return;
        }
        this.errorDesc = arguments.getString(DATA_EXTRA_ERROR_DESC);
        this.mJson = arguments.getString(DATA_EXTRA_DATA);

    }

    private void initView(View contentView){
        mTvFailTips = (TextView) contentView.findViewById(R.id.tv_fail_tips);
        mTvDetail = (TextView) contentView.findViewById(R.id.tv_detail);
    }

    private void initListener(){
        mTvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                RechargeOrderDetailActivity.actionActivity(getContext(), GsonHelper.toJson(mParkingRechargeOrderDTO));
                // Finishing the host means that going back from the detail screen does not return
                // to this failure screen.
                getActivity().finish();
            }
        });
    }

    private void loadData(){
        // The DTO kept here is the one the detail click passes on.
        mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
        // With no description, the tip view keeps the text it already has.
        if(TextUtils.isEmpty(errorDesc)){
            return;
        }
        mTvFailTips.setText(errorDesc);
    }

}
