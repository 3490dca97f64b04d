/*
 * Draws a custom cell for one calendar day in a MaterialCalendarView month grid, coloured by the
 * day's punch rule and exception status. A caller fills the per-day fields through
 * setMonthDayStatusDTO and setGetPunchDayStatusResponse. decorate then hides the library's own day
 * label and installs a state list whose selected and normal images are bitmaps painted here. Each
 * bitmap gets the day number, for schedule rules a two-character rule name, and, depending on the
 * day's position relative to today, a coloured status dot. Cell size and geometry live in static
 * fields, so every instance shares them.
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

public class PunchRecordDecorator implements DayViewDecorator {

    private static final String TAG = PunchRecordDecorator.class.getSimpleName();

    /**
     * Used only for resources: colours and the display metrics that turn sp text sizes into
     * pixels.
     */
    private Context context;

    /**
     * Static, so setWidth and setHeight on any instance resize the bitmaps of every instance
     * created or redecorated afterwards.
     */
    private static int mHeight = StaticUtils.dpToPixel(50);
    private static int mWidth = StaticUtils.dpToPixel(51);
    private static float top = 0;
    private static float left = StaticUtils.dpToPixel(8);
    private static float right = StaticUtils.dpToPixel(8);
    private static float bottom = StaticUtils.dpToPixel(12);
    private static float textTop = StaticUtils.dpToPixel(4);
    private static float textBottom = 0;

    /**
     * dpToPixel's result is assigned to an int above, so this halving is integer division: if
     * dpToPixel(37) is 111, radius is 55.0, not 55.5.
     */
    private static float radius = StaticUtils.dpToPixel(37) / 2;
    /**
     * Same integer halving: a 21 px dot diameter gives a radius of 10.
     */
    private static float pointRadius = StaticUtils.dpToPixel(7) / 2;

    private static float pointTop = StaticUtils.dpToPixel(4);


    /**
     * These rule and status fields are copied from the DTO in setMonthDayStatusDTO and read only
     * when the bitmaps are generated.
     */
    private String mTimeRuleName;
    private Long mTimeRuleId;
    private Long mPunchDate;
    private ExceptionStatus mExceptionStatus;
    private PunchRuleType mPunchRuleType;
    private  CalendarDay mCalendarDay;
    private MonthDayStatusDTO mMonthDayStatusDTO;
    private GetPunchDayStatusResponse mGetPunchDayStatusResponse;

    /**
     * Day-of-month text read by every text-drawing method; it stays null until decorate runs.
     */
    private String mDay;

    public PunchRecordDecorator(Context context, CalendarDay calendarDay) {
        this.context = context;
        mCalendarDay = calendarDay;
    }

    /**
     * Takes pixels and writes the shared static width; the bitmaps already installed keep their
     * old size until the next decorate.
     */
    public void setWidth(int width) {
        this.mWidth = width;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override
    public boolean shouldDecorate(CalendarDay date) {
        // Each instance decorates exactly one day; with no day set it matches nothing.
        return mCalendarDay != null && mCalendarDay.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The label is drawn into the bitmap instead, so the library's own text is made invisible
        // rather than removed.
        view.addSpan(new ForegroundColorSpan(Color.TRANSPARENT));

        // Must be set before generateSelector, because the draw methods read the field, not the
        // CalendarDay.
        mDay = mCalendarDay.getDay() + "";

        // Both bitmaps are rebuilt on every decorate call, so they reflect whatever fields the
        // setters left at that moment.
        view.setSelectionDrawable(generateSelector());
    }

    private void drawDay(Canvas canvas, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // The cast truncates the scaled size, e.g. 14 sp at scale 3 gives 42 px.
        int textSizeSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizeSp);
        textPaint.setColor(color);

        float textWidth = textPaint.measureText(mDay);
        // Centres the text horizontally in the cell; the circle and dot use the same centre,
        // mWidth / 2.
        float startX = (mWidth - textWidth) / 2.0f;

        // Places the number above the circle centre to leave room for the rule name: with radius
        // 55, 42 px text and textTop 12, the baseline is 55 - 14 + 12 = 53.
        canvas.drawText(mDay, startX, top + radius - textSizeSp / 3 + textTop, textPaint);
    }

    private void drawCenterDay(Canvas canvas, int color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        int textSizeSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSizeSp);
        textPaint.setColor(color);

        float textWidth = textPaint.measureText(mDay);
        float startX = (mWidth - textWidth) / 2.0f;

        // Puts the baseline a third of the text size below the circle centre, so the digits look
        // vertically centred: 55 + 14 = 69.
        canvas.drawText(mDay, startX, top + radius + textSizeSp / 3, textPaint);
    }

    private void drawSelectedCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.sdk_color_114));

        // The circle's top edge sits at top, so the circle spans y from 0 to 2 * radius.
        canvas.drawCircle(mWidth / 2, top + radius, radius, paint);
    }

    /**
     * Draws the status dot below the day; a negative alpha keeps the color's own alpha.
     */
    private void drawPoint(Canvas canvas, int color, int alpha) {

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        if (alpha >= 0) {
            paint.setAlpha(alpha);
        }

        // The dot sits pointTop below the circle's bottom edge: with radius 55, pointTop 12 and
        // pointRadius 10 its centre is at 132 and its bottom at 142, inside a 150 px cell.
        canvas.drawCircle(mWidth / 2, top + radius + radius + pointTop + pointRadius, pointRadius, paint);
    }

    private void drawPoint(Canvas canvas, int color) {
        drawPoint(canvas, color, -1);
    }

    private void drawName(Canvas canvas, int color) {
        if (!Utils.isNullString(mTimeRuleName)) {
            String showText = "";
            // Only the first two UTF-16 chars are shown, which is all that fits under the day
            // number at 8 sp.
            if (mTimeRuleName.length() <= 2) {
                showText = mTimeRuleName;
            } else {
                showText = mTimeRuleName.substring(0, 2);
            }
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            int textSizeSp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, context.getResources().getDisplayMetrics());
            textPaint.setTextSize(textSizeSp);
            textPaint.setColor(color);

            float textWidth = textPaint.measureText(showText);
            float startX = (mWidth - textWidth)/2.0f;

            // textSizeSp / 3 is integer division before doubling: 24 px text gives 8 * 2 = 16, so
            // with radius 55 the baseline is 110 - 16 = 94, just inside the circle's bottom.
            canvas.drawText(showText, startX, top + radius * 2 - textBottom - textSizeSp / 3 * 2, textPaint);
        }
    }

    /**
     * Call this before decorate; the values only reach the screen when the bitmaps are
     * regenerated.
     */
    public void setMonthDayStatusDTO(MonthDayStatusDTO monthDayStatusDTO) {
        mMonthDayStatusDTO = monthDayStatusDTO;

        if (mMonthDayStatusDTO != null) {
            mPunchDate = mMonthDayStatusDTO.getPunchDate();
            mTimeRuleName = mMonthDayStatusDTO.getTimeRuleName();
            mTimeRuleId = mMonthDayStatusDTO.getTimeRuleId();
            mExceptionStatus = ExceptionStatus.fromCode(mMonthDayStatusDTO.getExceptionStatus());
            // A missing rule type leaves mPunchRuleType null, which makes both generators draw
            // only a centred day number.
            mPunchRuleType = mMonthDayStatusDTO.getRuleType() != null ? PunchRuleType.fromCode(mMonthDayStatusDTO.getRuleType().byteValue()) : null;
        } else {
            // A null DTO clears every derived field, so a reused decorator does not keep a
            // previous day's rule.
            mPunchDate = null;
            mTimeRuleName = null;
            mTimeRuleId = null;
            mExceptionStatus = null;
            mPunchRuleType = null;
        }
    }

    /**
     * Only its punch date and punch type are read, and only to decide whether a status dot is
     * drawn.
     */
    public void setGetPunchDayStatusResponse(GetPunchDayStatusResponse getPunchDayStatusResponse) {
        mGetPunchDayStatusResponse = getPunchDayStatusResponse;
    }

    /**
     * Retargets which day shouldDecorate matches and which date the bitmaps draw.
     */
    public void setCalendarDay(CalendarDay calendarDay) {
        mCalendarDay = calendarDay;
    }

    /**
     * Created once when the class loads and never updated, so "today" in both generators is the
     * date at class initialisation.
     */
    private static Calendar calendar = Calendar.getInstance();

    private Drawable generateSelector() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // Zero fade makes the switch between selected and normal images instant.
        stateListDrawable.setExitFadeDuration(0);
        Drawable selectedDrawable = generateSelectedDrawable();
        Drawable normalDrawable = generateNormalDrawable();
        // Checked and pressed both use the selected bitmap.
        stateListDrawable.addState(new int[] {android.R.attr.state_checked}, selectedDrawable);
        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, selectedDrawable);
        // StateListDrawable takes the first matching entry, so this empty state set must come last
        // as the fallback.
        stateListDrawable.addState(new int[] {}, normalDrawable);

        return stateListDrawable;
    }

    /**
     * 生成选中的Drawable
     */
    private Drawable generateSelectedDrawable() {

        // ARGB_4444 stores 16 bits per pixel, so colours and the 179 dot alpha are quantised to 4
        // bits per channel.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        drawSelectedCircle(canvas);

        Date currentDate = null;
        // This local int mDay is today's day of month and shadows the string field; the draw
        // methods still read the field.
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        Date drawDate = null;

        Date punchDate = null;

        // The deprecated Date(int, int, int) treats the year as an offset from 1900. Today, the
        // drawn day and the punch day are all built this way, so their ordering stays consistent.
        currentDate = new Date(mYear, mMonth, mDay);
        drawDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        // The response's punch date is truncated to its calendar day in the default time zone, so
        // only the day is compared with today.
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null) {
            Date calendarDate = new Date(mGetPunchDayStatusResponse.getPunchDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(calendarDate);
            punchDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        // Selected state: a filled circle with white text.
        if (mPunchRuleType != null) {

            switch (mPunchRuleType) {
                case GUDING:
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    // The status dot shows on past days (and on today once its punching is
                    // FINISH), as in PunchDefualtRecordDecorator, when the rule id is positive and
                    // an exception status is known. Other statuses draw no dot.
                    if (!(currentDate.getTime() <= drawDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null
                            || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                                // A dot needs a positive rule id; a null id or an id of 0 gets
                                // none.
                                if (mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {
                                    switch (mExceptionStatus) {
                                        case NORMAL:
                                            // 179 of 255 is about 70% opacity, so the normal dot
                                            // is a lighter shade of the circle colour.
                                            drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_114), 179);
                                            break;
                                        case EXCEPTION:
                                            drawPoint(canvas, context.getResources().getColor(R.color.sdk_color_071));
                                            break;
                                        default:
                                            break;
                                    }
                                }
                    }
                    break;
                case PAIBAN:
                    if (mTimeRuleId == null) {
                        // Overwrites the rule name with a fixed placeholder, and the change stays
                        // on the instance, so getPunchRuleName returns it afterwards.
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0) {
                        mTimeRuleName = "休息";
                    }

                    // Schedule rules draw the raised number plus the name, not the centred number.
                    drawDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    drawName(canvas, context.getResources().getColor(R.color.sdk_color_white));

                    // Example: tomorrow with no response passes every clause inside the negation,
                    // so no dot; yesterday fails the first clause, so a dot is drawn.
                    if (!(currentDate.getTime() <= drawDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null
                            || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                                if (mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {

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
                    }
                    break;
                default:
                    // Other rule types show just the centred number, with no name or dot.
                    drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
                    break;
            }
        } else{
            drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_white));
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        return bitmapDrawable;
    }

    /**
     * 生成普通的Drawable
     */
    private Drawable generateNormalDrawable() {

        // Normal state: no circle; only the text colour changes with the day.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        Date currentDate = null;
        Date drawDate = null;

        Date punchDate = null;

        currentDate = new Date(mYear, mMonth, mDay);
        drawDate = new Date(mCalendarDay.getYear(), mCalendarDay.getMonth(), mCalendarDay.getDay());
        if (mGetPunchDayStatusResponse != null && mGetPunchDayStatusResponse.getPunchDate() != null) {
            Date calendarDate = new Date(mGetPunchDayStatusResponse.getPunchDate());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(calendarDate);
            punchDate = new Date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        if (mPunchRuleType != null) {

            switch (mPunchRuleType) {
                case GUDING:
                    // Today is highlighted in the accent colour whatever the rule id.
                    if (mYear == mCalendarDay.getYear() && mMonth == mCalendarDay.getMonth() && mDay == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else if (mTimeRuleId != null && mTimeRuleId != 0) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    } else {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                    }
                    // The punch-type clause does not depend on which day is drawn, so a FINISH
                    // response lets the dot through for any day here.
                    if (!(currentDate.getTime() <= drawDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null
                            || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                                if (mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {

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
                    }

                    break;
                // Same placeholder rewrite as in the selected image; whichever bitmap is generated
                // first applies it.
                case PAIBAN:
                    if (mTimeRuleId == null) {
                        mTimeRuleName = "无";
                    } else if (mTimeRuleId == 0) {
                        mTimeRuleName = "休息";
                    }
                    // Today is highlighted in both number and name.
                    if (mYear == mCalendarDay.getYear() && mMonth == mCalendarDay.getMonth() && mDay == mCalendarDay.getDay()) {
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else if (mTimeRuleId != null && mTimeRuleId == 0) {
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_106));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_106));
                    } else {
                        // Other days, null ids included, draw the name lighter than the number.
                        drawDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                        drawName(canvas, context.getResources().getColor(R.color.sdk_color_gray_light));
                    }


                    if (!(currentDate.getTime() <= drawDate.getTime() && (punchDate == null || punchDate.getTime() <= currentDate.getTime())
                            && (mGetPunchDayStatusResponse == null || mGetPunchDayStatusResponse.getPunchType() == null
                            || mGetPunchDayStatusResponse.getPunchType() != PunchType.FINISH.getCode()))) {
                                if (mTimeRuleId != null && mTimeRuleId > 0 && mExceptionStatus != null) {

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
                    }
                    break;
                default:
                    // Without a rule-type match only today is distinguished.
                    if (mYear == mCalendarDay.getYear() && mMonth == mCalendarDay.getMonth() && mDay == mCalendarDay.getDay()) {
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendarDay.getDate());
                        drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
                    }

                    break;
            }
        } else {
            // Same as the default branch: with no rule type, no name or dot is ever drawn.
            if (mYear == mCalendarDay.getYear() && mMonth == mCalendarDay.getMonth() && mDay == mCalendarDay.getDay()) {
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_114));
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(mCalendarDay.getDate());
                drawCenterDay(canvas, context.getResources().getColor(R.color.sdk_color_gray_dark));
            }
        }

        // Each state gets its own freshly allocated bitmap of mWidth by mHeight.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        return bitmapDrawable;
    }

    public PunchRuleType getPunchRuleType() {
        return mPunchRuleType;
    }

    /**
     * After a schedule-rule draw this may return the placeholder instead of the DTO's name.
     */
    public String getPunchRuleName() {
        return mTimeRuleName;
    }

    public Long getTimeRuleId() {
        return mTimeRuleId;
    }

    public ExceptionStatus getExceptionStatus() {
        return mExceptionStatus;
    }
}
