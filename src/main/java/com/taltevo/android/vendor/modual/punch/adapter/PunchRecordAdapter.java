/*
 * Feeds a RecyclerView with one day's attendance punches, in one of two modes chosen by which
 * setter ran last. setPunchLogsDay stores a flat list of raw punches, drawn as numbered timeline
 * rows, while setGetPunchDayStatusResponse stores per-interval data, each interval drawn as an
 * on-duty and off-duty pair with rule times, results and an approval hint. getItemCount and
 * getItemViewType derive the mode and row count from the same shared fields (rule type, rule id,
 * expiry time, selected date), falling back to a single hint row when interval rows cannot be
 * shown. Setters only store state and none refreshes the list, and setPunchLogsDay wipes the rule
 * id and date, so callers set those afterwards and then notify the adapter.
 */
package com.taltevo.android.vendor.modual.punch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.techpark.punch.ExceptionStatus;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogsDay;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows are TYPE_OLD whenever mPunchLogs is non-null, otherwise TYPE_NEW or TYPE_EMPTY. The three
 * holders are inner classes, so they read the adapter's fields directly while binding rather than
 * receiving them as arguments.
 */
public class PunchRecordAdapter extends RecyclerView.Adapter{

    private static final String TAG = PunchRecordAdapter.class.getSimpleName();
    /**
     * Used for inflating rows, resolving per-bind colors and as the starting point for Router.open
     * in the approval click handlers.
     */
    private Context context;

    /**
     * Interval rows for TYPE_NEW mode. bindData reads getPunchLogs().get(0) as the on-duty half
     * and get(1) as the off-duty half, so each entry needs at least two logs.
     */
    private List<PunchIntevalLogDTO> mPunchIntevalLogDTOList;
    /**
     * Number of the interval the day has reached. bindData treats lower-numbered intervals as past
     * (results shown), an equal number as current and higher numbers as upcoming. Defaults to 1
     * when the response omits it and becomes null after a null response.
     */
    private Integer mPunchIntervalNo = 1;
    /**
     * Decides how the current interval is drawn: ON_DUTY leaves both halves pending, OFF_DUTY
     * shows the on-duty result with the off-duty half pending, FINISH shows both results, and any
     * other value draws like ON_DUTY.
     */
    private PunchType mPunchType;
    /**
     * Millisecond timestamp from the response; its calendar day is the earliest day bindData still
     * draws as current or upcoming. Not cleared by a null response.
     */
    private Long mPunchDate;
    /**
     * When null for a GUDING rule on the current day, getItemCount and getItemViewType replace the
     * interval rows with the single hint row.
     */
    private Long mExpiryTime;
    private Long mPunchNormalTime;
    /**
     * Read only when choosing the hint text for the empty row.
     */
    private Byte mPunchTimesPerDay;
    /**
     * Read only in the PAIBAN branch of the empty-row hint; no setter besides setExceptionStatus
     * changes it.
     */
    private ExceptionStatus mExceptionStatus;
    /**
     * Captured once in the constructor. bindData takes its day as "today", so that day is the
     * construction day, whereas getItemCount and getItemViewType read the clock on every call.
     */
    private Calendar mCalendar;
    /**
     * Selected day; only its year, month and day take part in comparisons. When null those
     * comparisons use the current day, but the exception-request click handler calls
     * mDate.getTime(), so it must be set before such a click.
     */
    private Date mDate;
    private String mStatusList;

    /**
     * Reversed copy of the raw punches, kept non-null only when there is at least one punch. Its
     * mere presence switches every row to TYPE_OLD.
     */
    private List<PunchLogDTO> mPunchLogs;
    private PunchLogsDay mPunchLogsDay;

    /**
     * Null, or a type other than GUDING or PAIBAN, always yields the single hint row because the
     * row-count test requires a non-null rule type.
     */
    private PunchRuleType mPunchRuleType;
    /**
     * Null or 0 forces the single hint row in getItemCount and getItemViewType regardless of the
     * interval list.
     */
    private Long mRuleId;

