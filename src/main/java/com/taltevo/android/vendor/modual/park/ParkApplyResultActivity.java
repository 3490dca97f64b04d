/*
 * Confirms a submitted parking application, showing a hint string filled with a waiting-count
 * value passed in as an extra; its single button closes the screen.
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

public class ParkApplyResultActivity extends BaseFragmentActivity {

    private static final String EXTRA_NAME = "waitingPeople";

    private TextView mTvSuccessTips;
    private TextView mBtnBack;

    /**
     * waitingPeople is passed as text and goes unchanged into the hint shown by loadData.
     */
    public static void actionActivity(Context context, String waitingPeople) {
        Intent intent = new Intent(context, ParkApplyResultActivity.class);
        intent.putExtra(EXTRA_NAME, waitingPeople);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_apply_result);
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mTvSuccessTips = findViewById(R.id.tv_success_tips);
        mBtnBack = findViewById(R.id.btn_back);
    }

    private void initListener() {
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Only the back button uses this listener, so the switch has a single case.
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
            }
        }
    };

    private void loadData() {
        Intent intent = getIntent();
        String waitingPeople = intent.getStringExtra(EXTRA_NAME);
        // The extra is the only format argument of success_apply_hint.
        mTvSuccessTips.setText(getString(R.string.success_apply_hint, waitingPeople));
    }
}
