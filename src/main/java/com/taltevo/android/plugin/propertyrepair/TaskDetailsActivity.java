/*
 * Shows one property-repair task: it loads the task by id over REST and fills in time, text,
 * address, category, star ratings, an image banner and a log track, and it offers close, complete
 * and assign actions. The ids arrive as intent extras, are read once in onCreate, and are kept in
 * fields that every request reuses. Each request carries an id, so onRestComplete can send a
 * detail response to refreshUi and turn a close response into a fresh loadData. The banner
 * auto-scrolls through mHandler, which re-posts itself every 3 s while more than one image exists
 * and is paused or restarted from the indicator's scroll callback. A successful close, any result
 * from the report screen and a new intent each trigger another detail reload.
 */
package com.taltevo.android.plugin.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.plugin.propertyrepair.adapter.DetailBannerAdapter;
import com.taltevo.android.plugin.propertyrepair.adapter.TaskTrackAdapter;
import com.taltevo.android.plugin.propertyrepair.common.ConstantPR;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.viewpagerindicator.CyclicCirclePageIndicator;
import com.taltevo.android.tools.DensityUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.CloseTaskRequest;
import com.taltevo.android.vendor.modual.propertyrepairflow.rest.GetTaskDetailRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CloseTaskCommand;
import com.taltevo.rest.pmtask.GetTaskDetailCommand;
import com.taltevo.rest.pmtask.GetTaskDetailRestResponse;
import com.taltevo.rest.pmtask.PmTaskAttachmentDTO;
import com.taltevo.rest.pmtask.PmTaskDTO;
import com.taltevo.rest.pmtask.PmTaskLogDTO;
import com.taltevo.rest.pmtask.PmTaskPrivilege;
import com.taltevo.rest.pmtask.PmTaskStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own REST callback for both requests and as the page indicator's scroll listener.
 */
public class TaskDetailsActivity extends BaseFragmentActivity implements RestCallback, CyclicCirclePageIndicator.OnPageScrollStateChanged {
    private ListView mListView;
    private RelativeLayout mBannerLayout;
    private ViewPager mPager;
    private CyclicCirclePageIndicator mIndicator;

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvContent;
    private View lineAddress;
    private TextView tvAddress;
    private View lineStar;
    private TextView tvDetailsType;
    private ImageView imgRightArrow;
    private LinearLayout starLayout;
    private LinearLayout starLayoutParent;
    private View lineOperatorStar;
    private LinearLayout operatorStarLayout;
    private LinearLayout operatorStarLayoutParent;

    private View lineCategory;
    private TextView tvCategory;


    private TextView tvCloseTask;
    private TextView tvCompleteTask;
    private TextView tvAssign;

    /**
     * The adapter is built over mDataList itself, so refreshUi changes that list in place and then
     * notifies the adapter. Assigning a new list to the field would detach it from what the
     * ListView shows.
     */
    private TaskTrackAdapter mAdapter;
    private ArrayList<PmTaskLogDTO> mDataList;
    /**
     * Request ids that onRestComplete checks to tell a detail response from a close response.
     */
    private final int REQUEST_DETAIL = 1;
    private final int REQUEST_CLOSE = 2;
    /**
     * Request code passed to ReportTaskActivity. onActivityResult reloads the details when a
     * result comes back under this code.
     */
    public static final int INTENT_REQUEST_HANDLE = 100;
    private static final String INTENT_TASK_ID = "task_id";
    private static final String INTENT_OWNER_ID = "owner_id";
    private static final String INTENT_OWNER_TYPE = "owner_type";
    /**
     * Filled from intent extras by parseArguments and sent unchanged with every detail and close
     * request.
     */
    private long taskId;
    private long ownerId;
    private String ownerType;

    /**
     * Starts the screen with the ids it needs. The context is cast to Activity to apply the open
     * transition, so a non-Activity context throws ClassCastException after the activity has
     * already been started.
     */
    public static void actionActivity(Context context, long taskId, long ownerId, String ownerType) {
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra(INTENT_TASK_ID, taskId);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        setTitle("详情");
        // Order matters: ids must be parsed before loadData builds its command, and views must
        // exist before the response reaches refreshUi.
        parseArguments();
        initView();
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the ids kept from the first intent; extras on the new intent are not read.
        loadData();
    }

