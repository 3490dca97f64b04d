/*
 * Shows a monthly and a weekly attendance calendar that are swapped as the collapsing app bar
 * opens and closes, and lists the punch status or raw punch logs for the chosen day. Changing the
 * month shows any cached month status at once, then requests fresh month status. Each of the 31
 * per-day decorators holds that day's rule type, time rule id and status. Choosing a day reads its
 * decorator to pick between a day status request and a punch log request. All replies come back
 * through the RestCallback methods, keyed by request id. Each reply is dropped when the visible
 * month or selected day has moved on since it was sent.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.PunchDayStatusCache;
import com.taltevo.android.cache.PunchMonthStatusCache;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.rest.techpark.punch.GetDayPunchLogsRequest;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.punch.adapter.PunchRecordAdapter;
import com.taltevo.android.vendor.modual.punch.decorator.PunchDefualtRecordDecorator;
import com.taltevo.android.vendor.modual.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.vendor.modual.punch.rest.CheckAbnormalStatusRequest;
import com.taltevo.android.vendor.modual.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.vendor.modual.punch.rest.ListPunchMonthStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusCommand;
import com.taltevo.rest.techpark.punch.CheckAbnormalStatusResponse;
import com.taltevo.rest.techpark.punch.GetDayPunchLogsCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchCheckAbnormalStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetDayPunchLogsRestResponse;
import com.taltevo.rest.techpark.punch.PunchGetPunchDayStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchListPunchMonthStatusRestResponse;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 考勤记录
 */
public class PunchRecordFragment extends BaseFragment implements OnDateSelectedListener, OnMonthChangedListener, RestCallback {

    private static final String TAG = PunchRecordFragment.class.getSimpleName();

    /**
     * Request ids set on each outgoing request; onRestComplete, onRestError and onRestStateChanged
     * switch on them to route replies, so each id must stay distinct.
     */
    private static final int REQUEST_LIST_PUNCH_MONTH_STATUS = 1;
    private static final int REQUEST_GET_PUNCH_DAY_STATUS = 2;
    private static final int REQUEST_GET_DAY_PUNCH_LOGS = 3;
    private static final int REQUEST_CHECK_ABNORMAL_STATUS = 4;

    private CoordinatorLayout mCoordinatorLayout;
    private AppBarLayout mAblAppBarLayout;
    private CollapsingToolbarLayout mCtlCollapsingToolbarLayout;
    /**
     * Only one of the two calendars is visible at a time; getSelectedDate and getCurrentDate read
     * whichever one is visible, and the offset listener copies the selection across when they
     * swap.
     */
    private MaterialCalendarView mMcvPunchRecordWeeks;
    private MaterialCalendarView mMcvPunchRecordMonth;
    private RelativeLayout mRlPaiban;
    private TextView mTvPaibanTitle;
    private TextView mTvPaibanContent;
    private View mVDivider;
    private FrameLayout mContentContainer;
    private LinearLayout mLlPunchLogsContainer;
    private RecyclerView mRvPunchRecord;
    private PunchRecordAdapter mPunchRecordAdapter;

    /**
     * Formats the date sent with a punch log request and parses it back from the request in
     * onRestComplete, to check the reply still belongs to the selected day.
     */
    private static final SimpleDateFormat YYYYMMDD_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Title format of year and month followed by their Chinese unit characters, used whenever the
     * month, the selected day or the visible calendar changes.
     */
    private static final SimpleDateFormat YYYYMM_FORMAT = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    /**
     * Created with the fragment, so it posts to that thread's looper; the snap timer and the month
     * cache task use it to get back onto it.
     */
    private Handler mHandler = new Handler();
    /**
     * Last offset reported by the AppBarLayout: 0 when fully expanded and more negative as it
     * collapses; the snap runnable reads it after scrolling stops.
     */
    private int mVerticalOffset;
    /**
     * Non-null while the app bar is between its two rest positions; it polls to detect when
     * scrolling has stopped.
     */
    private Timer mTimer = null;
    // 0-展开 1-收缩
    private int mExpandState = 0;
    /**
     * Time of the most recent offset change; the timer compares against it to decide that
     * scrolling has paused.
     */
    private long mRefreshMillis;
    /**
     * Abnormal status and approval route from the check request, passed to the adapter when that
     * reply arrives.
     */
    private Byte mAbnormalStatus;
    private String mApprovalRoute;

