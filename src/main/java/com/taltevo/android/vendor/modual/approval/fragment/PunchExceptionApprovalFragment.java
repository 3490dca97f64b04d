/*
 * Shows the punch exception screen, whose only action is a button that opens the punch record
 * screen and closes the hosting activity. onCreateView inflates the layout and sets the screen
 * title. onViewCreated then caches the activity, finds the button and attaches its click handler,
 * in that order.
 */
package com.taltevo.android.vendor.modual.approval.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitButton;
import com.taltevo.android.vendor.modual.punch.fragment.PunchRecordFragment;

/**
 * <p>
 * 打卡异常申请
 * </p>
 */
public class PunchExceptionApprovalFragment extends BaseFragment {

    /**
     * Assigned in initViews. It must be set before initListener runs, because the click handler is
     * attached to this field.
     */
    private SubmitButton mSbGoToPunchRecordCalendar;
    private FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_punch_exception_approval, null);
        setTitle("打卡异常");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached here so the click handler can use this activity later, both to launch the next
        // screen and to finish itself.
        mActivity = getActivity();
        parseArgument();
        // initViews must run before initListener, or setOnClickListener would be called on a null
        // button.
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {

    }

    private void initViews() {
        mSbGoToPunchRecordCalendar = (SubmitButton) findViewById(R.id.sb_go_to_punch_record_calendar);
    }

    private void initListener() {
        mSbGoToPunchRecordCalendar.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Puts the button into state 2 before leaving the screen.
                mSbGoToPunchRecordCalendar.updateState(2);
                // The punch record fragment is launched first, and only then is this activity
                // finished. The new screen is therefore already started when this one is removed,
                // so the user does not return here with the back button.
                FragmentLaunch.launch(mActivity, PunchRecordFragment.class.getName());
                PunchExceptionApprovalFragment.this.mActivity.finish();
            }
        });
    }

    private void initData() {

    }
}
