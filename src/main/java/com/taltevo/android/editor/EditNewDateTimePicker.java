/*
 * A form field that shows a title and a date, date-and-time or time value picked through the
 * platform dialogs, and returns that text for validation and draft storage. getView inflates the
 * layout once and caches it. A tap on the row hides the soft keyboard and opens the dialog chosen
 * by timeType, and the picked value is written as zero-padded text into the content view. Every
 * other member that reads or writes the value goes through that content view. checkValid, isEmpty
 * and the title-size methods use the views without a null check, so they need getView to have run
 * first.
 */
package com.taltevo.android.editor;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;

import java.util.Calendar;

public class EditNewDateTimePicker extends EditView implements TextWatcher {
    private View mView;
    private TextView mTvTitle;
    private TextView mTvContent;
    public String mTitle;
    public String mContent;
    public String mHint;
    public boolean mIsRequire;
    /**
     * Pickers open preset to the moment this object was created; the calendar is never updated
     * from a picked value or from the text shown.
     */
    private Calendar calendar = Calendar.getInstance();
    private String tag;
    private String tagName;
    private TimeType timeType;

    public enum TimeType {
        DATE,
        DATE_TIME,
        TIME
    }

    /**
     * Defaults the picker mode to DATE_TIME.
     */
    public EditNewDateTimePicker(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire) {
        this(id, tag, tagName, title, hint, content, isRequire, TimeType.DATE_TIME);
    }

    public EditNewDateTimePicker(int id, String tag, String tagName, String title, String hint, String content, boolean isRequire, TimeType timeType) {
        super(tagName);
        this.id = id;
        this.tag = tag;
        this.tagName = tagName;
        mTitle = title;
        mContent = content;
        mHint = hint;
        mIsRequire = isRequire;
        this.timeType = timeType;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup mRootView) {
        // Only the first call builds the view; later calls return the cached view and ignore their
        // inflater and root.
        if (mView == null) {
            mView = inflater.inflate(R.layout.topic_editer_new_date_time_picker, mRootView, false);
            mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
            mTvContent = (TextView) mView.findViewById(R.id.tv_edit_text_content);

            mTvTitle.setText(mTitle);
            // Empty initial content leaves the text blank so the hint, if any, shows instead.
            if (!TextUtils.isEmpty(mContent)) {
                mTvContent.setText(mContent);
            }

            if (!Utils.isNullString(mHint)) {
                mTvContent.setHint(mHint);
            }

            mView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Hides any open soft keyboard before the picker dialog is shown.
                    mTvContent.requestFocus();
                    InputMethodManager manager = ((InputMethodManager) mView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (manager != null && manager.isActive()) {
                        manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // timeType is read at tap time, so a later setTimeType call affects the next
                    // tap even after the view exists.
                    switch (timeType) {
                        case DATE:
                            new DatePickerDialog(mView.getContext(), new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                    // DatePicker months are zero-based, hence the +1; for example,
                                    // month index 0 and day 5 give year-01-05.
                                    mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth));
                                }
                            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                            break;
                        case DATE_TIME:
                            DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {
                                    // The time dialog opens only while the date picker view is
                                    // still displayed; otherwise nothing is written and the text
                                    // keeps its old value.
                                    if (view.isShown()) {
                                        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                                // Joins the date captured from the first dialog with
                                                // the chosen time, for example hour 9 and minute 30
                                                // giving year-MM-DD 09:30.
                                                mTvContent.setText(year + "-" + formatTime(monthOfYear + 1) + "-" + formatTime(dayOfMonth) + " " + formatTime(hourOfDay) + ":" + formatTime(minute));
                                            }
                                        };
                                        // The final true selects the 24-hour picker, matching the
                                        // HH:mm text written above.
                                        new TimePickerDialog(mView.getContext(), timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                                    }

                                }
                            };
                            new DatePickerDialog(mView.getContext(), dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                            break;
                        case TIME:
                            new TimePickerDialog(mView.getContext(), new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                    mTvContent.setText(formatTime(hourOfDay) + ":" + formatTime(minute));
                                }
                            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                            break;
                    }

                }
            });
            // All three watcher callbacks below are empty, so registering this listener has no
            // visible effect.
            mTvContent.addTextChangedListener(this);
            // Applies the visibility flag held by the base class at the moment the view is built.
            mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }

        return mView;
    }

    /**
     * Pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    public static String formatTime(int time) {
        if (time > 9) {
            return "" + time;
        } else {
            return "0" + "" + time;
        }
    }


    /**
     * Stores the flag in the base class and mirrors it onto the view if the view exists; before
     * that, getView applies it when building.
     */
    public void setVisibility(boolean visibility) {
        super.setVisibility(visibility);
        if (mView != null) {
            mView.setVisibility(this.visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public String getString() {
        // Returns the text untrimmed, or "" before the view exists.
        return mTvContent != null ? mTvContent.getText().toString() : "";
    }

    @Override
    public boolean checkValid() {
        // Only required fields are checked; trimming makes whitespace-only text count as empty,
        // and the toast text is the shown title plus a fixed suffix.
        boolean isValid = true;
        if (mIsRequire) {
            String tipTitle = mTvTitle.getText().toString();
            String content = mTvContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastManager.showToastShort(TaltevoApp.getContext(), tipTitle + "必填");
                isValid = false;
            }

        }
        return isValid;
    }

    public boolean isEmpty() {
        // A hidden or gone field counts as empty whatever its text.
        if (mView.getVisibility() == View.VISIBLE) {
            String content = mTvContent.getText().toString();
            return Utils.isNullString(content);
        }

        return true;
    }

    public TextView getContentView() {
        return mTvContent;
    }

    @Override
    public void useDraft(String draftKey, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // Reads the slot keyed by the hash of draftKey plus tagName; a missing entry yields
            // null.
            mTvContent.setText(draft.get((draftKey + tagName).hashCode()));
        }
    }

    @Override
    public void saveDraft(String draftKey, SparseArray<String> draft) {
        if (mTvContent != null && tagName != null) {
            // Fields with the same tagName under one draftKey share one slot, so the last one
            // saved wins.
            draft.put((draftKey + tagName).hashCode(), mTvContent.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public String getTag() {
        return tag;
    }


    /**
     * Null content is ignored, and nothing happens before the view exists; mContent is not
     * updated.
     */
    public void setText(String content) {
        if (content != null && mTvContent != null) {
            mTvContent.setText(content);
        }
    }

    public TimeType getTimeType() {
        return timeType;
    }

    public void setTimeType(TimeType timeType) {
        this.timeType = timeType;
    }

    public void setRequire(boolean require) {
        mIsRequire = require;
    }

    @Override
    public int getTitleSize() {
        // Counts characters of the trimmed title text.
        String str = mTvTitle.getText().toString().trim();
        return str.length();
    }

    @Override
    public void setTitleSize(int emptySize) {
        // Caps the title width at emptySize ems and ends longer titles with an ellipsis.
        mTvTitle.setMaxEms(emptySize);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }
}
