/*
 * Collects a car brand and series from the user, keeps both fields free of line breaks and
 * length-limited, and on confirm publishes them as a GetBrandEvent on the default EventBus before
 * closing with a result. actionActivity starts the screen for a result with request code 1.
 * onCreate must inflate the layout before initView looks up the views, and initListener depends on
 * the fields that initView assigns.
 */
package com.taltevo.android.vendor.modual.park;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.CleanableEditText;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.ValidatorUtil;
import com.taltevo.android.vendor.modual.park.apply.event.GetBrandEvent;

import org.greenrobot.eventbus.EventBus;

public class AddModelActivity extends BaseFragmentActivity {
    private static final String TAG = AddModelActivity.class.getSimpleName();
    CleanableEditText mEtBrand;
    CleanableEditText mEtSeries;
    private TextView mBtnConfirm;

    public static void actionActivity(Context context) {
        // The context is cast to Activity, so a caller passing a non-Activity context gets a
        // ClassCastException.
        Intent intent = new Intent(context, AddModelActivity.class);
        ((Activity)context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_model);
        initView();
        initListener();
    }

    private void initView() {
        this.mEtBrand = (CleanableEditText)this.findViewById(R.id.et_brand);
        this.mEtSeries = (CleanableEditText)this.findViewById(R.id.et_car_series);
        this.mBtnConfirm = (TextView)this.findViewById(R.id.btn_confirm);
        ValidatorUtil.lengthFilter(this, this.mEtBrand, 16, "品牌字数不超过16个字符");
        ValidatorUtil.lengthFilter(this, this.mEtSeries, 16, "车系字数不超过16个字符");
    }

    private void initListener() {
        this.mEtBrand.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Strip line breaks from the input
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Calling setText inside afterTextChanged fires this watcher again. The contains
                // check ends that second pass because the text no longer has a newline. Example:
                // "BM\nW" becomes "BMW".
                if (editable.contains("\n")) {
                    String str = editable.replaceAll("\n", "");
                    AddModelActivity.this.mEtBrand.setText(str);
                    // setText moves the cursor to the start, so it is put back at the end, index 3
                    // for "BMW".
                    AddModelActivity.this.mEtBrand.setSelection(str.length());
                }
            }
        });
        this.mEtSeries.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Strip line breaks from the input
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                if (editable.contains("\n")) {
                    String str = editable.replaceAll("\n", "");
                    AddModelActivity.this.mEtSeries.setText(str);
                    AddModelActivity.this.mEtSeries.setSelection(str.length());
                }
            }
        });
        this.mBtnConfirm.setOnClickListener(new MildClickListener() {

            public void onMildClick(View v) {
                // Both values are trimmed, so whitespace-only input counts as empty and triggers
                // the prompts below.
                String brand = AddModelActivity.this.mEtBrand.getText().toString().trim();
                String series = AddModelActivity.this.mEtSeries.getText().toString().trim();
                if (TextUtils.isEmpty(brand)) {
                    ToastManager.show(AddModelActivity.this, "请输入品牌");
                } else if (TextUtils.isEmpty(series)) {
                    ToastManager.show(AddModelActivity.this, "请输入车系");
                } else {
                    // The brand and series reach the caller only through this event. The setResult
                    // call below carries no Intent data.
                    EventBus.getDefault().post(new GetBrandEvent(brand, series, 0L));
                    // Skips setResult and finish when the activity is already finishing.
                    if (!AddModelActivity.this.isFinishing()) {
                        // -1 is Activity.RESULT_OK.
                        AddModelActivity.this.setResult(-1);
                        AddModelActivity.this.finish();
                    }
                }
            }
        });
    }

}
