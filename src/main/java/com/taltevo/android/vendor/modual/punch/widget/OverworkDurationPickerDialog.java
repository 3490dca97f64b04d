/*
 * Centered dialog without a title for choosing an overtime length in hours, using a NumberEditView
 * held between 0.5 and 24 in half-hour steps. The constructor stores the starting value. initViews
 * then sets up the window, inflates the layout and passes the range, step and starting value to
 * the editor. The dialog is also the editor's display loader, so the editor's text and the
 * confirmed display string come from the same conversion. Tapping confirm hands the value to the
 * listener, if one is set, and closes the dialog.
 */
package com.taltevo.android.vendor.modual.punch.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.NumberEditView;

public class OverworkDurationPickerDialog extends Dialog implements NumberEditView.DisplayLoader {

    private NumberEditView mNumberEditView;
    /**
     * Range and step are read only in initViews, so changing them after construction does not
     * affect the editor that is shown.
     */
    private double mMin = 0.5;
    private double mMax = 24;
    private double mStepLength = 0.5;
    private double mHourLength = 0.5;

    private OnConfirmListener mOnConfirmListener;

    public interface OnConfirmListener {
        void onHourLengthConfirm(double hourLength, String hourLengthDisplay);
    }

    public OverworkDurationPickerDialog(Context context) {
        super(context);
        initViews();
    }

    public OverworkDurationPickerDialog(Context context, double hourLength) {
        super(context);
        // Must be stored before initViews runs, because initViews reads it for the editor's first
        // value.
        mHourLength = hourLength;
        initViews();
    }

    private void initViews() {
        final WindowManager.LayoutParams param = getWindow().getAttributes();
        param.gravity = Gravity.CENTER;
        final Window window = getWindow();
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(param);

        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_overwork_duration_picker);

        mNumberEditView = (NumberEditView) findViewById(R.id.number_editview);
        mNumberEditView.setDisplayLoader(this);
        mNumberEditView.setMin(mMin);
        mNumberEditView.setMax(mMax);
        mNumberEditView.setStepLength(mStepLength);
        mNumberEditView.setNum(mHourLength);

        initListeners();
    }

    private void initListeners() {
        findViewById(R.id.dialog_prompt_confirm).setOnClickListener(mMildClickListener);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_prompt_confirm:
                    if (mOnConfirmListener != null) {
                        // Reads the editor value at the moment of the tap; the dialog is dismissed
                        // whether or not a listener is set.
                        mOnConfirmListener.onHourLengthConfirm(mNumberEditView.getNum(), getHourLengthDisplay());
                    }
                    dismiss();
                    break;
            }
        }
    };

    public OnConfirmListener getOnConfirmListener() {
        return mOnConfirmListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    public void setHourLength(double hourLength) {
        mNumberEditView.setNum(hourLength);
    }

    private String getHourLengthDisplay() {
        // Plain double formatting, so 2 shows as "2.0" and 1.5 as "1.5".
        return String.valueOf(mNumberEditView.getNum());
    }

    @Override
    public String onNumberDisplayLoad() {
        return getHourLengthDisplay();
    }

}
