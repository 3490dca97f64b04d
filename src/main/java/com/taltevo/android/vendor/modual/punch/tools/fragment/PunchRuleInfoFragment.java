/*
 * Shows one punch rule source, Wi‑Fi or location, as a list header with a status area above a list
 * of saved rules. All source‑specific text, data and storage go to a PunchRuleModule chosen from
 * the launch argument. The screen is a small state machine: updatePunchRuleInfo switches between
 * success (0), function not open (1), load failure (2) and loading (3), and records the state in
 * mButtonStatus. Both the button handler and the polling runnable read that state. Polling runs on
 * mHandler: mUpdateInfoRunnable asks the module for fresh info, the listener shows the result, and
 * complete() queues the next run UPDATE_TIME later until the failure state is reached or the
 * fragment is destroyed.
 */
package com.taltevo.android.vendor.modual.punch.tools.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfo;
import com.taltevo.android.vendor.modual.punch.tools.PunchRuleInfoAdapter;
import com.taltevo.android.vendor.modual.punch.tools.animators.FadeInDownAnimator;
import com.taltevo.android.vendor.modual.punch.tools.module.LocatePunchRuleModule;
import com.taltevo.android.vendor.modual.punch.tools.module.PunchRuleModule;
import com.taltevo.android.vendor.modual.punch.tools.module.WifiPunchRuleModule;

public class PunchRuleInfoFragment extends BaseFragment {

    private static final String TAG = "PunchRuleInfoFragment";

    /**
     * These type codes travel in the launch bundle. RuleInfoCache uses the same values to pick its
     * storage key, and 0 is the value parseArgument falls back to.
     */
    public static final int TYPE_PUNCH_RULE_INFO_ALL = 0;
    public static final int TYPE_PUNCH_RULE_INFO_WIFI = 1;
    public static final int TYPE_PUNCH_RULE_INFO_LOCATE = 2;

    private static final String KEY_PUNCH_RULE_TYPE = "punchRuleType";

    /**
     * Delay in milliseconds between polls of the module, and before the fetch that follows a retry
     * tap.
     */
    private static final long UPDATE_TIME = 5000;

    protected TextView mTvPunchRuleInfoHint;

    private TextView mTvLoadingRuleInfoHint;

    protected TextView mTvLoadingRuleInfoTitle;

    protected Button mBtnAddRuleInfo;

    private LinearLayout mLinearToolFunctionNotOpen;

    private TextView mTvNotOpenHintTitle;

    private TextView mTvNotOpenHintContent;

    protected RecyclerView mRvPunchRuleInfoList;

    protected TextView mTvPunchRuleInfoKey1;

    protected TextView mTvPunchRuleInfoValue1;

    protected TextView mTvPunchRuleInfoKey2;

    protected TextView mTvPunchRuleInfoValue2;

    protected TextView mTvRuleListTitle;

    private ImageView mIvLoadingRuleInfoHintProgress;

    private TextView mTvPunchRuleInfoFail;

    private LinearLayout mLinearPunchRuleInfoFail;

    private LinearLayout mLinearPunchRuleInfo;

    private ImageView mIvPunchRuleInfoFailIcon;

    private ImageView mIvPunchRuleInfoLoadingIcon;
    private LinearLayout mLlPunchRuleInfoDetail;

    private ObjectAnimator mProgressBarAnimator;

    private ObjectAnimator mLoadingIconAnimator;

    private Context mContext;

    private Handler mHandler;

    /**
     * Set in onDestroy so that a fetch completing afterwards does not queue another poll.
     */
    private boolean isDestroy;

    /**
     * Latest info delivered by the module's success callback; the button saves this object in
     * state 0.
     */
    private PunchRuleInfo mPunchRuleInfo;

    /**
     * Set before each fetch and cleared by the first change animation, so the detail block flashes
     * at most once per fetch.
     */
    private boolean isNeedAnimation;

    /**
     * Current display state from updatePunchRuleInfo, 0 to 3. It decides what a button tap does
     * and whether the runnable fetches.
     */
    private int mButtonStatus;

    private int mType;

    private PunchRuleModule mPunchRuleModule;

    /**
     * mInflate is the fragment's root layout, which holds the RecyclerView; mView is the adapter's
     * header view, which holds every status widget.
     */
    private View mInflate;

