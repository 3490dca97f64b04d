/*
 * Shows a month calendar of punch records for the current enterprise context and, under it, the
 * shift and punch log of the selected day. Selecting a day or paging to a month starts a network
 * request through GetPunchDayStatusRequest or ListPunchMonthStatusRequest. The callbacks of those
 * requests only switch the two UiSceneView loading states. The data reaches the screen when
 * ChangeNotifier reports a change to the month or day status cache: onContentDirty then rereads
 * that cache on a background task and pushes the result into the 31 day decorators and the log
 * adapter. Boolean flags and the in-flight day request field turn quick repeated selections or
 * month changes into a single follow-up request.
 */
package com.taltevo.android.vendor.modual.punch.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.punch.adapter.PunchRecordAdapter;
import com.taltevo.android.vendor.modual.punch.decorator.PunchRecordDecorator;
import com.taltevo.android.vendor.modual.punch.rest.GetPunchDayStatusRequest;
import com.taltevo.android.vendor.modual.punch.rest.ListPunchMonthStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusCommand;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusCommand;
import com.taltevo.rest.techpark.punch.ListPunchMonthStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Listens to the calendar for date and month changes and to the cache notifier for content
 * changes, and all these callbacks lead into the private request and reload methods below. The
 * setup order in onViewCreated matters. Views must exist before listeners attach to them, and
 * initData runs last because it starts the first month load.
 */