    /**
     * Shared formatter turning a millisecond timestamp into hours and minutes in the device's
     * default time zone.
     */
    private static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    /**
     * Resolved once when the class is first loaded, from the application context, so TaltevoApp
     * must already hold its context by then. Result texts start in the abnormal color and switch
     * to this one only for NORMAL.
     */
    private static final int COLOR_NORMAL_STATUS = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_gray_dark);
    private static final int COLOR_ABNORMAL_STATUS = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_orange);

    /**
     * Approval hints appear only when this equals the RUNNING code of GeneralApprovalStatus; any
     * other value, including null, hides them.
     */
    private Byte mAbnormalStatus;
    /**
     * Base route for a new exception request. Parameters are appended with '&' separators, so the
     * route must already contain its query part.
     */
    private String mApprovalRoute;

    /**
     * View type ids. onCreateViewHolder returns null for any other value, so getItemViewType must
     * return only these three.
     */
    private static final int TYPE_EMPTY = 0x1;
    private static final int TYPE_NEW = 0x2;
    private static final int TYPE_OLD = 0x3;

    /**
     * Only the context and the calendar are set here; all row data comes through the setters.
     */
    public PunchRecordAdapter(Context context) {
        this.context = context;
        mCalendar = Calendar.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;

        // Each type inflates its own layout and wraps it in the matching holder class, whose
        // constructor caches the child views.
        if(viewType == TYPE_EMPTY){
            view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_empty, null);
            viewHolder = new EmptyViewHolder(view);
        }else if(viewType == TYPE_NEW) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_new, null);
            viewHolder = new MyViewHolder(view);
        }else if(viewType == TYPE_OLD){
            view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_day_log_old, null);
            viewHolder = new OldViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the shared fields rather than read from the holder. It
        // matches the holder's class only while those fields stay unchanged between creation and
        // binding, that is, as long as every change is followed by a refresh.
        int viewType = getItemViewType(position);
        if(viewType == TYPE_EMPTY){
            // Default hint. Every branch below either keeps this text or sets the same text again,
            // except for a rule type that is neither GUDING nor PAIBAN, which blanks it.
            String hintString = "无打卡记录";

            // A fixed rule with no usable rule id.
            if(mPunchRuleType != null && mPunchRuleType == PunchRuleType.GUDING && (mRuleId == null || mRuleId <= 0)){
                //无打卡记录和未设置考勤组的固定班次
                hintString = "无打卡记录";
            }else if(mPunchType != null && mPunchType == PunchType.NOT_WORKDAY){
                // On a non-working day a PAIBAN rule keeps the default, and every other rule type
                // sets the same text.
                if(mPunchRuleType != null && mPunchRuleType == PunchRuleType.PAIBAN){
                    //无打卡记录

                }else {
                    //非工作日
                    hintString = "无打卡记录";
                }
            }else{
                // No rule type means no attendance group, and the default text stays.
                if(mPunchRuleType == null){
                    //未设置考勤组

                }else if(mPunchRuleType == PunchRuleType.GUDING){
                    // The current day's midnight is built before the calendar is moved to mDate,
                    // because the same calendar instance is reused for the selected day. Both
                    // dates come from the same constructor, so comparing them is reliable.
                    Calendar calendar = Calendar.getInstance();
                    Date today = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                    if(mDate != null){
                        calendar.setTime(mDate);
                    }
                    Date pDay = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

                    // A GUDING rule on the current day with no expiry time is the same case that
                    // getItemCount turns into the single hint row.
                    if(mExpiryTime == null && today.getTime() == pDay.getTime()){
                        // 固定班次，今天，无失效时间

                    }else {
                        // Neither punches per day nor a rule id is set, so the default text stays.
                        if((mPunchTimesPerDay == null || mPunchTimesPerDay <= 0) && (mRuleId == null || mRuleId <= 0)){
                        }else {
                            // An empty row despite a non-empty interval list happens when the
                            // row-count test fails for another reason, such as a zero rule id.
                            if(mPunchIntevalLogDTOList != null && mPunchIntevalLogDTOList.size() > 0){
                                hintString = "无打卡记录";
                            }
                        }
                    }
                }else if(mPunchRuleType == PunchRuleType.PAIBAN){
                    // A PAIBAN rule with no rule id keeps the default text.
                    if(mRuleId != null){
                        if((mPunchTimesPerDay == null || mPunchTimesPerDay <= 0) && mExceptionStatus != null){
                        }else {
                            if(mPunchIntevalLogDTOList != null && mPunchIntevalLogDTOList.size() > 0){
                                hintString = "无打卡记录";
                            }
                        }
                    }
                }else {
                    // Any rule type other than GUDING and PAIBAN shows an empty hint.
                    hintString = "";
                }
            }
            ((EmptyViewHolder)holder).setEmptyText(hintString);
        }else if(viewType == TYPE_NEW) {
            // Position indexes the interval list directly; this holds because getItemCount returns
            // that list's size whenever rows are TYPE_NEW.
            PunchIntevalLogDTO punchIntevalLogDTO = mPunchIntevalLogDTOList.get(position);
            ((MyViewHolder) holder).bindData(punchIntevalLogDTO);
        }else if(viewType == TYPE_OLD) {
            // Position 0 holds the last punch of the server's list, since setPunchLogsDay stores
            // it reversed.
            PunchLogDTO punchLogDTO = mPunchLogs.get(position);
            ((OldViewHolder)holder).bindData(punchLogDTO, position);
        }
    }

    @Override
    public int getItemCount() {
        // Raw punches win outright; otherwise the interval list is used only when the rule test
        // passes. Example: a PAIBAN rule with rule id 5 and 3 intervals gives 3 rows, the same
        // with an empty list gives 1, and a GUDING rule with no expiry time on the current day
        // gives 1 whatever the list holds.
        int count = 0;
        if(mPunchLogs != null){
            count = mPunchLogs.size();
        }else {
            // The clock is read on every call, so the current-day test follows the real date even
            // if the adapter outlives midnight.
            Calendar calendar = Calendar.getInstance();
            Date today = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            if(mDate != null){
                calendar.setTime(mDate);
            }
            Date pDay = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

            // A fixed rule without expiry time on today shows the empty item
            if(mPunchRuleType != null
                    && (mPunchRuleType != PunchRuleType.GUDING || mExpiryTime != null || today.getTime() != pDay.getTime())
                    && mRuleId != null && mRuleId != 0){
                // Passing the rule test with an empty list still yields one row, which
                // getItemViewType reports as TYPE_EMPTY.
                if(mPunchIntevalLogDTOList != null && mPunchIntevalLogDTOList.size() > 0){
                    count = mPunchIntevalLogDTOList.size();
                }else {
                    count = 1;
                }
            }else {
                // The failing rule test still yields one row, the hint row, so the list never
                // shows as blank.
                count = 1;
            }
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors getItemCount's test, adding the non-empty list requirement, so every position
        // counted from the interval list is TYPE_NEW and the lone fallback row is TYPE_EMPTY.
        int type = TYPE_EMPTY;
        if(mPunchLogs != null){
            // In raw-punch mode every position is TYPE_OLD, and the count equals
            // mPunchLogs.size().
            type = TYPE_OLD;
        }else {
            Calendar calendar = Calendar.getInstance();
            Date today = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            if(mDate != null){
                calendar.setTime(mDate);
            }
            Date pDay = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            // The date pair is built exactly as in getItemCount; keeping the two conditions
            // identical prevents a position from indexing past the interval list.
            if(mPunchIntevalLogDTOList != null && mPunchIntevalLogDTOList.size() > 0 && mPunchRuleType != null
                    && (mPunchRuleType != PunchRuleType.GUDING || mExpiryTime != null || today.getTime() != pDay.getTime())
                    && mRuleId != null && mRuleId != 0){
                type = TYPE_NEW;
            }else {
                type = TYPE_EMPTY;
            }
        }
        return type;
    }

    /**
     * Null or 0 makes the list collapse to the hint row.
     */
    public void setRuleId(Long ruleId) {
        this.mRuleId = ruleId;
    }

    /**
     * Only the PAIBAN empty-hint branch reads this.
     */
    public void setExceptionStatus(ExceptionStatus exceptionStatus) {
        this.mExceptionStatus = exceptionStatus;
    }

    /**
     * Set after setPunchLogsDay, because that call clears the date.
     */
    public void setDate(Date date) {
        this.mDate = date;
    }

    /**
     * Loads interval-mode data. A non-null response drops the raw punches so getItemCount switches
     * modes, copies the interval fields with defaults, and leaves rule type, rule id and date to
     * their own setters.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {

        // The null branch clears the interval fields together with rule id and date, but leaves
        // mPunchDate, mStatusList, rule type, exception status and abnormal status.
        // mPunchIntervalNo becomes null here, so interval rows must not be bound again until a
        // non-null response restores it.
        if(getPunchDayStatusResponse == null){
            mPunchIntevalLogDTOList = null;
            mPunchIntervalNo = null;
            mPunchType = null;
            mExpiryTime = null;
            mPunchNormalTime = null;
            mPunchTimesPerDay = null;

            mRuleId = null;
            mDate = null;
        }else {
            // Must be cleared first: getItemCount checks mPunchLogs before anything else, so
            // leftover raw punches would hide the new intervals.
            mPunchLogsDay = null;
            mPunchLogs = null;

            mPunchIntevalLogDTOList = getPunchDayStatusResponse.getIntervals();
            // Missing interval number is treated as the first interval.
            mPunchIntervalNo = getPunchDayStatusResponse.getPunchIntervalNo() == null ? 1 : getPunchDayStatusResponse.getPunchIntervalNo().intValue();
            // A missing punch type falls back to ON_DUTY, keeping mPunchType non-null for the
            // switch in bindData.
            mPunchType = getPunchDayStatusResponse.getPunchType() == null ? PunchType.ON_DUTY : PunchType.fromCode(getPunchDayStatusResponse.getPunchType().byteValue());
            mExpiryTime = getPunchDayStatusResponse.getExpiryTime();
            mPunchNormalTime = getPunchDayStatusResponse.getPunchNormalTime();
            mPunchTimesPerDay = getPunchDayStatusResponse.getPunchTimesPerDay();

            mStatusList = getPunchDayStatusResponse.getStatusList();
            mPunchDate = getPunchDayStatusResponse.getPunchDate();
        }
    }

    /**
     * Calling the response setter with null first wipes interval data, and also mRuleId and mDate,
     * so those must be set again afterwards if needed.
     */
    public void setPunchLogsDay(PunchLogsDay punchLogsDay) {
        setGetPunchDayStatusResponse(null);
        mPunchLogsDay = punchLogsDay;

        if(mPunchLogsDay != null && mPunchLogsDay.getPunchLogs() != null && mPunchLogsDay.getPunchLogs().size() > 0){
            List<PunchLogDTO> punchLogs = mPunchLogsDay.getPunchLogs();

            // Each punch is inserted at the front, reversing the order. Example: a, b, c from the
            // server become c, b, a, so the last punch is numbered 1.
            mPunchLogs = new ArrayList<>();
            for (PunchLogDTO punchLogDTO: punchLogs){
                mPunchLogs.add(0, punchLogDTO);
            }
        }else {
            // Null or empty input leaves no raw punches, so the adapter falls back to interval
            // mode. Because the rule id was just cleared, that shows one hint row unless a rule id
            // is set again.
            mPunchLogs = null;
        }
    }

    /**
     * Decides both the row-count test and the empty-row hint text.
     */
    public void setPunchRuleType(PunchRuleType punchRuleType) {
        this.mPunchRuleType = punchRuleType;
    }

    /**
     * Compared against the RUNNING code before any approval hint is shown.
     */
    public void setAbnormalStatus(Byte abnormalStatus) {
        mAbnormalStatus = abnormalStatus;

    }

    /**
     * Used as the prefix when building the exception-request route.
     */
    public void setApprovalRoute(String route) {
        this.mApprovalRoute = route;
    }

    /**
     * Draws one interval: a top badge with the interval's overall state, then an on-duty and an
     * off-duty half, each with rule time, next-day marker, label, dot, punch time, result text and
     * approval hint.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rlPunchState;
        private ImageView ivPunchStatedot;
        private TextView tvPunchStateName;
        private TextView tvPunchRuleTimeOn;
        private TextView tvPunchTomorrowOn;
        private ImageView ivPunchStatedotOn;
        private TextView tvPunchNameOn;
        private RelativeLayout rlPunchInfoOn;
        private TextView tvPunchTimeOn;
        private TextView tvPunchStateOn;
        private ImageView ivPunchStatedotOff;
        private TextView tvPunchNameOff;
        private RelativeLayout rlPunchInfoOff;
        private TextView tvPunchTimeOff;
        private TextView tvPunchStateOff;
        private TextView tvPunchRuleTimeOff;
        private TextView tvPunchTomorrowOff;
        private TextView tvPunchOnApprovalHint;
        private TextView tvPunchOffApprovalHint;

        /**
         * Looks up every child view once per holder so that rebinding a recycled row skips the
         * view searches.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            rlPunchState = (RelativeLayout)itemView.findViewById(R.id.relative_punch_state);
            ivPunchStatedot = (ImageView) itemView.findViewById(R.id.iv_punch_statedot);
            tvPunchStateName = (TextView)itemView.findViewById(R.id.tv_punch_state_name);
            tvPunchRuleTimeOn = (TextView)itemView.findViewById(R.id.tv_punch_rule_time_on);
            tvPunchTomorrowOn = (TextView)itemView.findViewById(R.id.tv_punch_tomorrow_on);
            ivPunchStatedotOn = (ImageView) itemView.findViewById(R.id.iv_punch_statedot_on);
            tvPunchNameOn = (TextView)itemView.findViewById(R.id.tv_punch_name_on);
            rlPunchInfoOn = (RelativeLayout)itemView.findViewById(R.id.relative_punch_info_on);
            tvPunchTimeOn = (TextView)itemView.findViewById(R.id.tv_punch_time_on);
            tvPunchStateOn = (TextView)itemView.findViewById(R.id.tv_punch_state_on);

            ivPunchStatedotOff = (ImageView) itemView.findViewById(R.id.iv_punch_statedot_off);
            tvPunchNameOff = (TextView)itemView.findViewById(R.id.tv_punch_name_off);
            rlPunchInfoOff = (RelativeLayout)itemView.findViewById(R.id.relative_punch_info_off);
            tvPunchTimeOff = (TextView)itemView.findViewById(R.id.tv_punch_time_off);
            tvPunchStateOff = (TextView)itemView.findViewById(R.id.tv_punch_state_off);
            tvPunchRuleTimeOff = (TextView)itemView.findViewById(R.id.tv_punch_rule_time_off);
            tvPunchTomorrowOff = (TextView)itemView.findViewById(R.id.tv_punch_tomorrow_off);

            tvPunchOnApprovalHint = (TextView)itemView.findViewById(R.id.tv_punch_on_approval_hint);
            tvPunchOffApprovalHint = (TextView)itemView.findViewById(R.id.tv_punch_off_approval_hint);
        }

        /**
         * Sets the badge from the interval status, then picks one of three layouts by comparing
         * this interval with mPunchIntervalNo and the selected day with the current day and the
         * punch date: pending halves, the current interval by mPunchType, or recorded results for
         * both halves.
         */
        public void bindData(PunchIntevalLogDTO punchIntevalLogDTO){
            if(punchIntevalLogDTO != null){
                // A missing interval number counts as interval 1, matching the adapter-level
                // default.
                Integer punchIntervalNo = punchIntevalLogDTO.getPunchIntervalNo() == null ? 1 : punchIntevalLogDTO.getPunchIntervalNo().intValue();
                // Made visible first because a recycled holder may still carry GONE from its
                // previous binding.
                rlPunchState.setVisibility(View.VISIBLE);

                Byte status;
                // The status arrives as a numeric string; an empty or null one hides the badge.
                // Byte.parseByte throws NumberFormatException on non-numeric text.
                if(Utils.isNullString(punchIntevalLogDTO.getStatus())){
                    status = null;
                }else {
                    status = Byte.parseByte(punchIntevalLogDTO.getStatus());
                }
                if(status == null){
                    rlPunchState.setVisibility(View.GONE);
                }else {
                    // Only NORMAL gets the normal dot; every other code gets the abnormal dot and
                    // its own label.
                    if(status.byteValue() == PunchStatus.NORMAL.getCode()){
                        ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                        tvPunchStateName.setText("正常");
                    }else {
                        ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                        // Codes without a case here, such as NOTWORKDAY, leave whatever label the
                        // recycled view showed before.
                        switch (PunchStatus.fromCode(status)){
                            case NORMAL:
                                tvPunchStateName.setText("正常");
                                break;
                            case BELATE:
                                tvPunchStateName.setText("迟到");
                                break;
                            case LEAVEEARLY:
                                tvPunchStateName.setText("早退");
                                break;
                            case UNPUNCH:
                                tvPunchStateName.setText("缺勤");
                                break;
                            case BLANDLE:
                                tvPunchStateName.setText("迟到且早退");
                                break;
                            case FORGOT:
                                tvPunchStateName.setText("缺卡");
                                break;
                        }
                    }
                }

                // Read now but applied at the end, once the badge label has its final text.
                Byte smartAlignment = punchIntevalLogDTO.getSmartAlignment();

                Calendar calendar = Calendar.getInstance();
                // The current day comes from mCalendar, fixed at construction, while the selected
                // day uses a fresh calendar.
                Date today = new Date(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                if (mDate != null) {
                    calendar.setTime(mDate);
                }
                // With mDate null the fresh calendar still holds the present moment, so pDay falls
                // on the current day.
                Date pDay = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

                Date pPunchDate = null;
                // The calendar is reused once more, after pDay is taken; moving it earlier would
                // corrupt pDay.
                if (mPunchDate != null) {
                    Date punchDate = new Date(mPunchDate);
                    calendar.setTime(punchDate);
                    pPunchDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                }

                // Example with mPunchIntervalNo 2 and the selected day equal to the current day:
                // interval 1 fails this test and shows results, interval 2 passes both tests and
                // follows mPunchType, and interval 3 passes here but fails the inner test and
                // shows as pending. A past day fails here for every interval, and a future day
                // passes here but fails the inner test.
                if (punchIntervalNo >= mPunchIntervalNo && (today.getTime() <= pDay.getTime() && (pPunchDate == null || pDay.getTime() >= pPunchDate.getTime()))) {
                    // Only the interval equal to mPunchIntervalNo on the current day reaches the
                    // mPunchType switch.
                    if(punchIntervalNo <= mPunchIntervalNo && (today.getTime() >= pDay.getTime())){
                        List<PunchLogDTO> punchLogList = punchIntevalLogDTO.getPunchLogs();
                        // mPunchType is non-null after any non-null response because of its
                        // ON_DUTY default.
                        switch (mPunchType){
                            case ON_DUTY:
                                // Nothing punched in this interval yet: the badge is hidden and
                                // both halves show only rule times in the pending color.
                                rlPunchState.setVisibility(View.GONE);
                                // Morning
                                PunchLogDTO unpunchedOnLog = punchLogList.get(0);
                                // The rule time is shown as hours and minutes, and getTomorrow
                                // supplies the next-day marker text from the same time.
                                String unpunchedOnRuleTime = PunchUtils.getHHMMByMillisecond(unpunchedOnLog.getRuleTime());
                                tvPunchRuleTimeOn.setText(unpunchedOnRuleTime);
                                tvPunchRuleTimeOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                                tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(unpunchedOnLog.getRuleTime()));
                                tvPunchTomorrowOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                tvPunchNameOn.setText("上班");
                                tvPunchNameOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                                // INVISIBLE rather than GONE keeps the space of the punch-time
                                // block reserved.
                                rlPunchInfoOn.setVisibility(View.INVISIBLE);

                                // Pending halves never show an approval hint.
                                tvPunchOnApprovalHint.setVisibility(View.GONE);

                                // Evening
                                PunchLogDTO unpunchedOffLog = punchLogList.get(1);
                                String unpunchedOffRuleTime = PunchUtils.getHHMMByMillisecond(unpunchedOffLog.getRuleTime());
                                tvPunchRuleTimeOff.setText(unpunchedOffRuleTime);
                                tvPunchRuleTimeOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                                tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(unpunchedOffLog.getRuleTime()));
                                tvPunchTomorrowOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                tvPunchNameOff.setText("下班");
                                tvPunchNameOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                                rlPunchInfoOff.setVisibility(View.INVISIBLE);

                                tvPunchOffApprovalHint.setVisibility(View.GONE);
                                break;
                            case OFF_DUTY:
                                // The on-duty half is drawn as recorded, the off-duty half as
                                // still pending.
                                rlPunchState.setVisibility(View.VISIBLE);
                                // Morning
                                PunchLogDTO clockedInOnLog = punchLogList.get(0);
                                String clockedInOnRuleTime = PunchUtils.getHHMMByMillisecond(clockedInOnLog.getRuleTime());
                                tvPunchRuleTimeOn.setText(clockedInOnRuleTime);
                                tvPunchRuleTimeOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
                                tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(clockedInOnLog.getRuleTime()));
                                tvPunchTomorrowOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                                tvPunchNameOn.setText("上班");
                                tvPunchNameOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                                // Provisional dot from the clock status; the lines after the punch
                                // time override it.
                                if(clockedInOnLog.getClockStatus() != null && clockedInOnLog.getClockStatus().byteValue() != PunchStatus.NORMAL.getCode()){
                                    ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                                }else {
                                    ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                                }

                                Long clockedInOnPunchTime = clockedInOnLog.getPunchTime();
                                // A missing punch time reads as not punched.
                                if(clockedInOnPunchTime != null){
                                    tvPunchTimeOn.setText("打卡时间 " + HHMM_FORMAT.format(new Date(clockedInOnPunchTime)));
                                }else {
                                    tvPunchTimeOn.setText("打卡时间 未打卡");
                                }

                                // A missing clock status is treated as UNPUNCH. Example: status
                                // null first gives the normal dot above, then becomes UNPUNCH
                                // here, ends with the abnormal dot and abnormal color, the
                                // not-punched time text and an empty result.
                                PunchStatus clockedInOnStatus = PunchStatus.fromCode(clockedInOnLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : clockedInOnLog.getClockStatus());
                                // Everything is reset to the abnormal look before the switch, and
                                // only NORMAL restores the normal dot and color. Without this
                                // reset a recycled row could keep the previous row's colors.
                                ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                                tvPunchTimeOn.setTextColor(COLOR_ABNORMAL_STATUS);
                                tvPunchStateOn.setTextColor(COLOR_ABNORMAL_STATUS);
                                switch (clockedInOnStatus){
                                    case NORMAL:
                                        tvPunchStateOn.setText("(正常)");
                                        ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                                        tvPunchTimeOn.setTextColor(COLOR_NORMAL_STATUS);
                                        tvPunchStateOn.setTextColor(COLOR_NORMAL_STATUS);
                                        break;
                                    case BELATE:
                                        tvPunchStateOn.setText("(迟到)");
                                        break;
                                    case LEAVEEARLY:
                                        tvPunchStateOn.setText("(早退)");
                                        break;
                                    // UNPUNCH and FORGOT overwrite the punch time text even when a
                                    // punch time exists.
                                    case UNPUNCH:
                                        tvPunchTimeOn.setText("打卡时间 未打卡");
                                        tvPunchStateOn.setText("");
                                        break;
                                    case BLANDLE:
                                        tvPunchStateOn.setText("(迟到且早退)");
                                        break;
                                    case FORGOT:
                                        tvPunchTimeOn.setText("打卡时间 未打卡");
                                        tvPunchStateOn.setText("");
                                        break;
                                }
                                // Shows the punch-time block that pending halves leave invisible.
                                rlPunchInfoOn.setVisibility(View.VISIBLE);

                                // Inflator Approval Status View
                                inflatorApprovalStatus(clockedInOnLog, tvPunchOnApprovalHint,  clockedInOnStatus);

                                // Evening
                                PunchLogDTO clockedInOffLog = punchLogList.get(1);
                                // For OFF_DUTY the off-duty half is still pending, so it mirrors
                                // the pending layout.
                                String clockedInOffRuleTime = PunchUtils.getHHMMByMillisecond(clockedInOffLog.getRuleTime());
                                tvPunchRuleTimeOff.setText(clockedInOffRuleTime);
                                tvPunchRuleTimeOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                                tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(clockedInOffLog.getRuleTime()));
                                tvPunchTomorrowOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                tvPunchNameOff.setText("下班");
                                tvPunchNameOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                                rlPunchInfoOff.setVisibility(View.INVISIBLE);

                                tvPunchOffApprovalHint.setVisibility(View.GONE);

                                break;
                            case FINISH:
                                // Both punches are done: each half shows its recorded time, result
                                // and approval hint.
                                rlPunchState.setVisibility(View.VISIBLE);
                                // Morning
                                PunchLogDTO finishedOnLog = punchLogList.get(0);
                                String finishedOnRuleTime = PunchUtils.getHHMMByMillisecond(finishedOnLog.getRuleTime());
                                tvPunchRuleTimeOn.setText(finishedOnRuleTime);
                                tvPunchRuleTimeOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
                                tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(finishedOnLog.getRuleTime()));
                                tvPunchTomorrowOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                                tvPunchNameOn.setText("上班");
                                tvPunchNameOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                                // Provisional dot, overridden after the punch time exactly as in
                                // the OFF_DUTY case.
                                if(finishedOnLog.getClockStatus() != null && finishedOnLog.getClockStatus().byteValue() != PunchStatus.NORMAL.getCode()){
                                    ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                                }else {
                                    ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                                }

                                Long finishedOnPunchTime = finishedOnLog.getPunchTime();
                                if(finishedOnPunchTime != null){
                                    tvPunchTimeOn.setText("打卡时间 " + HHMM_FORMAT.format(new Date(finishedOnPunchTime)));
                                }else {
                                    tvPunchTimeOn.setText("打卡时间 未打卡");
                                }

                                // A missing clock status again counts as UNPUNCH.
                                PunchStatus finishedOnStatus = PunchStatus.fromCode(finishedOnLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : finishedOnLog.getClockStatus());
                                ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                                tvPunchTimeOn.setTextColor(COLOR_ABNORMAL_STATUS);
                                tvPunchStateOn.setTextColor(COLOR_ABNORMAL_STATUS);
                                switch (finishedOnStatus){
                                    case NORMAL:
                                        tvPunchStateOn.setText("(正常)");
                                        ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                                        tvPunchTimeOn.setTextColor(COLOR_NORMAL_STATUS);
                                        tvPunchStateOn.setTextColor(COLOR_NORMAL_STATUS);
                                        break;
                                    case BELATE:
                                        tvPunchStateOn.setText("(迟到)");
                                        break;
                                    case LEAVEEARLY:
                                        tvPunchStateOn.setText("(早退)");
                                        break;
                                    case UNPUNCH:
                                        tvPunchTimeOn.setText("打卡时间 未打卡");
                                        tvPunchStateOn.setText("");
                                        break;
                                    case BLANDLE:
                                        tvPunchStateOn.setText("(迟到且早退)");
                                        break;
                                    case FORGOT:
                                        tvPunchTimeOn.setText("打卡时间 未打卡");
                                        tvPunchStateOn.setText("");
                                        break;
                                }
                                rlPunchInfoOn.setVisibility(View.VISIBLE);

                                // Inflator Approval Status View
                                inflatorApprovalStatus(finishedOnLog, tvPunchOnApprovalHint,  finishedOnStatus);

                                // Evening
                                PunchLogDTO finishedOffLog = punchLogList.get(1);
                                String finishedOffRuleTime = PunchUtils.getHHMMByMillisecond(finishedOffLog.getRuleTime());
                                tvPunchRuleTimeOff.setText(finishedOffRuleTime);
                                tvPunchRuleTimeOff.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
                                tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(finishedOffLog.getRuleTime()));
                                tvPunchTomorrowOff.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                                tvPunchNameOff.setText("下班");
                                tvPunchNameOff.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                                // The off-duty half follows the same steps as the on-duty half,
                                // writing to the off-duty views.
                                if(finishedOffLog.getClockStatus() != null && finishedOffLog.getClockStatus().byteValue() != PunchStatus.NORMAL.getCode()){
                                    ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                                }else {
                                    ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                                }

                                Long finishedOffPunchTime = finishedOffLog.getPunchTime();
                                if(finishedOffPunchTime != null){
                                    tvPunchTimeOff.setText("打卡时间 " + HHMM_FORMAT.format(new Date(finishedOffPunchTime)));
                                }else {
                                    tvPunchTimeOff.setText("打卡时间 未打卡");
                                }

                                // A missing clock status on the off-duty log counts as UNPUNCH.
                                PunchStatus finishedOffStatus = PunchStatus.fromCode(finishedOffLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : finishedOffLog.getClockStatus());
                                // Same reset to the abnormal look before the switch, so only
                                // NORMAL ends up gray.
                                ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                                tvPunchTimeOff.setTextColor(COLOR_ABNORMAL_STATUS);
                                tvPunchStateOff.setTextColor(COLOR_ABNORMAL_STATUS);
                                switch (finishedOffStatus){
                                    case NORMAL:
                                        tvPunchStateOff.setText("(正常)");
                                        ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                                        tvPunchTimeOff.setTextColor(COLOR_NORMAL_STATUS);
                                        tvPunchStateOff.setTextColor(COLOR_NORMAL_STATUS);
                                        break;
                                    case BELATE:
                                        tvPunchStateOff.setText("(迟到)");
                                        break;
                                    case LEAVEEARLY:
                                        tvPunchStateOff.setText("(早退)");
                                        break;
                                    case UNPUNCH:
                                        tvPunchTimeOff.setText("打卡时间 未打卡");
                                        tvPunchStateOff.setText("");
                                        break;
                                    case BLANDLE:
                                        tvPunchStateOff.setText("(迟到且早退)");
                                        break;
                                    case FORGOT:
                                        tvPunchTimeOff.setText("打卡时间 未打卡");
                                        tvPunchStateOff.setText("");
                                        break;
                                }
                                // Reveals the off-duty punch-time block for a finished interval.
                                rlPunchInfoOff.setVisibility(View.VISIBLE);

                                // Inflator Approval Status View
                                inflatorApprovalStatus(finishedOffLog, tvPunchOffApprovalHint,  finishedOffStatus);

                                break;
                            default:
                                // Any other punch type draws both halves as pending, the same as
                                // ON_DUTY.
                                rlPunchState.setVisibility(View.GONE);
                                List<PunchLogDTO> punchLogs = punchIntevalLogDTO.getPunchLogs();

                                // Morning
                                PunchLogDTO otherOnLog = punchLogs.get(0);
                                String otherOnRuleTime = PunchUtils.getHHMMByMillisecond(otherOnLog.getRuleTime());
                                tvPunchRuleTimeOn.setText(otherOnRuleTime);
                                tvPunchRuleTimeOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                                tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(otherOnLog.getRuleTime()));
                                tvPunchTomorrowOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                tvPunchNameOn.setText("上班");
                                tvPunchNameOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                                rlPunchInfoOn.setVisibility(View.INVISIBLE);

                                tvPunchOnApprovalHint.setVisibility(View.GONE);

                                // Evening
                                PunchLogDTO otherOffLog = punchLogs.get(1);
                                String otherOffRuleTime = PunchUtils.getHHMMByMillisecond(otherOffLog.getRuleTime());
                                tvPunchRuleTimeOff.setText(otherOffRuleTime);
                                tvPunchRuleTimeOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                                tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(otherOffLog.getRuleTime()));
                                tvPunchTomorrowOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                tvPunchNameOff.setText("下班");
                                tvPunchNameOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                                ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                                rlPunchInfoOff.setVisibility(View.INVISIBLE);

                                tvPunchOffApprovalHint.setVisibility(View.GONE);

                                break;
                        }
                    }else {
                        // 虚拟数据的、预览时间的
                        rlPunchState.setVisibility(View.GONE);
                        // Reached for a later interval on the current day or any interval on a
                        // future day: both halves show rule times only.
                        List<PunchLogDTO> punchLogs = punchIntevalLogDTO.getPunchLogs();

                        // Morning
                        PunchLogDTO onDutyLog = punchLogs.get(0);
                        String onRuleTime = PunchUtils.getHHMMByMillisecond(onDutyLog.getRuleTime());
                        tvPunchRuleTimeOn.setText(onRuleTime);
                        tvPunchRuleTimeOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                        tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(onDutyLog.getRuleTime()));
                        tvPunchTomorrowOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                        tvPunchNameOn.setText("上班");
                        tvPunchNameOn.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                        // The unset dot marks a half with no result yet.
                        ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                        rlPunchInfoOn.setVisibility(View.INVISIBLE);

                        tvPunchOnApprovalHint.setVisibility(View.GONE);

                        // Evening
                        PunchLogDTO offDutyLog = punchLogs.get(1);
                        String offRuleTime = PunchUtils.getHHMMByMillisecond(offDutyLog.getRuleTime());
                        tvPunchRuleTimeOff.setText(offRuleTime);
                        tvPunchRuleTimeOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));
                        tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(offDutyLog.getRuleTime()));
                        tvPunchTomorrowOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                        tvPunchNameOff.setText("下班");
                        tvPunchNameOff.setTextColor(context.getResources().getColor(R.color.sdk_color_106));

                        ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_unset_icon);
                        rlPunchInfoOff.setVisibility(View.INVISIBLE);

                        tvPunchOffApprovalHint.setVisibility(View.GONE);

                    }
                }else {
                    // A past interval or a past day: both halves show recorded punch times,
                    // results and approval hints.
                    List<PunchLogDTO> punchLogs = punchIntevalLogDTO.getPunchLogs();

                    // Morning
                    PunchLogDTO onDutyLog = punchLogs.get(0);
                    String onRuleTime = PunchUtils.getHHMMByMillisecond(onDutyLog.getRuleTime());
                    tvPunchRuleTimeOn.setText(onRuleTime);
                    tvPunchRuleTimeOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchTomorrowOn.setText(PunchUtils.getTomorrow(onDutyLog.getRuleTime()));
                    tvPunchTomorrowOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                    tvPunchNameOn.setText("上班");
                    tvPunchNameOn.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                    // Provisional dot; the block after the punch time decides the final one.
                    if(onDutyLog.getClockStatus() != null && onDutyLog.getClockStatus().byteValue() != PunchStatus.NORMAL.getCode()){
                        ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                    }else {
                        ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                    }

                    Long onPunchTime = onDutyLog.getPunchTime();
                    if(onPunchTime != null){
                        tvPunchTimeOn.setText("打卡时间 " + HHMM_FORMAT.format(new Date(onPunchTime)));
                    }else {
                        tvPunchTimeOn.setText("打卡时间 未打卡");
                    }

                    // A missing clock status counts as UNPUNCH, so a half that was never punched
                    // shows as abnormal.
                    PunchStatus onPunchStatus = PunchStatus.fromCode(onDutyLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : onDutyLog.getClockStatus());
                    // Reset to the abnormal look so that only NORMAL returns the gray color and
                    // normal dot on a recycled row.
                    ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                    tvPunchTimeOn.setTextColor(COLOR_ABNORMAL_STATUS);
                    tvPunchStateOn.setTextColor(COLOR_ABNORMAL_STATUS);
                    switch (onPunchStatus){
                        case NORMAL:
                            tvPunchStateOn.setText("(正常)");
                            ivPunchStatedotOn.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                            tvPunchTimeOn.setTextColor(COLOR_NORMAL_STATUS);
                            tvPunchStateOn.setTextColor(COLOR_NORMAL_STATUS);
                            break;
                        case BELATE:
                            tvPunchStateOn.setText("(迟到)");
                            break;
                        case LEAVEEARLY:
                            tvPunchStateOn.setText("(早退)");
                            break;
                        case UNPUNCH:
                            tvPunchTimeOn.setText("打卡时间 未打卡");
                            tvPunchStateOn.setText("");
                            break;
                        case BLANDLE:
                            tvPunchStateOn.setText("(迟到且早退)");
                            break;
                        case FORGOT:
                            tvPunchTimeOn.setText("打卡时间 未打卡");
                            tvPunchStateOn.setText("");
                            break;
                    }
                    // The punch-time block was possibly left INVISIBLE by a pending binding, so it
                    // is shown explicitly.
                    rlPunchInfoOn.setVisibility(View.VISIBLE);

                    // Inflator Approval Status View
                    inflatorApprovalStatus(onDutyLog, tvPunchOnApprovalHint,  onPunchStatus);

                    // Evening
                    PunchLogDTO offDutyLog = punchLogs.get(1);
                    // The off-duty half repeats the on-duty steps on the off-duty views.
                    String offRuleTime = PunchUtils.getHHMMByMillisecond(offDutyLog.getRuleTime());
                    tvPunchRuleTimeOff.setText(offRuleTime);
                    tvPunchRuleTimeOff.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));
                    tvPunchTomorrowOff.setText(PunchUtils.getTomorrow(offDutyLog.getRuleTime()));
                    tvPunchTomorrowOff.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                    tvPunchNameOff.setText("下班");
                    tvPunchNameOff.setTextColor(context.getResources().getColor(R.color.sdk_color_gray_dark));

                    if(offDutyLog.getClockStatus() != null && offDutyLog.getClockStatus().byteValue() != PunchStatus.NORMAL.getCode()){
                        ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                    }else {
                        ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                    }

                    Long offPunchTime = offDutyLog.getPunchTime();
                    if(offPunchTime != null){
                        tvPunchTimeOff.setText("打卡时间 " + HHMM_FORMAT.format(new Date(offPunchTime)));
                    }else {
                        tvPunchTimeOff.setText("打卡时间 未打卡");
                    }

                    // Null clock status becomes UNPUNCH for the off-duty half as well.
                    PunchStatus offPunchStatus = PunchStatus.fromCode(offDutyLog.getClockStatus() == null ? PunchStatus.UNPUNCH.getCode() : offDutyLog.getClockStatus());
                    ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                    tvPunchTimeOff.setTextColor(COLOR_ABNORMAL_STATUS);
                    tvPunchStateOff.setTextColor(COLOR_ABNORMAL_STATUS);
                    switch (offPunchStatus){
                        case NORMAL:
                            tvPunchStateOff.setText("(正常)");
                            ivPunchStatedotOff.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                            tvPunchTimeOff.setTextColor(COLOR_NORMAL_STATUS);
                            tvPunchStateOff.setTextColor(COLOR_NORMAL_STATUS);
                            break;
                        case BELATE:
                            tvPunchStateOff.setText("(迟到)");
                            break;
                        case LEAVEEARLY:
                            tvPunchStateOff.setText("(早退)");
                            break;
                        case UNPUNCH:
                            tvPunchTimeOff.setText("打卡时间 未打卡");
                            tvPunchStateOff.setText("");
                            break;
                        case BLANDLE:
                            tvPunchStateOff.setText("(迟到且早退)");
                            break;
                        case FORGOT:
                            tvPunchTimeOff.setText("打卡时间 未打卡");
                            tvPunchStateOff.setText("");
                            break;
                    }
                    // Shown explicitly for the same reason as the on-duty block.
                    rlPunchInfoOff.setVisibility(View.VISIBLE);

                    // Inflator Approval Status View
                    inflatorApprovalStatus(offDutyLog, tvPunchOffApprovalHint,  offPunchStatus);

                }
                // Appends a smart-calibration suffix to the current badge label. When the status
                // is missing, the badge is hidden and the suffix goes onto invisible text.
                if(smartAlignment != null && smartAlignment > 0){
                    tvPunchStateName.setText(tvPunchStateName.getText().toString() + "（智能校准）");
                }

            }
        }

        /**
         * Fills one half's approval hint. With no approval on the log it offers a new exception
         * request for abnormal results; with an approval and a request token it shows the outcome
         * and opens the request on click.
         */
        private void inflatorApprovalStatus(final PunchLogDTO punchLogDTO, TextView tvPunchApprovalHint, PunchStatus punchStatus){
            // The whole hint depends on the adapter-wide abnormal status being RUNNING; otherwise
            // the hint is hidden at the end.
            if(mAbnormalStatus != null && mAbnormalStatus == GeneralApprovalStatus.RUNNING.getCode()){
                tvPunchApprovalHint.setVisibility(View.VISIBLE);
                // Read once and captured by the click handler below, so the click opens the
                // request of the log bound at that time.
                final String punchRequestToken = punchLogDTO.getRequestToken();

                Byte punchApprovalStatus = punchLogDTO.getApprovalStatus();
                // No approval yet: whether to offer a request depends on the result status.
                if(punchApprovalStatus == null){
                    // 申请异常总开关开启，基于状态值判断
                    if(punchStatus == PunchStatus.NORMAL || punchStatus == PunchStatus.NOTWORKDAY || punchStatus == PunchStatus.NONENTRY){
                        tvPunchApprovalHint.setVisibility(View.GONE);
                    }else {
                        tvPunchApprovalHint.setText("异常申请");
                        tvPunchApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // An empty route makes the click do nothing.
                                if(!Utils.isNullString(mApprovalRoute)){
                                    // Example: route "r?x=1" becomes
                                    // "r?x=1&punch_exception_date=<mDate ms>&punch_rule_time=<rule
                                    // ms>&punch_type=<type>&punch_interval_no=<no>". The values
                                    // are appended as they are.
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(mApprovalRoute)
                                            .append("&")
                                            .append("punch_exception_date")
                                            .append("=")
                                            .append(mDate.getTime())
                                            .append("&")
                                            .append("punch_rule_time")
                                            .append("=")
                                            .append(punchLogDTO.getRuleTime())
                                            .append("&")
                                            .append("punch_type")
                                            .append("=")
                                            .append(punchLogDTO.getPunchType())
                                            .append("&")
                                            .append("punch_interval_no")
                                            .append("=")
                                            .append(punchLogDTO.getPunchIntervalNo());
                                    // Router.open resolves the built route from the row's context.
                                    Router.open(context, sb.toString());
                                }
                            }
                        });
                    }
                }else {
                    // An approval status without a request token hides the hint, since there is
                    // nothing to open.
                    if(!Utils.isNullString(punchRequestToken)){
                        // Agreement and rejection get their own labels; any other approval code
                        // gets a generic view-details label.
                        if(punchApprovalStatus.byteValue() == ApprovalStatus.AGREEMENT.getCode()){
                            tvPunchApprovalHint.setText("申请通过，状态已校准");
                        }else if(punchApprovalStatus.byteValue() == ApprovalStatus.REJECTION.getCode()){
                            tvPunchApprovalHint.setText("申请不通过，查看详情");
                        }else {
                            tvPunchApprovalHint.setText("查看申请详情");
                        }
                        // 申请详情入口
                        tvPunchApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // Checked again at click time, although the captured token was
                                // already non-empty when the handler was set.
                                if(!Utils.isNullString(punchRequestToken)){
                                    Router.open(context, punchRequestToken);
                                }
                            }
                        });
                    }else {
                        // 没有申请情况下，不显示任何信息
                        tvPunchApprovalHint.setVisibility(View.GONE);
                    }
                }
            }else {
                // Covers a null or non-RUNNING abnormal status; also clears a hint left visible by
                // a previous binding.
                tvPunchApprovalHint.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Draws one raw punch as a numbered timeline node, with connector lines above and below the
     * dot chosen by its position in mPunchLogs.
     */
    private class OldViewHolder extends RecyclerView.ViewHolder {

        private View mHeaderSpan;
        private View mFooterSpan;
        private TextView mTvNumber;
        private View mLine1;
        private ImageView mCircle;
        private View mLine2;
        private TextView mTvPunchTime;
        private TextView mTvPunchStation;

        public OldViewHolder(View itemView) {
            super(itemView);
            mHeaderSpan = itemView.findViewById(R.id.header_span);
            mFooterSpan = itemView.findViewById(R.id.footer_span);
            mTvNumber =  (TextView) itemView.findViewById(R.id.tv_number);
            mLine1 =  itemView.findViewById(R.id.line1);
            mCircle = (ImageView) itemView.findViewById(R.id.circle);
            mLine2 = itemView.findViewById(R.id.line2);
            mTvPunchTime = (TextView)itemView.findViewById(R.id.tv_punch_time);
            mTvPunchStation = (TextView)itemView.findViewById(R.id.tv_punch_station);
        }

        /**
         * Example with 3 punches: position 0 shows the header, hides the upper line and shows the
         * lower one; position 1 shows both lines; position 2 shows the upper line, hides the lower
         * one and shows the footer. With a single punch both lines are hidden and both header and
         * footer show.
         */
        public void bindData(PunchLogDTO punchLogDTO, int position) {
            // Only the first row gets the top spacing.
            if (position == 0) {
                mHeaderSpan.setVisibility(View.VISIBLE);
            } else {
                mHeaderSpan.setVisibility(View.GONE);
            }
            // The single-row case is checked first because position 0 is then also the last row.
            if (mPunchLogs.size() == 1) {
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                mFooterSpan.setVisibility(View.VISIBLE);
            } else if (position == mPunchLogs.size() - 1) {
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.INVISIBLE);
                mFooterSpan.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                mLine1.setVisibility(View.INVISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mFooterSpan.setVisibility(View.GONE);
            }  else {
                // A middle row connects to both neighbours and gets no footer.
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mFooterSpan.setVisibility(View.GONE);
            }
            // Numbers start at 1 and follow the reversed order, so 1 is the last punch the server
            // sent.
            mTvNumber.setText((position + 1) + "");
            // The punch time is unboxed from a Long here, so every raw punch needs a punch time.
            mTvPunchTime.setText(HHMM_FORMAT.format(new Date(punchLogDTO.getPunchTime())));
            // The station text is always cleared.
            mTvPunchStation.setText("");
        }
    }

    /**
     * Holds the single hint row used when no interval or raw punch rows can be shown.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder{
        private TextView tvEmptyHint;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            tvEmptyHint = (TextView)itemView.findViewById(R.id.tv_empty_hint);
        }

        /**
         * onBindViewHolder passes either the no-record text or an empty string.
         */
        public void setEmptyText(String emptyText) {
            tvEmptyHint.setText(emptyText);
        }
    }
}
