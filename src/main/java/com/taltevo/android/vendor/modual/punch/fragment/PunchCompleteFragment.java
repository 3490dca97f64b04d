/*
 * Shows one day's attendance as a list of intervals, each with a clock-on row, a clock-off row,
 * status labels and links for filing or viewing exception requests, and lets the user punch
 * clock-off again from the last interval. The day status first comes from the fragment arguments
 * as JSON. It is fetched again on every resume and after a successful punch, and each fetch
 * rebuilds the list through parsePunchLogs. A re-punch goes from the refresh button to
 * parseListPunchSupportAddress, which picks an area view from the cached Wi-Fi and geo lists, then
 * to onStatusChange, then punchClock, then getPunchDayStatus. The last row's progress views are
 * kept in fields so that the dialogs and callbacks can switch that row between its normal and
 * in-progress states.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.vendor.modual.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.vendor.modual.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.vendor.modual.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.vendor.modual.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.vendor.modual.punch.view.PunchStatusAreaView;
import com.taltevo.android.vendor.modual.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.vendor.modual.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.approval.ApprovalStatus;
import com.taltevo.rest.general_approval.GeneralApprovalStatus;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements the area view's status listener so that this fragment gets the in-range or
 * out-of-range result for each punch attempt.
 */
public class PunchCompleteFragment extends BaseFragment implements PunchStatusAreaView.OnStatusChangeListener {

    private static final String TAG = "PunchCompleteFragment";
    /**
     * Root view from onCreateView; parsePunchLogs finds the list container in it, and punchClock
     * uses it to post the delayed success toast.
     */
    private View mContainer;
    private FragmentActivity mActivity;
    private LinearLayout mLlPunchLogsContainer;
    /**
     * Starts as the argument JSON and is replaced by each non-null getPunchDayStatus result; the
     * refresh button, punchClock and the exception-request links read punch type, clock status,
     * normal time and date from it.
     */
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    /**
     * Intervals taken from the current day status; each entry becomes one inflated row, and null
     * or empty means an empty list.
     */
    private List<PunchIntevalLogDTO> mPunchIntevalLogDTOList;
    /**
     * Parsed once in parseArgument from the locally cached address-list response; null makes every
     * re-punch attempt go straight to the error dialog.
     */
    private ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;
    /**
     * Area view built for the current punch attempt; it is replaced on every call to
     * parseListPunchSupportAddress, including a retry from the out-of-range dialog.
     */
    private PunchStatusAreaView mPunchStatusAreaView;
    /**
     * These four fields hold views from the last interval's row, assigned while parsePunchLogs
     * renders it, and are written by the re-punch flow and the dialogs to switch that row between
     * its progress state and its idle state.
     */
    private TextView mTvPunchProgressHint;
    private LinearLayout mLlPunchInfoOff;
    private RelativeLayout mRlPunchProgress;
    private Button mBtnPunchRefreshSubmit;
    /**
     * Status code from checkAbnormalStatus; it stays null until that response arrives, and while
     * it is null every approval hint is hidden.
     */
    private Byte mAbnormalStatus;
    /**
     * Base route for opening a new exception request; the link adds the punch parameters after it.
     */
    private String mApprovalRoute;

    //WiFi
    private static final byte PUNCH_STATUS_AREA_CODE_WIFI = 0x01;
    //位置区域
    private static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 0x02;

