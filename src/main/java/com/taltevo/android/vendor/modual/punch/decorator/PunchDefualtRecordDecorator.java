/*
 * Draws the cells of a punch-record month calendar for the material calendar view. Each decorator
 * targets one day, hides the library's own day text and installs a state selector whose two
 * bitmaps it paints by hand. Callers pass in the day's rule and exception status through
 * setMonthDayStatusDTO, and optionally the day's punch status through
 * setGetPunchDayStatusResponse. Both must be set before decorate runs, because the bitmaps are
 * rendered once, there. The rule type picks the layout: GUDING shows a centered day number, PAIBAN
 * shows a raised number with up to two characters of the rule name, and a small status dot may sit
 * under the circle.
 */
package com.taltevo.android.vendor.modual.punch.decorator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.techpark.punch.ExceptionStatus;
import com.taltevo.rest.techpark.punch.GetPunchDayStatusResponse;
import com.taltevo.rest.techpark.punch.MonthDayStatusDTO;
import com.taltevo.rest.techpark.punch.PunchRuleType;
import com.taltevo.rest.techpark.punch.PunchType;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.Date;

public class PunchDefualtRecordDecorator implements DayViewDecorator {

    private static final String TAG = PunchDefualtRecordDecorator.class.getSimpleName();

    /**
     * Cell bitmap size in pixels. It is static and shared by all instances, so setWidth or
     * setHeight on one decorator changes the size used by every later decorate call.
     */
    private static int mHeight = StaticUtils.dpToPixel(50);
    private static int mWidth = StaticUtils.dpToPixel(51);

    private static float top = 0;
    private static float left = StaticUtils.dpToPixel(8);
    private static float right = StaticUtils.dpToPixel(8);
    private static float bottom = StaticUtils.dpToPixel(12);
    /**
     * textTop pushes the raised day number down; textBottom would lift the rule name, and zero
     * means no lift.
     */
    private static float textTop = StaticUtils.dpToPixel(4);
    private static float textBottom = 0;

    /**
     * Radius of the selection circle, 37dp across. The circle's center sits radius below top, and
     * the day text, name and dot are all placed relative to it.
     */
    private static float radius = StaticUtils.dpToPixel(37) / 2;
    /**
     * The status dot is 7dp across and sits pointTop below the circle's bottom edge.
     */
    private static float pointRadius = StaticUtils.dpToPixel(7) / 2;
    private static float pointTop = StaticUtils.dpToPixel(4);

    /**
     * Read once when the class loads and never advanced in this class, so the "today" used for
     * highlighting and for the dot rule is the date at class load time.
     */
    private static Calendar calendar = Calendar.getInstance();

    private Context context;
    private CalendarDay mCalendarDay;
    private String mDay;

    private Long mPunchDate;
    private String mTimeRuleName;
    private Long mTimeRuleId;
    private ExceptionStatus mExceptionStatus;
    private PunchRuleType mPunchRuleType;
    private MonthDayStatusDTO mMonthDayStatusDTO;

    private GetPunchDayStatusResponse mGetPunchDayStatusResponse ;

