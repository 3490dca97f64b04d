/*
 * Offers two entries, month-card applications and the recharge record screen, each opened for the
 * parking lot this fragment currently tracks. The lot id is taken from the hosting ParkActivity
 * when the fragment is created. It is then replaced by each ChangeParkingLotEvent, which arrives
 * through EventBus while the fragment is registered between onCreate and onDestroy. Without a lot,
 * either tap only shows a toast asking the user to choose one.
 */
package com.taltevo.android.vendor.modual.park;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.vendor.modual.park.event.ChangeParkingLotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "more" entries of the parking screen for the chosen lot: my month-card applications and my
 * parking orders.
 */
public class MoreFragment extends BaseFragment {

    private Long mParkingLotId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // A host that is not a ParkActivity, or one with no lot chosen yet, leaves the id null
        // until an event sets it.
        if (getActivity() instanceof ParkActivity && ((ParkActivity) getActivity()).getParkingLot() != null) {
            mParkingLotId = ((ParkActivity) getActivity()).getParkingLot().getId();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_more, container, false);
        MildClickListener listener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The id is read at tap time, so a lot changed by an event after the view was
                // built is the one used.
                if (mParkingLotId == null) {
                    ToastManager.show(getContext(), R.string.please_choose_parking_lot);
                } else if (v.getId() == R.id.tv_my_apply) {
                    ApplyProgressActivity.actionActivity(getContext(), mParkingLotId);
                } else if (v.getId() == R.id.tv_recharge_record) {
                    RechargeRecordActivity.actionActivity(getContext(), mParkingLotId);
                }
            }
        };
        view.findViewById(R.id.tv_my_apply).setOnClickListener(listener);
        view.findViewById(R.id.tv_recharge_record).setOnClickListener(listener);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeParkingLotEvent(ChangeParkingLotEvent event) {
        // An event with no lot clears the id, which brings back the toast on the next tap.
        mParkingLotId = event.parkingLot == null ? null : event.parkingLot.getId();
    }
}