    private static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the system attaches the returned view itself.
        mContainer = inflater.inflate(R.layout.view_punch_complete, null);
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: arguments and cached data must be parsed before the views are found, and
        // parsePunchLogs needs both the interval list and the container.
        super.onViewCreated(view, savedInstanceState);
        parseArgument();
        initViews();
        initListener();
        intData();
    }

    private void parseArgument() {
        mActivity = getActivity();
        // The caller must supply this argument key; a missing or unparsable value leaves the day
        // status null and the list empty.
        String getPunchDayStatusJson = getArguments().getString("get_punch_day_status");
        // Intervals are taken only when the JSON parses to a response, so a failed parse leaves
        // mPunchIntevalLogDTOList null.
        mGetPunchDayStatusResponse = GsonHelper.fromJson(getPunchDayStatusJson, GetPunchDayStatusResponse.class);
        if(null != mGetPunchDayStatusResponse){
            mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
        }
        //获取考勤包含的地址和wifi
        String listPunchSupportAddressApiKey = LocalPreferences.getString(mActivity, listPunchSupportAddressApiKey(), "");
        // The lookup key is the address-list request's API key, so this reads whatever response
        // was cached under that request; nothing is fetched here.
        mListPunchSupportiveAddressCommandResponse = GsonHelper.fromJson(listPunchSupportAddressApiKey, ListPunchSupportiveAddressCommandResponse.class);
        // The title comes from a field inherited from the base fragment.
        setTitle(mActionBarTitle);
    }

    private void initViews() {
        mLlPunchLogsContainer = mContainer.findViewById(R.id.linear_punch_logs_container);
    }

    private void initListener() {

    }

    private void intData() {
        // Renders the argument data at once; checkAbnormalStatus renders again when its reply
        // arrives, and onResume triggers a further refresh, so the list can be built three times
        // on first display.
        parsePunchLogs();
        checkAbnormalStatus();
    }

    /**
     * 检查异常请求的状态
     */
    private void checkAbnormalStatus() {
        // Asks the server for the organization's abnormal-request status and approval route; only
        // a successful, non-null reply changes anything.
        CheckAbnormalStatusCommand cmd = new CheckAbnormalStatusCommand();
        cmd.setOrganizationId(EntityHelper.getEntityContextId());
        CheckAbnormalStatusRequest request = new CheckAbnormalStatusRequest(mActivity, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                PunchCheckAbnormalStatusRestResponse restResponse = (PunchCheckAbnormalStatusRestResponse) response;
                CheckAbnormalStatusResponse checkAbnormalStatusResponse = restResponse.getResponse();
                if(null != checkAbnormalStatusResponse){
                    mAbnormalStatus = checkAbnormalStatusResponse.getAbnormalStatus();
                    mApprovalRoute = checkAbnormalStatusResponse.getApprovalRoute();
                    // Re-rendering is what makes the approval hints appear, because they depend on
                    // mAbnormalStatus, which was null during the first render.
                    parsePunchLogs();
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors are swallowed, so the list stays as rendered and all approval hints stay
                // hidden.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

            }
        });
        executeRequest(request.call());
    }

    /**
     * 打卡记录解析
     */
    private void parsePunchLogs() {
        // Every call rebuilds the list from scratch, which also clears any progress state shown on
        // the old last row.
        mLlPunchLogsContainer.removeAllViews();
        if (null == mPunchIntevalLogDTOList || mPunchIntevalLogDTOList.size() <= 0) {
            return;
        }
        int size = mPunchIntevalLogDTOList.size();
        for (int i = 0; i < size; i++) {
            PunchIntevalLogDTO punchIntevalLogDTO = mPunchIntevalLogDTOList.get(i);
            // Each interval gets a fresh row; a row whose interval is skipped below is never added
            // to the container.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.list_item_punch_log, null);
            ImageView ivPunchStatedot = view.findViewById(R.id.iv_punch_statedot);
            TextView tvPunchState = view.findViewById(R.id.tv_punch_state);
            ImageView ivPunchOnState = view.findViewById(R.id.iv_punch_on_state);
            LinearLayout llPunchInfoOn = view.findViewById(R.id.linear_punch_info_on);
            TextView tvPunchOnName = view.findViewById(R.id.tv_punch_on_name);
            TextView tvPunchOnTime = view.findViewById(R.id.tv_punch_on_time);
            TextView tvPunchOnState = view.findViewById(R.id.tv_punch_on_state);
            TextView tvPunchOnApprovalHint = view.findViewById(R.id.tv_punch_on_approval_hint);
            ImageView ivPunchOffState = view.findViewById(R.id.iv_punch_off_state);
            LinearLayout llPunchInfoOff = view.findViewById(R.id.linear_punch_info_off);
            TextView tvPunchOffName = view.findViewById(R.id.tv_punch_off_name);
            TextView tvPunchOffTime = view.findViewById(R.id.tv_punch_off_time);
            TextView tvPunchOffState = view.findViewById(R.id.tv_punch_off_state);
            TextView tvPunchOffApprovalHint = view.findViewById(R.id.tv_punch_off_approval_hint);
            RelativeLayout rlPunchProgress = view.findViewById(R.id.relative_punch_progress);
            TextView tvPunchProgressHint = view.findViewById(R.id.tv_punch_progress_hint);
            ProgressBar pbPunchProgress = view.findViewById(R.id.pb_punch_progress);
            Button btnPunchRefreshSubmit = view.findViewById(R.id.btn_punch_refresh_submit);
            // An interval with a null or empty status string is skipped; Byte.parseByte throws on
            // a non-numeric string.
            Byte status = Utils.isNullString(punchIntevalLogDTO.getStatus())?null : Byte.parseByte(punchIntevalLogDTO.getStatus());
            if(null == status){
                continue;
            }
            // The dot only separates normal from anything else, while the label names the abnormal
            // kind; status codes without a case here keep the label's layout text.
            if(status == PunchStatus.NORMAL.getCode()){
                ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
                tvPunchState.setText("正常");
            }else{
                ivPunchStatedot.setBackgroundResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
                switch (PunchStatus.fromCode(status)) {
                    case NORMAL:
                        tvPunchState.setText("正常");
                        break;
                    case BELATE:
                        tvPunchState.setText("迟到");
                        break;
                    case LEAVEEARLY:
                        tvPunchState.setText("早退");
                        break;
                    case UNPUNCH:
                        tvPunchState.setText("缺勤");
                        break;
                    case BLANDLE:
                        tvPunchState.setText("迟到且早退");
                        break;
                    case FORGOT:
                        tvPunchState.setText("缺卡");
                        break;
                }
            }
            // The first two entries are read by position, index 0 as clock-on and index 1 as
            // clock-off, so every interval must carry at least two punch logs.
            List<PunchLogDTO> punchLogs = punchIntevalLogDTO.getPunchLogs();
            //上班一条，下班一条
            PunchLogDTO punchOnLog = punchLogs.get(0);
            tvPunchOnName.setText("上班打卡");
            if (punchOnLog.getClockStatus() == PunchStatus.NORMAL.getCode()) {
                ivPunchOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            } else {
                ivPunchOnState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            }
            Long punchTime = punchOnLog.getPunchTime();
            // The time is set only when a punch exists; UNPUNCH and FORGOT then overwrite it with
            // 无, and any other status with no punch keeps the layout's text.
            if (null != punchTime) {
                tvPunchOnTime.setText(PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), punchTime));
            }
            PunchStatus punchOnStatus = PunchStatus.fromCode(punchOnLog.getClockStatus());
            switch (punchOnStatus) {
                case NORMAL:
                    tvPunchOnState.setText("(正常)");
                    // Only a normal punch is greyed out; abnormal rows keep the layout's text
                    // colors to stand out.
                    int sdk_color_gray_dark = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_gray_dark);
                    tvPunchOnName.setTextColor(sdk_color_gray_dark);
                    tvPunchOnTime.setTextColor(sdk_color_gray_dark);
                    tvPunchOnState.setTextColor(sdk_color_gray_dark);
                    //异常申请是否提交成功
                    tvPunchOnApprovalHint.setVisibility(View.GONE);
                    break;
                case BELATE:
                    tvPunchOnState.setText("(迟到)");
                    break;
                case LEAVEEARLY:
                    tvPunchOnState.setText("(早退)");
                    break;
                case UNPUNCH:
                    tvPunchOnTime.setText("无");
                    tvPunchOnState.setText("");
                    break;
                case BLANDLE:
                    tvPunchOnState.setText("(迟到且早退)");
                    break;
                case FORGOT:
                    tvPunchOnTime.setText("无");
                    tvPunchOnState.setText("");
                    break;
            }
            // An approval hint is considered only while the fetched abnormal status equals
            // GeneralApprovalStatus.RUNNING's code; in every other case the hint is hidden.
            if (null != mAbnormalStatus && mAbnormalStatus == GeneralApprovalStatus.RUNNING.getCode()) {
                String punchOnRequestToken = punchOnLog.getRequestToken();
                Byte punchOnApprovalStatus = punchOnLog.getApprovalStatus();
                tvPunchOnApprovalHint.setVisibility(View.VISIBLE);
                // With no approval status yet, a link to file a new request is offered, except
                // when the punch is normal, or is NOTWORKDAY or NONENTRY.
                if (null == punchOnApprovalStatus) {
                    if (punchOnStatus == PunchStatus.NORMAL || punchOnStatus == PunchStatus.NOTWORKDAY || punchOnStatus == PunchStatus.NONENTRY) {
                        tvPunchOnApprovalHint.setVisibility(View.GONE);
                    } else {
                        tvPunchOnApprovalHint.setText("异常申请");
                        tvPunchOnApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                // Nothing opens while the route is null or empty, for example
                                // before checkAbnormalStatus has replied.
                                if (!Utils.isNullString(mApprovalRoute)) {
                                    StringBuffer sb = new StringBuffer();
                                    // Parameters are joined with & straight after the route,
                                    // without encoding; for example route R, date D, rule time T,
                                    // type 0 and interval 1 give
                                    // R&punch_exception_date=D&punch_rule_time=T&punch_type=0&punch_interval_no=1.
                                    sb.append(mApprovalRoute).append("&")
                                            .append("punch_exception_date").append("=")
                                            .append(mGetPunchDayStatusResponse.getPunchDate()).append("&")
                                            .append("punch_rule_time").append("=")
                                            .append(punchOnLog.getRuleTime()).append("&")
                                            .append("punch_type").append("=")
                                            .append(punchOnLog.getPunchType()).append("&")
                                            .append("punch_interval_no").append("=")
                                            .append(punchOnLog.getPunchIntervalNo());
                                    Router.open(mActivity, sb.toString());
                                }
                            }
                        });
                    }
                } else {
                    // An existing request is shown only if it has a request token, which is also
                    // what the link opens; the text reflects agreed, rejected or any other
                    // approval status.
                    if (!Utils.isNullString(punchOnRequestToken)) {
                        if (punchOnApprovalStatus == ApprovalStatus.AGREEMENT.getCode()) {
                            tvPunchOnApprovalHint.setText("申请通过，状态已校准");
                        } else if (punchOnApprovalStatus == ApprovalStatus.REJECTION.getCode()) {
                            tvPunchOnApprovalHint.setText("申请不通过，查看详情");
                        } else {
                            tvPunchOnApprovalHint.setText("查看申请详情");
                        }
                        tvPunchOnApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (!Utils.isNullString(punchOnRequestToken)) {
                                    Router.open(mActivity, punchOnRequestToken);
                                }
                            }
                        });
                    } else {
                        tvPunchOnApprovalHint.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPunchOnApprovalHint.setVisibility(View.GONE);
            }
            // The clock-off side repeats the clock-on logic, using the log at index 1 and its own
            // views.
            PunchLogDTO punchOffLog = punchLogs.get(1);
            tvPunchOffName.setText("下班打卡");
            if (punchOffLog.getClockStatus() == PunchStatus.NORMAL.getCode()) {
                ivPunchOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_normal_icon);
            } else {
                ivPunchOffState.setImageResource(R.drawable.shape_punchclock_punch_statedot_abnormal_icon);
            }
            punchTime = punchOffLog.getPunchTime();
            if (null != punchTime) {
                tvPunchOffTime.setText(PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), punchTime));
            }
            PunchStatus punchOffStatus = PunchStatus.fromCode(punchOffLog.getClockStatus());
            switch (punchOffStatus) {
                case NORMAL:
                    tvPunchOffState.setText("(正常)");
                    int sdk_color_gray_dark = TaltevoApp.getContext().getResources().getColor(R.color.sdk_color_gray_dark);
                    tvPunchOffName.setTextColor(sdk_color_gray_dark);
                    tvPunchOffTime.setTextColor(sdk_color_gray_dark);
                    tvPunchOffState.setTextColor(sdk_color_gray_dark);
                    //异常申请是否提交成功
                    tvPunchOffApprovalHint.setVisibility(View.GONE);
                    break;
                case BELATE:
                    tvPunchOffState.setText("(迟到)");
                    break;
                case LEAVEEARLY:
                    tvPunchOffState.setText("(早退)");
                    break;
                case UNPUNCH:
                    tvPunchOffTime.setText("无");
                    tvPunchOffState.setText("");
                    break;
                case BLANDLE:
                    tvPunchOffState.setText("(迟到且早退)");
                    break;
                case FORGOT:
                    tvPunchOffTime.setText("无");
                    tvPunchOffState.setText("");
                    break;
            }
            // Same gating as the clock-on hint, but the last interval's clock-off hint is hidden
            // again further down whatever is set here.
            if (null != mAbnormalStatus && mAbnormalStatus == GeneralApprovalStatus.RUNNING.getCode()) {
                tvPunchOffApprovalHint.setVisibility(View.VISIBLE);
                String punchOffRequestToken = punchOffLog.getRequestToken();
                Byte punchOffApprovalStatus = punchOffLog.getApprovalStatus();
                if (null == punchOffApprovalStatus) {
                    if (punchOffStatus == PunchStatus.NORMAL || punchOffStatus == PunchStatus.NOTWORKDAY || punchOffStatus == PunchStatus.NONENTRY) {
                        tvPunchOffApprovalHint.setVisibility(View.GONE);
                    } else {
                        tvPunchOffApprovalHint.setText("异常申请");
                        tvPunchOffApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (!Utils.isNullString(mApprovalRoute)) {
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(mApprovalRoute).append("&")
                                            .append("punch_exception_date").append("=")
                                            .append(mGetPunchDayStatusResponse.getPunchDate()).append("&")
                                            .append("punch_rule_time").append("=")
                                            .append(punchOffLog.getRuleTime()).append("&")
                                            .append("punch_type").append("=")
                                            .append(punchOffLog.getPunchType()).append("&")
                                            .append("punch_interval_no").append("=")
                                            .append(punchOffLog.getPunchIntervalNo());
                                    Router.open(mActivity, sb.toString());
                                }
                            }
                        });
                    }
                } else {
                    if (!Utils.isNullString(punchOffRequestToken)) {
                        if (punchOffApprovalStatus == ApprovalStatus.AGREEMENT.getCode()) {
                            tvPunchOffApprovalHint.setText("申请通过，状态已校准");
                        } else if (punchOffApprovalStatus == ApprovalStatus.REJECTION.getCode()) {
                            tvPunchOffApprovalHint.setText("申请不通过，查看详情");
                        } else {
                            tvPunchOffApprovalHint.setText("查看申请详情");
                        }
                        tvPunchOffApprovalHint.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                if (!Utils.isNullString(punchOffRequestToken)) {
                                    Router.open(mActivity, punchOffRequestToken);
                                }
                            }
                        });
                    } else {
                        tvPunchOffApprovalHint.setVisibility(View.GONE);
                    }
                }
            } else {
                tvPunchOffApprovalHint.setVisibility(View.GONE);
            }
            // Only the last interval gets the re-punch controls, and its views become the shared
            // fields that the re-punch flow and dialogs toggle.
            if (i == size - 1) {
                mTvPunchProgressHint = tvPunchProgressHint;
                mLlPunchInfoOff = llPunchInfoOff;
                mRlPunchProgress = rlPunchProgress;
                mBtnPunchRefreshSubmit = btnPunchRefreshSubmit;
                //下班打卡的申请按钮隐藏
                tvPunchOffApprovalHint.setVisibility(View.GONE);
                //重新打卡出现
                btnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                btnPunchRefreshSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A leave-early clock status on a FINISH day asks for confirmation first,
                        // showing the normal clock-off time; every other case starts the location
                        // check at once.
                        Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();
                        PunchType punchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
                        if (punchType == PunchType.FINISH) {
                            Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                            if (clockStatus != null && clockStatus == PunchStatus.LEAVEEARLY.getCode()) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                                builder.setTitle("未到下班时间")
                                        .setMessage(PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), punchNormalTime) + " 下班")
                                        .setNegativeButton("下班打卡", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // INVISIBLE keeps the clock-off row's space so that
                                                // the progress view can show in its place without
                                                // the layout jumping.
                                                mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                                mRlPunchProgress.setVisibility(View.VISIBLE);
                                                mBtnPunchRefreshSubmit.setVisibility(View.GONE);
                                                mTvPunchProgressHint.setText("检测所在位置...");
                                                parseListPunchSupportAddress();
                                            }
                                        })
                                        .setPositiveButton("取消", null)
                                        .create().show();
                            } else {
                                mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                                mRlPunchProgress.setVisibility(View.VISIBLE);
                                mBtnPunchRefreshSubmit.setVisibility(View.GONE);
                                mTvPunchProgressHint.setText("检测所在位置...");
                                parseListPunchSupportAddress();
                            }
                        } else {
                            mLlPunchInfoOff.setVisibility(View.INVISIBLE);
                            mRlPunchProgress.setVisibility(View.VISIBLE);
                            mBtnPunchRefreshSubmit.setVisibility(View.GONE);
                            mTvPunchProgressHint.setText("检测所在位置...");
                            parseListPunchSupportAddress();
                        }

                    }
                });
            }
            // Any positive smart-alignment value appends a marker to the interval label, after the
            // status switch has set the base text.
            Byte smartAlignment = punchIntevalLogDTO.getSmartAlignment();
            if (null != smartAlignment && smartAlignment > 0) {
                tvPunchState.setText(tvPunchState.getText().toString() + "（智能校准）");
            }
            mLlPunchLogsContainer.addView(view);
        }
    }

    //考勤包含的地址和wifi
    private String listPunchSupportAddressApiKey() {
        // Builds the request only to read its API key, which parseArgument uses as the local cache
        // key; the request is never sent here.
        ListPunchSupportiveAddressCommand cmd = new ListPunchSupportiveAddressCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        ListPunchSupportiveAddressRequest request = new ListPunchSupportiveAddressRequest(mActivity, cmd);
        return request.getApiKey();
    }

    /**
     * 判断定位或wifi
     */
    private void parseListPunchSupportAddress() {
        // With no cached address response nothing is built and no punch request is sent; the
        // error dialog then restores the clock-off row and the button.
        if (null != mListPunchSupportiveAddressCommandResponse) {
            // Each list adds a bit when it is non-empty: geo points add 0x02 and Wi-Fi adds 0x01,
            // so both give 0x03 and pick the combined view.
            List<PunchGeoPointDTO> geoPoints = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
            List<PunchWiFiDTO> wifis = mListPunchSupportiveAddressCommandResponse.getWifis();
            int locateType = 0x00;
            if (null != geoPoints && geoPoints.size() > 0) {
                locateType |= PUNCH_STATUS_AREA_CODE_GEO_POINT;
            }
            if (null != wifis && wifis.size() > 0) {
                locateType |= PUNCH_STATUS_AREA_CODE_WIFI;
            }
            switch (locateType) {
                case 0x01:
                    mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse);
                    break;
                case 0x02:
                    mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse);
                    break;
                case 0x03:
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse);
                    break;
                default:
                    // Neither list present (0x00) also falls back to the combined Wi-Fi and
                    // location view.
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse);
                    break;
            }
            // The listener must be set before getView starts the check, so that the result reaches
            // onStatusChange; the returned view is not used.
            mPunchStatusAreaView.setOnStatusChangeListener(this);
            mPunchStatusAreaView.getView();
        } else {
            showErrorDialog();
        }
    }

    /**
     * 打卡校验
     *
     * @param status 4：在打卡范围内，1、3、5：未在打卡范围内
     */
    @Override
    public void onStatusChange(byte status) {
        // The area view is released before acting on either outcome; status codes other than 1, 3,
        // 4 and 5 are ignored, and the area view is then left unreleased.
        if (status == 4) {
            mPunchStatusAreaView.release();
            mTvPunchProgressHint.setText("在范围内，正在打卡...");
            punchClock();
        } else if (status == 5 || status == 1 || status == 3) {
            mPunchStatusAreaView.release();
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("未在打卡范围内")
                    .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // A retry builds a new area view from the same cached address data.
                            parseListPunchSupportAddress();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling restores the last row's idle state: clock-off info
                            // visible, progress hidden, refresh button shown again.
                            mLlPunchInfoOff.setVisibility(View.VISIBLE);
                            mRlPunchProgress.setVisibility(View.GONE);
                            mBtnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                        }
                    })
                    .show();
        }
    }

    /**
     * 打卡
     */
    private void punchClock() {
        // The request and its PunchClockCommand come from the area view that reported in range;
        // only the punch type is set here.
        RestRequestBase punchClockRequest = mPunchStatusAreaView.getRequest();
        PunchClockCommand punchClockCommand = (PunchClockCommand) punchClockRequest.getCommand();
        Byte punchType = mGetPunchDayStatusResponse.getPunchType();
        // A FINISH day type is sent as OFF_DUTY, so punching again after the day is finished
        // records a new clock-off.
        if(null != punchType && punchType  == PunchType.FINISH.getCode()){
            punchType = PunchType.OFF_DUTY.getCode();
        }
        punchClockCommand.setPunchType(punchType);
        punchClockRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                PunchClockRestResponse punchClockRestResponse = (PunchClockRestResponse) restResponseBase;
                int errorCode = punchClockRestResponse.getErrorCode();
                // Success needs both a 200 error code and a SUCESS punch code; any other result
                // shows the error dialog.
                if (errorCode == 200) {
                    PunchClockResponse response = punchClockRestResponse.getResponse();
                    if (response.getPunchCode() == ClockCode.SUCESS.getCode()) {
                        // Refreshing the day status rebuilds the list, which replaces the progress
                        // row; the toast is delayed one second after the refresh starts.
                        getPunchDayStatus();
                        mContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ToastManager.show(mActivity, "打卡成功");
                            }
                        }, 1000L);
                        return true;
                    }
                }
                showErrorDialog();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int errorCode, String message) {
                showErrorDialog();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState) {
                    // A request that ends in the QUIT state is treated like a failure.
                    case QUIT: {
                        showErrorDialog();
                        break;
                    }
                }
            }
        });
        executeRequest(punchClockRequest.call());
    }

    /**
     * Restores the last row's idle state when the user confirms, so it can be used only after
     * parsePunchLogs has set the shared view fields.
     */
    public void showErrorDialog() {
        // 错误对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("发生异常，请稍后再试")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        mLlPunchInfoOff.setVisibility(View.VISIBLE);
                        mRlPunchProgress.setVisibility(View.GONE);
                        mBtnPunchRefreshSubmit.setVisibility(View.VISIBLE);
                    }
                }).show();
    }

    /**
     * 考勤状态
     */
    private void getPunchDayStatus() {
        // Fetches the current day status for the current enterprise; every outcome ends in
        // parsePunchLogs, so any progress state is cleared even on failure.
        GetPunchDayStatusCommand punchDayStatusCommand = new GetPunchDayStatusCommand();
        punchDayStatusCommand.setEnterpriseId(EntityHelper.getEntityContextId());
        GetPunchDayStatusRequest getPunchDayStatusRequest = new GetPunchDayStatusRequest(mActivity, punchDayStatusCommand);
        getPunchDayStatusRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                PunchGetPunchDayStatusRestResponse restResponse = (PunchGetPunchDayStatusRestResponse) response;
                GetPunchDayStatusResponse dayStatusResponse = restResponse.getResponse();
                // A null response body keeps the old data, as onRestError and QUIT do, so the
                // progress row is replaced by a fresh list.
                if (null != dayStatusResponse) {
                    mGetPunchDayStatusResponse = dayStatusResponse;
                    mPunchIntevalLogDTOList = mGetPunchDayStatusResponse.getIntervals();
                }
                parsePunchLogs();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                parsePunchLogs();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT: {
                        parsePunchLogs();
                        break;
                    }
                }
            }
        });
        executeRequest(getPunchDayStatusRequest.call());
    }

    @Override
    public void onResume() {
        // Refreshes on every resume, including the first one after onViewCreated, so the list
        // reflects punches made elsewhere.
        getPunchDayStatus();
        super.onResume();
    }
}
