/*
 * Fills a result card from the order JSON passed in its arguments: owner name, plate number,
 * amount and, when known, the validity end date. Arguments are read in onCreate so that mType and
 * mJson are set before onCreateView binds the views, wires the back button and runs initData. The
 * screen type decides where the owner name comes from and whether the tip is changed to a payment
 * success message. In payment mode the back button also closes the payment confirmation screen.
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
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.user.UserInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CardRechargeSuccessFragment extends BaseFragment {
    private final String TAG = CardRechargeSuccessFragment.class.getSimpleName();

    private TextView mTvTips;
    private TextView mTvOwnerName;
    private TextView mTvPlateNumber;
    private TextView mTvCardRechargeAmount;
    private TextView mTvValidityPeriod;
    private TextView mBtnBack;

    /**
     * Formats the end of the validity period as year, month and day with Chinese unit characters.
     * It is shared by all instances.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    private String mJson;
    private ParkingRechargeOrderDTO mParkingRechargeOrderDTO;
    /**
     * Shows at most two fraction digits and no trailing zeros, e.g. 30.0 shows "30" and 12.5 shows
     * "12.5".
     */
    private static DecimalFormat format = new DecimalFormat("#.##");
    /**
     * Holds 1 or 2, matching the activity's constants of the same names, because the activity
     * passes its own type through newInstance. It stays 0 if there are no arguments.
     */
    int mType;
    /**
     * 月卡充值
     */
    public static final int TYPE_CARD_RECHARGE = 1;
    /**
     * 缴费流程
     */
    public static final int TYPE_APPLY_PROCESS = 2;

    private static final String DATA_EXTRA_TYPE = "type";
    private static final String DATA_EXTRA_DATA = "data";

    /**
     * Arguments go through a Bundle so the type and JSON are available again in onCreate when the
     * system recreates the fragment.
     */
    public static CardRechargeSuccessFragment newInstance(int type, String json) {
        CardRechargeSuccessFragment fragment = new CardRechargeSuccessFragment();
        Bundle args = new Bundle();
        args.putInt(DATA_EXTRA_TYPE, type);
        args.putString(DATA_EXTRA_DATA, json);
        fragment.setArguments(args);
        return fragment;
    }

    public CardRechargeSuccessFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_success, container, false);
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(View view) {
        mTvTips = (TextView) view.findViewById(R.id.tv_tips);
        mTvOwnerName = (TextView) view.findViewById(R.id.tv_owner_name);
        mTvPlateNumber = (TextView) view.findViewById(R.id.tv_plate_number);
        mTvCardRechargeAmount = (TextView) view.findViewById(R.id.tv_card_recharge_amount);
        mTvValidityPeriod = (TextView) view.findViewById(R.id.tv_validity_period);
        mBtnBack = (TextView) view.findViewById(R.id.btn_back);
    }

    private void parseArguments() {
        Bundle extras = getArguments();
        if (extras == null)
            return;
        mType = extras.getInt(DATA_EXTRA_TYPE, 0);
        mJson = extras.getString(DATA_EXTRA_DATA);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    // In payment mode, the confirmation screen is closed first through its static
                    // instance when one exists. The host activity then finishes in both modes.
                    if (mType == TYPE_APPLY_PROCESS) {
                        if (PaymentConfirmActivity.instance != null)
                            PaymentConfirmActivity.instance.finishActivityForResult();
                    }
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };

    private void initListener() {
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    /**
     * Only types 1 and 2 parse the JSON. Any other type leaves the DTO null, so the method returns
     * at the null check below without filling anything.
     */
    private void initData() {
        if (mType == TYPE_CARD_RECHARGE) {
            mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
            if (mParkingRechargeOrderDTO == null) {
                return;
            }
            // A name that is null, or blank after trimming, falls back to the cached account name.
            if (mParkingRechargeOrderDTO.getPlateOwnerName() != null
                    && !Utils.isNullString(mParkingRechargeOrderDTO.getPlateOwnerName().trim())) {
                String plateOwnerName = mParkingRechargeOrderDTO.getPlateOwnerName().trim();
                int length = plateOwnerName.trim().length();
                // A one-character name is shown only as "*". Longer names go to ParkUtil.replace
                // with index length - 2, e.g. a three-character name gives index 1.
                if (length == 1) {
                    mTvOwnerName.setText("*");
                } else if (length > 1) {
                    mTvOwnerName.setText(ParkUtil.replace(plateOwnerName, plateOwnerName.length() -
                            2, '*'));
                }
            } else {
                mTvOwnerName.setText(UserCacheSupport.get(getContext()).getAccountName());
            }
            if (!TextUtils.isEmpty(mParkingRechargeOrderDTO.getPlateNumber())) {
                mTvPlateNumber.setText(mParkingRechargeOrderDTO.getPlateNumber());
            }
            if (mParkingRechargeOrderDTO.getPrice() != null) {
                mTvCardRechargeAmount.setText(format.format(mParkingRechargeOrderDTO.getPrice()));
            }
        } else if (mType == TYPE_APPLY_PROCESS) {
            mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
            // The tip is set before the null check, so payment mode shows it even when the JSON
            // does not parse.
            mTvTips.setText("缴费成功！");
            if (mParkingRechargeOrderDTO == null) {
                return;
            }
            // Payment mode shows the cached user's nickname instead of the plate owner's name.
            // When no user is cached, the field keeps its layout text.
            UserInfo mUserInfo = UserCacheSupport.get(getContext());
            if (mUserInfo != null) {
                mTvOwnerName.setText(mUserInfo.getNickName());
            }
            if (!TextUtils.isEmpty(mParkingRechargeOrderDTO.getPlateNumber())) {
                mTvPlateNumber.setText(mParkingRechargeOrderDTO.getPlateNumber());
            }
            if (mParkingRechargeOrderDTO.getPrice() != null) {
                mTvCardRechargeAmount.setText(format.format(mParkingRechargeOrderDTO.getPrice()));
            }
        }


        // The validity line needs both a status and an end period. If either is missing, the view
        // keeps its layout text.
        if (mParkingRechargeOrderDTO == null) {
            return;
        }
        if (mParkingRechargeOrderDTO.getStatus() == null) {
            return;
        }
        if (mParkingRechargeOrderDTO.getEndPeriod() == null) {
            return;
        }
        mTvValidityPeriod.setText(getString(R.string.deadline, SDF.format(mParkingRechargeOrderDTO.getEndPeriod())));

    }
}
