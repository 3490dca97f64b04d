/*
 * Draws one narrow vertical bar per punch log, left to right, and marks progress through them with
 * a position counter. setPunchList joins the punch logs of every interval into one list and sets
 * the bar count, which drives both measuring and drawing. Bars before the position are half height
 * and colored by each log's clock status. The bar at the position is full height, and later bars
 * are half-height placeholders. next() advances the position and starts an animation that onDraw
 * keeps running by redrawing itself until the offset reaches zero; dragging scrolls the row
 * horizontally.
 */
package com.taltevo.android.vendor.modual.punch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.techpark.punch.PunchIntevalLogDTO;
import com.taltevo.rest.techpark.punch.PunchLogDTO;
import com.taltevo.rest.techpark.punch.PunchStatus;

import java.util.ArrayList;
import java.util.List;

public class PunchCountView extends View {

    private final static String TAG = "PunchCountView";

    /**
     * 1-based index of the highlighted bar; at 0 every bar is drawn as a placeholder.
     */
    private int position;
    private int count;

    /**
     * x is the last touch x, used to compute drag deltas; current is the horizontal scroll offset.
     */
    private float x;
    private float current;

    /**
     * Recomputed on every draw, so touch clamping and next() read the values from the last frame
     * drawn.
     */
    private float mPunchHeight;
    private float mPunchWidth;
    private float mHalfHeight;

    private List<PunchLogDTO> list = new ArrayList<>();
    float onClickX, onClickY;

    /**
     * Vertical offset of the animated bars; next() sets it to half the height and each frame
     * reduces it toward 0.
     */
    private float animationHeight;

    public PunchCountView(Context context) {
        this(context, null);
    }

    public PunchCountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PunchCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int margin = StaticUtils.dpToPixel(10);
        int radius = StaticUtils.dpToPixel(5);
        // Content width is count bars of radius width with margin gaps between them; for 3 bars at
        // 5dp with 10dp gaps this is 15 + 20 = 35dp. The measured width shrinks to that when it is
        // narrower than the offered size. No bars take no width.
        int tempWidth = Math.max(0, count * radius + (count - 1) * margin);
        if (tempWidth < width) {
            width = tempWidth;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, mode), heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float margin = StaticUtils.dpToPixel(10);
        float radius = StaticUtils.dpToPixel(5);
        // Bar i spans x from (i - 1) * (radius + margin) to that plus radius; with 5dp bars and
        // 10dp gaps the second bar covers 15dp to 20dp.
        mPunchWidth = count * radius + (count - 1) * margin;
        mPunchHeight = getMeasuredHeight();
        mHalfHeight = mPunchHeight / 2;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        PunchLogDTO punchLogDTO = null;
        for (int i = 1; i <= count; i++) {
            if (i == position) {
                paint.setColor(getContext().getResources().getColor(R.color.sdk_color_114));
                if (animationHeight <= 0) {
                    // Full-height bar whose top sits half a bar width down, capped by a circle
                    // centered on that top edge.
                    canvas.drawRect((i - 1) * radius + (i - 1) * margin, radius / 2, i * radius + (i - 1) * margin,
                            mPunchHeight, paint);
                    canvas.drawCircle((i - 1) * margin + (i - 1) * radius + radius / 2, radius / 2, radius / 2, paint);
                } else {
                    // While animating, the current bar starts at half height and its top rises as
                    // animationHeight shrinks.
                    canvas.drawRect((i - 1) * radius + (i - 1) * margin, animationHeight + radius / 2, i * radius + (i - 1) * margin,
                            mPunchHeight, paint);
                    canvas.drawCircle((i - 1) * margin + (i - 1) * radius + radius / 2, radius / 2 + animationHeight, radius / 2, paint);
                }
            } else if (i > position) {
                paint.setColor(getContext().getResources().getColor(R.color.sdk_color_107));
                canvas.drawRect((i - 1) * radius + (i - 1) * margin, radius / 2 + mHalfHeight, i * radius + (i - 1) * margin,
                        mPunchHeight, paint);
                canvas.drawCircle((i - 1) * margin + (i - 1) * radius + radius / 2, mHalfHeight + radius / 2, radius / 2, paint);
            } else {
                if (list != null) {
                    if (list.size() > i - 1) {
                        punchLogDTO = list.get(i - 1);
                        // NORMAL status gets one color and every other status gets the second.
                        Byte status = punchLogDTO.getClockStatus();
                        switch (PunchStatus.fromCode(status)) {
                            case NORMAL:
                                paint.setColor(getContext().getResources().getColor(R.color.sdk_color_116));
                                break;
                            default:
                                paint.setColor(getContext().getResources().getColor(R.color.sdk_color_071));
                                break;
                        }

                        if (animationHeight <= 0) {
                            canvas.drawRect((i - 1) * radius + (i - 1) * margin, mHalfHeight + radius / 2, i * radius + (i - 1) * margin,
                                    mPunchHeight, paint);
                            // The arc sweeps 180 degrees starting from the left, which gives the
                            // half-height bar a rounded top.
                            canvas.drawArc(new RectF((i - 1) * margin + (i - 1) * radius, mHalfHeight + 1, (i - 1) * margin + i * radius,
                                    mHalfHeight + radius), -180f, 180f, true, paint);
                        } else {
                            // The bar just passed starts at full height and sinks back to half
                            // height, mirroring the rise of the current bar.
                            if (i + 1 == position) {
                                canvas.drawRect((i - 1) * radius + (i - 1) * margin, mHalfHeight - animationHeight + radius / 2, i * radius + (i - 1) * margin,
                                        mPunchHeight, paint);
                                canvas.drawArc(new RectF((i - 1) * margin + (i - 1) * radius, mHalfHeight - animationHeight + 1, (i - 1) * margin + i * radius,
                                        mHalfHeight - animationHeight + radius), -180f, 180f, true, paint);
                            } else {
                                canvas.drawRect((i - 1) * radius + (i - 1) * margin, mHalfHeight + radius / 2, i * radius + (i - 1) * margin,
                                        mPunchHeight, paint);
                                canvas.drawArc(new RectF((i - 1) * margin + (i - 1) * radius, mHalfHeight + 1, (i - 1) * margin + i * radius,
                                        mHalfHeight + radius), -180f, 180f, true, paint);
                            }
                        }
                    }
                }
            }
        }

