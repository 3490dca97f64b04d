/*
 * Shows one parked car's lock details, parsed from a JSON extra, and lets the user switch the lock
 * through a single REST request. onCreate looks up the views, wires the submit button, then fills
 * the views from the parsed ParkingCarLockInfoDTO, which also sets the status field. A button
 * click builds a LockParkingCarCommand from that DTO and runs it with this activity as callback.
 * onRestStateChanged shows progress while the request runs; on DONE with a zero error code it
 * shows a result dialog chosen by status, whose OK button closes the screen.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.rest.LockParkingCarRequest;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.LockParkingCarCommand;
import com.taltevo.rest.parking.ParkingCarLockInfoDTO;
import com.taltevo.rest.parking.ParkingCarLockStatus;
import com.taltevo.rest.parking.ParkingOwnerType;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 锁车/解锁车辆
 *
 */

public class LockActivity extends BaseFragmentActivity implements RestCallback{

    private static final String TAG = LockActivity.class.getSimpleName();
    private static final String EXTRA_DATA_NAME = "json";

    /**
     * Stays LOCK when the DTO carries no lock status; otherwise loadData sets it, and the DONE
     * handling reads it to pick the dialog text.
     */
    private ParkingCarLockStatus status = ParkingCarLockStatus.LOCK;
    private TextView mTvOwnerName;
    private TextView mTvPlateNumber;
    private TextView mTvVendorName;
    private TextView mTvLockStatus;
    private TextView mTvChangeStatusTime;
    private TextView mTvApproachTime;


    private SubmitTextView mBtnSubmit;

    private ParkingCarLockInfoDTO parkingCarLockInfoDTO;
    /**
     * Static, so all instances share it; it turns the lock and entry times into year-month-day
     * hour:minute text.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private AlertDialog mAlertDialog;

    /**
     * The JSON must parse to a ParkingCarLockInfoDTO, because loadData uses the parsed object
     * without a null check.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, LockActivity.class);
        intent.putExtra(EXTRA_DATA_NAME, json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        // initView has to run first, since initListener and loadData both use the views it looks
        // up.
        initView();
        initListener();
        loadData();

    }

    private void initView() {
        mTvOwnerName = findViewById(R.id.tv_owner_name);
        mTvPlateNumber = findViewById(R.id.tv_plate_number);
        mTvVendorName = findViewById(R.id.tv_vendor_name);
        mTvLockStatus = findViewById(R.id.tv_lock_status);
        mTvChangeStatusTime = findViewById(R.id.tv_change_status_time);
        mTvApproachTime = findViewById(R.id.tv_approach_time);
        mBtnSubmit = findViewById(R.id.btn_submit);
    }

    private void initListener() {
        mBtnSubmit.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            lockParkingCar();
        }
    };

    /**
     * Each field is written only when present, so a missing plate number, lot name, lock status or
     * time leaves that view with the layout's own text.
     */
    private void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra(EXTRA_DATA_NAME);
        parkingCarLockInfoDTO = GsonHelper.fromJson(json, ParkingCarLockInfoDTO.class);
        // A null or blank owner name falls back to the logged-in account's name from the user
        // cache.
        if (parkingCarLockInfoDTO.getPlateOwnerName() == null || Utils.isNullString(parkingCarLockInfoDTO.getPlateOwnerName().trim())) {
            mTvOwnerName.setText(UserCacheSupport.get(this).getAccountName());
        } else {
            String name = parkingCarLockInfoDTO.getPlateOwnerName().trim();
            int length = name.trim().length();

            // Longer names go to ParkUtil.replace with position length minus two and a '*'
            // character, so a five-character name passes position 3; a single-character name is
            // shown as one '*'.
            if (length > 1) {
                String replace = ParkUtil.replace(name, name.length() - 2, '*');
                mTvOwnerName.setText(replace);
            } else if (length == 1) {
                mTvOwnerName.setText("*");
            }
        }

