/*
 * Takes a typed address for the on-behalf repair flow and hands it back over EventBus.
 * actionActivity starts the screen with an int type, and onCreate falls back to
 * ChooseAddressActivity.TYPE_NORMAL when that extra is missing. On confirm the trimmed text is
 * checked, stored in ConstantPrFlow.newInsteadAddress and posted as an EventAddressData marked as
 * new. Then the shared ChooseAddressActivity instance and this screen are both finished, so the
 * user lands back on the screen that subscribed for that type.
 */
package com.taltevo.android.vendor.modual.propertyrepairflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.propertyrepairflow.common.ConstantPrFlow;
import com.taltevo.android.vendor.modual.propertyrepairflow.model.EventAddressData;

import org.greenrobot.eventbus.EventBus;

/**
 * Types a new address for a task filed on someone's behalf. The address is kept as the flow's new
 * address and sent to the screen that asked (by type) as an EventAddressData; the address picker
 * underneath closes too.
 */
public class NewAddressActivity extends BaseFragmentActivity {

    /**
     * Key of the int extra that tells receivers which screen asked for the address.
     */
    private static final String EXTRA_TYPE = "type";

    private int mType;
    private EditText mEtAddress;

    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, NewAddressActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_address_flow);
        setTitle("新地址");
        mType = getIntent().getIntExtra(EXTRA_TYPE, ChooseAddressActivity.TYPE_NORMAL);
        mEtAddress = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.btn_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Trimming first means input made only of spaces is refused like empty input.
                String address = mEtAddress.getText().toString().trim();
                if (Utils.isNullString(address)) {
                    ToastManager.showToastShort(NewAddressActivity.this, "请输入地址");
                    return;
                }
                // Stored before posting, so a subscriber reading ConstantPrFlow while handling the
                // event already sees the new address.
                ConstantPrFlow.newInsteadAddress = address;
                EventAddressData data = new EventAddressData();
                data.setType(mType);
                data.setAddress(address);
                // A typed address has no server id, so 0 is sent, and the newAddress flag lets
                // receivers tell it apart from a picked row.
                data.setAddressId(0L);
                data.setNewAddress(true);
                EventBus.getDefault().post(data);
                // The static instance is null when the picker is not open, so the check avoids
                // finishing nothing.
                if (ChooseAddressActivity.instance != null) {
                    ChooseAddressActivity.instance.finish();
                }
                finish();
            }
        });
    }
}