    private void initView() {
        mBannerLayout = (RelativeLayout) findViewById(R.id.layout_banner);
        mListView = (ListView) findViewById(R.id.lv_track);
        mDataList = new ArrayList<PmTaskLogDTO>();
        mAdapter = new TaskTrackAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvContent = (TextView) findViewById(R.id.tv_content);
        lineAddress = findViewById(R.id.line_address);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        lineStar = findViewById(R.id.line_star);
        tvDetailsType = (TextView) findViewById(R.id.tv_details_type);
        imgRightArrow = (ImageView) findViewById(R.id.img_track);
        starLayout = (LinearLayout) findViewById(R.id.layout_star);
        starLayoutParent = (LinearLayout) findViewById(R.id.layout_star_parent);
        lineOperatorStar = findViewById(R.id.line_opertorstar);
        operatorStarLayout = (LinearLayout) findViewById(R.id.layout_opertorstar);
        operatorStarLayoutParent = (LinearLayout) findViewById(R.id.layout_opertorstar_parent);
        lineCategory = findViewById(R.id.line_category);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvCloseTask = (TextView) findViewById(R.id.tv_close_task);
        tvCompleteTask = (TextView) findViewById(R.id.tv_complete_task);
        tvAssign = (TextView) findViewById(R.id.tv_assign);
        mPager = (ViewPager) findViewById(R.id.pager);
        mIndicator = (CyclicCirclePageIndicator) findViewById(R.id.indicator);
        // The banner starts empty, and refreshBanner fills it once the details contain
        // attachments. The auto-scroll message posted just below finds no adapter, so it does
        // nothing and does not re-post itself.
        mIndicator.setCount(0);
        mPager.setAdapter(null);
        // mHandler is a field initializer, so it already exists here and the null checks in
        // autoRefreshBanner pass.
        autoRefreshBanner(true);

        // Gives the title initial focus so that no other view in the layout takes it when the
        // screen opens.
        tvTitle.setFocusable(true);
        tvTitle.setFocusableInTouchMode(true);
        tvTitle.requestFocus();
        // Banner height is two thirds of the screen width. For a screen 1080 pixels wide, 1080 *
        // 2.0 / 3.0 = 720.0, which is cast to 720.
        double val = (DensityUtils.getScreenWidth(this) * 2.0) / 3.0;
        int bannerHeight = (int) val;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        mBannerLayout.setLayoutParams(params);
        // All three buttons share one listener that switches on the view id.
        tvCloseTask.setOnClickListener(mMildClickListener);
        tvCompleteTask.setOnClickListener(mMildClickListener);
        tvAssign.setOnClickListener(mMildClickListener);
    }

