/*
 * Shows a failed temp-car payment. The error text and the order as JSON arrive as fragment
 * arguments and are read in onCreate. onCreateView inflates the layout, parses the JSON into a
 * recharge order and shows the error text. Tapping the detail view opens the order detail screen
 * with that order turned back into JSON, then closes the host activity.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.RechargeOrderDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

/**
 * 临时车缴费失败界面
 */
public class TempCardRechargeFailFragment extends BaseFragment {
    private final String TAG = TempCardRechargeFailFragment.class.getSimpleName();
    private TextView mTvFailTips;
    private TextView mTvDetail;
    //支付失败的原因
    private String errorDesc;
    private String mJson;
    private ParkingRechargeOrderDTO mParkingRechargeOrderDTO;

    /**
     * Arguments survive fragment recreation, unlike constructor parameters. The keys error_desc
     * and data must match those read in parseArguments.
     */
    public static TempCardRechargeFailFragment newInstance(String errorDesc, String json){
        TempCardRechargeFailFragment fragment = new TempCardRechargeFailFragment();
        Bundle args = new Bundle();
        args.putString("error_desc", errorDesc);
        args.putString("data", json);
        fragment.setArguments(args);
        return fragment;
    }


     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         parseArguments();
     }

     private void parseArguments(){
         Bundle bundle = getArguments();
         // Without arguments both fields stay null.
         if(bundle != null){
             errorDesc = bundle.getString("error_desc");
             mJson = bundle.getString("data");
         }
     }


     @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_fail, container, false);
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void initView(View view){
        mTvFailTips = (TextView)view.findViewById(R.id.tv_fail_tips);
        mTvDetail = (TextView)view.findViewById(R.id.tv_detail);
    }

    private void initListener(){
        mTvDetail.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The order parsed in loadData is serialized back to JSON for the detail screen,
                // then the host activity is finished.
                RechargeOrderDetailActivity.actionActivity(getContext(), GsonHelper.toJson(mParkingRechargeOrderDTO));
                getActivity().finish();
            }
        });
    }

    private void loadData(){
        // Parsed here, in onCreateView, so the detail click always sees the order from the current
        // arguments.
        mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
        // When no error text came in, the layout's own fail text stays.
        if(!Utils.isNullString(errorDesc)){
            mTvFailTips.setText(errorDesc);
        }

    }
}
