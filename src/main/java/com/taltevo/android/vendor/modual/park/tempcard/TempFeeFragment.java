package com.taltevo.android.vendor.modual.park.tempcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkFragment;
import com.taltevo.android.vendor.modual.park.event.ChangePlateNumberEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Temporary-car fee tab of the parking screen: checks the lot and the plate, then opens the fee of
 * that plate.
 */
public class TempFeeFragment extends ParkFragment {

    /**
     * The given bundle becomes the fragment's arguments unchanged.
     */
    public static TempFeeFragment newInstance(Bundle bundle) {
        TempFeeFragment f = new TempFeeFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Adds the submit action to the ParkFragment tab. Once the lot and plate checks pass, it
     * builds the full plate number, stores it, announces it to the other tabs and opens
     * TempCardRechargeActivity with the lot's id and temporary-fee discount.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Short-circuit evaluation means the plate is checked only once a lot is chosen.
                if (!checkParkingLotChoose() || !checkPlateNumberValid()) {
                    return;
                }
                // Prefix, area code and number are joined; e.g. prefix P, code B and number 12345
                // give PB12345.
                String plateNumber = mTvCarAreaPrefix.getText().toString().trim() + mTvCarAreaCode.getText().toString().trim() + mCarNo;
                // Saved under pref_key_plate_number and then posted as ChangePlateNumberEvent,
                // both before the fee screen opens.
                LocalPreferences.saveString(getContext(), "pref_key_plate_number", plateNumber);
                EventBus.getDefault().post(new ChangePlateNumberEvent(plateNumber));
                TempCardRechargeActivity.actionActivity(getContext(), mParkingLotDTO.getId(), plateNumber,
                        mParkingLotDTO.getTempFeeDiscount(), mParkingLotDTO.getTempFeeDiscountFlag());
            }
        });
    }
}