    private void parseArguments() {
        // With no extras the fields keep their defaults (0, 0, null), and the request is still
        // sent with those values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskId = bundle.getLong(INTENT_TASK_ID, 0);
            ownerId = bundle.getLong(INTENT_OWNER_ID, 0);
            ownerType = bundle.getString(INTENT_OWNER_TYPE);
        }
    }

    private void loadData() {
        // Progress is hidden in onRestComplete for the detail id, or in onRestError.
        showProgress("正在加载...");
        GetTaskDetailCommand cmd = new GetTaskDetailCommand();
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setId(taskId);
        GetTaskDetailRequest request = new GetTaskDetailRequest(TaskDetailsActivity.this, cmd);
        // This id sends the response to refreshUi in onRestComplete.
        request.setId(REQUEST_DETAIL);
        request.setRestCallback(TaskDetailsActivity.this);
        executeRequest(request.call());
    }

    private void requestCloseTask(String content) {
        // A reason that Utils.isNullString rejects only shows a toast. The dialog has already been
        // dismissed by then, so the user must open it again.
        if (!Utils.isNullString(content)) {
            showProgress("正在关闭...");
            CloseTaskCommand cmd = new CloseTaskCommand();
            // Unlike the detail command, the close command also carries the organization id from
            // the current entity context.
            cmd.setOrganizationId(EntityHelper.getEntityContextId());
            cmd.setOwnerType(ownerType);
            cmd.setOwnerId(ownerId);
            cmd.setId(taskId);
            cmd.setContent(content);
            CloseTaskRequest request = new CloseTaskRequest(TaskDetailsActivity.this, cmd);
            // On success onRestComplete calls loadData. Its own progress message replaces this one
            // until the refreshed details arrive.
            request.setId(REQUEST_CLOSE);
            request.setRestCallback(TaskDetailsActivity.this);
            executeRequest(request.call());
        } else {
            ToastManager.showToastShort(this, "关闭理由不能为空");
        }
    }

    /**
     * Type 0 drives the task's star row and any other type drives the operator's. A count of 0
     * removes the row and its divider. Otherwise the first starCount children show and the rest
     * turn INVISIBLE, which keeps their space. With five children and starCount 3, children 0 to 2
     * are visible and 3 to 4 invisible. A count above the child count shows them all.
     */
    private void displayRate(int type, int starCount) {
        if (starCount == 0) {
            if (type == 0) {
                lineStar.setVisibility(View.GONE);
                starLayoutParent.setVisibility(View.GONE);
            } else {
                lineOperatorStar.setVisibility(View.GONE);
                operatorStarLayoutParent.setVisibility(View.GONE);
            }

        } else if (type == 0) {
            lineStar.setVisibility(View.VISIBLE);
            starLayoutParent.setVisibility(View.VISIBLE);
            for (int i = 0; i < starLayout.getChildCount(); i++) {
                if (i < starCount) {
                    starLayout.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    starLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            lineOperatorStar.setVisibility(View.VISIBLE);
            operatorStarLayoutParent.setVisibility(View.VISIBLE);
            for (int i = 0; i < operatorStarLayout.getChildCount(); i++) {
                if (i < starCount) {
                    operatorStarLayout.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    operatorStarLayout.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void refreshUi(PmTaskDTO dto) {
        if (dto != null) {
            // Only the timestamp that matches the current status is shown, in the pattern
            // yyyy-MM-dd HH:mm. If that timestamp is null, or the status matches none of the five
            // codes, tvTime keeps whatever text it had.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String formatTime;
            if (dto.getStatus() == PmTaskStatus.UNPROCESSED.getCode()) {
                if (dto.getUnprocessedTime() != null) {
                    formatTime = sdf.format(dto.getUnprocessedTime());
                    tvTime.setText(formatTime);
                }
            } else if (dto.getStatus() == PmTaskStatus.PROCESSING.getCode()) {
                if (dto.getProcessingTime() != null) {
                    formatTime = sdf.format(dto.getProcessingTime());
                    tvTime.setText(formatTime);
                }
            } else if (dto.getStatus() == PmTaskStatus.REVISITED.getCode()) {
                if (dto.getRevisitTime() != null) {
                    formatTime = sdf.format(dto.getRevisitTime());
                    tvTime.setText(formatTime);
                }
            } else if (dto.getStatus() == PmTaskStatus.PROCESSED.getCode()) {
                if (dto.getProcessedTime() != null) {
                    formatTime = sdf.format(dto.getProcessedTime());
                    tvTime.setText(formatTime);
                }
            } else if (dto.getStatus() == PmTaskStatus.CLOSED.getCode()) {
                if (dto.getClosedTime() != null) {
                    formatTime = sdf.format(dto.getClosedTime());
                    tvTime.setText(formatTime);
                }
            }

            // Null title and content become empty strings, so text from an earlier load is
            // overwritten.
            tvTitle.setText(dto.getTaskCategoryName() == null ? "" : dto.getTaskCategoryName());
            tvContent.setText(dto.getContent() == null ? "" : dto.getContent());

            // TextUtils.isEmpty covers both null and empty, so the address row and its divider are
            // removed in either case.
            if (TextUtils.isEmpty(dto.getAddress())) {
                lineAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
            } else {
                lineAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText("服务地点     " + dto.getAddress());
            }
            if (!TextUtils.isEmpty(dto.getCategoryName())) {
                tvCategory.setVisibility(View.VISIBLE);
                lineCategory.setVisibility(View.VISIBLE);
                tvCategory.setText("所属分类     " + (dto.getCategoryName() == null ? "" : dto.getCategoryName()));
            } else {
                tvCategory.setVisibility(View.GONE);
                lineCategory.setVisibility(View.GONE);
            }

            List<PmTaskAttachmentDTO> imageList = dto.getAttachments();
            // Attachments drive the banner; with none, the whole banner layout is hidden.
            if (imageList != null && !imageList.isEmpty()) {
                mBannerLayout.setVisibility(View.VISIBLE);
                refreshBanner(imageList);
            } else {
                mBannerLayout.setVisibility(View.GONE);
            }

            List<PmTaskLogDTO> logList = dto.getTaskLogs();
            // A null or empty log list leaves the previous entries in place rather than clearing
            // them.
            if (logList != null && logList.size() > 0) {
                mDataList.clear();
                mDataList.addAll(logList);
                mAdapter.notifyDataSetChanged();
            }

            // A null rating counts as zero, which makes displayRate hide the row. The rating is
            // unboxed into a byte and widened to int.
            byte starCount = 0;
            if (dto.getStar() == null) {
                starCount = 0;
            } else {
                starCount = dto.getStar();
            }
            displayRate(0, (int) starCount);
            byte operatorStarCount = 0;
            if (dto.getOperatorStar() == null) {
                operatorStarCount = 0;
            } else {
                operatorStarCount = dto.getOperatorStar();
            }
            displayRate(1, (int) operatorStarCount);

            // ConstantPR.permissionsList is shared static state. Each privilege code, compared
            // case-insensitively, reveals its button. This loop only ever makes buttons visible,
            // so a button without a matching code keeps its current visibility.
            if (ConstantPR.permissionsList != null && ConstantPR.permissionsList.size() > 0) {
                for (int i = 0; i < ConstantPR.permissionsList.size(); i++) {
                    if (ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.ASSIGNTASK.getCode())) {
                        tvAssign.setVisibility(View.VISIBLE);
                    } else if (ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.CLOSETASK.getCode())) {

                        tvCloseTask.setVisibility(View.VISIBLE);
                    } else if (ConstantPR.permissionsList.get(i).equalsIgnoreCase(PmTaskPrivilege.COMPLETETASK.getCode())) {
                        tvCompleteTask.setVisibility(View.VISIBLE);
                    }
                }
            }

            // For revisited, closed and processed tasks the three action buttons are hidden even
            // if a permission revealed them. A link to the outcome is shown instead. This runs
            // after the permission loop, so it takes precedence.
            if (dto.getStatus() == PmTaskStatus.REVISITED.getCode() ||
                    dto.getStatus() == PmTaskStatus.CLOSED.getCode() ||
                    dto.getStatus() == PmTaskStatus.PROCESSED.getCode()) {
                tvCloseTask.setVisibility(View.GONE);
                tvCompleteTask.setVisibility(View.GONE);
                tvAssign.setVisibility(View.GONE);

                tvDetailsType.setVisibility(View.VISIBLE);
                imgRightArrow.setVisibility(View.VISIBLE);
                if (dto.getStatus() == PmTaskStatus.REVISITED.getCode() ||
                        dto.getStatus() == PmTaskStatus.PROCESSED.getCode()) {
                    // Revisited and processed tasks get a label for viewing completion details,
                    // closed tasks one for viewing the close reason. Both labels open the same
                    // search below.
                    tvDetailsType.setText("查看完成详情");
                } else if (dto.getStatus() == PmTaskStatus.CLOSED.getCode()) {
                    tvDetailsType.setText("查看关闭理由");
                }
                // Each reload sets a new listener. It reads mDataList at click time, so it sees
                // the latest logs.
                tvDetailsType.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        // Picks the first log, in list order, whose status is processed or closed
                        // and whose content is non-empty. That log is serialised to JSON with Gson
                        // and passed to HandleDetailsActivity. If no entry qualifies, the click
                        // does nothing. A null log status is treated as 0.
                        for (int i = 0; i < mDataList.size(); i++) {
                            byte tempStatus = 0;
                            if (mDataList.get(i).getStatus() == null) {
                                tempStatus = 0;
                            } else {
                                tempStatus = mDataList.get(i).getStatus();
                            }
                            String handleDetails = mDataList.get(i).getContent();
                            if ((tempStatus == PmTaskStatus.PROCESSED.getCode()
                                    || tempStatus == PmTaskStatus.CLOSED.getCode())
                                    && !Utils.isNullString(handleDetails)) {
                                PmTaskLogDTO pmTaskLogDTO = mDataList.get(i);
                                String dataStr = GsonHelper.toJson(pmTaskLogDTO);
                                HandleDetailsActivity.actionActivity(TaskDetailsActivity.this, dataStr);
                                break;
                            }
                        }
                    }
                });
            } else {
                // Unfinished tasks show no outcome link.
                tvDetailsType.setVisibility(View.GONE);
                imgRightArrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 10 is the same code as MSG_CODE_AUTO_SCROLL. Any pending scroll is dropped first so that at
     * most one is queued. Then one is posted 3 s out when autoRefresh is true.
     */
    private void autoRefreshBanner(boolean autoRefresh) {
        if (mHandler != null) {
            mHandler.removeMessages(10);
        }
        if (autoRefresh && mHandler != null) {
            mHandler.sendEmptyMessageDelayed(10, 3000);
        }
    }

    /**
     * A null or empty list clears the indicator, the pager and mBannerAdapter, which makes the
     * handler ignore later scroll messages. Otherwise a new adapter replaces the old one and the
     * indicator resets to page 0 with one dot per image. The auto-scroll timer then restarts.
     */
    private void refreshBanner(List<PmTaskAttachmentDTO> bannerList) {
        if (bannerList == null || bannerList.size() == 0) {
            if (mHandler != null) {
                mHandler.removeMessages(10);
            }
            if (mPager != null && mIndicator != null) {
                mIndicator.setCount(0);
                if (mPager != null) {
                    mPager.setAdapter(null);
                }
                mBannerAdapter = null;
                return;
            }
        } else {
            mBannerAdapter = new DetailBannerAdapter(this, bannerList);
            if (mPager != null) {
                mPager.setAdapter(mBannerAdapter);
            }
            if (mIndicator != null) {
                mIndicator.setCount(bannerList.size());
                mIndicator.setViewPager(mPager, 0);
            }
            startRefreshBanner(mHandler, 10, 3000);
        }
    }

    /**
     * Set from the indicator's scroll callback. While it is true, startRefreshBanner cancels
     * auto-scroll instead of scheduling it.
     */
    private boolean isBannerMoved;


    /**
     * Any queued message is removed before a new one is posted. Each call therefore resets the
     * countdown to the full delay instead of stacking extra scrolls.
     */
    private void startRefreshBanner(Handler handler, int state, int delay) {
        if (isBannerMoved) {
            handler.removeMessages(state);
        } else {
            if (handler.hasMessages(state)) {
                handler.removeMessages(state);
            }
            handler.sendEmptyMessageDelayed(state, delay);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Sorted by the id that was set on each request.
        switch (request.getId()) {
            case REQUEST_DETAIL:
                hideProgress();
                // A null response returns false without touching the UI.
                if (request != null && response != null) {
                    GetTaskDetailRestResponse getTaskResponse = (GetTaskDetailRestResponse) response;
                    PmTaskDTO dto = getTaskResponse.getResponse();
                    refreshUi(dto);
                } else {
                    return false;
                }
                break;
            case REQUEST_CLOSE:
                // After a close succeeds, the details are fetched again so that status, buttons
                // and log reflect the closed task.
                loadData();
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Failures of both requests are handled alike: the progress is hidden and the screen keeps
        // the last loaded state.
        hideProgress();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

    }

    /**
     * Null whenever no banner is shown; the handler checks it before scrolling.
     */
    private DetailBannerAdapter mBannerAdapter;
    private static final int MSG_CODE_AUTO_SCROLL = 10;

    /**
     * Created during construction, before onCreate, so it is bound to the main thread's looper on
     * which the activity is built.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CODE_AUTO_SCROLL:
                    // Advances one page and wraps to the first. With 3 images and page 2 showing,
                    // item becomes 3, which is at least 3, so it goes to 0. The jump is
                    // unanimated. The message re-posts itself only when there is more than one
                    // image, so a single image is never rescheduled.
                    if (mPager != null && mBannerAdapter != null) {
                        int item = 0;
                        item = mPager.getCurrentItem() + 1;
                        if (item >= mBannerAdapter.getCount()) {
                            item = 0;
                        }
                        mPager.setCurrentItem(item, false);

                        if (mHandler != null && mBannerAdapter.getCount() > 1) {
                            mHandler.sendEmptyMessageDelayed(MSG_CODE_AUTO_SCROLL, 3000);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops every queued auto-scroll so that the handler does not touch views after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on any result code, including a cancelled report.
        if (INTENT_REQUEST_HANDLE == requestCode) {
            loadData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.tv_close_task:
                    // Inflated with a null parent because the dialog supplies its own container.
                    View view = LayoutInflater.from(TaskDetailsActivity.this).inflate(R.layout.dialog_input_new, null);
                    final TextInputLayout edit = (TextInputLayout) view.findViewById(R.id.text_input_layout);
                    AlertDialog dialog = new AlertDialog.Builder(TaskDetailsActivity.this)
                            .setTitle("关闭理由")
                            .setView(view)
                            .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).setPositiveButton(R.string.button_confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The input is trimmed before requestCloseTask checks it.
                                    String content = edit.getEditText().getText().toString().trim();
                                    requestCloseTask(content);
                                }
                            }).create();
                    dialog.show();
                    break;
                case R.id.tv_complete_task:
                    // Opened for a result under INTENT_REQUEST_HANDLE, so returning from it
                    // reloads the task.
                    ReportTaskActivity.actionActivityForResult(TaskDetailsActivity.this, taskId, ownerId, ownerType, INTENT_REQUEST_HANDLE);
                    break;
                case R.id.tv_assign:
                    ChooseActivity.actionActivity(TaskDetailsActivity.this, 3, ownerType, ownerId);
                    break;
            }
        }
    };

    @Override
    public void onScrollStateChanged(boolean enable) {
        // True pauses auto-scroll; false schedules the next scroll 3 s later.
        isBannerMoved = enable;
        startRefreshBanner(mHandler, 10, 3000);
    }
}
