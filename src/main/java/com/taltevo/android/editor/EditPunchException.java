/*
 * Shows a read-only attendance-anomaly block with the anomaly date, the punch type and its rule
 * time, and turns those values into JSON for submission. Callers set the date, rule time, punch
 * type and interval number through the setters before the first getView call, because getView
 * writes them into the labels only when it inflates the layout. getString then reads the date and
 * item back from the label text, not the raw fields, and adds the interval number and the punch
 * type's code. The draft hooks do nothing and checkValid always passes, so this block never stops
 * a submission.
 */
package com.taltevo.android.editor;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAbnormalPunchValue;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EditPunchException extends EditView{

    public static final String KEY_PUNCH_EXCEPTION_DATE = "punch_exception_date";
    public static final String KEY_PUNCH_RULE_TIME = "punch_rule_time";
    /**
     * Dates show as year-month-day with hyphens, the month and day each zero-padded to two digits.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    private String tag;
    /**
     * Epoch milliseconds of the anomaly day, read by getView only when it builds the view.
     */
    private long mExceptionDate;
    /**
     * Rule time in milliseconds, turned into display text by PunchUtils when the view is built.
     */
    private long mPunchRuleTime;
    /**
     * Goes unchanged into the JSON payload and is never shown on screen.
     */
    private int mPunchIntervalNo;
    private PunchType mPunchType;
    public static final String KEY_PUNCH_TYPE = "punch_type";
    public static final String KEY_PUNCH_INTERVAL_NO = "punch_interval_no";

    private ViewGroup mView;
    private LinearLayout mLlExceptionDate;
    private TextView mTvExceptionStatusTitle;
    private TextView mTvExceptionStatusIsImportant;
    private TextView mTvExceptionStatusDate;
    private LinearLayout mLlExceptionInterval;
    private TextView mTvExceptionIntervalTitle;
    private TextView mTvExceptionIntervalIsImportant;
    private TextView mTvExceptionIntervalPunchType;
    private TextView mTvExceptionIntervalPunchRuleTime;

    public EditPunchException(String tag, String name) {
        super(name);
        this.tag = tag;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates and fills the view only once; later calls return the cached view, so setter
        // calls made after the first call never reach the labels.
        if (mView == null) {
            mView = (ViewGroup) inflater.inflate(R.layout.topic_editer_punch_exception, parent, false);
            mLlExceptionDate = (LinearLayout) mView.findViewById(R.id.linear_exception_date);
            mTvExceptionStatusTitle = (TextView)mView.findViewById(R.id.tv_exception_status_title);
            mTvExceptionStatusIsImportant = (TextView)mView.findViewById(R.id.tv_exception_status_is_important);
            mTvExceptionStatusDate = (TextView)mView.findViewById(R.id.tv_exception_status_date);
            mLlExceptionInterval = (LinearLayout) mView.findViewById(R.id.linear_exception_interval);
            mTvExceptionIntervalTitle = (TextView)mView.findViewById(R.id.tv_exception_interval_title);
            mTvExceptionIntervalIsImportant = (TextView)mView.findViewById(R.id.tv_exception_interval_is_important);
            mTvExceptionIntervalPunchType = (TextView)mView.findViewById(R.id.tv_exception_interval_punch_type);
            mTvExceptionIntervalPunchRuleTime = (TextView)mView.findViewById(R.id.tv_exception_interval_punch_rule_time);

            // The labels are filled from the fields here, at inflation time only.
            mTvExceptionStatusDate.setText(DATE_FORMAT.format(new Date(mExceptionDate)));
            mTvExceptionIntervalPunchType.setText(getPunchTypeString(mPunchType));
            mTvExceptionIntervalPunchRuleTime.setText(PunchUtils.getPreHHMMByMillisecond(mPunchRuleTime));
        }
        return mView;
    }

    /**
     * Maps the punch type to its display label; null, or any constant other than ON_DUTY and
     * OFF_DUTY, gives an empty string.
     */
    private String getPunchTypeString(PunchType punchType) {
        String str = "";
        if (punchType == null) {
            return str;
        }

        switch (punchType) {
            case ON_DUTY:
                str = "上班";
                break;
            case OFF_DUTY:
                str = "下班";
                break;
        }

        return str;
    }

    @Override
    public boolean checkValid() {
        // Nothing here can be edited by the user, so there is nothing to reject.
        return true;
    }

    @Override
    public void useDraft(String moduleName, SparseArray<String> sparseArray) {

    }

    @Override
    public void saveDraft(String moduleName, SparseArray<String> sparseArray) {

    }

    @Override
    public String getString() {
        // Builds the payload from the text on screen, so getView must have run first, and getCode
        // needs a non-null punch type. The item joins the type label and the rule time text with
        // one space: label L and time T give "L T".
        ComponentAbnormalPunchValue value = new ComponentAbnormalPunchValue();
        value.setAbnormalDate(mTvExceptionStatusDate.getText().toString());
        value.setAbnormalItem(mTvExceptionIntervalPunchType.getText().toString() + " " +  mTvExceptionIntervalPunchRuleTime.getText().toString());
        value.setPunchIntervalNo(mPunchIntervalNo);
        value.setPunchType(mPunchType.getCode());
        return GsonHelper.toJson(value);
    }

    public String getTag() {
        return tag;
    }

    public void setText(String title) {
    }

    @Override
    public int getTitleSize() {
        // Returns the larger of the two trimmed title lengths, e.g. titles of 4 and 6 characters
        // give 6.
        int statusTitleLength = mTvExceptionStatusTitle.getText().toString().trim().length();
        int intervalTitleLength = mTvExceptionIntervalTitle.getText().toString().trim().length();
        statusTitleLength = statusTitleLength>0?statusTitleLength:0;
        return intervalTitleLength>statusTitleLength?intervalTitleLength:statusTitleLength;
    }

    @Override
    public void setTitleSize(int size) {
        // Applies one width cap, in ems, to both titles and ends any text that overflows with an
        // ellipsis.
        mTvExceptionStatusTitle.setMaxEms(size);
        mTvExceptionStatusTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvExceptionIntervalTitle.setMaxEms(size);
        mTvExceptionIntervalTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The setters only store values; call them before getView, the only place they are rendered.
     */
    public void setExceptionDate(long exceptionDate) {
        this.mExceptionDate = exceptionDate;
    }

    public void setPunchRuleTime(long punchRuleTime) {
        this.mPunchRuleTime = punchRuleTime;
    }

    public void setPunchType(PunchType punchType) {
        this.mPunchType = punchType;
    }

    public void setPunchIntervalNo(int punchIntervalNo) {
        this.mPunchIntervalNo = punchIntervalNo;
    }
}
