/*
 * Shows one department's monthly attendance statistics in two five-column grids: status counts and
 * exception-request counts. Loading is deferred to lazyFetchData, which reads the arguments, binds
 * views and listeners, then sends the first request. Every reload goes through
 * monthlyStatisticsByDepartmentRequest, which reads the shared fields departmentId,
 * mOrganizationId and mStatisticsDate. Its response comes back to this fragment as RestCallback
 * and refills the grids, the month label and the update-time line. The department chooser (via
 * onActivityResult), the month picker, pull-to-refresh and Progress retry buttons all change those
 * fields and request again.
 */
package com.taltevo.android.oa.punch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.cache.OrganizationCache;
import com.taltevo.android.contacts.ContactConstants;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.punch.activity.PunchExceptionMemberActivity;
import com.taltevo.android.oa.punch.activity.PunchMemberListActivity;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsApplicationAdapter;
import com.taltevo.android.oa.punch.adapter.PunchStatisticsAttendanceAdapter;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsApplicationHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatisticsAttendanceHolder;
import com.taltevo.android.oa.punch.rest.MonthlyStatisticsByDepartmentRequest;
import com.taltevo.android.oa.punch.utils.PunchDateUtils;
import com.taltevo.android.oa.punch.view.MonthlyPicker2View;
import com.taltevo.android.oa.salary.utils.SpanUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.DateUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentCommand;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentResponse;
import com.taltevo.rest.techpark.punch.PunchMonthlyStatisticsByDepartmentRestResponse;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 考勤月统计
 */
public class PunchStaticticsMonthFragment extends OABaseFragment implements SwipeRefreshLayout.OnRefreshListener, Progress.Callback, RestCallback {
    /**
     * Request code for the department chooser; onActivityResult handles only results carrying this
     * code and hands any other code to super.
     */
    private static final int REQUEST_ORGANIZATION_ID = 102;//选择部门
    private FrameLayout mFlContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private NestedScrollView mNsvContainer;
    private TextView mTvSwitcherDepartment;
    private TextView mTvSwitcherDate;
    private TextView mTvMemberList;
    private TextView mTvSleepPeople;
    private RecyclerView mRvAttendance;
    private RecyclerView mRvApplication;
    private TextView mTvUpdateTime;

    private ViewGroup windowView;
    private Progress mProgress;

    private PunchStatisticsAttendanceAdapter attendanceAdapter;
    private PunchStatisticsApplicationAdapter applicationAdapter;

