/*
 * Shows a confirmation screen after an upload and, when its confirm button is tapped, passes every
 * launch extra on to ApplyCardActivity and closes itself. actionActivity writes nine extras under
 * fixed string keys, and the click handler reads the same keys back from getIntent(), so the key
 * strings in both places must stay in step.
 */
package com.taltevo.android.vendor.modual.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;

public class UploadSuccessActivity extends BaseFragmentActivity {

    private TextView mBtnConfirm;

    /**
     * Static launcher that packs each argument into the Intent under its own key.
     */
    public static void actionActivity(Context context, long parkingLotId, String parkingLotName, String palteNumber, int flowMode,
                                      Byte invoiceFlag, String palteOwnerType, Long addressId, Long invoiceType) {

        Intent intent = new Intent(context, UploadSuccessActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("parkingLotName",parkingLotName);
        intent.putExtra("plateNumber", palteNumber);
        intent.putExtra("flowMode", flowMode);
        // Byte and Long are already Serializable, so Java binds these calls to putExtra(String,
        // Serializable) without unboxing, which is why they are read back with
        // getSerializableExtra.
        intent.putExtra("invoiceFlag", invoiceFlag);
        // The owner type is stored under the key "cardTypeId", and the handler below reads it back
        // under that same key.
        intent.putExtra("cardTypeId", palteOwnerType);
        intent.putExtra("addressId", addressId);
        intent.putExtra("invoiceType", invoiceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_success);
        initView();
        // initView must run first, because initListener attaches to mBtnConfirm, which is only
        // assigned there.
        initListener();
    }

    private void initView() {
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
    }

    private void initListener() {
        // Passes the received extras on to the card application screen
        mBtnConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Intent intent = getIntent();
                // A missing id reads as 0 and a missing flow mode reads as 0, while the object
                // extras read as null.
                long parkingLotId = intent.getLongExtra("parkingLotId", 0);
                String name = intent.getStringExtra("parkingLotName");
                String licensePlate = intent.getStringExtra("plateNumber");
                int flowMode = intent.getIntExtra("flowMode", 0);
                Byte invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
                String palteOwnerType = intent.getStringExtra("cardTypeId");
                Long addressId = (Long) intent.getSerializableExtra("addressId");
                Long invoiceType = (Long) intent.getSerializableExtra("invoiceType");
                ApplyCardActivity.actionActivity(UploadSuccessActivity.this, parkingLotId, name, licensePlate, flowMode, invoiceFlag, palteOwnerType, addressId, invoiceType);
                // Finishing here takes this screen off the back stack, so leaving the card
                // application screen does not come back to it.
                finish();
            }
        });
    }
}