    private FragmentActivity mActivity;
    private FrameLayout mFlContainer;
    private UiSceneView mPunchMonthStatusUiSceneView;
    private UiSceneView mPunchDayStatusUiSceneView;
    /**
     * Last month handled by onMonthChanged; a callback for the same year and month is ignored.
     */
    private CalendarDay mSelectedMonth;
    /**
     * Last day handled by onDateSelected, used the same way to drop repeat selections from either
     * calendar.
     */
    private CalendarDay mSelectedDate;
    /**
     * Thirty-one decorators built with day i+1 and year and month 0, shared by both calendars.
     */
    private List<PunchDefualtRecordDecorator> mPunchDefualtRecordDecoratorList;
    /**
     * Thirty-one decorators indexed by day of month minus one (day 1 at index 0, day 31 at index
     * 30). They carry the month status, rule type and time rule id that onDateSelected, onResume
     * and the reply handlers read.
     */
    private List<PunchRecordDecorator> mPunchRecordDecoratorList;
    /**
     * Stays true until the first month status reply has been applied; until then day selection and
     * onResume do not send day requests.
     */
    private boolean isFirstRequestMonthStatus = true;

    public PunchRecordFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and the root is kept so initViews can add the month status
        // scene view on top of the layout.
        mFlContainer = (FrameLayout) inflater.inflate(R.layout.fragment_punch_record, null);
        return mFlContainer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // mActivity must be set before initViews, because the scene views, the adapter and the
        // decorator widths use it. initData comes last because it needs the calendars, the
        // listeners and the adapter in place.
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        parseArgument();
        initViews();
        initListener();
        initData();
    }

    private void parseArgument() {

    }

    private void initViews() {
        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        mAblAppBarLayout = (AppBarLayout) findViewById(R.id.abl_app_bar_layout);
        mCtlCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.ctl_collapsing_toolbar_layout);
        mMcvPunchRecordWeeks = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_weeks);
        mMcvPunchRecordMonth = (MaterialCalendarView) findViewById(R.id.mcv_punch_record_month);
        mRlPaiban = (RelativeLayout) findViewById(R.id.relative_paiban);
        mTvPaibanTitle = (TextView) findViewById(R.id.tv_paiban_title);
        mTvPaibanContent = (TextView) findViewById(R.id.tv_paiban_content);
        mVDivider = findViewById(R.id.v_divider);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mLlPunchLogsContainer = (LinearLayout) findViewById(R.id.linear_punch_logs_container);
        mRvPunchRecord = (RecyclerView) findViewById(R.id.recycler_view);

        // Scene view for month loading, failure and no network states, wrapping the coordinator
        // layout and added to the root frame so it can cover it.
        mPunchMonthStatusUiSceneView = new UiSceneView(mActivity, mCoordinatorLayout);
        mFlContainer.addView(mPunchMonthStatusUiSceneView.getView());

        mRvPunchRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        mPunchRecordAdapter = new PunchRecordAdapter(mActivity);
        mRvPunchRecord.setAdapter(mPunchRecordAdapter);
        // Adds vertical spacing between cards: the first item gets a 4dp top offset and every
        // later item gets 8dp; onDraw only defers to the default.
        mRvPunchRecord.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void onDraw(Canvas c, RecyclerView parent) {
                super.onDraw(c, parent);
            }

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                if(itemPosition == 0){
                    outRect.top = StaticUtils.dpToPixel(4);
                } else {
                    outRect.top = StaticUtils.dpToPixel(8);
                }
                super.getItemOffsets(outRect, itemPosition, parent);
            }
        });

        // Scene view for the day panel, wrapping the recycler view; it is set to LOADING when a
        // day is chosen and to LOADING_SUCCESS by updateDayStatusSuccess.
        mPunchDayStatusUiSceneView = new UiSceneView(mActivity, mRvPunchRecord);
        mLlPunchLogsContainer.addView(mPunchDayStatusUiSceneView.getView());
        // White while loading; updateDayStatusSuccess switches it to transparent once the day data
        // has been handled.
        mLlPunchLogsContainer.setBackgroundResource(R.color.bg_white);
    }

    private void initListener() {
        mAblAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                mVerticalOffset = verticalOffset;
                if (mExpandState != 1 && (mCtlCollapsingToolbarLayout.getHeight() + verticalOffset == StaticUtils.dpToPixel(80))) {
                    mExpandState = 1;
                    // 收缩
                    // 隐藏分隔线
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mVDivider.setVisibility(View.GONE);
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)mContentContainer.getLayoutParams();
                        layoutParams.setMargins(0, StaticUtils.dpToPixel(4), 0, 0);
                        mContentContainer.setLayoutParams(layoutParams);
                    }

                    // 切换月份视图到周视图
                    mMcvPunchRecordMonth.setVisibility(View.INVISIBLE);
                    mMcvPunchRecordWeeks.setVisibility(View.VISIBLE);

                    // The week view is paged to the month view's selected day and selects it, so
                    // the selection survives the swap; the title follows the selected day.
                    CalendarDay selectedDate = mMcvPunchRecordMonth.getSelectedDate();
                    mMcvPunchRecordWeeks.setCurrentDate(selectedDate);
                    mMcvPunchRecordWeeks.setSelectedDate(selectedDate);
                    setTitle(YYYYMM_FORMAT.format(selectedDate.getDate()));
                } else if (mExpandState != 0 && (mCtlCollapsingToolbarLayout.getHeight() + verticalOffset > StaticUtils.dpToPixel(80))) {
                    mExpandState = 0;
                    // 展开
                    // 显示分隔线
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        mVDivider.setVisibility(View.VISIBLE);
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)mContentContainer.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        mContentContainer.setLayoutParams(layoutParams);
                    }
                    // 切换周视图到月份视图
                    mMcvPunchRecordMonth.setVisibility(View.VISIBLE);
                    mMcvPunchRecordWeeks.setVisibility(View.INVISIBLE);

                    CalendarDay selectedDate = mMcvPunchRecordWeeks.getSelectedDate();
                    // Any day inside the month picks that month's page, and day 15 exists in every
                    // month; the selection itself is then copied from the week view.
                    mMcvPunchRecordMonth.setCurrentDate(new CalendarDay(selectedDate.getYear(), selectedDate.getMonth(), 15));
                    mMcvPunchRecordMonth.setSelectedDate(mMcvPunchRecordWeeks.getSelectedDate());
                    setTitle(YYYYMM_FORMAT.format(selectedDate.getDate()));
                }

                // At either rest position (fully open or exactly at 80dp) no snap is needed, so
                // any timer is cancelled and cleared.
                if(verticalOffset == 0 || (mCtlCollapsingToolbarLayout.getHeight() + verticalOffset) == StaticUtils.dpToPixel(80)){
                    if(mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = null;
                } else {
                    // Each offset change pushes back the stop time, and only one timer is created
                    // per drag; it polls every 100ms.
                    mRefreshMillis = System.currentTimeMillis();
                    if (mTimer == null) {
                        mTimer = new Timer();
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // No offset change for over 300ms counts as the scroll having
                                // stopped. For example, a last change at t=1000 lets the poll at
                                // t=1400 fire, while the poll at t=1200 waits.
                                if(System.currentTimeMillis() - mRefreshMillis > 300){
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run(){
                                            // 滚动停止时，自动滚动到相应位置
                                            if ((mCtlCollapsingToolbarLayout.getHeight() - StaticUtils.dpToPixel(80)) / 2 > Math.abs(mVerticalOffset)){
                                                mAblAppBarLayout.setExpanded(true);
                                            } else {
                                                mAblAppBarLayout.setExpanded(false);
                                            }
                                            // The timer is cancelled but the field keeps it, so
                                            // offset changes from the snap animation start no new
                                            // timer; the next change that lands at either end
                                            // clears the field.
                                            if(mTimer != null){
                                                mTimer.cancel();
                                            }
                                        }
                                    });
                                }
                            }
                        }, 0, 100);
                    }
                }
            }
        });
        // Retrying from the month failure or no network scene simply re-sends the month status
        // request for the visible page.
        mPunchMonthStatusUiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                listPunchMonthStatus();
            }
        });
        // Both calendars report to this fragment; repeat callbacks are filtered by mSelectedDate
        // and mSelectedMonth.
        mMcvPunchRecordMonth.setOnDateChangedListener(this);
        mMcvPunchRecordMonth.setOnMonthChangedListener(this);
        mMcvPunchRecordWeeks.setOnDateChangedListener(this);
        mMcvPunchRecordWeeks.setOnMonthChangedListener(this);
    }

    private void initData() {
        mPunchDefualtRecordDecoratorList = factoryPunchDefualtRecordDecoratorList();
        mPunchRecordDecoratorList = factoryPunchRecordDecoratorList();
        // The same decorator instances are added to both calendars, so one update shows in both
        // after invalidateDecorators; the default list goes in first, then the record list.
        mMcvPunchRecordMonth.addDecorators(mPunchDefualtRecordDecoratorList);
        mMcvPunchRecordWeeks.addDecorators(mPunchDefualtRecordDecoratorList);
        mMcvPunchRecordMonth.addDecorators(mPunchRecordDecoratorList);
        mMcvPunchRecordWeeks.addDecorators(mPunchRecordDecoratorList);

        // Both calendars start with today selected in single selection mode. The week calendar is
        // then switched to week display mode.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        Date time = calendar.getTime();
        mMcvPunchRecordMonth.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordMonth.setSelectedDate(time);
        mMcvPunchRecordMonth.setTopbarVisible(false);
        mMcvPunchRecordMonth.setTileHeight(StaticUtils.dpToPixel(53));

        mMcvPunchRecordWeeks.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        mMcvPunchRecordWeeks.setSelectedDate(time);
        mMcvPunchRecordWeeks.setTopbarVisible(false);
        mMcvPunchRecordWeeks.setTileHeight(StaticUtils.dpToPixel(53));
        mMcvPunchRecordWeeks.state().edit()
                .setCalendarDisplayMode(CalendarMode.WEEKS)
                .commit();

        // Called directly for the initial month; mSelectedMonth is still null, so the guard passes
        // and the cached and remote month status loads start.
        onMonthChanged(mMcvPunchRecordMonth, getSelectedDate());
        // Sent once per view creation; its reply only updates the adapter.
        checkAbnormalStatus();
    }

    private List<PunchDefualtRecordDecorator> factoryPunchDefualtRecordDecoratorList(){
        // 创建一个全部是默认月份的日历decorators
        ArrayList<PunchDefualtRecordDecorator> punchDefualtRecordDecoratorList = new ArrayList<>();
        // Column width is the screen width minus 9dp padding on each side, divided by 7 with
        // integer division. For example, 1080px at density 3 gives (1080 - 54) / 7 = 146px.
        int width = (mActivity.getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        for (int i = 0; i < 31; i++) {
            PunchDefualtRecordDecorator punchDefualtRecordDecorator = new PunchDefualtRecordDecorator(mActivity, new CalendarDay(0, 0, i + 1));
            punchDefualtRecordDecorator.setWidth(width);
            punchDefualtRecordDecoratorList.add(punchDefualtRecordDecorator);
        }
        return punchDefualtRecordDecoratorList;
    }

    private List<PunchRecordDecorator> factoryPunchRecordDecoratorList(){
        ArrayList<PunchRecordDecorator> punchRecordDecoratorList = new ArrayList<>();
        int width = (mActivity.getWindowManager().getDefaultDisplay().getWidth() - StaticUtils.dpToPixel(9) * 2) / 7;
        // The decorators start on the current year and month; parsePunchMonthStatus later sets
        // each one's calendar day to the month being shown.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        for (int i = 0; i < 31; i++) {
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(mActivity, new CalendarDay(year, month, i + 1));
            punchRecordDecorator.setWidth(width);
            punchRecordDecoratorList.add(punchRecordDecorator);
        }
        return punchRecordDecoratorList;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b) {
        // 如果未选择新的一天的话，不给予处理
        if (mSelectedDate != null && calendarDay != null && mSelectedDate.equals(calendarDay)) {
            return;
        }
        mSelectedDate = calendarDay;
        final CalendarDay selectedDate = getSelectedDate();
        setTitle(YYYYMM_FORMAT.format(calendarDay.getDate()));
        int day = selectedDate.getDay();
        // The decorator for the chosen day is found at index day - 1, which covers days 1 to 31 in
        // the 31-entry list.
        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
        PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();
        Long timeRuleId = punchRecordDecorator.getTimeRuleId();

        // Shift rule with no positive time rule: no request is sent; the adapter is emptied and
        // the shift row reads "无" when the id is null, or "休息" when it is zero or negative.
        if(punchRuleType != null && punchRuleType == PunchRuleType.PAIBAN && (timeRuleId == null || timeRuleId <= 0)){
            mPunchRecordAdapter.setPunchLogsDay(null);
            mPunchRecordAdapter.notifyDataSetChanged();

            mRlPaiban.setVisibility(View.VISIBLE);
            mTvPaibanTitle.setText(day + "日排班:");
            if(timeRuleId == null){
                mTvPaibanContent.setText("无");
            } else {
                mTvPaibanContent.setText("休息");
            }
        } else if(punchRuleType == null || (punchRuleType == PunchRuleType.GUDING && (timeRuleId == null || timeRuleId <= 0))){
            // 没有考勤规则，或固定考勤没有时间规则时，只获取签到签退记录
            // 首次月份数据未返回前不处理
            if(isFirstRequestMonthStatus){
                updateDayStatusSuccess();
                return;
            }
            // Clears any day status on the decorator and adapter before requesting the logs, so an
            // earlier day's status is not shown with this day's logs.
            parsePunchDayStatus(null);
            String date = YYYYMMDD_FORMAT.format(selectedDate.getDate());
            mRlPaiban.setVisibility(View.GONE);
            getDayPunchLogs(date);

            mLlPunchLogsContainer.setBackgroundResource(R.color.bg_white);
            mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        } else {
            // Cached day status, if any, is applied from a background task first; the network
            // request follows, and its reply replaces the cached data if it still matches the
            // selected day.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object o, Object... objs) {
                    GetPunchDayStatusResponse getPunchDayStatusResponse = PunchDayStatusCache.query(mActivity, selectedDate.getDate());
                    if(getPunchDayStatusResponse != null){
                        parsePunchDayStatus(getPunchDayStatusResponse);
                    }
                    return null;
                }
            });
            // Not forced, so a request for today goes out with a null query time; see
            // getPunchDayStatus.
            getPunchDayStatus(selectedDate.getDate().getTime(), false);
            if (punchRuleType != null && punchRuleType.getCode() == PunchRuleType.PAIBAN.getCode()) {
                mRlPaiban.setVisibility(View.VISIBLE);
                mTvPaibanTitle.setText(day + "日排班:");
                String punchRuleName = punchRecordDecorator.getPunchRuleName();
                // Shows the shift name, or "未安排班次" when the name is null or equals "无", ignoring
                // case.
                mTvPaibanContent.setText(punchRuleName == null || "无".equalsIgnoreCase(punchRuleName) ? "未安排班次" : punchRuleName);
            } else {
                mRlPaiban.setVisibility(View.GONE);
            }

            mLlPunchLogsContainer.setBackgroundResource(R.color.bg_white);
            mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        }
    }

    @Override
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        // 如果未选择新的一月的话，不给予处理
        if (mSelectedMonth != null && calendarDay != null && mSelectedMonth.getYear() == calendarDay.getYear() && mSelectedMonth.getMonth() == calendarDay.getMonth()) {
            return;
        }
        mSelectedMonth = calendarDay;
        setTitle(YYYYMM_FORMAT.format(calendarDay.getDate()));

        // 缓存只要有就要显示缓存的内容，避免发生空数据的情况
        final Date queryDate = getCurrentDate().getDate();
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object o, Object... objs) {
                final ListPunchMonthStatusResponse listPunchMonthStatusResponse = PunchMonthStatusCache.query(mActivity, queryDate);
                if(listPunchMonthStatusResponse != null){
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            parsePunchMonthStatus(listPunchMonthStatusResponse);
                        }
                    });
                }
                return null;
            }
        });
        listPunchMonthStatus();
    }

    private void listPunchMonthStatus(){
        ListPunchMonthStatusCommand cmd = new ListPunchMonthStatusCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        // The visible page's current date is sent as the query time; onRestComplete compares the
        // reply's month against the visible page again and drops it on mismatch.
        cmd.setQueryTime(getCurrentDate().getDate().getTime());

        ListPunchMonthStatusRequest request = new ListPunchMonthStatusRequest(mActivity, cmd);
        request.setId(REQUEST_LIST_PUNCH_MONTH_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void getPunchDayStatus(Long queryTime, boolean forceQueryTime){
        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        // With forceQueryTime false, a time that falls on today's calendar day is sent as null.
        // Any other day is sent as given. A forced call always sends the time, which the retry in
        // onRestComplete relies on.
        if(forceQueryTime){
            cmd.setQueryTime(queryTime);
        } else {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int nowYear = calendar.get(Calendar.YEAR);
            int nowMonth = calendar.get(Calendar.MONTH);
            int nowDay = calendar.get(Calendar.DAY_OF_MONTH);

            Date date = new Date(queryTime);
            calendar.setTime(date);
            int queryYear = calendar.get(Calendar.YEAR);
            int queryMonth = calendar.get(Calendar.MONTH);
            int queryDay = calendar.get(Calendar.DAY_OF_MONTH);

            if(nowYear == queryYear && nowMonth == queryMonth && nowDay == queryDay){
                cmd.setQueryTime(null);
            } else {
                cmd.setQueryTime(queryTime);
            }
        }

        GetPunchDayStatusRequest reqeust = new GetPunchDayStatusRequest(mActivity, cmd);
        reqeust.setId(REQUEST_GET_PUNCH_DAY_STATUS);
        reqeust.setRestCallback(this);
        executeRequest(reqeust.call());
    }

    // 签到签退记录
    private void getDayPunchLogs(String date){
        // The date is sent as a yyyy-MM-dd string; the reply handler parses the same string back
        // to confirm it still matches the selected day.
        GetDayPunchLogsCommand cmd = new GetDayPunchLogsCommand();
        cmd.setEnterpirseId(EntityHelper.getEntityContextId());
        cmd.setQueryDate(date);

        GetDayPunchLogsRequest request = new GetDayPunchLogsRequest(mActivity, cmd);
        request.setId(REQUEST_GET_DAY_PUNCH_LOGS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void checkAbnormalStatus(){
        CheckAbnormalStatusCommand cmd = new CheckAbnormalStatusCommand();
        // The entity context id is used as the organization id here, where the other commands set
        // it as the enterprise id.
        cmd.setOrganizationId(EntityHelper.getEntityContextId());

        CheckAbnormalStatusRequest request = new CheckAbnormalStatusRequest(mActivity, cmd);
        request.setId(REQUEST_CHECK_ABNORMAL_STATUS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                ListPunchMonthStatusCommand cmd = (ListPunchMonthStatusCommand) request.getCommand();
                Long queryTime = cmd.getQueryTime();
                Date date = new Date(queryTime);
                Date currentDate = getCurrentDate().getDate();
                // Both sides use the deprecated Date getters, so the year-and-month comparison is
                // consistent. The scene is set to LOADING_SUCCESS even when a reply for another
                // month is dropped.
                if(currentDate.getYear() == date.getYear() && currentDate.getMonth() == date.getMonth()){
                    ListPunchMonthStatusResponse listPunchMonthStatusResponse = ((PunchListPunchMonthStatusRestResponse) response).getResponse();
                    parsePunchMonthStatus(listPunchMonthStatusResponse);
                }
                // 独立控制状态变换
                mPunchMonthStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:
                GetPunchDayStatusCommand getPunchDayStatusCommand = (GetPunchDayStatusCommand) request.getCommand();
                Long queryTime2 = getPunchDayStatusCommand.getQueryTime();
                // A null query time means the request was for today, so the current time stands in
                // for it in the match against the selected day.
                Date date2 = new Date(queryTime2 == null ? System.currentTimeMillis() : queryTime2);
                Date selectedDate = getSelectedDate().getDate();
                if(selectedDate.getYear() == date2.getYear() && selectedDate.getMonth() == date2.getMonth() && selectedDate.getDate() == date2.getDate()){
                    GetPunchDayStatusResponse getPunchDayStatusResponse = ((PunchGetPunchDayStatusRestResponse) response).getResponse();
                    Long punchDate = getPunchDayStatusResponse.getPunchDate();
                    if(punchDate != null){
                        Date date3 = new Date(punchDate);
                        // The server may answer with a different day than the one asked for, for
                        // example a "today" request across midnight. When that happens, the
                        // fragment asks again with the asked day's time forced in, rather than
                        // showing that other day's status under it.
                        if(date3.getYear() == date2.getYear() && date3.getMonth() == date2.getMonth() && date3.getDate() == date2.getDate()){
                            // 如果请求的结果日期与请求的日期一致
                            parsePunchDayStatus(getPunchDayStatusResponse);
                        } else {
                            // 如果请求的结果日期与请求的日期不一致
                            getPunchDayStatus(date2.getTime(), true);
                        }
                    } else {
                        // A reply with no punch date cannot be checked against the asked day, so
                        // it is applied as is.
                        parsePunchDayStatus(getPunchDayStatusResponse);
                    }
                }
                break;
            case REQUEST_GET_DAY_PUNCH_LOGS:
                // The spinner is cleared before the staleness check, so a dropped reply still ends
                // the loading state.
                updateDayStatusSuccess();
                GetDayPunchLogsCommand getDayPunchLogsCommand = (GetDayPunchLogsCommand) request.getCommand();
                String queryDate = getDayPunchLogsCommand.getQueryDate();
                if(!Utils.isNullString(queryDate)) {
                    try {
                        Date date2222 = YYYYMMDD_FORMAT.parse(queryDate);
                        Date selectedDate2 = getSelectedDate().getDate();
                        if(selectedDate2.getYear() == date2222.getYear() && selectedDate2.getMonth() == date2222.getMonth() && selectedDate2.getDate() == date2222.getDate()){
                            int day = getSelectedDate().getDay();
                            // The rule type and time rule id are read from the selected day's
                            // decorator at reply time and passed along with the logs.
                            PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
                            PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();
                            Long timeRuleId = punchRecordDecorator.getTimeRuleId();
                            mPunchRecordAdapter.setPunchLogsDay(((PunchGetDayPunchLogsRestResponse) response).getResponse());
                            mPunchRecordAdapter.setRuleId(timeRuleId);
                            mPunchRecordAdapter.setPunchRuleType(punchRuleType);
                            mPunchRecordAdapter.notifyDataSetChanged();
                        }
                    } catch (ParseException e) {
                        // An unparsable query date only prints the stack trace; the adapter keeps
                        // its old logs.
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CHECK_ABNORMAL_STATUS:
                CheckAbnormalStatusResponse checkAbnormalStatusResponse = ((PunchCheckAbnormalStatusRestResponse) response).getResponse();
                if(checkAbnormalStatusResponse != null) {
                    mAbnormalStatus = checkAbnormalStatusResponse.getAbnormalStatus();
                    mApprovalRoute = checkAbnormalStatusResponse.getApprovalRoute();
                    // The adapter is built in initViews, so it is normally set by the time this
                    // reply arrives.
                    if(mPunchRecordAdapter != null) {
                        mPunchRecordAdapter.setAbnormalStatus(mAbnormalStatus);
                        mPunchRecordAdapter.setApprovalRoute(mApprovalRoute);
                        mPunchRecordAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
        // Every request id returns true.
        return true;
    }

    private void parsePunchDayStatus(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        CalendarDay selectedDate = getSelectedDate();
        if(selectedDate != null){
            Date date = selectedDate.getDate();
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(date);
            int selsctedDay = getSelectedDate().getDay();
            // The response, or null, is stored on the selected day's decorator, so the calendar
            // cell can draw from it as well.
            PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(selsctedDay - 1);
            punchRecordDecorator.setGetPunchDayStatusResponse(getPunchDayStatusResponse);
            PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();
            Long timeRuleId = punchRecordDecorator.getTimeRuleId();

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            CalendarDay currentDate = getSelectedDate();

            // The calendar here is set from the selected date and compared with that same date, so
            // both branches pass the response (or null), the decorator's rule type, time rule id
            // and date to the adapter.
            if(getPunchDayStatusResponse == null){
                if(year == currentDate.getYear() && month == currentDate.getMonth() && day == currentDate.getDay()){
                    mPunchRecordAdapter.setGetPunchDayStatusResponse(null);
                    mPunchRecordAdapter.setRuleId(timeRuleId);
                    mPunchRecordAdapter.setPunchRuleType(punchRuleType);
                    mPunchRecordAdapter.setDate(date);
                }
            } else {
                if(year == currentDate.getYear() && month == currentDate.getMonth() && day == currentDate.getDay()){
                    mPunchRecordAdapter.setGetPunchDayStatusResponse(getPunchDayStatusResponse);
                    mPunchRecordAdapter.setRuleId(timeRuleId);
                    mPunchRecordAdapter.setPunchRuleType(punchRuleType);
                    mPunchRecordAdapter.setDate(date);
                }
            }

            // After 500ms the spinner is cleared, the list scrolls to the top and the adapter is
            // redrawn.
            mMcvPunchRecordMonth.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateDayStatusSuccess();
                    mRvPunchRecord.scrollToPosition(0);
                    mPunchRecordAdapter.notifyDataSetChanged();
                }
            }, 500);
        }
    }

    private void parsePunchMonthStatus(ListPunchMonthStatusResponse listPunchMonthStatusResponse) {
        final Date date = getCurrentDate().getDate();
        // A null day status list changes nothing: decorators keep their old data and the first day
        // selection is not triggered.
        List<MonthDayStatusDTO> monthDayStatusDTOList = listPunchMonthStatusResponse.getDayStatus();
        if(monthDayStatusDTOList != null){
            int monthDayStatusDTOSize = monthDayStatusDTOList.size();
            Calendar c = Calendar.getInstance(Locale.CHINA);
            int currentYear = c.get(Calendar.YEAR);
            int currentMonth = c.get(Calendar.MONTH);
            int currentDay = c.get(Calendar.DAY_OF_MONTH);
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            int size = mPunchRecordDecoratorList.size();
            // For each day slot i+1, stale data is cleared and the first DTO whose punch date
            // falls on that day of month is attached. For example, a DTO dated the 5th lands on
            // index 4.
            for(int i = 0; i < size; i++) {
                PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(i);
                punchRecordDecorator.setMonthDayStatusDTO(null);
                punchRecordDecorator.setGetPunchDayStatusResponse(null);
                for(int j = 0; j < monthDayStatusDTOSize; j++) {
                    MonthDayStatusDTO monthDayStatusDTO = monthDayStatusDTOList.get(j);
                    Long punchDate = monthDayStatusDTO.getPunchDate();
                    c.setTimeInMillis(punchDate);
                    int punchDay = c.get(Calendar.DAY_OF_MONTH);
                    if(punchDay != i + 1){
                        // 该条数据不是当前天的数据
                        punchRecordDecorator.setMonthDayStatusDTO(null);
                        punchRecordDecorator.setGetPunchDayStatusResponse(null);
                        continue;
                    }
                    punchRecordDecorator.setMonthDayStatusDTO(monthDayStatusDTO);
                    // 如果是“今天”并且缓存中存在“今天”的数据的话，就获取
                    if(punchDay == currentDay){
                        GetPunchDayStatusResponse getPunchDayStatusResponse = PunchDayStatusCache.query(mActivity, new Date(year - 1900, month, punchDay));
                        punchRecordDecorator.setGetPunchDayStatusResponse(getPunchDayStatusResponse);
                    } else {
                        punchRecordDecorator.setGetPunchDayStatusResponse(null);
                    }
                    break;
                }
                // 更新时间
                punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, i + 1));
            }

            // Redraws both calendars after 500ms; on later replies the adapter is refreshed
            // instead of a day being selected.
            mMcvPunchRecordMonth.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mMcvPunchRecordMonth.invalidateDecorators();
                    mMcvPunchRecordWeeks.invalidateDecorators();
                    // The first month reply triggers the first day selection. Until it arrives,
                    // onDateSelected returns early, because the decorators carry no rule type yet.
                    // The flag is cleared before that call, so the call itself loads the day.
                    if(isFirstRequestMonthStatus){
                        isFirstRequestMonthStatus = false;
                        onDateSelected(mMcvPunchRecordMonth, getSelectedDate(), true);
                    } else {
                        mPunchRecordAdapter.notifyDataSetChanged();
                    }
                }
            }, 500);
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                // 独立控制状态变换
                mPunchMonthStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                break;
            case REQUEST_GET_PUNCH_DAY_STATUS:
                switch (errorCode){
                    // For error code 10010, an empty day status is cached under the asked time, or
                    // under the current time when the request asked for today.
                    case 10010:
                        // 缓存一个空的日状态
                        GetPunchDayStatusCommand command = (GetPunchDayStatusCommand)request.getCommand();
                        Long queryTime1 = command.getQueryTime();
                        if(queryTime1 == null) {
                            queryTime1 = System.currentTimeMillis();
                        }
                        PunchDayStatusCache.update(getContext(), queryTime1, new GetPunchDayStatusResponse());
                        break;
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REQUEST_LIST_PUNCH_MONTH_STATUS:
                switch (state) {
                    // A QUIT state for the month request shows the network unavailable scene;
                    // other states and request ids are ignored.
                    case QUIT:
                        // 独立控制状态变换
                        mPunchMonthStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 返回页面时刷新当前选中日期的数据
        if(!isFirstRequestMonthStatus) {
            final CalendarDay selectedDate = getSelectedDate();
            int day = selectedDate.getDay();
            PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
            PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();
            Long timeRuleId = punchRecordDecorator.getTimeRuleId();

            if (punchRuleType == null || (punchRuleType == PunchRuleType.GUDING && (timeRuleId == null || timeRuleId <= 0))) {
                String date = YYYYMMDD_FORMAT.format(selectedDate.getDate());
                getDayPunchLogs(date);
            } else {
                getPunchDayStatus(selectedDate.getDate().getTime(), false);
            }
        }
    }

    /**
     * Switches the day panel to a transparent background and the success scene; called on punch
     * log replies, after parsing day status, and when the first month reply is still pending.
     */
    private void updateDayStatusSuccess(){
        mLlPunchLogsContainer.setBackgroundResource(R.color.bg_transparent);
        mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
    }

    /**
     * The month calendar counts as active whenever it is visible; the offset listener only makes
     * it INVISIBLE while the bar is collapsed.
     */
    private CalendarDay getSelectedDate(){
        return mMcvPunchRecordMonth.getVisibility() == View.VISIBLE ? mMcvPunchRecordMonth.getSelectedDate() : mMcvPunchRecordWeeks.getSelectedDate();
    }

    /**
     * Current date means the page the visible calendar shows, which defines the month used for
     * month queries and reply matching.
     */
    private CalendarDay getCurrentDate(){
        return mMcvPunchRecordMonth.getVisibility() == View.VISIBLE ? mMcvPunchRecordMonth.getCurrentDate() : mMcvPunchRecordWeeks.getCurrentDate();
    }

}