        if (animationHeight > 0) {
            // Shrinks by 5% of half the height per frame, so one step takes about 20 frames spaced
            // 10ms apart.
            animationHeight -= (mHalfHeight * 0.05); //decrement
            if (animationHeight <= 0) {
                animationHeight = 0f;
            }
            postInvalidateDelayed(10);
        }

    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float x1 = event.getX();
                current = current + (x - x1);
                // Clamps the offset to 0 on the left, and to content width minus view width once
                // the right edge of the bars comes into view.
                if (current <= 0) {
                    current = 0;
                } else if (getMeasuredWidth() >= mPunchWidth - current) {
                    current = mPunchWidth - getMeasuredWidth();
                }
                scrollTo((int) current, 0);
                x = x1;
                break;
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                onClickX = event.getX();
                onClickY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Only an up event at exactly the down coordinates counts as a click.
                if(onClickX == event.getX() && onClickY == event.getY()){
                    performClick();
                }
                break;
        }
        // Consumes every touch event so that the following move events keep arriving.
        return true;
    }

    public void setPunchList(List<PunchIntevalLogDTO> punchIntevalLogDTOList) {
        if (punchIntevalLogDTOList == null) {
            setCount(0);
        } else {
            list.clear();
            for (PunchIntevalLogDTO punchIntevalLogDTO : punchIntevalLogDTOList) {
                // Logs of all intervals are joined in order, and bar i draws log i - 1.
                list.addAll(punchIntevalLogDTO.getPunchLogs());
            }
            setCount(list != null ? list.size() : 0);
        }

        invalidate();
    }

    public void setPosition(int position) {
        this.position = position < 0 ? 0 : position;
        invalidate();
    }

    private void setCount(int count) {
        this.count = count < 0 ? 0 : count;
        // The measured width follows the count.
        requestLayout();
        invalidate();
    }

    public synchronized void next() {
        // Advances only while the position is below the number of logs. The animation uses the
        // half height from the last draw, which is 0 before the first draw, so in that case the
        // switch is instant.
        if (
                list == null || list.size() <= position
                ) {
            return;
        }
        position += 1;
        animationHeight = mHalfHeight;
        invalidate();
    }

}
