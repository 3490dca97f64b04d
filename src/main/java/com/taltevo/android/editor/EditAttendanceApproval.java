/*
 * Builds its view lazily in getView: optional header rows from addHeader, two date-time pickers,
 * and a duration label that the pickers' text watchers keep current. Subclasses plug in a rest
 * name through getRestName and setRestName, which getString and setText carry inside a
 * ComponentAttendanceValue JSON. A value given before the view exists waits in mPending until
 * getView applies it. checkValid, isEmpty and the title-size methods read the pickers, so getView
 * must have run first.
 */
package com.taltevo.android.editor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentAttendanceValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Attendance request item (business trip 2, going out 3, overtime 1, leave 0): a start and an end
 * date-time and the hours between them, sent as a ComponentAttendanceValue.
 */
public class EditAttendanceApproval extends EditView implements TextWatcher {
    /**
     * Indexed by mType, clamped to 0..3; the chosen name prefixes the duration hint.
     */
    private static final String[] NAMES = {"请假", "加班", "出差", "外出"};
    protected final String mTag;
    protected final int mType;
    private boolean mRequire;
    protected LinearLayout mView;
    private EditNewDateTimePicker mStart;
    private EditNewDateTimePicker mEnd;
    private TextView mTvDuration;
    /**
     * JSON handed to setText before the view existed; applied once, at the end of getView.
     */
    private String mPending;

    public EditAttendanceApproval(String tag, String tagName, int type, boolean require) {
        super(tagName);
        mTag = tag;
        mType = type;
        mRequire = require;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        if (mView == null) {
            mView = new LinearLayout(inflater.getContext());
            mView.setOrientation(LinearLayout.VERTICAL);
            addHeader(inflater, mView);
            // Out-of-range types are clamped: type 7 uses index 3, and type -1 uses index 0.
            String name = NAMES[Math.max(0, Math.min(mType, 3))];
            mStart = new EditNewDateTimePicker(0, null, "startTime", "开始时间", "请选择", "", mRequire);
            mEnd = new EditNewDateTimePicker(1, null, "endTime", "结束时间", "请选择", "", mRequire);
            mView.addView(mStart.getView(inflater, mView));
            mView.addView(mEnd.getView(inflater, mView));
            // Any change in either picker recomputes the duration label through afterTextChanged.
            mStart.getContentView().addTextChangedListener(this);
            mEnd.getContentView().addTextChangedListener(this);
            mTvDuration = new TextView(inflater.getContext());
            mTvDuration.setHint(name + "时长(小时)");
            mView.addView(mTvDuration);
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
            if (mPending != null) setText(mPending);
        }
        return mView;
    }

    /** Rows shown above the time range (a leave type for leave requests). */
    protected void addHeader(LayoutInflater inflater, ViewGroup container) {
    }

    protected String getRestName() {
        return null;
    }

    protected void setRestName(String name) {
    }

    /** Hours from start to end, rounded to a half hour; null until both are set and in order. */
    public Double getDuration() {
        try {
            // Both picker texts must follow this pattern; text in any other form makes parse
            // throw, and the result is null.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            long ms = f.parse(mEnd.getString()).getTime() - f.parse(mStart.getString()).getTime();
            // For example, 09:00 to 11:40 is 9,600,000 ms, which divided by 1,800,000 ms per half
            // hour is 5.33, rounds to 5 and gives 2.5 hours; an end equal to or before the start
            // gives null.
            return ms <= 0 ? null : Math.round(ms / 1800000d) / 2d;
        } catch (ParseException | NullPointerException e) {
            // A null picker text, or pickers not built yet, ends here as a NullPointerException
            // and gives null.
            return null;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        Double d = getDuration();
        // When there is no valid duration, the label is cleared.
        mTvDuration.setText(d == null ? "" : String.valueOf(d));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public String getTag() {
        return mTag;
    }

    /** Restores a value written by getString. */
    public void setText(String json) {
        if (mView == null) {
            mPending = json;
            return;
        }
        ComponentAttendanceValue v = GsonHelper.fromJson(json, ComponentAttendanceValue.class);
        if (v == null) return;
        mStart.setText(v.getStartTime());
        mEnd.setText(v.getEndTime());
        setRestName(v.getRestName());
    }

    @Override
    public String getString() {
        ComponentAttendanceValue v = new ComponentAttendanceValue();
        v.setRestName(getRestName());
        v.setStartTime(mStart == null ? null : mStart.getString());
        v.setEndTime(mEnd == null ? null : mEnd.getString());
        // Without a built view getDuration is skipped, and the duration is sent as null.
        v.setDuration(mStart == null ? null : getDuration());
        return GsonHelper.toJson(v);
    }

    @Override
    public boolean checkValid() {
        // A hidden item cannot be filled in, so it is not checked.
        if (!visibility) return true;
        if (!mStart.checkValid() || !mEnd.checkValid()) return false;
        // Both times filled in but out of order shows the toast and fails; an empty time is left
        // to the pickers' own checks.
        if (!TextUtils.isEmpty(mStart.getString()) && !TextUtils.isEmpty(mEnd.getString()) && getDuration() == null) {
            ToastManager.showToastShort(TaltevoApp.getContext(), "结束时间须晚于开始时间");
            return false;
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Empty only when both pickers are empty; one set time makes the item non-empty.
        return mStart.isEmpty() && mEnd.isEmpty();
    }

    @Override
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getTitleSize() {
        // Reports the larger of the two pickers' title sizes; setTitleSize applies one size to
        // both.
        return Math.max(mStart.getTitleSize(), mEnd.getTitleSize());
    }

    @Override
    public void setTitleSize(int size) {
        mStart.setTitleSize(size);
        mEnd.setTitleSize(size);
    }
}
