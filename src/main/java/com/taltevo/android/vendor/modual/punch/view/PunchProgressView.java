/*
 * Wraps an inflated punch layout and moves it between three visual states held in mState: NORMAL,
 * LOADING and SUCCESS. Callers drive the state through update(); a click on the clock area while
 * NORMAL first asks OnPunchClickListener and moves to LOADING itself only if the listener
 * declines. LOADING shrinks the three circle images, fades the clock and starts the RadianView,
 * then swaps to the loading layout once the fade ends. SUCCESS grows the circles and the success
 * icon back. Separately, a self-reposting runnable blinks the seconds view and refreshes the hour
 * and minute text.
 */
package com.taltevo.android.vendor.modual.punch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.vendor.modual.punch.widget.RadianView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PunchProgressView {
    private static final String TAG = "PunchProgressView";

    /**
     * Marks the int state constants below; it is kept only in source, so it documents update() and
     * getState() but nothing checks the values at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{}
    public static final int NORMAL = 0;
    public static final int LOADING = 1;
    public static final int SUCCESS = 2;

    private RelativeLayout mRlNormal;
    private ImageView mIvCircl01;
    private ImageView mIvCircl02;
    private ImageView mIvCircl03;
    private RelativeLayout mRlCircleNormal;
    private RelativeLayout mRlClock;
    private RelativeLayout mRlTime;
    private TextView mTvHour;
    private TextView mTvSecond;
    private TextView mTvMinute;
    private TextView mTvPunchInterval;
    private ImageView mIvSuccess;
    private TextView mTvPunchTime;
    private RelativeLayout mRlLoading;
    private RelativeLayout mRlCircleLoading;
    private RadianView mRvPunchProgress;

    /**
     * Two-digit 24-hour hour and two-digit minute; the ticking runnable uses these each time it
     * shows the seconds view again.
     */
    private static final SimpleDateFormat HH_FORMAT = new SimpleDateFormat("HH", Locale.CHINA);
    private static final SimpleDateFormat MM_FORMAT = new SimpleDateFormat("mm", Locale.CHINA);


    private View mView;

    public PunchProgressView(Context context) {
        // The layout is inflated with no parent, so it has no parent until a caller adds getView()
        // to one.
        mView = LayoutInflater.from(context).inflate(R.layout.view_punch_progress, null);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        mRlNormal = (RelativeLayout) mView.findViewById(R.id.relative_normal);
        mIvCircl01 = (ImageView) mView.findViewById(R.id.iv_circle_01);
        mIvCircl02 = (ImageView) mView.findViewById(R.id.iv_circle_02);
        mIvCircl03 = (ImageView) mView.findViewById(R.id.iv_circle_03);
        mRlCircleNormal = (RelativeLayout) mView.findViewById(R.id.relative_circle_normal);
        mRlClock = (RelativeLayout) mView.findViewById(R.id.relative_clock);
        mRlTime = (RelativeLayout) mView.findViewById(R.id.relative_time);
        mTvHour = (TextView) mView.findViewById(R.id.tv_hour);
        mTvSecond = (TextView) mView.findViewById(R.id.tv_second);
        mTvMinute = (TextView) mView.findViewById(R.id.tv_minute);
        mTvPunchInterval = (TextView) mView.findViewById(R.id.tv_punch_interval);
        mIvSuccess = (ImageView) mView.findViewById(R.id.iv_success);
        mTvPunchTime = (TextView) mView.findViewById(R.id.tv_punch_time);
        mRlLoading = (RelativeLayout) mView.findViewById(R.id.relative_loading);
        mRlCircleLoading = (RelativeLayout) mView.findViewById(R.id.relative_circle_loading);
        mRvPunchProgress = (RadianView) mView.findViewById(R.id.radianView);

        // View.post queues the first tick until the view is attached; from then on the runnable
        // reposts itself every 500 ms.
        mTvSecond.post(mSecondRunning);
        // Sets the initial visibilities; mState already defaults to 0, which is NORMAL.
        updateNormal();
    }

    private void initListener() {
        mRlClock.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Inside the anonymous class, this is the listener object, so the synchronized
                // block only serializes clicks through this listener and does not guard update()
                // calls.
                if(mState == NORMAL) {
                    synchronized (this) {
                        if(mState == NORMAL) {
                            // The listener returns true to take over the click and leave the state
                            // NORMAL; with no listener, or when it returns false, the view starts
                            // loading on its own.
                            boolean consume = false;
                            if (mOnPunchClickListener != null) {
                                consume = mOnPunchClickListener.onPunchClick();
                            }
                            if (!consume) {
                                updateLoading();
                            }
                        }
                    }
                }
            }
        });
    }

    private void initData() {
    }

    public View getView() {
        return mView;
    }

    /**
     * Written only by updateNormal, updateLoading and updateSuccess; read by the click handler and
     * by the fade-end callback in updateLoading.
     */
    private int mState;

    /**
     * Any value other than the three constants falls back to NORMAL, so update(7) acts like
     * update(NORMAL); repeating LOADING or SUCCESS replays its animations.
     */
    public void update(@State int state) {
        switch (state){
            case NORMAL:
                updateNormal();
                break;
            case LOADING:
                updateLoading();
                break;
            case SUCCESS:
                updateSuccess();
                break;
            default:
                updateNormal();
                break;
        }
    }

    public @State int getState() {
        return mState;
    }


    /**
     * Each run flips the seconds view, so the texts refresh only on runs that make it visible
     * again, about once per second: at 0 ms it hides, at 500 ms it shows and updates hour and
     * minute.
     */
    private Runnable mSecondRunning = new Runnable() {
        @Override
        public void run() {
            if(mTvSecond.getVisibility() == View.VISIBLE) {
                mTvSecond.setVisibility(View.INVISIBLE);
            }else {
                mTvSecond.setVisibility(View.VISIBLE);
                mTvHour.setText(HH_FORMAT.format(new Date()));
                mTvMinute.setText(MM_FORMAT.format(new Date()));
            }
            mTvSecond.postDelayed(mSecondRunning, 500);
        }
    };

    /**
     * The clock container's visibility is not touched here, so after a finished loading fade it
     * stays GONE while the success icon is shown.
     */
    private void updateSuccess() {
        mState = SUCCESS;
        mRlLoading.setVisibility(View.GONE);
        mRlNormal.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.VISIBLE);


        //success动画, 放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Scales from 0 to full size about the view's center; fillAfter keeps the final frame, and
        // OvershootInterpolator lets the icon pass full size briefly before it settles.
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        scaleAnimation.setInterpolator(new OvershootInterpolator());
        mIvSuccess.startAnimation(scaleAnimation);

        //circle01动画, 放大
        ScaleAnimation scaleAnimation01 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The circles grow from zero back to full size; this undoes the shrink from updateLoading,
        // which fillAfter left in place at zero scale.
        scaleAnimation01.setDuration(300);
        scaleAnimation01.setRepeatCount(0);
        scaleAnimation01.setFillAfter(true);
        scaleAnimation01.setRepeatMode(Animation.RESTART);
        scaleAnimation01.setInterpolator(new DecelerateInterpolator());
        mIvCircl01.startAnimation(scaleAnimation01);

        //circle02动画, 放大
        ScaleAnimation scaleAnimation02 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation02.setDuration(300);
        scaleAnimation02.setRepeatCount(0);
        scaleAnimation02.setFillAfter(true);
        scaleAnimation02.setRepeatMode(Animation.RESTART);
        scaleAnimation02.setInterpolator(new DecelerateInterpolator());
        mIvCircl02.startAnimation(scaleAnimation02);

        //circle03动画, 放大
        ScaleAnimation scaleAnimation03 = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation03.setDuration(300);
        scaleAnimation03.setRepeatCount(0);
        scaleAnimation03.setFillAfter(true);
        scaleAnimation03.setRepeatMode(Animation.RESTART);
        scaleAnimation03.setInterpolator(new DecelerateInterpolator());
        mIvCircl03.startAnimation(scaleAnimation03);
    }

    private void updateLoading() {
        mState = LOADING;

        /*----------icons 隐藏动画---------*/


        //circle01动画, 缩小
        ScaleAnimation scaleAnimation01 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Default interpolator; with fillAfter each circle stays at zero scale after 300 ms until
        // another animation replaces it.
        scaleAnimation01.setDuration(300);
        scaleAnimation01.setRepeatCount(0);
        scaleAnimation01.setFillAfter(true);
        scaleAnimation01.setRepeatMode(Animation.RESTART);
        mIvCircl01.startAnimation(scaleAnimation01);

        //circle02动画, 缩小
        ScaleAnimation scaleAnimation02 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation02.setDuration(300);
        scaleAnimation02.setRepeatCount(0);
        scaleAnimation02.setFillAfter(true);
        scaleAnimation02.setRepeatMode(Animation.RESTART);
        mIvCircl02.startAnimation(scaleAnimation02);

        //circle03动画, 缩小
        ScaleAnimation scaleAnimation03 = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation03.setDuration(300);
        scaleAnimation03.setRepeatCount(0);
        scaleAnimation03.setFillAfter(true);
        scaleAnimation03.setRepeatMode(Animation.RESTART);
        mIvCircl03.startAnimation(scaleAnimation03);

        /*----------center clock 隐藏动画----------*/
        //透明动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        // No fillAfter here, so the clock would return to full opacity when the fade ends;
        // onAnimationEnd hides it so that it does not reappear.
        alphaAnimation.setDuration(300);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setRepeatMode(Animation.RESTART);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The progress animation starts at the same moment as the fade, so the two overlap
                // for the 300 ms.
                mRvPunchProgress.start();//开始加载动画
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout switch waits for the fade to finish. A state set by update() within
                // those 300 ms is kept: NORMAL leaves the layout alone, SUCCESS only hides the clock.
                if (mState == NORMAL) {
                    return;
                }
                mRlClock.setVisibility(View.GONE);
                if (mState == LOADING) {
                    mRlLoading.setVisibility(View.VISIBLE);
                    mRlNormal.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mRlClock.startAnimation(alphaAnimation);


    }

    /**
     * Only visibilities are reset and mState is set; no animation is started or cleared here.
     */
    private void updateNormal() {
        mState = NORMAL;
        mRlNormal.setVisibility(View.VISIBLE);
        mRlClock.setVisibility(View.VISIBLE);
        mIvSuccess.setVisibility(View.GONE);
        mRlLoading.setVisibility(View.GONE);
    }

    private OnPunchClickListener mOnPunchClickListener;

    public void setOnPunchClickListener(OnPunchClickListener onPunchClickListener) {
        this.mOnPunchClickListener = onPunchClickListener;
    }

    public void setPunchTimeText(String text){
        // Text that Utils.isNullString rejects is shown as an empty string instead.
        mTvPunchTime.setText(Utils.isNullString(text)? "" :text);
    }

    public void setPunchInterval(String text){
        mTvPunchInterval.setText(Utils.isNullString(text)? "" : text);
    }


    /**
     * Return true to handle the punch yourself and keep the view NORMAL; return false to let the
     * view enter LOADING.
     */
    public interface OnPunchClickListener{
        public boolean onPunchClick();
    }

}
