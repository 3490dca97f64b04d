/*
 * Shows one parked car's location details, read from a JSON string extra and parsed into
 * ParkingCarLocationDTO. Text fields are set only when they have a value, so missing ones keep the
 * layout's defaults. The floor and entry-time rows are hidden when their values are absent. The
 * submit button appears only when a car image URL exists, and tapping it opens the image viewer
 * with that URL.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCarLocationDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SearchCarActivity extends BaseFragmentActivity {

    /**
     * Formats the entry time to the minute on a 24-hour clock with no seconds; it is static and
     * used only from loadData.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private TextView mTvParkingNumber;
    private TextView mTvPlateNumber;
    private TextView mTvVendorName;
    private TableRow mFloorContainer;
    private TextView mTvFloor;
    private TextView mTvParkingPlace;
    private TableRow mParkingTimeContainer;
    private TextView mTvParkingTime;
    private TextView mTvParkingDuration;
    private SubmitTextView mBtnSubmit;

    /**
     * The caller passes the car location as JSON under the "json" key, which loadData reads back.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, SearchCarActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_car);
        initView();
        loadData();
    }

    private void initView() {
        mTvParkingNumber = (TextView) findViewById(R.id.tv_parking_number);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvVendorName = (TextView) findViewById(R.id.tv_vendor_name);
        mFloorContainer = (TableRow) findViewById(R.id.floor_container);
        mTvFloor = (TextView) findViewById(R.id.tv_floor);
        mTvParkingPlace = (TextView) findViewById(R.id.tv_parking_place);
        mParkingTimeContainer = (TableRow) findViewById(R.id.parking_time_container);
        mTvParkingTime = (TextView) findViewById(R.id.tv_parking_time);
        mTvParkingDuration = (TextView) findViewById(R.id.tv_parking_duration);
        mBtnSubmit = (SubmitTextView) findViewById(R.id.btn_submit);
    }

    private void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        ParkingCarLocationDTO dto = GsonHelper.fromJson(json, ParkingCarLocationDTO.class);
        // isNullString guards each text field, so an empty value leaves the view's default text in
        // place.
        if (!Utils.isNullString(dto.getSpaceNo())) {
            mTvParkingNumber.setText(dto.getSpaceNo());
        }
        if (!Utils.isNullString(dto.getPlateNumber())) {
            mTvPlateNumber.setText(dto.getPlateNumber());
        }
        if (!Utils.isNullString(dto.getParkingName())) {
            mTvVendorName.setText(dto.getParkingName());
        }
        if (!Utils.isNullString(dto.getFloorName())) {
            mTvFloor.setText(dto.getFloorName());
        } else {
            // The whole floor row is hidden rather than left showing a blank value.
            mFloorContainer.setVisibility(View.GONE);
        }
        if (!Utils.isNullString(dto.getLocation())) {
            mTvParkingPlace.setText(dto.getLocation());
        }
        if (dto.getEntryTime() != null) {
            mTvParkingTime.setText(SDF.format(dto.getEntryTime()));
        } else {
            // With no entry time, the entire row is hidden, which also removes the duration view
            // in that row.
            mParkingTimeContainer.setVisibility(View.GONE);
        }
        // Only null is checked here, not emptiness, so an empty value still replaces the default
        // text.
        if (dto.getParkingTime() != null) {
            mTvParkingDuration.setText(dto.getParkingTime());
        }
        if (!Utils.isNullString(dto.getCarImageUrl())) {
            mBtnSubmit.setVisibility(View.VISIBLE);
            // Copied into a final local so the anonymous click listener can capture the URL.
            final String carImageUrl = dto.getCarImageUrl();
            mBtnSubmit.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ImageViewerActivity.activeActivity(SearchCarActivity.this, carImageUrl);
                }
            });
        } else {
            // Without an image URL the button is removed from the layout, so there is nothing to
            // open.
            mBtnSubmit.setVisibility(View.GONE);
        }
    }
}
