/*
 * Drives a punch-clock (attendance check-in/out) screen backed by three REST calls: the day's
 * punch status, the supported Wi-Fi/geo punch addresses, and the punch itself. All three report to
 * the same callbacks, which branch on the request id. The first two run together on load, and the
 * loading overlay is dismissed only once both responses are held, since each parse method checks
 * that the other response is present. The day-status response picks which panel shows (rules
 * message, status area or punch button). The address response picks which status-area view is
 * built, and that view supplies the punch request. A timer reloads the day status when the
 * server's expiry time is reached, and a FINISH punch type is handed to the completion listener
 * instead of being shown here.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.oa.punch.utils.PunchUtils;
import com.taltevo.android.oa.punch.activity.PunchActivity;
import com.taltevo.android.vendor.modual.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.vendor.modual.punch.rest.ListPunchSupportiveAddressRequest;
import com.taltevo.android.vendor.modual.punch.view.LocatePunchStatusAreaView;
import com.taltevo.android.vendor.modual.punch.view.PunchProgressView;
import com.taltevo.android.vendor.modual.punch.view.PunchStatusAreaView;
import com.taltevo.android.vendor.modual.punch.view.WifiAndLocatePunchStatusAreaView;
import com.taltevo.android.vendor.modual.punch.view.WifiPunchStatusAreaView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.ClockCode;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommand;
import com.taltevo.rest.techpark.punch.ListPunchSupportiveAddressCommandResponse;
import com.taltevo.rest.techpark.punch.PunchClockCommand;
import com.taltevo.rest.techpark.punch.PunchClockResponse;
import com.taltevo.rest.techpark.punch.PunchGeoPointDTO;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchListPunchSupportiveAddressRestResponse;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;
import com.taltevo.rest.techpark.punch.PunchType;
import com.taltevo.rest.techpark.punch.admin.PunchWiFiDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PunchFragment extends BaseFragment implements Progress.Callback, RestCallback, PunchStatusAreaView.OnStatusChangeListener {
    private static final String TAG = "PunchFragment";
    /**
     * Bit flags OR-ed together in parseListPunchSupportAddress; Wi-Fi and geo points together give
     * 0x03.
     */
    private static final byte PUNCH_STATUS_AREA_CODE_WIFI = 0x01;
    private static final byte PUNCH_STATUS_AREA_CODE_GEO_POINT = 0x02;
    /**
     * Request ids set on each request so the shared REST callbacks can tell the three calls apart.
     */
    private static final int REQUEST_GET_PUNCH_DAY_STATUS = 1;
    private static final int REQUEST_LIST_PUNCH_SUPPORT_ADDRESS = 2;
    private static final int REQUEST_PUNCH_CLOCK = 3;

    /**
     * Parses the server punch time; the result is reformatted with HHMM_FORMAT for the success
     * text.
     */
    private static final SimpleDateFormat YYYYMMDD_HHMMSS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat HHMMSS_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
    private static final SimpleDateFormat HHMM_FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private FragmentActivity mActivity;
    private FrameLayout mContainer;
    private RelativeLayout mRlPunchContainer;
    private LinearLayout mLlPunchRuleContainer;
    private ImageView mIvPunchRuleIcon;
    private TextView mTvPunchRuleTitle;
    private TextView mTvPunchRuleHint;
    private FrameLayout mFlPunchStatusContainer;
    private RelativeLayout mRlPunchButtonContainer;
    private PunchProgressView mPunchProgressView;
    /**
     * Resting text of the punch button ("上班时间 HH:mm" or "下班时间 HH:mm"), saved so failure paths can
     * put it back after the button showed "正在打卡...".
     */
    private String mPunchTimeText;
    private OnPunchCompleteListener mOnCompleteListener;

    /**
     * One timer for the fragment's view lifetime, cancelled in onDestroyView; every parse of a
     * non-FINISH day status schedules another task on it.
     */
    private Timer mPunchTimeUpdateTimer = new Timer();
    /**
     * Created during construction with the constructing thread's looper, so timer callbacks posted
     * here run getPunchDayStatus on that thread rather than on the Timer thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Built from the supported-address response; it reports location/Wi-Fi status changes to
     * onStatusChange and supplies the request used by punchClock.
     */
    private PunchStatusAreaView mPunchStatusAreaView;
    private Progress mProgress;
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;
    private ListPunchSupportiveAddressCommandResponse mListPunchSupportiveAddressCommandResponse;
    /**
     * Cached decoding of the day-status punch type; null when the response has no type, which is
     * shown as "no rule set".
     */
    private PunchType mPunchType;


    @SuppressWarnings({"unused", "deprecation"})
    @Router(value = "attendance/punch", stringParams = "displayName")
    public static void actionActivity(Context context, Bundle bundle) {
        PunchActivity.actionActivity(context, bundle);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Keeps the root FrameLayout because Progress.attach later overlays its loading/error
        // states on it.
        mContainer = (FrameLayout)inflater.inflate(R.layout.fragment_punch, null);
        return mContainer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();

        // Order matters: views must be looked up before listeners and data loading touch them, and
        // initData uses mProgress created in initViews.
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Stops the scheduled day-status reloads so no task fires after the views are gone.
        if (null != mPunchTimeUpdateTimer)
            mPunchTimeUpdateTimer.cancel();
        // Lets the status-area view stop whatever it is monitoring before the fragment's view is
        // destroyed.
        if (null != mPunchStatusAreaView)
            mPunchStatusAreaView.onDestroy();
        super.onDestroyView();
    }

    private void parseArgument() {
        // Title comes from the inherited mActionBarTitle, not from the fragment arguments.
        setTitle(mActionBarTitle);
    }

    private void initViews() {
        mRlPunchContainer = (RelativeLayout)findViewById(R.id.relative_punch_container);
        mLlPunchRuleContainer = (LinearLayout)findViewById(R.id.linear_punch_rule_container);
        mIvPunchRuleIcon = (ImageView)findViewById(R.id.iv_punch_rule_icon);
        mTvPunchRuleTitle = (TextView)findViewById(R.id.tv_punch_rule_title);
        mTvPunchRuleHint = (TextView)findViewById(R.id.tv_punch_rule_hint);
        mFlPunchStatusContainer = (FrameLayout)findViewById(R.id.frame_punch_status_container);
        mRlPunchButtonContainer = (RelativeLayout)findViewById(R.id.relative_punch_button_container);
        // The punch button is created in code and added to its container, not inflated from the
        // layout.
        mPunchProgressView = new PunchProgressView(mActivity);
        mRlPunchButtonContainer.addView(mPunchProgressView.getView());
        mPunchProgressView.setOnPunchClickListener(new PunchProgressView.OnPunchClickListener() {
            @Override
            public boolean onPunchClick() {
                // Assumes the day-status response has already arrived; the button only becomes
                // visible after a successful status parse or a status-area change.
                Long punchNormalTime = mGetPunchDayStatusResponse.getPunchNormalTime();
                PunchType punchType = PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType());
                // OFF_DUTY and FINISH fall through to the default branch unless the clock status
                // is LEAVEEARLY, so an on-time off-duty punch goes straight to punchClock like any
                // other type.
                switch (punchType) {
                    case OFF_DUTY:
                    case FINISH:
                        Byte clockStatus = mGetPunchDayStatusResponse.getClockStatus();
                        // Leaving early asks for confirmation first; the dialog shows the normal
                        // off-duty time built from the punch date and punchNormalTime.
                        if (clockStatus != null && clockStatus == PunchStatus.LEAVEEARLY.getCode()) {
                            new AlertDialog.Builder(mActivity)
                                    .setTitle("未到下班时间")
                                    .setMessage(PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(), punchNormalTime) + " 下班").setNegativeButton("下班打卡", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // In the dialog path the button is moved to progress state 1
                                    // before punching; the direct path only changes its text.
                                    mPunchProgressView.update(1);
                                    mPunchProgressView.setPunchTimeText("正在打卡...");
                                    punchClock();
                                }
                            }).setPositiveButton("取消", null).create().show();
                            //异常情况下弹出框时外层循环项中不可以有别的更新方法
                            return true;
                        }
                    default:
                        mPunchProgressView.setPunchTimeText("正在打卡...");
                        punchClock();
                        break;
                }
                return false;
            }
        });
        mProgress = new Progress(mActivity, this);
        mProgress.attach(mContainer, mRlPunchContainer);
    }

    private void initListener() {
    }

    private void initData() {
        // Both requests are fired in parallel; whichever response arrives second is the one that
        // calls loadingSuccess.
        mProgress.loading();

        // Also called again after a successful punch and from the expiry timer to refresh the
        // screen.
        getPunchDayStatus();
        listPunchSupportAddress();

    }

    //通过接口getPunchDayStatus获取到的打卡状态，与时间
    private void getPunchDayStatus() {
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        // Both load requests are scoped to the current entity context id.
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());

        GetPunchDayStatusRequest request = new GetPunchDayStatusRequest(mActivity, cmd);
        request.setId(REQUEST_GET_PUNCH_DAY_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listPunchSupportAddress() {
        ListPunchSupportiveAddressCommand cmd = new ListPunchSupportiveAddressCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());

        ListPunchSupportiveAddressRequest request = new ListPunchSupportiveAddressRequest(mActivity, cmd);
        request.setId(REQUEST_LIST_PUNCH_SUPPORT_ADDRESS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void punchClock() {
        // The request and its command come from the status-area view, so they already carry
        // whatever location or Wi-Fi data that view gathered; only the punch type is set here.
        RestRequestBase request = mPunchStatusAreaView.getRequest();
        PunchClockCommand cmd = (PunchClockCommand)request.getCommand();

        Byte punchType = mGetPunchDayStatusResponse.getPunchType();
        // The server's FINISH type is sent as OFF_DUTY, so a further punch after finishing is
        // recorded as an off-duty punch.
        if (punchType != null && punchType == PunchType.FINISH.getCode()) {
            // FINISH 按 OFF_DUTY 提交
            punchType = PunchType.OFF_DUTY.getCode();
        }
        cmd.setPunchType(punchType);

        request.setId(REQUEST_PUNCH_CLOCK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void todoAfterEmpty() {
    }

    @Override
    public void todoAfterError() {
        // Triggered from the error overlay's retry button; reloads both the day status and the
        // supported addresses.
        initData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        initData();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_GET_PUNCH_DAY_STATUS:
                // Replaces the cached response on every reload, including the reload after a
                // successful punch.
                mGetPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse)response).getResponse();
                mPunchType = null == mGetPunchDayStatusResponse.getPunchType() ? null
                        : PunchType.fromCode(mGetPunchDayStatusResponse.getPunchType().byteValue());
                // A finished day skips all panel updates, the expiry timer and loadingSuccess, and
                // only hands the response to the completion listener.
                if (mPunchType == PunchType.FINISH) {
                    goToComplete();
                } else {
                    parseGetPunchDayStatus();
                }

                break;
            case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
                mListPunchSupportiveAddressCommandResponse = ((PunchListPunchSupportiveAddressRestResponse)response).getResponse();
                // Caches the address list as JSON under the request's API key in local
                // preferences.
                LocalPreferences.saveString(mActivity, request.getApiKey(), GsonHelper.toJson(mListPunchSupportiveAddressCommandResponse));
                parseListPunchSupportAddress();
                break;
            case REQUEST_PUNCH_CLOCK:
                // Vibrates on every punch response, success or not.
                vibrator();
                PunchClockRestResponse restResponse = (PunchClockRestResponse)response;
                // Only an error code of 200 is handled; other codes leave the button as it is.
                if (restResponse.getErrorCode() == 200) {
                    PunchClockResponse clockResponse = restResponse.getResponse();
                    if (clockResponse.getPunchCode() == ClockCode.SUCESS.getCode()) {
                        try {
                            // A punch time ending in 08:59:30 is shown as "打卡成功 08:59"; if it
                            // fails to parse, the button text and state stay unchanged.
                            Date date = YYYYMMDD_HHMMSS_FORMAT.parse(clockResponse.getPunchTime());
                            String time = HHMM_FORMAT.format(date);
                            mPunchProgressView.setPunchTimeText("打卡成功 " + time);
                            // Button state 2 makes parseGetPunchDayStatus skip all panel updates,
                            // so the reload below does not overwrite the success text.
                            mPunchProgressView.update(2);
                            // The status-area view is released before the day status is fetched
                            // again.
                            mPunchStatusAreaView.release();
                            getPunchDayStatus();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //失败
                        ToastManager.show(mActivity, R.string.punch_fail);
                        // A non-success punch code puts the button back to state 0 with its
                        // resting text.
                        mPunchProgressView.update(0);
                        mPunchProgressView.setPunchTimeText(mPunchTimeText);
                    }
                }
                break;
        }
        return true;
    }

    private void goToComplete() {
        // Without a listener a FINISH status does nothing here.
        if (mOnCompleteListener != null) {
            Bundle bundle = new Bundle();
            // The full day-status response goes to the listener as JSON under
            // "get_punch_day_status".
            bundle.putString("get_punch_day_status", GsonHelper.toJson(mGetPunchDayStatusResponse));
            mOnCompleteListener.onPunchComplete(bundle);
        }
    }

    private void parseListPunchSupportAddress() {
        if (mListPunchSupportiveAddressCommandResponse != null) {
            List<PunchGeoPointDTO> geoPoints = mListPunchSupportiveAddressCommandResponse.getGeoPoints();
            List<PunchWiFiDTO> wifis = mListPunchSupportiveAddressCommandResponse.getWifis();
            // Example: geo points and Wi-Fi both non-empty give 0 | 0x02 | 0x01 = 3, which selects
            // the combined view; both empty give 0 and fall to default.
            int locateType = 0;

            if (geoPoints != null && geoPoints.size() > 0)
                locateType = locateType | PUNCH_STATUS_AREA_CODE_GEO_POINT;
            if (wifis != null && wifis.size() > 0)
                locateType = locateType | PUNCH_STATUS_AREA_CODE_WIFI;

            // A refreshed address list replaces the old status-area view, so the old one is
            // released and its view removed first.
            if (mPunchStatusAreaView != null) {
                mPunchStatusAreaView.release();
                mFlPunchStatusContainer.removeAllViews();
            }

            switch (locateType) {
                case PUNCH_STATUS_AREA_CODE_WIFI:
                    mPunchStatusAreaView = new WifiPunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse); break;
                case PUNCH_STATUS_AREA_CODE_GEO_POINT:
                    mPunchStatusAreaView = new LocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse); break;
                case (PUNCH_STATUS_AREA_CODE_WIFI | PUNCH_STATUS_AREA_CODE_GEO_POINT):
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse); break;
                // With no geo points and no Wi-Fi entries the combined Wi-Fi and location view is
                // still used.
                default:
                    mPunchStatusAreaView = new WifiAndLocatePunchStatusAreaView(mActivity, mListPunchSupportiveAddressCommandResponse); break;
            }
            // Registered before the view is added so status reports reach onStatusChange and
            // switch the visible panel.
            mPunchStatusAreaView.setOnStatusChangeListener(this);
            mFlPunchStatusContainer.addView(mPunchStatusAreaView.getView());

            // Only the second of the two load responses dismisses the loading overlay.
            if (mGetPunchDayStatusResponse != null) {
                mProgress.loadingSuccess();
            }
        }
    }

    private void parseGetPunchDayStatus() {
        // A null response does nothing, and after a successful punch (button state 2) later
        // reloads leave the panels and text unchanged.
        if (mGetPunchDayStatusResponse != null && mPunchProgressView.getState() != 2) {
            //专门判断本接口中打卡逻辑，不直接表示打卡状态
            int intervalNo = null == mGetPunchDayStatusResponse.getPunchIntervalNo()
                    ? 1 : mGetPunchDayStatusResponse.getPunchIntervalNo().intValue();

            if (mPunchType == null) {
                // 没有打卡规则
                mFlPunchStatusContainer.setVisibility(View.GONE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.VISIBLE);
                mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
                mTvPunchRuleTitle.setText("未设置打卡规则");
                mTvPunchRuleHint.setText("请通知管理人员设置");
            } else if (mPunchType == PunchType.ON_DUTY) {
                // 上班打卡
                if (mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == 4) {
                    mFlPunchStatusContainer.setVisibility(View.GONE);
                    mRlPunchButtonContainer.setVisibility(View.VISIBLE);
                    mLlPunchRuleContainer.setVisibility(View.GONE);
                } else {
                    mFlPunchStatusContainer.setVisibility(View.VISIBLE);
                    mRlPunchButtonContainer.setVisibility(View.GONE);
                    mLlPunchRuleContainer.setVisibility(View.GONE);
                }

                String hhmm = "";
                // Example: intervalNo 2 with two intervals reads the second one (index 1); with
                // only one interval the size check fails and hhmm stays empty.
                if (mGetPunchDayStatusResponse.getIntervals() != null && mGetPunchDayStatusResponse.getIntervals().size() >= intervalNo) {
                    PunchIntevalLogDTO punchIntevalLogDTO = mGetPunchDayStatusResponse.getIntervals().get(intervalNo - 1);
                    if (null != punchIntevalLogDTO && punchIntevalLogDTO.getPunchLogs() != null && punchIntevalLogDTO.getPunchLogs().size() > 0) {
                        // The first punch log of the interval holds the on-duty rule time,
                        // formatted against the punch date.
                        hhmm = PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(),
                                punchIntevalLogDTO.getPunchLogs().get(0).getRuleTime());
                    }
                }

                mPunchTimeText = "上班时间 " + hhmm;
                mPunchProgressView.setPunchTimeText(mPunchTimeText);
                mPunchProgressView.setPunchInterval("上班打卡");
            } else if (mPunchType == PunchType.OFF_DUTY) {
                // 下班打卡
                if (mPunchStatusAreaView != null && mPunchStatusAreaView.getStatus() == 4) {
                    mFlPunchStatusContainer.setVisibility(View.GONE);
                    mRlPunchButtonContainer.setVisibility(View.VISIBLE);
                    mLlPunchRuleContainer.setVisibility(View.GONE);
                } else {
                    mFlPunchStatusContainer.setVisibility(View.VISIBLE);
                    mRlPunchButtonContainer.setVisibility(View.GONE);
                    mLlPunchRuleContainer.setVisibility(View.GONE);
                }

                String hhmm = "";
                if (mGetPunchDayStatusResponse.getIntervals() != null && mGetPunchDayStatusResponse.getIntervals().size() >= intervalNo) {
                    PunchIntevalLogDTO punchIntevalLogDTO = mGetPunchDayStatusResponse.getIntervals().get(intervalNo - 1);
                    // The off-duty rule time is the second punch log, so the interval needs at
                    // least two logs; otherwise hhmm stays empty.
                    if (null != punchIntevalLogDTO && punchIntevalLogDTO.getPunchLogs() != null && punchIntevalLogDTO.getPunchLogs().size() > 1) {
                        hhmm = PunchUtils.getPreHHMMByMillisecond(mGetPunchDayStatusResponse.getPunchDate(),
                                punchIntevalLogDTO.getPunchLogs().get(1).getRuleTime());
                    }
                }
                mPunchTimeText = "下班时间 " + hhmm;
                mPunchProgressView.setPunchTimeText(mPunchTimeText);
                mPunchProgressView.setPunchInterval("下班打卡");
            } else if (mPunchType == PunchType.NOT_WORKTIME) {
                // 未到打卡时间
                mFlPunchStatusContainer.setVisibility(View.GONE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.VISIBLE);
                mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
                mTvPunchRuleTitle.setText("未到打卡时间");

                String hhmm = "";
                if (mGetPunchDayStatusResponse.getIntervals() != null && mGetPunchDayStatusResponse.getIntervals().size() >= intervalNo) {
                    PunchIntevalLogDTO punchIntevalLogDTO = mGetPunchDayStatusResponse.getIntervals().get(intervalNo - 1);
                    // The interval lookup only gates the hint; the time itself comes from the
                    // current time and getExpiryTime, not from a punch log.
                    if (null != punchIntevalLogDTO && punchIntevalLogDTO.getPunchLogs() != null && punchIntevalLogDTO.getPunchLogs().size() > 0) {
                        hhmm = PunchUtils.getPreHHMMByTimestamp(new Date().getTime(), mGetPunchDayStatusResponse.getExpiryTime());
                    }
                }
                // With no matching interval or logs the hint is just "开始打卡" with no time.
                mTvPunchRuleHint.setText(hhmm + "开始打卡");
            } else if (mPunchType == PunchType.NOT_WORKDAY) {
                // 休假打卡
                mFlPunchStatusContainer.setVisibility(View.GONE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.VISIBLE);
                mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_done_icon);
                mTvPunchRuleTitle.setText("今日休息，无需打卡");
                mTvPunchRuleHint.setText("");
            } else if (mPunchType == PunchType.MEIPAIBAN) {
                // 未排班次打卡
                mFlPunchStatusContainer.setVisibility(View.GONE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.VISIBLE);
                mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
                mTvPunchRuleTitle.setText("未安排班次");
                mTvPunchRuleHint.setText("请通知管理人员设置");
            } else if (mPunchType == PunchType.FINISH) {
                //已完成签到
                goToComplete();
            } else {
                // Any other punch type shows an empty message panel with no icon or text.
                mFlPunchStatusContainer.setVisibility(View.GONE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.VISIBLE);
                mIvPunchRuleIcon.setBackgroundDrawable(null);
                mTvPunchRuleTitle.setText("");
                mTvPunchRuleHint.setText("");
            }

            // The expiry time is an absolute epoch-millisecond timestamp; the day status is
            // fetched again once it passes, which can move the screen to the next punch type.
            Long expiryTime = mGetPunchDayStatusResponse.getExpiryTime();
            if (null != expiryTime && !isFinishing()) {
                // Runs on the Timer thread, so the reload is posted through mHandler instead of
                // being called directly.
                mPunchTimeUpdateTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                getPunchDayStatus();
                            }
                        });
                    }
                }, new Date(expiryTime));
            }

            // Mirrors the check in parseListPunchSupportAddress so the overlay clears only when
            // both responses are present.
            if (mListPunchSupportiveAddressCommandResponse != null) {
                mProgress.loadingSuccess();
            }
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // Errors from the two load requests share one handling path; punch errors reset the button
        // and show a code-specific toast.
        switch (request.getId()) {
            case REQUEST_GET_PUNCH_DAY_STATUS:
            case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
                switch (errCode) {
                    // Code 10010 from either load request is shown as the no-rule panel and the
                    // loading overlay is dismissed instead of showing an error.
                    case 10010:
                        // 没有打卡规则
                        mFlPunchStatusContainer.setVisibility(View.GONE);
                        mRlPunchButtonContainer.setVisibility(View.GONE);
                        mLlPunchRuleContainer.setVisibility(View.VISIBLE);
                        mIvPunchRuleIcon.setBackgroundResource(R.drawable.punchclock_punch_notsetup_icon);
                        mTvPunchRuleTitle.setText("未设置打卡规则");
                        mTvPunchRuleHint.setText("请通知管理人员设置");
                        mProgress.loadingSuccess();
                        return true;
                    default:
                        mProgress.error(R.drawable.img_loading_network_blocked, "获取数据失败", "重试");
                        break;
                }
                break;
            case REQUEST_PUNCH_CLOCK:
                // Every punch error first returns the button to state 0 with its resting text,
                // then vibrates.
                mPunchProgressView.update(0);
                mPunchProgressView.setPunchTimeText(mPunchTimeText);
                vibrator();
                switch (errCode) {
                    case 10001:
                        ToastManager.show(mActivity, R.string.punch_fail);
                        return true;
                    case 10006:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_unconnected);
                        return true;
                    case 10007:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong);
                        return true;
                    case 10008:
                        ToastManager.show(mActivity, R.string.punch_exception_wifi_wrong_and_out_of_range);
                        return true;
                    case 10010:
                        ToastManager.show(mActivity, R.string.punch_exception_rule_unset);
                        return true;
                    // Code 13000 is treated as handled but shows no toast.
                    case 13000:
                        return true;
                    default:
                        ToastManager.show(mActivity, R.string.punch_fail_normal);
                        return true;
                }
        }
        // False only for load-request errors other than 10010 and for unknown request ids.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only the QUIT state is handled; the load requests show the network-blocked overlay,
        // whose callback reloads both.
        switch (state) {
            case QUIT:
                switch (request.getId()) {
                    case REQUEST_GET_PUNCH_DAY_STATUS:
                    case REQUEST_LIST_PUNCH_SUPPORT_ADDRESS:
                        mProgress.networkblocked();
                        break;
                    case REQUEST_PUNCH_CLOCK:
                        // A quit punch request restores the button, without the vibration or toast
                        // used for punch errors.
                        mPunchProgressView.update(0);
                        mPunchProgressView.setPunchTimeText(mPunchTimeText);
                        break;
                }
                break;
        }
    }

    @Override
    public void onStatusChange(byte status) {
        // Status changes only affect the panels on ON_DUTY and OFF_DUTY days; other types keep the
        // panel chosen by parseGetPunchDayStatus.
        if (mPunchType != null && (mPunchType == PunchType.ON_DUTY || mPunchType == PunchType.OFF_DUTY)) {
            // 打上班或下班卡时
            if (status == 4) {
                if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchType() != null) {
                    Byte punchType = mGetPunchDayStatusResponse.getPunchType();
                    // Vibration needs the response's raw punch type to be ON_DUTY or OFF_DUTY and
                    // the fragment to be resumed and not finishing.
                    if (!isFinishing() && (punchType == PunchType.ON_DUTY.getCode() || punchType == PunchType.OFF_DUTY.getCode()) && isResumed()) {
                        vibrator();
                    }
                }
                mFlPunchStatusContainer.setVisibility(View.GONE);
                mRlPunchButtonContainer.setVisibility(View.VISIBLE);
                mLlPunchRuleContainer.setVisibility(View.GONE);
            } else if (status == 5) {
                mFlPunchStatusContainer.setVisibility(View.VISIBLE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.GONE);
            } else {
                mFlPunchStatusContainer.setVisibility(View.VISIBLE);
                mRlPunchButtonContainer.setVisibility(View.GONE);
                mLlPunchRuleContainer.setVisibility(View.GONE);
                if (status == 3 && mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchType() != null) {
                    Byte punchType = mGetPunchDayStatusResponse.getPunchType();
                    if (!isFinishing() && (punchType == PunchType.ON_DUTY.getCode() || punchType == PunchType.OFF_DUTY.getCode()) && isResumed()) {
                        vibrator();
                    }
                }
            }
        }
    }

    public void vibrator() {
        Vibrator vibrator = (Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Android reads the pattern as off, on, off, on...: wait 100 ms, then vibrate 400 ms;
        // repeat index -1 plays it once.
        long[] pattern = {100, 400};   // 停止 开启 停止 开启 ...
        vibrator.vibrate(pattern,-1);
    }

    /**
     * Must be set before the day status arrives for a FINISH response to reach anyone;
     * goToComplete does nothing without it.
     */
    public void setOnPunchCompleteListener(OnPunchCompleteListener listener) {
        mOnCompleteListener = listener;
    }

    /**
     * Receives a bundle holding the day-status response as JSON under "get_punch_day_status" when
     * the day's punch type is FINISH.
     */
    public interface OnPunchCompleteListener {
        void onPunchComplete(Bundle bundle);
    }
}