    /**
     * Only a starting value: parseArgument overwrites it whenever arguments are present.
     */
    private long departmentId = WorkbenchHelper.getOrgId();
    private String departmentName;
    /**
     * Holds the department id as a string until a department is chosen, then the cached
     * organization path; it is handed back to the chooser on each open.
     */
    private String path;
    /**
     * Captured once in parseArgument from the starting department and never changed, unlike
     * departmentId, which follows the user's choice.
     */
    private long mTopDepartmentId;
    /**
     * Epoch millis, but only its year-month reaches requests and member screens; each response
     * replaces it with the month the server reports.
     */
    private long mStatisticsDate;
    private boolean hasSubDepartments;
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mAppId;
    private MonthlyPicker2View monthlyPicker2View;
    /**
     * Kept from the last response so a tap on the whole attendance block can open its first item.
     */
    private List<PunchStatusStatisticsItemDTO> punchStatusStatisticsList;
    private List<PunchExceptionRequestStatisticsItemDTO> exceptionRequestStatisticsList;
    //LinearLayout
    private LinearLayout mllAttendance;
    private LinearLayout mllApplication;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_oa_punch_statistics_month, null);
        return view;
    }

    @Override
    protected void lazyFetchData() {
        // All view lookups happen here rather than in onCreateView, so every view field stays null
        // until the base class triggers this call.
        initialize();
    }

    private void initialize() {
        // Order matters: arguments must be parsed before iniData reads hasSubDepartments and
        // departmentName. Adapters are created in initView, before initListener attaches click
        // listeners to them.
        parseArgument();
        initView();
        initListener();
        iniData();
    }

    private void iniData() {
        // setOnClickListener in initListener makes the view clickable again. This runs afterwards,
        // so the switcher really ends up inert when there are no sub-departments.
        if (!hasSubDepartments) {
            mTvSwitcherDepartment.setCompoundDrawables(null, null, null, null);
            mTvSwitcherDepartment.setCompoundDrawablePadding(0);
            mTvSwitcherDepartment.setClickable(false);
        }
        updateDepartmentUI();
        getMonthlyStatisticsByDepartmentRequest();
    }

    private void parseArgument() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing department_id reads as 0, and the fallback below then uses the
            // organization id. For example, arguments with only organizationId=7 give departmentId
            // 7.
            this.departmentId = arguments.getLong("department_id", 0);
            // Keeps the WorkbenchHelper value when the key is absent.
            this.mOrganizationId = arguments.getLong("organizationId", mOrganizationId);
            this.departmentName = arguments.getString("department_name", "");
            this.hasSubDepartments = arguments.getBoolean("has_subject_departments", false);
            this.mAppId = arguments.getLong("appId", 0);
            this.departmentId = departmentId > 0 ? departmentId : mOrganizationId;
        }
        mTopDepartmentId = departmentId;
        path = String.valueOf(departmentId);
        mStatisticsDate = System.currentTimeMillis();
    }

    private void initView() {
        mFlContainer = (FrameLayout) findViewById(R.id.fl_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mNsvContainer = (NestedScrollView) findViewById(R.id.nsv_container);
        mTvSwitcherDepartment = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_department);
        mTvSwitcherDate = (TextView) findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        mTvMemberList = (TextView) findViewById(R.id.oa_punch_statistics_member_list);
        mTvSleepPeople = (TextView) findViewById(R.id.tv_oa_punch_statistics_data_sleep_people);
        mRvAttendance = (RecyclerView) findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        mRvApplication = (RecyclerView) findViewById(R.id.rv_oa_punch_statistics_data_application);
        mTvUpdateTime = (TextView) findViewById(R.id.tv_oa_punch_statistics_update_time);

        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme));
        mTvSleepPeople.setVisibility(View.GONE);
        // The activity's content frame; the month picker's view is added here so it overlays the
        // whole screen rather than only this fragment.
        windowView = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        mProgress = new Progress(getContext(), this);
        mProgress.attach(mFlContainer, mSwipeRefreshLayout);
        mllAttendance = (LinearLayout) findViewById(R.id.ll_oa_punch_statistics_data_attendance);
        mllApplication = (LinearLayout) findViewById(R.id.ll_oa_punch_statistics_data_application);

        initAdapter();
    }

    private void initAdapter() {
        // Five cells per row in both grids.
        mRvAttendance.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mRvApplication.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Nested scrolling is off so the grids scroll along with the outer NestedScrollView
        // instead of on their own.
        mRvAttendance.setNestedScrollingEnabled(false);
        mRvApplication.setNestedScrollingEnabled(false);

        attendanceAdapter = new PunchStatisticsAttendanceAdapter();
        applicationAdapter = new PunchStatisticsApplicationAdapter();
        mRvAttendance.setAdapter(attendanceAdapter);
        mRvApplication.setAdapter(applicationAdapter);

    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        attendanceAdapter.setOnItemClickListener(new PunchStatisticsAttendanceHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchStatusStatisticsItemDTO dto) {
                // Opens the members for the tapped status item, for the month currently held in
                // mStatisticsDate.
                PunchStatusMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
            }
        });
        applicationAdapter.setOnItemClickListener(new PunchStatisticsApplicationHolder.OnItemClickListener() {
            @Override
            public void onItemClick(PunchExceptionRequestStatisticsItemDTO dto) {
                PunchExceptionMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
            }
        });

        mTvSwitcherDate.setOnClickListener(mildClickListener);
        mTvSwitcherDepartment.setOnClickListener(mildClickListener);
        mTvMemberList.setOnClickListener(mildClickListener);
        mllAttendance.setOnClickListener(mildClickListener);
        mllApplication.setOnClickListener(mildClickListener);
    }

    /**
     * Dispatches clicks on the switchers, the member-list link and the two data blocks by view id.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                //选择部门
                case R.id.tv_oa_punch_statistics_switcher_department:
                    // The chooser starts from the current path and department; its answer returns
                    // through onActivityResult under REQUEST_ORGANIZATION_ID.
                    DepartmentChooseActivity.actionActivityForResult(PunchStaticticsMonthFragment.this, path, departmentId, REQUEST_ORGANIZATION_ID, mTopDepartmentId);
                    break;
                //选择时间
                case R.id.tv_oa_punch_statistics_switcher_date:
                    showMonthPicker();
                    break;
                //人员列表
                case R.id.oa_punch_statistics_member_list:
                    PunchMemberListActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), mAppId);
                    break;
                //考勤列表
                case R.id.ll_oa_punch_statistics_data_attendance:
                    // Before the first response, or when the server sends no items, the tap does
                    // nothing.
                    if (punchStatusStatisticsList != null && !punchStatusStatisticsList.isEmpty()) {
                        PunchStatusStatisticsItemDTO dto = punchStatusStatisticsList.get(0);
                        PunchStatusMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
                    }
                    break;
                //申请列表
                case R.id.ll_oa_punch_statistics_data_application:
                    if (exceptionRequestStatisticsList != null && !exceptionRequestStatisticsList.isEmpty()) {
                        PunchExceptionRequestStatisticsItemDTO dto = exceptionRequestStatisticsList.get(0);
                        PunchExceptionMemberActivity.actionActivity(getContext(), mOrganizationId, departmentId, departmentName, DateUtils.getYearMonthByTime1(mStatisticsDate), dto.getItemType(), mAppId);
                    }
                    break;
            }
        }
    };

    //月选择控件
    private void showMonthPicker() {
        // The picker is built and added to the window only on first use; later calls reuse it and
        // just reset the selected month.
        if (null == monthlyPicker2View) {
            Calendar calendar = Calendar.getInstance();
            // The selectable range runs from 1 August 2018 (keeping the current time of day) up to
            // the moment the picker is first built.
            calendar.set(Calendar.YEAR, 2018);//起始时间2018
            calendar.set(Calendar.MONTH, Calendar.AUGUST);
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            long start = calendar.getTimeInMillis();
            long end = System.currentTimeMillis();

            monthlyPicker2View = new MonthlyPicker2View(getContext());
            monthlyPicker2View.setTimeLimit(start, end);
            monthlyPicker2View.setOnPositiveClickListener(new MonthlyPicker2View.OnPositiveClickListener() {
                @Override
                public void onClick(long time) {
                    // When isSimpleYearMonth returns true for the current and picked times,
                    // nothing happens. Otherwise the new time is stored and the data reloaded.
                    if (!PunchDateUtils.isSimpleYearMonth(mStatisticsDate, time)) {
                        mStatisticsDate = time;
                        getMonthlyStatisticsByDepartmentRequest();
                    }
                }
            });
            windowView.addView(monthlyPicker2View.getView());
        }
        monthlyPicker2View.setSeletedTime(mStatisticsDate);
        monthlyPicker2View.show();
    }

    //=============================对接接口
    // 查询部门考勤月统计
    private void getMonthlyStatisticsByDepartmentRequest() {
        // Shows the full loading state before sending. Pull-to-refresh skips this wrapper so only
        // the swipe spinner shows.
        mProgress.loading();
        monthlyStatisticsByDepartmentRequest();
    }

    private void monthlyStatisticsByDepartmentRequest() {
        PunchMonthlyStatisticsByDepartmentCommand command = new PunchMonthlyStatisticsByDepartmentCommand();
        command.setDepartmentId(departmentId);
        command.setOrganizationId(mOrganizationId);
        // The month goes out in the format from getYearMonthByTime1, the same string passed to the
        // member activities.
        command.setStatisticsMonth(DateUtils.getYearMonthByTime1(mStatisticsDate));
        MonthlyStatisticsByDepartmentRequest request = new MonthlyStatisticsByDepartmentRequest(getContext(), command);
        request.setRestCallback(this);
        // Because the callback is this fragment, the outcome lands in onRestComplete, onRestError
        // or onRestStateChanged.
        executeRequest(request.call());
    }
    //=============================对接接口

    private void loadingSuccess() {
        // Success re-enables pull-to-refresh. The error paths disable it, leaving the Progress
        // retry button as the only way to reload.
        mSwipeRefreshLayout.setEnabled(true);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.loadingSuccess();
    }

    private void error(String error) {
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, error, "重试");
    }

    private void networkblocked() {
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setRefreshing(false);
        mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
    }

    /**
     * Each retry callback reloads the same department and month with the full loading state.
     */
    @Override
    public void todoAfterEmpty() {
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void todoAfterError() {
        getMonthlyStatisticsByDepartmentRequest();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        getMonthlyStatisticsByDepartmentRequest();
    }


    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Responses of any other type leave the screen untouched.
        if (response instanceof PunchMonthlyStatisticsByDepartmentRestResponse) {
            updateUI(((PunchMonthlyStatisticsByDepartmentRestResponse) response).getResponse());
            loadingSuccess();
        }
        return true;
    }

    private void updateUI(PunchMonthlyStatisticsByDepartmentResponse response) {
        if (response != null) {
            // A null or empty month becomes an empty string before it is parsed back into
            // mStatisticsDate.
            String statisticsMonth = TextUtils.isEmpty(response.getStatisticsMonth()) ? "" : response.getStatisticsMonth();
            punchStatusStatisticsList = response.getPunchStatusStatisticsList();
            exceptionRequestStatisticsList = response.getExceptionRequestStatisticsList();
            // With no server timestamp, the current time is shown as the update time.
            Long lastUpdateTime = response.getLastUpdateTime() == null ? System.currentTimeMillis() : response.getLastUpdateTime();
            // Adopting the server's month keeps the label, the picker selection and later requests
            // in line with what was actually returned.
            mStatisticsDate = DateUtils.getTimeByYearMonthStr(statisticsMonth);
            String dateStr = DateUtils.changeDateStringCN1(mStatisticsDate);
            mTvSwitcherDate.setText(dateStr);
            attendanceAdapter.setDatas(punchStatusStatisticsList);
            applicationAdapter.setDatas(exceptionRequestStatisticsList);

            String format = DateUtils.changeDate2String3(new Date(lastUpdateTime));
            // Builds one line from two colored spans: the fixed label, then the formatted update
            // time.
            mTvUpdateTime.setText(new SpanUtils()
                    .append("月度数据非实时统计，更新于")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_106))
                    .append(format)
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_020))
                    .create());
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // During a pull refresh the current content stays and only the spinner stops. Otherwise
        // the content is replaced by the error page. Either way the error text is toasted.
        if (mSwipeRefreshLayout.isRefreshing()) {
            loadingSuccess();
        } else {
            error(errorDescription);
        }
        ToastManager.show(getContext(), errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case QUIT:
                // The QUIT state is handled like an error: a refresh keeps the data and shows a
                // short toast, while a first load shows the no-network page with a retry button.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    loadingSuccess();
                    ToastManager.showToastShort(getContext(), "网络连接异常");
                } else {
                    mProgress.error(R.drawable.uikit_blankpage_no_wifi_icon, "网络连接异常", "重试");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handled here; any other is handed to the base fragment.
        if (requestCode == REQUEST_ORGANIZATION_ID) {
            if (data != null && resultCode == Activity.RESULT_OK) {
                // A missing extra reads as 0 and is ignored by the check below.
                long organizationId = data.getLongExtra(ContactConstants.KEY_ORGANIZATION_ID, 0L);
                if (organizationId > 0) {
                    parseDepartment(organizationId);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    private void parseDepartment(long organizationId) {
        if (organizationId > 0) {
            OrganizationDTO organizationDTO = OrganizationCache.query(getContext(), organizationId);
            // Nothing happens when the cache has no entry or the same department was chosen again,
            // so no needless reload.
            if (organizationDTO != null && departmentId != organizationDTO.getId()) { //如果和选择的部门id不一样，再重新刷新数据
                departmentId = organizationDTO.getId();
                departmentName = organizationDTO.getName();
                // Keeps the full cached path, which the chooser receives the next time it opens.
                path = organizationDTO.getPath();
                updateDepartmentUI();
                getMonthlyStatisticsByDepartmentRequest();
            }
        }
    }

    private void updateDepartmentUI() {
        mTvSwitcherDepartment.setText(departmentName);
    }

    @Override
    public void onRefresh() {
        // Sends the request without the loading state; the swipe spinner is stopped by
        // loadingSuccess, or by the error branches that check isRefreshing.
        monthlyStatisticsByDepartmentRequest();
    }
}
