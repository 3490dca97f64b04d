/*
 * Builds the Android view that shows one day's punch-clock record, with one row per interval
 * giving its overall status and the on-duty and off-duty clock time and status. Data arrives
 * through setGetPunchDayStatusResponse and the layout is inflated lazily by getView, and both
 * paths end in parsePunchLogs. Data set before inflation is drawn when getView first runs, and
 * data set afterwards redraws the rows at once, so either call order works. Clicks on the update
 * text are passed to the registered listener.
 */
package com.taltevo.android.vendor.modual.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PunchCompleteView {
    private static final String TAG = PunchCompleteView.class.getSimpleName();

    private Context context;
    private View mView;

    /**
     * Formats epoch milliseconds as 24-hour hour:minute in the default time zone, so a punch at
     * 8:05 in the morning shows as "08:05" and one at 6:30 in the evening as "18:30".
     */
    private static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private LinearLayout mLlPunchLogsContainer;
    private TextView mTvPunchUpdate;

    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    private Integer mPunchIntervalNo;
    /**
     * The intervals that parsePunchLogs draws; this stays null until a non-null response is set.
     */
    private List<PunchIntevalLogDTO> mPunchIntevalLogDTOList;
    private PunchType mPunchType;

    /**
     * May be null, in which case a click on the update text does nothing.
     */
    OnPunchUpdateButtonClickListener mOnPunchUpdateButtonClickListener;

    public PunchCompleteView(Context context) {
        this.context = context;
    }

    /**
     * Inflates the layout on the first call only and returns the same cached View on every later
     * call, so the child lookups and the click wiring happen once.
     */
    public View getView() {
        if (null == mView) {
            mView = LayoutInflater.from(context).inflate(R.layout.view_punch_complete, null);
            mLlPunchLogsContainer = (LinearLayout) mView.findViewById(R.id.linear_punch_logs_container);
            mTvPunchUpdate = (TextView) mView.findViewById(R.id.tv_punch_update);
            // The listener field is read at click time, so setOnPunchUpdateButtonClick may be
            // called before or after getView.
            mTvPunchUpdate.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (null != mOnPunchUpdateButtonClickListener) {
                        mOnPunchUpdateButtonClickListener.onPunchUpdateButtonClick(v);
                    }
                }
            });
            // Draws any response that was stored before the view existed.
            parsePunchLogs();
        }
        return mView;
    }

    /**
     * Needs mLlPunchLogsContainer, which exists only after inflation; both callers ensure this.
     * Clearing the container first means a repeated call replaces the rows instead of appending
     * duplicates.
     */
    private void parsePunchLogs() {
        mLlPunchLogsContainer.removeAllViews();
        // A null or empty list leaves the container with no rows.
        if (mPunchIntevalLogDTOList == null) return;
        if (mPunchIntevalLogDTOList.size() > 0) {
            for (PunchIntevalLogDTO object : mPunchIntevalLogDTOList) {
                // Each interval is inflated into its own row, which is added to the container only
                // after it is filled.
                View punchDayLogView = LayoutInflater.from(context).inflate(R.layout.list_item_punch_log, null);
                ImageView ivStatedot = (ImageView) punchDayLogView.findViewById(R.id.iv_punch_statedot);
                TextView tvState = (TextView) punchDayLogView.findViewById(R.id.tv_punch_state);

                ImageView ivOnState = (ImageView) punchDayLogView.findViewById(R.id.iv_punch_on_state);
                TextView tvOnName = (TextView) punchDayLogView.findViewById(R.id.tv_punch_on_name);
                TextView tvOnTime = (TextView) punchDayLogView.findViewById(R.id.tv_punch_on_time);
                TextView tvOnState = (TextView) punchDayLogView.findViewById(R.id.tv_punch_on_state);

                ImageView ivOffState = (ImageView) punchDayLogView.findViewById(R.id.iv_punch_off_state);
                TextView tvOffName = (TextView) punchDayLogView.findViewById(R.id.tv_punch_off_name);
                TextView tvOffTime = (TextView) punchDayLogView.findViewById(R.id.tv_punch_off_time);
                TextView tvOffState = (TextView) punchDayLogView.findViewById(R.id.tv_punch_off_state);

                // The status arrives as a string and is parsed to a byte, so "3" becomes 3.
                // Byte.parseByte throws NumberFormatException for text that is not a number or
                // lies outside -128..127.
                Byte status = Utils.isNullString(object.getStatus()) ? null : Byte.parseByte(object.getStatus());
                // An interval without a status is skipped.
                if (status == null) {
                    continue;
                }

                // The normal code gets the normal dot and text. Any other code gets the abnormal
                // dot, and its label comes from the switch below.
                if (status == PunchStatus.NORMAL.getCode()) {
                    ivStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                    tvState.setText("正常");
                } else {
                    ivStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                    // A code with no matching case leaves the state text as the layout defines it.
                    switch (PunchStatus.fromCode(status)){
                        case NORMAL: //正常
                            tvState.setText("正常");
                            break;
                        case BELATE: //迟到
                            tvState.setText("迟到");
                            break;
                        case LEAVEEARLY: //早退
                            tvState.setText("早退");
                            break;
                        case UNPUNCH: //缺勤
                            tvState.setText("缺勤");
                            break;
                        case BLANDLE: //迟到且早退
                            tvState.setText("迟到且早退");
                            break;
                        case FORGOT: //缺卡
                            tvState.setText("缺卡");
                            break;
                    }
                }

                // Index 0 is read as the on-duty punch and index 1 as the off-duty punch, so the
                // list must hold at least two entries or get throws IndexOutOfBoundsException.
                List<PunchLogDTO> logs = object.getPunchLogs();

                PunchLogDTO onDutyLog = logs.get(0);
                tvOnName.setText("上班打卡");
                // The dot follows the same rule as the interval status: normal code gives the
                // normal icon, and every other code gives the abnormal one.
                if (onDutyLog.getClockStatus() == PunchStatus.NORMAL.getCode()) {
                    ivOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                } else {
                    ivOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                }
                long onPunchTime = onDutyLog.getPunchTime();
                // The time is written first so the switch below can replace it. For example, a
                // normal punch at 09:00 ends as "09:00" "(正常)".
                tvOnTime.setText(HHMM_FORMAT.format(new Date(onPunchTime)));

                switch (PunchStatus.fromCode(onDutyLog.getClockStatus())){
                    case NORMAL: //正常
                        tvOnState.setText("(正常)");
                        break;
                    case BELATE: //迟到
                        tvOnState.setText("(迟到)");
                        break;
                    case LEAVEEARLY: //早退
                        tvOnState.setText("(早退)");
                        break;
                    case UNPUNCH: //缺勤
                        // With no clock-in there is no real time to show, so the formatted time is
                        // replaced by "无" and the state text is cleared.
                        tvOnTime.setText("无");
                        tvOnState.setText("");
                        break;
                    case BLANDLE: //迟到且早退
                        tvOnState.setText("(迟到且早退)");
                        break;
                    case FORGOT: //缺卡
                        // A missing punch is handled like absence: "无" replaces the time and the
                        // state text is empty.
                        tvOnTime.setText("无");
                        tvOnState.setText("");
                        break;
                }

                // The off-duty half follows the same steps as the on-duty half, reading the second
                // log and using the off-duty views.
                PunchLogDTO offDutyLog = logs.get(1);
                tvOffName.setText("下班打卡");
                if (offDutyLog.getClockStatus() == PunchStatus.NORMAL.getCode()) {
                    ivOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                } else {
                    ivOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                }
                long offPunchTime = offDutyLog.getPunchTime();
                tvOffTime.setText(HHMM_FORMAT.format(new Date(offPunchTime)));

                switch (PunchStatus.fromCode(offDutyLog.getClockStatus())){
                    case NORMAL: //正常
                        tvOffState.setText("(正常)");
                        break;
                    case BELATE: //迟到
                        tvOffState.setText("(迟到)");
                        break;
                    case LEAVEEARLY: //早退
                        tvOffState.setText("(早退)");
                        break;
                    case UNPUNCH: //缺勤
                        // As on the on-duty side, absence replaces the formatted time with "无" and
                        // blanks the state.
                        tvOffTime.setText("无");
                        tvOffState.setText("");
                        break;
                    case BLANDLE: //迟到且早退
                        tvOffState.setText("(迟到且早退)");
                        break;
                    case FORGOT: //缺卡
                        tvOffTime.setText("无");
                        tvOffState.setText("");
                        break;
                }

                // Intervals skipped because they had no status never reach this line, so they add
                // no row.
                mLlPunchLogsContainer.addView(punchDayLogView);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes clicks do nothing.
     */
    public void setOnPunchUpdateButtonClick(OnPunchUpdateButtonClickListener listener) {
        mOnPunchUpdateButtonClickListener = listener;
    }

    /**
     * Callback for the update text, which receives the view that was clicked.
     */
    public interface OnPunchUpdateButtonClickListener {
        void onPunchUpdateButtonClick(View v);
    }

    /**
     * A null response is ignored and keeps the data from the previous response. A non-null one
     * replaces all cached fields and redraws the list at once if the view is already inflated.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        if (getPunchDayStatusResponse == null) return;
        mGetPunchDayStatusResponse = getPunchDayStatusResponse;
        mPunchIntervalNo = mGetPunchDayStatusResponse.getPunchIntervalNo();
        mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
        // The raw punch type code from the response is converted to its enum form here.
        mPunchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
        if (null != mView) {
            parsePunchLogs();
        }
    }
}
