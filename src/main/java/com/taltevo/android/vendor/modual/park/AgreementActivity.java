/*
 * Shows a parking-card agreement inside an embedded WebViewFragment. When the agree area is
 * tapped, it passes the application data it received on to UploadIDActivity. actionActivity packs
 * fourteen values into extras. The click handler reads thirteen of them back under the same keys,
 * while cardAgreement is used only by initData to load the page. onCreate inflates the layout,
 * finds the container, attaches the listener and then loads the content, in that order.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.ui.WebViewFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;

public class AgreementActivity extends BaseFragmentActivity {
    private static final String TAG = AgreementActivity.class.getSimpleName();


    private LinearLayout mAgreeContainer;
    private MildClickListener mMildClickListener;


    public AgreementActivity() {
        // The listener is built in the constructor so it already exists when initListener attaches
        // it in onCreate.
        this.mMildClickListener = new MildClickListener() {

            public void onMildClick(View v) {
                switch (v.getId()) {
                    case R.id.agree_container: {
                        Intent intent = AgreementActivity.this.getIntent();
                        AgreementActivity agreementActivity = AgreementActivity.this;
                        long parkingLotId = intent.getLongExtra("parkingLotId", 0L);
                        // id was stored as a boxed Long. getLongExtra returns the 0L default when
                        // that Long was null, so a missing id arrives as 0 rather than null.
                        Long id = intent.getLongExtra("id", 0L);
                        String plateNumber = intent.getStringExtra("plateNumber");
                        String name = intent.getStringExtra("name");
                        long carSeriesId = intent.getLongExtra("carSeriesId", 0L);
                        String carSeriesName = intent.getStringExtra("carSeriesName");
                        String carBrand = intent.getStringExtra("carBrand");
                        String carColor = intent.getStringExtra("carColor");
                        int flowMode = intent.getIntExtra("flowMode", 0);
                        // These three were stored as Serializable boxes and are read back with a
                        // cast. A null stays null here, unlike id above.
                        Byte invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
                        String cardTypeId = intent.getStringExtra("cardTypeId");
                        Long addressId = (Long) intent.getSerializableExtra("addressId");
                        Long invoiceType = (Long) intent.getSerializableExtra("invoiceType");
                        UploadIDActivity.actionActivity(agreementActivity, parkingLotId, id, plateNumber, name, carSeriesId, carSeriesName, carBrand, carColor, flowMode, invoiceFlag, cardTypeId, addressId, invoiceType);
                        break;
                    }
                    // Only agree_container uses this listener, so any other view id is ignored.
                    default: {
                    }
                }
            }
        };
    }

    public static void actionActivity(Context context, long parkingLotId, Long id, String plateNumber, String name, long carSeriesId, String carSeriesName, String carBrand, String carColor, int flowMode, Byte invoiceFlag, String cardTypeId, Long addressId, Long invoiceType, String cardAgreement) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("id", id);
        intent.putExtra("plateNumber", plateNumber);
        intent.putExtra("name", name);
        intent.putExtra("carSeriesId", carSeriesId);
        intent.putExtra("carSeriesName", carSeriesName);
        intent.putExtra("carBrand", carBrand);
        intent.putExtra("carColor", carColor);
        intent.putExtra("flowMode", flowMode);
        intent.putExtra("invoiceFlag", invoiceFlag);
        intent.putExtra("cardTypeId", cardTypeId);
        intent.putExtra("addressId", addressId);
        intent.putExtra("invoiceType", invoiceType);
        intent.putExtra("cardAgreement", cardAgreement);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_park_agreement);
        this.initView();
        this.initListener();
        this.initData();
    }

    private void initView() {
        this.mAgreeContainer = (LinearLayout)this.findViewById(R.id.agree_container);
    }

    private void initListener() {
        this.mAgreeContainer.setOnClickListener(this.mMildClickListener);
    }

    private void initData() {
        Intent intent = this.getIntent();
        String agreement = intent.getStringExtra("cardAgreement");
        // When Utils.isNullString reports no agreement text, no fragment is added and
        // web_container stays empty.
        if (!Utils.isNullString(agreement)) {
            // replace swaps out any fragment already in web_container, such as one restored after
            // recreation, instead of stacking a second one.
            this.getSupportFragmentManager().beginTransaction().replace(R.id.web_container, WebViewFragment.newInstance(agreement, null, false)).commit();
        }
    }

}
