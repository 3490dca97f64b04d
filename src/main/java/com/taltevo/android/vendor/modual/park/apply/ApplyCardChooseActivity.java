/*
 * Lists the parking-card types that can be applied for, built from a JSON array passed in the
 * intent, with an optional tip row under the list. Tapping a type opens ApplyCardActivity with the
 * parking lot JSON and plate number received here, plus the chosen type's id. onCreate finds the
 * list before loadData fills it, and only then attaches the tap listener.
 */
package com.taltevo.android.vendor.modual.park.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.park.adapter.CardCategoryAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingCardRequestTypeDTO;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车卡类型选择页
 */
public class ApplyCardChooseActivity extends BaseFragmentActivity {

    private List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs = new ArrayList<ParkingCardRequestTypeDTO>();
    private ListView mListView;
    private CardCategoryAdapter mAdapter;
    private String mParkingPlateNumber;
    private String parkingLotJson;

    /**
     * json holds the card-type list; parkingLotJson and plateNumber are only carried through to
     * the next screen.
     */
    public static void actionActivity(Context context, String json, String cardTypeTip, String parkingLotJson, String plateNumber) {
        Intent intent = new Intent(context, ApplyCardChooseActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("cardTypeTip", cardTypeTip);
        intent.putExtra("parkingLot", parkingLotJson);
        intent.putExtra("plateNumber", plateNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card_choose);
        initView();
        // loadData must follow initView because it adds the footer and adapter to mListView.
        loadData();
        initListener();
    }

    private void loadData() {
        Intent intent = getIntent();
        String json = intent.getStringExtra("json");
        // The TypeToken gives Gson the full generic type, so it builds a List of
        // ParkingCardRequestTypeDTO rather than of generic maps.
        mParkingCardRequestTypeDTOs = (List<ParkingCardRequestTypeDTO>) GsonHelper.fromJson(json, new TypeToken<List<ParkingCardRequestTypeDTO>>() {
        }.getType());
        String cardTypeTip = intent.getStringExtra("cardTypeTip");
        mParkingPlateNumber = intent.getStringExtra("plateNumber");
        parkingLotJson = intent.getStringExtra("parkingLot");
        // With no tip text the footer is never created, so the list shows only the card types.
        if (!Utils.isNullString(cardTypeTip)) {
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_apply_card_choose_footer, null);
            TextView tipText = (TextView) footer.findViewById(R.id.tv_tips);
            tipText.setText(cardTypeTip);
            // The tip is not a card type: its row takes no taps.
            mListView.addFooterView(footer, null, false);
        }
        // The footer is added before the adapter is set, so the list wraps the adapter together
        // with the tip row.
        mAdapter = new CardCategoryAdapter(mParkingCardRequestTypeDTOs);
        mListView.setAdapter(mAdapter);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list);
    }

    private void initListener() {
        mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition on the parent resolves the position through the list's own
                // adapter, which includes the footer. Since the footer takes no taps, every tap
                // that gets here is on a card type.
                ParkingCardRequestTypeDTO item = (ParkingCardRequestTypeDTO) parent.getItemAtPosition(position);
                ApplyCardActivity.actionActivity(ApplyCardChooseActivity.this, parkingLotJson, mParkingPlateNumber, item.getCardTypeId());

            }
        });
    }

}