    /**
     * The day passed here is the one this decorator matches and draws; setCalendarDay can replace
     * it later.
     */
    public PunchDefualtRecordDecorator(Context context, CalendarDay day) {
        this.context = context;
        mCalendarDay = day;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        if (mCalendarDay != null && day != null) {
            // Compares day of month only, so the same day number from any month also matches; a
            // null on either side never matches.
            return mCalendarDay.getDay() == day.getDay();
        }
        return false;
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The transparent span hides the library's day label, since the number is painted into the
        // bitmaps instead.
        view.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));
        // mDay must be set before generateSelector, because every text draw method measures and
        // paints it.
        mDay = String.valueOf(mCalendarDay.getDay());
        view.setSelectionDrawable(generateSelector());
    }

    /**
     * 绘制几号（偏上，下方留出班次名称的位置）
     */
    private void drawDay(Canvas canvas, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // 14sp is converted to pixels with the device's display metrics, so the number follows the
        // user's font scale.
        int mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(mSize);
        textPaint.setColor(color);
        float size = textPaint.measureText(mDay);
        float w = (mWidth - size) / 2;
        // x = (cell width − text width) / 2 centers the text. The baseline sits a third of the
        // text size above the circle center, plus textTop, so the number rides high and leaves
        // room for the name underneath.
        canvas.drawText(mDay, w, top + radius - mSize / 3 + textTop, textPaint);
    }

    /**
     * 绘制几号（居中）
     */
    private void drawCenterDay(Canvas canvas, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(mSize);
        textPaint.setColor(color);
        float size = textPaint.measureText(mDay);
        float w = (mWidth - size) / 2;
        // A baseline a third of the text size below the circle center roughly centers the digits
        // vertically; for example, 42px text with integer division gives center + 14.
        canvas.drawText(mDay, w, top + radius + mSize / 3, textPaint);
    }

    /**
     * 绘制被选中的时候小球
     */
    private void drawSelectedCircle(Canvas canvas) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(context.getResources().getColor(R.color.sdk_color_114));
        canvas.drawCircle(mWidth / 2, top + radius, radius, mPaint);
    }

    /**
     * 绘制小点
     */
    private void drawPoint(Canvas canvas, int color) {
        drawPoint(canvas, color, -1);
    }

    /**
     * 绘制小点，alpha 小于 0 时不改变透明度（179 约为 70%）
     */
    private void drawPoint(Canvas canvas, int color, int alpha) {
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        // setAlpha comes after setColor because setColor replaces the alpha with the color's own.
        // A negative alpha keeps the color's alpha as it is.
        if (alpha >= 0) {
            mPaint.setAlpha(alpha);
        }
        // Center y = circle bottom (top + 2·radius) + pointTop gap + pointRadius, so the dot hangs
        // just under the circle.
        canvas.drawCircle(mWidth / 2, top + radius + radius + pointTop + pointRadius, pointRadius, mPaint);
    }

    /**
     * 绘制班次名称（最多两个字）
     */
    private void drawName(Canvas canvas, int color) {
        if (!Utils.isNullString(mTimeRuleName)) {
            int mRuleNameLength = mTimeRuleName.length();
            String mRuleName = null;

            // Names of two characters or fewer are drawn whole; longer ones are cut to their first
            // two UTF-16 chars.
            if (mRuleNameLength <= 2) {
                mRuleName = mTimeRuleName;
            } else {
                mRuleName = mTimeRuleName.substring(0, 2);
            }

            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            // 8sp, smaller than the day number, so two characters fit inside the circle.
            int mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
            textPaint.setTextSize(mSize);
            textPaint.setColor(color);
            float size = textPaint.measureText(mRuleName);
            float w = (mWidth - size) / 2;
            // The baseline sits (mSize/3)·2 above the circle's bottom edge, using integer
            // division. For example, 24px text gives 8·2 = 16px, which keeps the name inside the
            // circle.
            canvas.drawText(mRuleName, w, top + radius * 2 - textBottom - mSize / 3 * 2, textPaint);
        }
    }

    /**
     * 设置 MonthDayStatusDTO  月份的某一天打卡的信息
     *
     * @param dto
     */
    public void setMonthDayStatusDTO(MonthDayStatusDTO dto) {
        mMonthDayStatusDTO = dto;
        // A null dto clears every derived field, so a reused decorator does not show the previous
        // day's rule or status.
        if (mMonthDayStatusDTO != null) {
            mPunchDate = mMonthDayStatusDTO.getPunchDate();
            mTimeRuleName = mMonthDayStatusDTO.getTimeRuleName();
            mTimeRuleId = mMonthDayStatusDTO.getTimeRuleId();
            mExceptionStatus = ExceptionStatus.fromCode(mMonthDayStatusDTO.getExceptionStatus());
            // The rule type is null-checked before fromCode. A null type makes both drawables fall
            // back to a plain centered day.
            mPunchRuleType = mMonthDayStatusDTO.getRuleType() == null ? null : PunchRuleType.fromCode(mMonthDayStatusDTO.getRuleType());
        } else {
            mPunchDate = null ;
            mTimeRuleName = null ;
            mTimeRuleId = null ;
            mExceptionStatus = null ;
            mPunchRuleType = null;
        }
    }

    /**
     * 设置 GetPunchDayStatusResponse 打卡状态信息
     * @param dto
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse dto) {
        // Its punch date and punch type feed the dot rule in both drawables; a null response
        // leaves both out of the test.
        mGetPunchDayStatusResponse = dto;
    }

    /**
     * 设置要装饰的日历日期
     * @param day
     */
    public void setCalendarDay(CalendarDay day) {
        // Only changes which day is matched and drawn. Rule and status fields are kept, so call
        // setMonthDayStatusDTO too when moving to another day.
        mCalendarDay = day;
    }

    /**
     * 创建状态选择器（选中/按下/默认）
     *
     * @return
     */
    private Drawable generateSelector() {
        StateListDrawable sld = new StateListDrawable();
        // Zero fade makes state changes swap the bitmap at once.
        sld.setExitFadeDuration(0);

        // The selected bitmap is built first. For PAIBAN it rewrites mTimeRuleName, so the normal
        // bitmap then sees the substituted label.
        Drawable selectedDrawable = generateSelectedDrawable();
        Drawable d = generateNormalDrawable();

        sld.addState(new int[]{android.R.attr.state_checked}, selectedDrawable);
        sld.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
        // The empty state set goes last because StateListDrawable picks the first matching entry;
        // placed earlier, it would shadow the checked and pressed states.
        sld.addState(new int[]{}, d);

        return sld;
    }

    /**
     * 创建选中状态的图片
     *
     * @return
     */
    private Drawable generateSelectedDrawable() {
        // The size is read from the static mWidth and mHeight at this moment.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        drawSelectedCircle(canvas);
        if (mPunchRuleType != null) {
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // All three dates use the deprecated Date(year, month, day) constructor, which treats
            // the year as an offset from 1900. Because every side gets the same offset, comparing
            // getTime() still orders them by calendar day at local midnight.
            Date calendarDate = new Date(year, month, day);
            Date UnClockCalendarDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
            Date punchDate = null;
            if(mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null) {
                // Only the punch day's local year, month and day are kept, so a punch at any time
                // that day compares equal to that day's midnight.
                Date date = new Date(mGetPunchDayStatusResponse.getPunchDate());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                punchDate =  new Date(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH)) ;//打卡日期，只保留年月日
            }
            switch (mPunchRuleType) {
                case GUDING: // 固定班制
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    // The dot is drawn unless all three of these hold: the shown day is today or
                    // later, any punch date is not after today, and the punch type is not FINISH.
                    // A positive rule id and a non-null status are also required. For example,
                    // yesterday with rule id 5 and EXCEPTION gets a dot, today with no response
                    // gets none, and today with punch type FINISH gets one.
                    if(!(calendarDate.getTime() <= UnClockCalendarDate.getTime() && (punchDate == null || punchDate.getTime() <= calendarDate.getTime()) && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType()!=PunchType.FINISH.getCode()))
                            && mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {
                        switch (mExceptionStatus) {
                            case NORMAL:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                break;
                            case EXCEPTION:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case PAIBAN: // 排班制

                    // A null id and a zero id get fixed labels written into mTimeRuleName. These
                    // persist and are returned later by getPunchRuleName.
                    if (mTimeRuleId == null) {
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0) {
                        mTimeRuleName = "休息";
                    }

                    drawDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    drawName(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    if(!(calendarDate.getTime() <= UnClockCalendarDate.getTime() && (punchDate == null || punchDate.getTime() <= calendarDate.getTime()) && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType()!=PunchType.FINISH.getCode()))
                            && mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {
                        switch (mExceptionStatus) {
                            case NORMAL:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                break;
                            case EXCEPTION:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    // Other rule types get only the plain day number, with no dot.
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    break;
            }
        } else {

            // Without a rule type, the selected state is just the circle and a centered number.
            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        }

        BitmapDrawable bd = new BitmapDrawable(bitmap);
        return bd;
    }

    /**
     * 创建未选中状态的图片
     *
     * @return
     */
    private Drawable generateNormalDrawable() {
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Date calendarDate = new Date(year, month, day);
        Date UnClockCalendarDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        Date punchDate = null;
        if(mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null) {
            Date date = new Date(mGetPunchDayStatusResponse.getPunchDate());
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            punchDate =  new Date(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH)) ;//打卡日期，只保留年月日
        }
        if (mPunchRuleType != null) {

            switch (mPunchRuleType) {
                case GUDING:

                    // Today is drawn in the selection color. Other days with a non-zero id get
                    // dark gray, while a zero or null id gets the rest-day color.
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else if (mTimeRuleId != null && mTimeRuleId != 0) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    } else {
                        //休息日
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                    }

                    // Same dot rule as in generateSelectedDrawable.
                    if(!(calendarDate.getTime() <= UnClockCalendarDate.getTime() && (punchDate == null || punchDate.getTime() <= calendarDate.getTime()) && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType()!=PunchType.FINISH.getCode()))
                            && mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {
                        switch (mExceptionStatus) {
                            case NORMAL:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                break;
                            case EXCEPTION:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                case PAIBAN:
                    if (mTimeRuleId == null) {
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0) {
                        mTimeRuleName = "休息";
                    }

                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else if (mTimeRuleId != null && mTimeRuleId == 0) {
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_106));
                    } else {
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_gray_light));
                    }

                    if(!(calendarDate.getTime() <= UnClockCalendarDate.getTime() && (punchDate == null || punchDate.getTime() <= calendarDate.getTime()) && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null || mGetPunchDayStatusResponse.getPunchType()!=PunchType.FINISH.getCode()))
                            && mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {
                        switch (mExceptionStatus) {
                            case NORMAL:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                break;
                            case EXCEPTION:
                                drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                        //注意，默认状态是当天，但是这里写成选中状态
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendarDay.getDate());
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    }
                    break;
            }
        } else {
            // Without a rule type, only today is highlighted; every other day is dark gray.
            if (year == mCalendarDay.getYear() && month == mCalendarDay.getMonth() && day == mCalendarDay.getDay()) {
                //注意，默认状态是当天，但是这里写成选中状态
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mCalendarDay.getDate());
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
            }
        }
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        return bd;
    }

    public PunchRuleType getPunchRuleType() {
        return mPunchRuleType;
    }

    /**
     * For PAIBAN days this can return a label substituted during drawing rather than the name from
     * the dto.
     */
    public String getPunchRuleName() {
        return mTimeRuleName ;
    }

    public Long getTimeRuleId() {
        return mTimeRuleId ;
    }

    public ExceptionStatus getExceptionStatus() {
        return  mExceptionStatus ;
    }
}