public class NewPunchRecordFragment extends BaseFragment
        implements OnDateSelectedListener, OnMonthChangedListener, ChangeNotifier.ContentListener{

    private static final String TAG = NewPunchRecordFragment.class.getSimpleName();

    /**
     * Host activity stored in onViewCreated. It is the context for views, requests and cache
     * queries, and it posts results from background tasks back to the UI thread.
     */
    FragmentActivity mActivity;

    private View mView;

    /**
     * uiSceneView 月份的签到日历
     */
    private UiSceneView mPunchMonthStatusUiSceneView;

    /**
     * uiSceneView 对应天的签到情况
     */
    private UiSceneView mPunchDayStatusUiSceneView;

    /**
     * Month calendar in single selection mode. Its selected date drives day requests, and its
     * current (displayed) date drives month requests.
     */
    MaterialCalendarView mMcvPunchRecord;

    /**
     * Holds 31 decorators, one per possible day of month, indexed by day minus one. The same
     * objects are reused for every month: updateListMonthStatus assigns them new dates when month
     * status is reloaded.
     */
    List<PunchRecordDecorator> mPunchRecordDecoratorList;

    /**
     * Builds the title from a four-digit year and a two-digit month, each followed by its Chinese
     * character.
     */
    private static final SimpleDateFormat YYYYMM_FORMAT = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);

    /**
     * mContainer hosts the month scene view, and mLlContainer is the content that this scene view
     * wraps.
     */
    private FrameLayout mContainer;
    private LinearLayout mLlContainer;
    
    
    /**
     * Shift panel below the calendar. It is shown only when the selected day's rule type is PAIBAN
     * and is hidden on every month change.
     */
    private RelativeLayout mRlPaiban;
    private TextView mTvPaibanTitle;
    private TextView mTvPaibanContent;

    /**
     * Frame that hosts the day scene view, which wraps the punch log list.
     */
    private FrameLayout mRlLogsContainer;
    RecyclerView mRvPunchLog;
    PunchRecordAdapter mPunchRecordAdapter;


    /**
     * Registered in initListener and unregistered in onDestroyView, so cache changes stop reaching
     * the view once it is destroyed.
     */
    private ChangeNotifier mNotifier;

    /**
     * Last month status read from the cache. It is written on the background task in
     * updateListMonthStatus and read nowhere else in this class.
     */
    ListPunchMonthStatusResponse mListPunchMonthStatusResponse;
    /**
     * Non-null while a day status request is in flight. onDateSelected and updateListMonthStatus
     * check it to hold back a new request, and each completion path clears it before asking for
     * the next one.
     */
    GetPunchDayStatusRequest mGetPunchDayStatusRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_punch_record, null);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stored first because every init step below uses the activity as its context.
        mActivity = this.getActivity();

        parseArgument();
        //初始化views
        initViews();
        //初始化listeners
        initListener();

        //初始化data
        initData();
    }

    @Override
    public void onDestroyView() {
        // The notifier is created in initListener, so the null check covers the case where that
        // step never ran.
        if(null != mNotifier){
            mNotifier.unregister();
        }
        super.onDestroyView();
    }

    private void parseArgument() {
    }

    /**
     * Wraps the calendar container and the punch log list each in a UiSceneView so they can show
     * loading, success or failure states, and adds the wrapper views to the frames from the
     * layout.
     */
    private void initViews() {

        mContainer = (FrameLayout) findViewById(R.id.container);
        mLlContainer = (LinearLayout) findViewById(R.id.linear_container);
        mPunchMonthStatusUiSceneView = new UiSceneView(mActivity,mLlContainer);
        mContainer.addView(mPunchMonthStatusUiSceneView.getView());


        mMcvPunchRecord = (MaterialCalendarView) findViewById(R.id.mcv_punch_record);


        mRlPaiban = (RelativeLayout) findViewById(R.id.relative_paiban);
        mTvPaibanTitle = (TextView) findViewById(R.id.tv_paiban_title);
        mTvPaibanContent = (TextView) findViewById(R.id.tv_paiban_content);


        mRlLogsContainer = (FrameLayout) findViewById(R.id.frame_logs_container);
        mRvPunchLog = (RecyclerView) findViewById(R.id.recycler_view);
        mPunchDayStatusUiSceneView = new UiSceneView(mActivity, mRvPunchLog);
        mRlLogsContainer.addView(mPunchDayStatusUiSceneView.getView());

        // The log list starts in the success state so it is visible before any day has been
        // requested.
        mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

        mRvPunchLog.setLayoutManager(new LinearLayoutManager(mActivity));
        mPunchRecordAdapter = new PunchRecordAdapter(mActivity);
        mRvPunchLog.setAdapter(mPunchRecordAdapter);

        // Gives every log item 8 dp of space above it; onDraw adds nothing beyond the default
        // drawing.
        mRvPunchLog.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent) {
                super.onDraw(c, parent);

            }

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                outRect.top = StaticUtils.dpToPixel( 8);
                super.getItemOffsets(outRect, itemPosition, parent);
            }
        });
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        // Retry for the day list requests the currently selected date directly, which skips the
        // pending-request gate that onDateSelected uses.
        mPunchDayStatusUiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                getPunchDayStatus(mMcvPunchRecord.getSelectedDate().getDate().getTime());
            }
        });

        // Retry for the month raises the flag first, because listPunchMonthStatus returns at once
        // when the flag is false. Unlike onMonthChanged, it sends the request without the
        // one-second delay.
        mPunchMonthStatusUiSceneView.setOnRetryListener(new UiSceneView.OnUiSceneRetryListener() {
            @Override
            public void onUiSceneRetry() {
                isNeedRequestPunchMonthStatus = true;
                listPunchMonthStatus();
            }
        });

        //选择日期监听器
        mMcvPunchRecord.setOnDateChangedListener(this);
        //月份发生变化监听
        mMcvPunchRecord.setOnMonthChangedListener(this);
        //cache监听
        mNotifier = new ChangeNotifier(mActivity, new Uri[]{CacheProvider.CacheUri.PUNCH_MONTH_STATUS_CACHE, CacheProvider.CacheUri.PUNCH_DAY_STATUS_CACHE}, this).register();
    }

    /**
     * Builds the decorators, selects today and configures the calendar. It then calls
     * onMonthChanged directly, so the title and the first month request are set up as if the user
     * had paged to this month.
     */
    private void initData() {

        // Decorators must exist before month status can be applied to them.
        factoryPunchRecordDecoratorList();

        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        // Single selection makes getSelectedDate name one day, which the day request and the
        // decorator lookup depend on.
        mMcvPunchRecord.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);

        /**
         * 默认选择今天
         */
        mMcvPunchRecord.setSelectedDate(date);

        //不显示头标题
        mMcvPunchRecord.setTopbarVisible(false);
        //每天的item高度
        mMcvPunchRecord.setTileHeight(StaticUtils.dpToPixel(50));

        //按照选中日期所在月份查询签到日历
        onMonthChanged(mMcvPunchRecord, mMcvPunchRecord.getSelectedDate());

    }

    /**
     * 生成日历上每天的装饰器，一个月最多31天
     */
    private void factoryPunchRecordDecoratorList() {
        // Creates 31 decorators dated in the year and month of the device clock at creation time.
        // Later month reloads give them new dates.
        mPunchRecordDecoratorList = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Tile width is the display width minus 9 dp of margin on each side, split over seven
        // columns. For example, if dpToPixel(9) returned 27 on a 1080-pixel display, size would be
        // (1080 - 54) / 7 = 146 with integer division.
        int size = (mActivity.getWindowManager().getDefaultDisplay().getWidth()-2*StaticUtils.dpToPixel( 9))/7;
        for (int i=1; i<=31; i++){
            PunchRecordDecorator punchRecordDecorator = new PunchRecordDecorator(mActivity, CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), i));
                punchRecordDecorator.setWidth(size);
            mPunchRecordDecoratorList.add(punchRecordDecorator);
        }
        mMcvPunchRecord.addDecorators(mPunchRecordDecoratorList);
    }



    /**
     * 网络请求(--cache--)月份状态
     */
    private boolean isNeedRequestPunchMonthStatus;
    /**
     * Sends one month status request for the calendar's displayed month, guarded by
     * isNeedRequestPunchMonthStatus. Quick month changes post several delayed calls, and only the
     * first one to run finds the flag set. The callbacks only set the month scene state; the
     * decorators are filled when the cache notifier fires.
     */
    private synchronized void listPunchMonthStatus(){

        /**
         * 判断是否有必要继续请求
         */
        if(!isNeedRequestPunchMonthStatus){
            return;
        }

        // Cleared before the request is built, so any later caller returns early until someone
        // raises the flag again.
        isNeedRequestPunchMonthStatus = false;

        ListPunchMonthStatusCommand cmd = new ListPunchMonthStatusCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());
        // getCurrentDate is the month being displayed, not the selected day, so paging without
        // selecting still queries the visible month.
        cmd.setQueryTime(mMcvPunchRecord.getCurrentDate().getDate().getTime());
        ListPunchMonthStatusRequest request = new ListPunchMonthStatusRequest(mActivity, cmd);
        // Completion and error both return true and touch only the month scene view. A QUIT state
        // is also shown as a failure.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                mPunchMonthStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                mPunchMonthStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    case QUIT:
                        mPunchMonthStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                }
            }
        });
        executeRequest(request.call());
    }



    /**
     * 根据选择日期,获取日期状态
     */
    boolean isNeedRequestPunchDayStatus;
    /**
     * Requests punch status for the day at the given millisecond time and keeps the request in
     * mGetPunchDayStatusRequest. Each callback path below clears that field and calls
     * startNewRequestPunchDayStatus, which chains a request for any selection made while this one
     * ran.
     */
    private synchronized void getPunchDayStatus(Long time){

        GetPunchDayStatusCommand cmd = new GetPunchDayStatusCommand();
        cmd.setEnterpriseId(EntityHelper.getEntityContextId());

        Calendar currCalendar = Calendar.getInstance();
        int currentYear = currCalendar.get(Calendar.YEAR);
        int currentMonth = currCalendar.get(Calendar.MONTH);
        int currentDay = currCalendar.get(Calendar.DAY_OF_MONTH);


        Date date = new Date(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The time is sent unless it falls on today's year, month and day. For example, today gets
        // a null query time, while the same day number in another month or year gets the given
        // time.
        if(currentYear != year){
            cmd.setQueryTime(time);
        }else if(currentMonth != month){
            cmd.setQueryTime(time);
        }else if(currentDay == day){
            cmd.setQueryTime(null);
        }else{
            cmd.setQueryTime(time);
        }

        mGetPunchDayStatusRequest = new GetPunchDayStatusRequest(mActivity, cmd);
        mGetPunchDayStatusRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);

                // The in-flight field is cleared before chaining, so startNewRequestPunchDayStatus
                // can start a request for a date picked while this one ran.
                mGetPunchDayStatusRequest = null;
                startNewRequestPunchDayStatus();
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                switch (errorCode){
                    // Code 10010 is treated as a successful empty day. An empty response is
                    // written to the day cache under the query time, or under the current time
                    // when the query time was null (the today case), so the day is cached as
                    // having no records instead of showing a failure.
                    case 10010:
                        //该错误码按空的签到状态写入cache
                        mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        GetPunchDayStatusCommand requestCommand =  ((GetPunchDayStatusCommand)request.getCommand());
                        Long queryTime = requestCommand.getQueryTime();
                        if(null == queryTime){
                            queryTime = System.currentTimeMillis();
                        }
                        PunchDayStatusCache.update(NewPunchRecordFragment.this.getContext(), queryTime, new GetPunchDayStatusResponse());
                        break;
                    default:
                        mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        break;
                }
                // Runs for both the 10010 case and other errors, so the chain of requests
                // continues after a failure.
                mGetPunchDayStatusRequest = null;
                startNewRequestPunchDayStatus();
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    // A QUIT state is handled like an error: the failure is shown, the field is
                    // cleared and the next request is chained.
                    case QUIT:
                        mPunchDayStatusUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);

                        mGetPunchDayStatusRequest = null;
                        startNewRequestPunchDayStatus();
                        break;
                }
            }
        });
        executeRequest(mGetPunchDayStatusRequest.call());

    }


    /**
     * 下一个获取日期签到的请求
     */
    final synchronized void startNewRequestPunchDayStatus(){
        // Returns at once unless a selection is pending. The flag is used up before the request is
        // sent, so another call does nothing until onDateSelected or the first month match raises
        // it again.
        if(!isNeedRequestPunchDayStatus){
            return;
        }
        isNeedRequestPunchDayStatus = false;
        // The decorator for the selected day number supplies the shift rule; for example, day 15
        // uses element 14.
        int day = mMcvPunchRecord.getSelectedDate().getDay();
        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);

        // The shift panel shows only for the PAIBAN rule type, compared by code. A null name, or
        // the name 无 in any case, displays 未安排班次 instead.
        PunchRuleType type = punchRecordDecorator.getPunchRuleType();
        if(null == type){
            mRlPaiban.setVisibility(View.GONE);
        }else if(type.getCode() == PunchRuleType.PAIBAN.getCode()){
            mRlPaiban.setVisibility(View.VISIBLE);
            mTvPaibanTitle.setText(day+"日排班:");
            String startPaibanName = punchRecordDecorator.getPunchRuleName();
            mTvPaibanContent.setText(null == startPaibanName?"未安排班次":("无".equalsIgnoreCase(startPaibanName)?"未安排班次":startPaibanName));
        }else{
            mRlPaiban.setVisibility(View.GONE);
        }

        // Uses the selected date as it is now, so the request covers the latest selection rather
        // than the one that raised the flag.
        getPunchDayStatus(mMcvPunchRecord.getSelectedDate().getDate().getTime());
    }


    /**
     * 选择具体的天数发生变化,更新日历下方的listview
     */
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

        // Marks a selection as pending. If a day request is already running, its callback starts
        // the next one, so several quick taps lead to one follow-up request for the last chosen
        // day.
        isNeedRequestPunchDayStatus = true;
        if(mGetPunchDayStatusRequest != null){

        }else{
            startNewRequestPunchDayStatus();
        }


    }


    /**
     * 月份发生变化时，更新标题并延迟请求该月的签到状态
     */
    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        setTitle(YYYYMM_FORMAT.format(date.getDate()));

        // Hidden because the panel describes a day from the previous month;
        // startNewRequestPunchDayStatus shows it again after a selection.
        if(mRlPaiban.getVisibility() == View.GONE){

        }else{
            mRlPaiban.setVisibility(View.GONE);
        }

        // Delayed by one second and guarded by the flag, so paging through several months quickly
        // sends one request, for whichever month is displayed when the first posted runnable
        // fires.
        isNeedRequestPunchMonthStatus = true;
        mMcvPunchRecord.postDelayed(new Runnable() {
            @Override
            public void run() {
                listPunchMonthStatus();
            }
        }, 1000);
    }

    @Override
    public void onContentDirty(Uri uri) {
        // Each cache URI maps to its own reload, and other URIs are ignored.
        if(uri.equals(PunchMonthStatusCache.URI)){
            updateListMonthStatus();
        }else if(uri.equals(PunchDayStatusCache.URI)){
            updateListDayStatus();
        }
    }

    /**
     * Rereads the selected day's status from the cache on a background task and stores it on that
     * day's decorator. It then, on the UI thread, redraws the decorators and updates the adapter.
     */
    private synchronized void updateListDayStatus() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object o, Object... params) {

                // Nothing to load when no day is selected.
                CalendarDay selectedDate = mMcvPunchRecord.getSelectedDate();
                if(null == selectedDate){
                    return null;
                }
                Date date = selectedDate.getDate();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);



                GetPunchDayStatusResponse getPunchDayStatusResponse = PunchDayStatusCache.query(mActivity, date);

                // Uses the same day-minus-one indexing as startNewRequestPunchDayStatus.
                int day = mMcvPunchRecord.getSelectedDate().getDay();
                PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(day - 1);
                punchRecordDecorator.setGetPunchDayStatusResponse(getPunchDayStatusResponse);

                // Rule type and rule id are captured here for the UI-thread update below.
                PunchRuleType punchRuleType = punchRecordDecorator.getPunchRuleType();
                Long timeRuleId = punchRecordDecorator.getTimeRuleId();

                if(null != getPunchDayStatusResponse){
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMcvPunchRecord.invalidateDecorators();


                            // The queried date is compared with the selection as it is at run
                            // time. If the user picked another day while the cache was being read,
                            // only the decorators are redrawn and the adapter is left unchanged.
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);


                            CalendarDay selectedDate = mMcvPunchRecord.getSelectedDate();
                            int dayYear = selectedDate.getYear();
                            if(year != dayYear){
                                return;
                            }

                            int dayMonth = selectedDate.getMonth();
                            if(month != dayMonth){
                                return;
                            }
                            int dayDay = selectedDate.getDay();
                            if(day != dayDay){
                                return;
                            }

                            mPunchRecordAdapter.setGetPunchDayStatusResponse(getPunchDayStatusResponse);
                            mPunchRecordAdapter.setRuleId(timeRuleId);
                            mPunchRecordAdapter.setPunchRuleType(punchRuleType);
                            mPunchRecordAdapter.setDate(date);
                            // Scrolls to the top so a newly loaded day starts at its first entry.
                            mRvPunchLog.scrollToPosition(0);
                            mPunchRecordAdapter.notifyDataSetChanged();

                        }
                    });
                }else{
                    // With no cached status, the adapter is cleared without the selection check,
                    // so the list empties for the queried day.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMcvPunchRecord.invalidateDecorators();
                            mPunchRecordAdapter.setGetPunchDayStatusResponse(null);
                            mPunchRecordAdapter.setRuleId(timeRuleId);
                            mPunchRecordAdapter.setPunchRuleType(punchRuleType);
                            mPunchRecordAdapter.setDate(date);
                            mPunchRecordAdapter.notifyDataSetChanged();
                        }
                    });
                }

                return null;
            }
        });
    }

    /**
     * Rereads the displayed month's status from the cache on a background task and rewrites each
     * decorator's month entry, date and cached day response. It then redraws the calendar on the
     * UI thread if the same month is still shown.
     */
    private synchronized void updateListMonthStatus() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
            @Override
            protected Object doInBackground(Object o, Object... params) {

                Date date = mMcvPunchRecord.getCurrentDate().getDate();
                mListPunchMonthStatusResponse = PunchMonthStatusCache.query(mActivity, date);

                if(null != mListPunchMonthStatusResponse){
                    List<MonthDayStatusDTO> dayStatus = mListPunchMonthStatusResponse.getDayStatus();
                    // A response without a day list returns before any decorator is touched, so
                    // the decorators keep their previous contents.
                    if(null == dayStatus){
                        return  null;
                    }

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);

                    int statusSize = dayStatus.size();

                    Calendar calendarChild = Calendar.getInstance();
                    // For each decorator index i, the inner loop searches the status list for an
                    // entry whose punch date falls on day i + 1. A miss leaves both fields null; a
                    // hit attaches that entry plus the cached day response for that date. For
                    // example, with entries for days 3 and 7, index 2 matches the first entry and
                    // index 6 the second.
                    for(int i=0, size=mPunchRecordDecoratorList.size(); i<size; i++ ){
                        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(i);
                        punchRecordDecorator.setMonthDayStatusDTO(null);
                        punchRecordDecorator.setGetPunchDayStatusResponse(null);
                        for (int j=0; j<statusSize; j++){
                            MonthDayStatusDTO monthDayStatusDTO = dayStatus.get(j);
                            Long punchDate = monthDayStatusDTO.getPunchDate();
                            // Only the day of month of punchDate is compared; its year and month
                            // are not checked.
                            calendarChild.setTimeInMillis(punchDate);
                            int dayOfMonth = calendarChild.get(Calendar.DAY_OF_MONTH);
                            if(dayOfMonth != i+1){
                                punchRecordDecorator.setMonthDayStatusDTO(null);
                                punchRecordDecorator.setGetPunchDayStatusResponse(null);
                                continue;
                            }else{
                                punchRecordDecorator.setMonthDayStatusDTO(monthDayStatusDTO);

                                // The Date constructor used here takes years since 1900 and a
                                // zero-based month, which matches Calendar.MONTH, and gives local
                                // midnight of that day.
                                GetPunchDayStatusResponse getPunchDayStatusResponse = PunchDayStatusCache.query(mActivity, new Date(year - 1900, month, dayOfMonth));
                                punchRecordDecorator.setGetPunchDayStatusResponse(getPunchDayStatusResponse);
                            }
                            // The first match after the fragment starts raises the day flag and,
                            // if no day request is running, starts one on the UI thread. This
                            // happens once per fragment, because the flag is cleared here and
                            // never set back.
                            if(isFirstRequestMonthStatus){
                                isFirstRequestMonthStatus = false;
                                isNeedRequestPunchDayStatus = true;
                                if(mGetPunchDayStatusRequest != null){

                                }else{
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            startNewRequestPunchDayStatus();
                                        }
                                    });
                                }
                            }
                            // Stops at the first matching entry for this day.
                            break;
                        }

                        // Every decorator is given a date in the displayed month, including
                        // indexes past that month's last day.
                        punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, i+1));
                    }


                    // Redraws only if getCurrentDate still equals the queried date in year, month
                    // and day, so a month the user paged away from during the cache read is not
                    // redrawn.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);


                            CalendarDay selectedDate = mMcvPunchRecord.getCurrentDate();
                            int dayYear = selectedDate.getYear();
                            if(year != dayYear){
                                return;
                            }

                            int dayMonth = selectedDate.getMonth();
                            if(month != dayMonth){
                                return;
                            }
                            int dayDay = selectedDate.getDay();
                            if(day != dayDay){
                                return;
                            }

                            mMcvPunchRecord.invalidateDecorators();
                        }
                    });


                }else{
                    // With no cached month, month entries are cleared and decorators get new
                    // dates, but their cached day responses are kept.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);

                    for(int i=0, size=mPunchRecordDecoratorList.size(); i<size; i++ ){
                        PunchRecordDecorator punchRecordDecorator = mPunchRecordDecoratorList.get(i);

                        punchRecordDecorator.setMonthDayStatusDTO(null);
                        punchRecordDecorator.setCalendarDay(new CalendarDay(year, month, i+1));

                    }

                    // Uses the same displayed-month check as the branch above before redrawing.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH);
                            int day = calendar.get(Calendar.DAY_OF_MONTH);


                            CalendarDay selectedDate = mMcvPunchRecord.getCurrentDate();
                            int dayYear = selectedDate.getYear();
                            if(year != dayYear){
                                return;
                            }

                            int dayMonth = selectedDate.getMonth();
                            if(month != dayMonth){
                                return;
                            }
                            int dayDay = selectedDate.getDay();
                            if(day != dayDay){
                                return;
                            }

                            mMcvPunchRecord.invalidateDecorators();
                        }
                    });
                }

                return null;
            }
        });
    }


    /**
     * Cleared by the first month status match in updateListMonthStatus and not set again in this
     * class.
     */
    boolean isFirstRequestMonthStatus = true;
}