    private View mView;

    /**
     * Launches the fragment through FragmentLaunch with the type in its arguments, instead of
     * returning an instance.
     */
    public static void newInstance(Context context, int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_PUNCH_RULE_TYPE, type);
        FragmentLaunch.launch(context, PunchRuleInfoFragment.class.getName(), args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // parseArgument must run first because it sets mContext and mType, which the module
        // constructors below need. Only the Wi‑Fi and locate types create a module, and initViews
        // reads the header view from that module's adapter.
        mInflate = inflater.inflate(R.layout.fragment_punch_rule_info, null);
        parseArgument();
        switch (mType) {
            case TYPE_PUNCH_RULE_INFO_WIFI: {
                mPunchRuleModule = new WifiPunchRuleModule(mContext);
                break;
            }
            case TYPE_PUNCH_RULE_INFO_LOCATE: {
                mPunchRuleModule = new LocatePunchRuleModule(mContext);
                break;
            }
        }
        // These three calls keep this order: initViews finds the button that initListener wires
        // up, and initData sets the adapter and starts polling.
        initViews();
        initListener();
        initData();
        return mInflate;
    }

    @Override
    public void onDestroyView() {
        // Both rotation animators repeat forever, so they are cancelled here to stop them when the
        // view goes away.
        mProgressBarAnimator.cancel();
        mLoadingIconAnimator.cancel();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        // Drops any poll still queued on the handler; mHandler is null if initData never ran.
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateInfoRunnable);
        }
    }

    private void parseArgument() {
        mContext = getContext();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, or without the key, mType stays 0.
            mType = arguments.getInt(KEY_PUNCH_RULE_TYPE, 0);
        }
    }

    private void initViews() {
        // The status widgets live in the adapter's header view, so they are looked up in mView;
        // only the RecyclerView is looked up in mInflate.
        mView = ((PunchRuleInfoAdapter) mPunchRuleModule.getAdapter()).getHeaderView();
        final FrameLayout mFramePunchRuleInfo = (FrameLayout) mView.findViewById(R.id.frame_punch_rule_info);
        final LinearLayout mLinearPunchRuleInfoContainer = (LinearLayout) mView.findViewById(R.id.linear_punch_rule_info_container);
        ViewTreeObserver viewTreeObserver = mLinearPunchRuleInfoContainer.getViewTreeObserver();
        // Runs once, after the first layout, because the listener removes itself. It copies the
        // container's measured height onto the frame, so the frame keeps that height whichever
        // panel is shown, and then switches to the loading state.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mLinearPunchRuleInfoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = mLinearPunchRuleInfoContainer.getHeight();
                ViewGroup.LayoutParams layoutParams = mFramePunchRuleInfo.getLayoutParams();
                layoutParams.height = height;
                mFramePunchRuleInfo.setLayoutParams(layoutParams);
                updatePunchRuleInfo(3);
            }
        });
        mLinearPunchRuleInfo = (LinearLayout) mView.findViewById(R.id.linear_punch_rule_info);
        mTvLoadingRuleInfoTitle = (TextView) mView.findViewById(R.id.tv_loading_rule_info_title);

        mTvLoadingRuleInfoHint = (TextView) mView.findViewById(R.id.tv_loading_rule_info_hint);

        mIvLoadingRuleInfoHintProgress = (ImageView) mView.findViewById(R.id.iv_loading_rule_info_hint_progress);
        // Spins the progress icon one full turn every 300 ms, restarting from 0 with no end until
        // onDestroyView cancels it.
        ObjectAnimator progressBarAnimator = ObjectAnimator.ofFloat(mIvLoadingRuleInfoHintProgress, "rotation", 0, 360);
        progressBarAnimator.setDuration(300);
        progressBarAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressBarAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressBarAnimator.start();
        mProgressBarAnimator = progressBarAnimator;

        mLlPunchRuleInfoDetail = (LinearLayout) mView.findViewById(R.id.linear_punch_rule_info_detail);
        mTvPunchRuleInfoKey1 = (TextView) mView.findViewById(R.id.tv_punch_rule_info_key_1);
        mTvPunchRuleInfoValue1 = (TextView) mView.findViewById(R.id.tv_punch_rule_info_value_1);
        mTvPunchRuleInfoKey2 = (TextView) mView.findViewById(R.id.tv_punch_rule_info_key_2);
        mTvPunchRuleInfoValue2 = (TextView) mView.findViewById(R.id.tv_punch_rule_info_value_2);

        mIvPunchRuleInfoFailIcon = (ImageView) mView.findViewById(R.id.iv_punch_rule_info_fail_icon);
        mIvPunchRuleInfoLoadingIcon = (ImageView) mView.findViewById(R.id.iv_punch_rule_info_loading_icon);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mIvPunchRuleInfoLoadingIcon, "rotation", 0, 360);
        objectAnimator.setDuration(300);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
        mLoadingIconAnimator = objectAnimator;
        mBtnAddRuleInfo = (Button) mView.findViewById(R.id.btn_add_rule_info);

        mLinearToolFunctionNotOpen = (LinearLayout) mView.findViewById(R.id.linear_tool_function_not_open);
        mTvNotOpenHintTitle = (TextView) mView.findViewById(R.id.tv_not_open_hint_title);
        mTvNotOpenHintContent = (TextView) mView.findViewById(R.id.tv_not_open_hint_content);

        mLinearPunchRuleInfoFail = (LinearLayout) mView.findViewById(R.id.linear_punch_rule_info_fail);
        mTvPunchRuleInfoFail = (TextView) mView.findViewById(R.id.tv_punch_rule_info_fail);

        mTvPunchRuleInfoHint = (TextView) mView.findViewById(R.id.tv_punch_rule_info_hint);

        mTvRuleListTitle = (TextView) mView.findViewById(R.id.tv_rule_list_title);

        mRvPunchRuleInfoList = (RecyclerView) mInflate.findViewById(R.id.recycler_view_punch_rule_info_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvPunchRuleInfoList.setLayoutManager(layoutManager);
        mRvPunchRuleInfoList.setItemAnimator(new FadeInDownAnimator());
    }

    private void initListener() {
        // The action depends on the state last set by updatePunchRuleInfo. In state 0 the fetched
        // info is given the module's default text and added through the adapter, unless the module
        // already contains it; a toast reports the result. In state 1 the module enables its
        // device and the loading state is shown, so the next run of the runnable fetches instead
        // of waiting. In state 2 loading is shown and a new poll is queued, since complete() stops
        // polling on failure. State 3 hides the button, so it has no case.
        mBtnAddRuleInfo.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (mButtonStatus) {
                    case 0: {
                        boolean isContains = mPunchRuleModule.contains(mPunchRuleInfo);
                        if (!isContains) {
                            String defaultPunchRuleInfoText = mPunchRuleModule.getDefaultPunchRuleInfoText();
                            mPunchRuleInfo.setPunchRuleInfoText(defaultPunchRuleInfoText);
                            final boolean insert = ((PunchRuleInfoAdapter) mPunchRuleModule.getAdapter()).add(mPunchRuleInfo);
                            if (insert) {
                                ToastManager.show(mContext, "保存成功");
                            } else {
                                ToastManager.show(mContext, "保存失败\n请稍后再试");
                            }
                        } else {
                            ToastManager.show(mContext, "该" + mPunchRuleModule.getModuleTypeName() + "已保存");
                        }
                        break;
                    }
                    case 1: {
                        mPunchRuleModule.enableDevice();
                        updatePunchRuleInfo(3);
                        break;
                    }
                    case 2: {
                        updatePunchRuleInfo(3);
                        mHandler.postDelayed(mUpdateInfoRunnable, UPDATE_TIME);
                        break;
                    }
                }
            }
        });
    }

    /**
     * A hint that Utils.isNullString treats as empty hides the hint view; the other texts keep
     * their layout defaults in that case.
     */
    private void initData() {
        RecyclerView.Adapter adapter = mPunchRuleModule.getAdapter();
        mRvPunchRuleInfoList.setAdapter(adapter);
        String punchRuleInfoTitle = mPunchRuleModule.getPunchRuleInfoHint();
        if (!Utils.isNullString(punchRuleInfoTitle)) {
            mTvPunchRuleInfoHint.setText(punchRuleInfoTitle);
        } else {
            mTvPunchRuleInfoHint.setVisibility(View.GONE);
        }
        String punchRuleInfoLoadingHint = mPunchRuleModule.getPunchRuleInfoLoadingHint();
        if (!Utils.isNullString(punchRuleInfoLoadingHint)) {
            mTvLoadingRuleInfoTitle.setText(punchRuleInfoLoadingHint);
        }
        String punchRuleListTitle = mPunchRuleModule.getPunchRuleListTitle();
        if (!Utils.isNullString(punchRuleListTitle)) {
            mTvRuleListTitle.setText(punchRuleListTitle);
        }
        String actionBarTitle = mPunchRuleModule.getActionBarTitle();
        if (!Utils.isNullString(actionBarTitle)) {
            setTitle(actionBarTitle);
        }
        notifyDataSetChanged();
        // The handler is created only here, and the first poll is posted at once. The runnable,
        // the listener and the retry tap all rely on mHandler being set.
        mHandler = new Handler();
        mHandler.post(mUpdateInfoRunnable);
    }

    /**
     * status is 0 for success, 1 for function not open, 2 for load failure and 3 for loading. Any
     * other value is only stored in mButtonStatus and changes no view. Failure and loading share
     * the fail panel; they differ in which icon shows and whether the button is visible.
     */
    private void updatePunchRuleInfo(int status) {
        mButtonStatus = status;
        switch (status) {
            // 成功获取信息的情况
            case 0: {
                mLinearPunchRuleInfoFail.setVisibility(View.GONE);
                mLinearToolFunctionNotOpen.setVisibility(View.GONE);
                mLinearPunchRuleInfo.setVisibility(View.VISIBLE);
                mTvLoadingRuleInfoTitle.setText(mPunchRuleModule.getPunchRuleInfoTitle());

                String punchRuleInfoKey1 = mPunchRuleModule.getPunchRuleInfoKey1();
                // A null key from the module hides that row's label. The matching value text is
                // set separately, in the success callback.
                if (punchRuleInfoKey1 == null) {
                    mTvPunchRuleInfoKey1.setVisibility(View.GONE);
                } else {
                    mTvPunchRuleInfoKey1.setText(punchRuleInfoKey1);
                    mTvPunchRuleInfoKey1.setVisibility(View.VISIBLE);
                }
                String punchRuleInfoKey2 = mPunchRuleModule.getPunchRuleInfoKey2();
                if (punchRuleInfoKey2 == null) {
                    mTvPunchRuleInfoKey2.setVisibility(View.GONE);
                } else {
                    mTvPunchRuleInfoKey2.setText(punchRuleInfoKey2);
                    mTvPunchRuleInfoKey2.setVisibility(View.VISIBLE);
                }

                mBtnAddRuleInfo.setVisibility(View.VISIBLE);
                // The module supplies the button label for each state, since one button performs a
                // different action in each state.
                mBtnAddRuleInfo.setText(mPunchRuleModule.getAddPunchRuleInfoText(status));
                break;
            }

            // 功能未打开的情况
            case 1: {
                mLinearPunchRuleInfoFail.setVisibility(View.GONE);
                mLinearToolFunctionNotOpen.setVisibility(View.VISIBLE);
                mLinearPunchRuleInfo.setVisibility(View.GONE);
                mTvNotOpenHintTitle.setText(mPunchRuleModule.getPunchRuleInfoFunctionNotOpenTitle());
                mTvNotOpenHintContent.setText(mPunchRuleModule.getPunchRuleInfoFunctionNotOpenContent());
                mBtnAddRuleInfo.setVisibility(View.VISIBLE);
                mBtnAddRuleInfo.setText(mPunchRuleModule.getAddPunchRuleInfoText(status));
                break;
            }

            // 加载信息失败的情况
            case 2: {
                mLinearPunchRuleInfoFail.setVisibility(View.VISIBLE);
                mLinearToolFunctionNotOpen.setVisibility(View.GONE);
                mLinearPunchRuleInfo.setVisibility(View.GONE);
                mTvPunchRuleInfoFail.setText(mPunchRuleModule.getPunchRuleInfoError());
                mIvPunchRuleInfoLoadingIcon.setVisibility(View.GONE);
                mIvPunchRuleInfoFailIcon.setVisibility(View.VISIBLE);
                mBtnAddRuleInfo.setVisibility(View.VISIBLE);
                mBtnAddRuleInfo.setText(mPunchRuleModule.getAddPunchRuleInfoText(status));
                break;
            }

            // 正在加载的情况，将更新状态设置为3
            case 3: {
                mLinearPunchRuleInfoFail.setVisibility(View.VISIBLE);
                mLinearToolFunctionNotOpen.setVisibility(View.GONE);
                mLinearPunchRuleInfo.setVisibility(View.GONE);
                mTvPunchRuleInfoFail.setText(mPunchRuleModule.getPunchRuleInfoLoadingHint());
                mIvPunchRuleInfoLoadingIcon.setVisibility(View.VISIBLE);
                mIvPunchRuleInfoFailIcon.setVisibility(View.GONE);
                // INVISIBLE keeps the button's space in the layout but stops it from taking taps
                // while loading.
                mBtnAddRuleInfo.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }

    /**
     * In state 1 it does not fetch: it shows loading and checks again after UPDATE_TIME, and the
     * next run, now seeing state 3, fetches. In any other state it shows the header progress hint,
     * sets the change animation and asks the module for info. The listener's complete() queues the
     * run after that.
     */
    private Runnable mUpdateInfoRunnable = new Runnable() {
        @Override
        public void run() {
            if (mButtonStatus == 1) {
                updatePunchRuleInfo(3);
                mHandler.postDelayed(mUpdateInfoRunnable, UPDATE_TIME);
            } else {
                mIvLoadingRuleInfoHintProgress.setVisibility(View.VISIBLE);
                mTvLoadingRuleInfoHint.setVisibility(View.VISIBLE);
                isNeedAnimation = true;
                mPunchRuleModule.getPunchRuleInfo(mGetPunchRuleInfoListener);
            }
        }
    };

    private PunchRuleModule.GetPunchRuleInfoListener mGetPunchRuleInfoListener = new PunchRuleModule.GetPunchRuleInfoListener() {
        @Override
        public void success(PunchRuleInfo punchRuleInfo) {

            // A null info counts as a load failure. The old value texts are read before the new
            // ones are set, so the check below compares previous with current.
            mPunchRuleInfo = punchRuleInfo;
            if (mPunchRuleInfo != null) {
                updatePunchRuleInfo(0);
                String value1 = mTvPunchRuleInfoValue1.getText().toString();
                String value2 = mTvPunchRuleInfoValue2.getText().toString();
                mTvPunchRuleInfoValue1.setText(mPunchRuleInfo.getPunchRuleInfo1());
                mTvPunchRuleInfoValue2.setText(mPunchRuleInfo.getPunchRuleInfo2());
                mIvLoadingRuleInfoHintProgress.setVisibility(View.INVISIBLE);
                mTvLoadingRuleInfoHint.setVisibility(View.INVISIBLE);
                // Fades the detail block from opaque to transparent in 300 ms and back again, 600
                // ms in all, because REVERSE with one repeat plays the animation twice. It runs
                // only when either value text changed.
                if (isNeedAnimation && (!value1.equals(mPunchRuleInfo.getPunchRuleInfo1()) || !value2.equals(mPunchRuleInfo.getPunchRuleInfo2()))) {
                    isNeedAnimation = false;
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
                    alphaAnimation.setDuration(300);
                    alphaAnimation.setRepeatMode(Animation.REVERSE);
                    alphaAnimation.setRepeatCount(1);
                    mLlPunchRuleInfoDetail.startAnimation(alphaAnimation);
                }
            } else {
                updatePunchRuleInfo(2);
            }
        }

        @Override
        public void failure(int errorCode, String errorMsg) {
            // errorCode is used directly as the display state, so only codes 0 to 3 match a case.
            // The error message replaces the loading title.
            mTvLoadingRuleInfoTitle.setText(errorMsg);
            updatePunchRuleInfo(errorCode);
        }

        @Override
        public void complete() {
            // State 2 stops polling until the user taps retry. Otherwise the next poll is queued
            // UPDATE_TIME (5000 ms) later, unless onDestroy has already run.
            if (!isDestroy && mButtonStatus != 2) {
                mHandler.postDelayed(mUpdateInfoRunnable, UPDATE_TIME);
            }
        }
    };

    private void notifyDataSetChanged() {
        mPunchRuleModule.getAdapter().notifyDataSetChanged();
    }
}