        if (TextUtils.isEmpty(parkingCarLockInfoDTO.getPlateNumber())) {
        } else {
            mTvPlateNumber.setText(parkingCarLockInfoDTO.getPlateNumber());
        }

        if (TextUtils.isEmpty(parkingCarLockInfoDTO.getParkingLotName())) {
        } else {
            mTvVendorName.setText(parkingCarLockInfoDTO.getParkingLotName());
        }

        if (parkingCarLockInfoDTO.getLockStatus() == null) {
        } else {
            // LOCK and UNLOCK each set the status label and give the button the opposite action's
            // text.
            status = ParkingCarLockStatus.fromCode(parkingCarLockInfoDTO.getLockStatus());
            switch (status) {
                case LOCK:
                    mTvLockStatus.setText("已锁车");
                    mBtnSubmit.setText("解锁");
                    break;
                case UNLOCK:
                    mTvLockStatus.setText("未锁车");
                    mBtnSubmit.setText("锁车");
                    break;
            }
        }

        if (parkingCarLockInfoDTO.getLockCarTime() == null) {
        } else {
            mTvChangeStatusTime.setText(FORMAT.format(parkingCarLockInfoDTO.getLockCarTime()));
        }

        if (parkingCarLockInfoDTO.getEntryTime() == null) {
        } else {
            mTvApproachTime.setText(FORMAT.format(parkingCarLockInfoDTO.getEntryTime()));
        }


    }

    /**
     * The dialog is built once and cached, so its message is the one from the first call, and any
     * later call shows that same dialog again.
     */
    private void showDialog(String message) {
        if (null == mAlertDialog) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_title_hint)
                    .setMessage(message)
                    .setPositiveButton(R.string.dialog_ok_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming the result closes this activity.
                            finish();
                        }
                    })
                    .create();
        }
        mAlertDialog.show();
    }

    /**
     * Sends the lock status read from the extra unchanged, with the current community as owner of
     * type COMMUNITY, plus the lot id and plate number from the DTO.
     */
    final void lockParkingCar() {
        LockParkingCarCommand lockParkingCarCommand = new LockParkingCarCommand();
        lockParkingCarCommand.setLockStatus(parkingCarLockInfoDTO.getLockStatus());
        lockParkingCarCommand.setOwnerId(EntityHelper.getCurrentCommunityId());
        lockParkingCarCommand.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        lockParkingCarCommand.setParkingLotId(parkingCarLockInfoDTO.getParkingLotId());
        lockParkingCarCommand.setPlateNumber(parkingCarLockInfoDTO.getPlateNumber());

        LockParkingCarRequest lockParkingCarRequest = new LockParkingCarRequest(LockActivity.this, lockParkingCarCommand);
        lockParkingCarRequest.setRestCallback(this);
        // Progress and the outcome arrive through onRestStateChanged, because this activity is the
        // request's callback.
        executeRequest(lockParkingCarRequest.call());
    }

    /**
     * Both callbacks return false; the result is handled through the state change to DONE, which
     * tells a success from a failure by the request's error code.
     */
    @Override
    public boolean onRestComplete(final RestRequestBase request, final RestResponseBase response) {
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }

    /**
     * RUNNING shows a progress indicator; DONE always hides it before deciding whether to show a
     * result.
     */
    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress("操作执行中");
                break;
            case DONE:
                hideProgress();
                // DONE also follows a failure (with its error code): then nothing was changed.
                if (status == null || request.getErrCode() != 0) {
                    break;
                }
                // The dialog follows the status from before the request: a car that was LOCK gets
                // the unlock message, one that was UNLOCK gets the lock message with a reminder to
                // unlock before leaving.
                switch (status) {
                    case LOCK:
                        showDialog("恭喜，解锁成功！");
                        break;
                    case UNLOCK:
                        showDialog("恭喜，锁车成功，离场前请解锁车辆");
                        break;
                }

                break;
        }
    }
}
