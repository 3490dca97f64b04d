/*
 * Lists the parking-card request types passed in as a JSON string and opens ApplyCardActivity for
 * the type the user taps. It carries along the parking-lot, plate, flow-mode and invoice values it
 * was launched with. actionActivity writes those values as extras. onCreate reads them into
 * fields, parses the JSON with Gson into the list behind CardCategoryAdapter, and shows or hides
 * the tip text. The item click handler reads the stored fields, which onCreate sets before
 * attaching the listener.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类型选择
 */

public class ApplyCardChooseActivity extends BaseFragmentActivity {
    /**
     * Each of these key constants holds the same string that actionActivity and onCreate use as a
     * literal.
     */
    private static final String INVOICE_FLAG_EXTRA_NAME = "invoiceFlag";

    private ListView mListView;
    private CardCategoryAdapter mAdapter;
    private List<ParkingCardRequestTypeDTO> mParkingCardRequestTypeDTOs;
    private TextView mTips;

    private static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
    private static final String PARKING_LOT_NAME_EXTRA_NAME = "parkingLotName";
    /**
     * The key is "flowId", but the value stored under it is the flow mode.
     */
    private static final String FLOW_ID_EXTRA_NAME = "flowId";
    private static final String PARKING_PLATE_NUMBER = "parkingPlateNumber";

    long mParkingLotId;
    int mFlowMode;
    Byte mInvoiceFlag;
    String mParkingLotName;
    String mParkingPlateNumber;

    public ApplyCardChooseActivity() {
        // Starts as an empty list. onCreate replaces it with the parsed JSON, and the adapter is
        // built on that replacement.
        this.mParkingCardRequestTypeDTOs = new ArrayList<ParkingCardRequestTypeDTO>();
    }

    /**
     * json is parsed in onCreate as a list of ParkingCardRequestTypeDTO, so it must be a JSON
     * array of those objects.
     */
    public static void actionActivity(Context context, String json, String cardTypeTip, long parkingLotId, String parkingLotName, String plateNumber, int flowMode, Byte invoiceFlag) {
        Intent intent = new Intent(context, ApplyCardChooseActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("cardTypeTip", cardTypeTip);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("parkingLotName", parkingLotName);
        intent.putExtra("parkingPlateNumber", plateNumber);
        intent.putExtra("flowId", flowMode);
        intent.putExtra("invoiceFlag", invoiceFlag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card_choose);
        this.mTips = (TextView)this.findViewById(R.id.tv_tips);
        Intent intent = this.getIntent();
        String content = intent.getStringExtra("json");
        String cardType = intent.getStringExtra("cardTypeTip");
        if (!Utils.isNullString(cardType)) {
            this.mTips.setText(cardType);
        } else {
            // 8 is View.GONE, so a missing tip takes no space in the layout.
            this.mTips.setVisibility(8);
        }
        this.mParkingLotId = intent.getLongExtra("parkingLotId", 0L);
        this.mFlowMode = intent.getIntExtra("flowId", 0);
        this.mInvoiceFlag = (Byte)intent.getSerializableExtra("invoiceFlag");
        this.mParkingLotName = intent.getStringExtra("parkingLotName");
        this.mParkingPlateNumber = intent.getStringExtra("parkingPlateNumber");
        // The anonymous TypeToken subclass keeps the generic element type that Gson needs.
        // List.class alone would lose ParkingCardRequestTypeDTO.
        Type type = new TypeToken<List<ParkingCardRequestTypeDTO>>(){
        }.getType();
        this.mParkingCardRequestTypeDTOs = (List<ParkingCardRequestTypeDTO>) GsonHelper.fromJson(content, type);
        this.mListView = (ListView)this.findViewById(R.id.list);
        this.mAdapter = new CardCategoryAdapter(this.mParkingCardRequestTypeDTOs);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(new OnMildItemClickListener() {

            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's DTO comes from the adapter. Its card type id is the only
                // per-row value passed on; everything else comes from the fields set in onCreate.
                ParkingCardRequestTypeDTO dto = (ParkingCardRequestTypeDTO)parent.getItemAtPosition(position);
                long parkingLotId = ApplyCardChooseActivity.this.mParkingLotId;
                ApplyCardChooseActivity applyCardChooseActivity = ApplyCardChooseActivity.this;
                String parkingLotName = applyCardChooseActivity.mParkingLotName;
                String plateNumber = ApplyCardChooseActivity.this.mParkingPlateNumber;
                int flowMode = ApplyCardChooseActivity.this.mFlowMode;
                Byte invoiceFlag = ApplyCardChooseActivity.this.mInvoiceFlag;
                String cardTypeId = dto.getCardTypeId();
                ApplyCardActivity.actionActivity(applyCardChooseActivity, parkingLotId, parkingLotName, plateNumber, flowMode, invoiceFlag, cardTypeId, null, null);
            }
        });
    }

}
