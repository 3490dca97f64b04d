/*
 * Spinner view that draws a thick arc with rounded ends around its center and rotates it while
 * started. Each draw paints the arc from the current start angle and sizes its sweep from that
 * angle. When the view is not stopped, the draw then advances the angle and invalidates itself. So
 * start() begins a continuous redraw loop and stop() ends it on the next frame.
 */
package com.taltevo.android.vendor.modual.punch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taltevo.android.tools.StaticUtils;

/**
 * 旋转的弧形view
 */
public class RadianView extends View {
    private final static String TAG = "RadianView";

    /**
     * 弧形的颜色
     */
    private int mRadianColor = Color.parseColor("#10A1F1");
    /**
     * 弧形的最大度数
     */
    private float mMaxRadian = 120f;
    /**
     * 弧形的最小度数
     */
    private float mMinRadian = 30f;
    /**
     * 每次绘制转动的角度
     */
    private float mRate = 10f;
    /**
     * 画笔的宽度
     */
    private float mStrokeWidth = StaticUtils.dpToPixel(10);
    /**
     * 半径 绘制的半径
     */
    private float mRadius = StaticUtils.dpToPixel(90) - 1;

    /**
     * Start angle in degrees, clockwise from the positive x axis, kept in [0, 360) by the modulo
     * in onDraw.
     */
    private float mCurrentRadian = 0;
    /**
     * 记录是否停止绘制，true为停止绘制
     */
    private boolean isStop = true;

    public RadianView(Context context) {
        this(context, null);
    }

    public RadianView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //直接设置宽高：直径+padding
        setMeasuredDimension((int) mRadius * 2 + 2, (int) mRadius * 2 + 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();
        paint.setColor(mRadianColor);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);

        canvas.save();
        //平移画布 这里对应的圆弧的中心点是(radius, radius)
        canvas.translate(mRadius + 1, mRadius + 1);

        // Half the stroke width; insetting the arc by this amount keeps the whole stroke inside
        // the view.
        float r = mStrokeWidth / 2;
        //关闭填充模式
        paint.setStyle(Paint.Style.STROKE);
        float radian = caculator(mCurrentRadian);

        canvas.drawArc(new RectF(-mRadius + r, -mRadius + r, mRadius - r, mRadius - r),
                mCurrentRadian, radian, false, paint);

        //使用填充模式
        paint.setStyle(Paint.Style.FILL);
        // left and right are the x and y of the arc's start point; a filled circle of stroke
        // radius at each end gives rounded caps.
        float left = (float) ((mRadius - r) * Math.cos(mCurrentRadian / 180.0 * Math.PI));
        float right = (float) ((mRadius - r) * Math.sin(mCurrentRadian / 180.0 * Math.PI));
        canvas.drawCircle(left, right, r, paint);

        left = (float) ((mRadius - r) * Math.cos((mCurrentRadian + radian) / 180.0 * Math.PI));
        right = (float) ((mRadius - r) * Math.sin((mCurrentRadian + radian) / 180.0 * Math.PI));
        canvas.drawCircle(left, right, r, paint);

        canvas.restore();


        if (!isStop) {
            mCurrentRadian = (mCurrentRadian + mRate) % 360;
            // This call keeps the loop going; after stop(), the next frame skips it and the arc
            // stays where it is.
            invalidate();
        }
    }

    public void start() {
        isStop = false;
        invalidate();
    }

    public void stop() {
        isStop = true;
    }

    public boolean isStop() {
        return isStop;
    }

    /**
     * 通过当前角度计算新弧形的角度
     *
     * @param curRadius 当前绘制起始的角度
     * @return 弧形的角度
     */
    private float caculator(float curRadius) {
        float newRadius = 0;

        if (curRadius > 180) {
            // The sweep grows linearly from the minimum at 0 degrees to the maximum at 180, then
            // falls back by 360; with 30 and 120, a start of 90 gives 30 + 90 / 2 = 75 and 270
            // gives 120 - 90 / 2 = 75.
            newRadius = mMaxRadian - ((curRadius - 180) / (180f / (mMaxRadian - mMinRadian)));
        } else {
            newRadius = mMinRadian + (curRadius / (180.0f / (mMaxRadian - mMinRadian)));
        }

        return newRadius;
    }
}
