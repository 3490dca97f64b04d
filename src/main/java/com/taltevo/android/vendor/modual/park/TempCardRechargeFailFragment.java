/*
 * Shows the failure screen for a temporary parking card recharge. It takes an error text and the
 * order as JSON through its arguments, shows the text, and lets the user open the order detail.
 * Arguments are read in onCreate. onCreateView then binds the views, sets the click handler and
 * decodes the order, so the order is decoded before any click can reach the handler.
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

public class TempCardRechargeFailFragment extends BaseFragment{

    private static final String DATA_EXTRA_DATA = "data";
    private static final String DATA_EXTRA_ERROR_DESC = "error_desc";

    private TextView mTvFailTips;
    private TextView mTvDetail;
    private String errorDesc;
    private String mJson;
    ParkingRechargeOrderDTO mParkingRechargeOrderDTO;
    private final String TAG = TempCardRechargeFailFragment.class.getSimpleName();

    public TempCardRechargeFailFragment() {
    }

    /**
     * Both values go into the arguments bundle, which the framework restores when the fragment is
     * recreated, so parseArguments can read them again in onCreate.
     */
    public static TempCardRechargeFailFragment newInstance(String errorDesc, String json){
        TempCardRechargeFailFragment fragment = new TempCardRechargeFailFragment();
        Bundle args = new Bundle();
        args.putString(DATA_EXTRA_ERROR_DESC, errorDesc);
        args.putString(DATA_EXTRA_DATA, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_fail, container, false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void parseArguments(){
        Bundle args = getArguments();
        // Without arguments both fields stay null, and a null or empty error text leaves the
        // layout's own tip text in place.
        if (args != null) {
            errorDesc = args.getString(DATA_EXTRA_ERROR_DESC);
            mJson = args.getString(DATA_EXTRA_DATA);
        }
    }

    private void initView(View view){
        mTvFailTips = (TextView) view.findViewById(R.id.tv_fail_tips);
        mTvDetail = (TextView) view.findViewById(R.id.tv_detail);

    }

    private void initListener(){
        mTvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The order is turned back into JSON for the detail screen, and the host activity
                // is finished so going back from the detail skips this result screen.
                RechargeOrderDetailActivity.actionActivity(getContext(), GsonHelper.toJson(mParkingRechargeOrderDTO));
                TempCardRechargeFailFragment.this.getActivity().finish();
            }
        });
    }

    private void loadData(){
        mParkingRechargeOrderDTO= GsonHelper.fromJson(mJson,ParkingRechargeOrderDTO.class);
        if (!TextUtils.isEmpty(errorDesc)){
            mTvFailTips.setText(errorDesc);
        }
    }

}
