/*
 * Shows one day's punch records as a vertical timeline in a list, one row per PunchLogDTO. getView
 * inflates a row or reuses a recycled one, getHolder attaches a ViewHolder to that row through its
 * view tag, and the holder's bindView writes the time label. It also sets the dot colour, the text
 * colour and whether the connecting line shows, based on where the row sits relative to
 * getCount(). The adapter reads the caller's list in place, so changes to that list show up on the
 * next getCount or getView call.
 */
package com.taltevo.android.vendor.modual.punch.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.techpark.punch.PunchLogDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class PunchDateAttendAdapter extends BaseAdapter {

    private List<PunchLogDTO> punchLogs;
    /**
     * One formatter serves every row. HH is a 24-hour clock, so a 14:30 punch reads "14:30", and
     * bindView adds the AM or PM word separately.
     */
    private final static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);

    public PunchDateAttendAdapter(List<PunchLogDTO> punchLogs) {
        // The list is kept by reference, not copied, and a null list makes getCount throw.
        this.punchLogs = punchLogs;
    }

    @Override
    public int getCount() {
        return punchLogs.size();
    }

    @Override
    public Object getItem(int position) {
        // getPunchLog returns the same DTO without needing a cast.
        return getPunchLog(position);
    }

    public PunchLogDTO getPunchLog(int position) {
        return punchLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable id of their own, so the position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            // A non-null convertView is a recycled row. Passing attachToRoot false leaves adding
            // the row to the ListView itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_punch_date_attend, parent, false);
        }

        // A recycled row already carries its holder in its tag, so the findViewById calls and the
        // drawable mutate run once per row view, not on every bind.
        ViewHolder viewHolder = getHolder(convertView);
        PunchLogDTO punchLog = getPunchLog(position);
        viewHolder.bindView(parent.getContext(), position, punchLog);
        return convertView;
    }

    public ViewHolder getHolder(View convertView) {
        // The tag is null on a freshly inflated row, and any tag of another type would fail this
        // cast.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (null == viewHolder) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    class ViewHolder {
        ImageView timeLineIcon;
        GradientDrawable iconBackground;
        View bottomLine;
        TextView punchTime;
        /**
         * Reused on every bind to read the AM/PM field of the punch time without creating a
         * calendar for each row.
         */
        GregorianCalendar gregorianCalendar;

        private ViewHolder(View convertView) {
            timeLineIcon = (ImageView) convertView.findViewById(R.id.time_line_icon);
            bottomLine = convertView.findViewById(R.id.bottom_line);
            punchTime = (TextView) convertView.findViewById(R.id.punch_time);
            gregorianCalendar = new GregorianCalendar();
            // The row recolours this background drawable in place, so it is mutated to give each
            // row its own colour state.
            iconBackground = (GradientDrawable) timeLineIcon.getBackground().mutate();
        }

        public void bindView(Context context, int position, PunchLogDTO punchLog) {
            // 打卡时间
            gregorianCalendar.setTimeInMillis(punchLog.getPunchTime());
            // Both this calendar and the formatter work in the default time zone, so a punch at
            // 09:05 gets the AM string and one at 21:05 gets the PM string with "21:05".
            if (gregorianCalendar.get(Calendar.AM_PM) == Calendar.AM) {
                punchTime.setText(context.getString(R.string.punch_record_time, context.getString(R.string.AM), sdf.format(punchLog.getPunchTime())));
            } else {
                punchTime.setText(context.getString(R.string.punch_record_time, context.getString(R.string.PM), sdf.format(punchLog.getPunchTime())));
            }

            // 设置点的颜色，虚线的位置
            if (PunchDateAttendAdapter.this.getCount() == 1) {
                // A single record is both first and last, so it takes the first row's colours and
                // hides the line below it, since no row follows.
                iconBackground.setColor(ContextCompat.getColor(context, R.color.sdk_color_020));
                punchTime.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light));
                bottomLine.setVisibility(View.INVISIBLE);
            } else if (PunchDateAttendAdapter.this.getCount() == 1) {
            } else {
                // Example with three records: row 0 takes colour 020 and black_light text with the
                // line shown, row 1 takes the middle branch, and row 2 takes the last branch with
                // the line hidden.
                if (position == 0) {
                    iconBackground.setColor(ContextCompat.getColor(context, R.color.sdk_color_020));
                    punchTime.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_black_light));
                    bottomLine.setVisibility(View.VISIBLE);
                } else if (position == PunchDateAttendAdapter.this.getCount() - 1) {
                    // The last row hides its bottom line so the timeline stops at its dot.
                    iconBackground.setColor(ContextCompat.getColor(context, R.color.sdk_color_006));
                    punchTime.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_dark));
                    bottomLine.setVisibility(View.INVISIBLE);
                } else {
                    // Every branch sets all three properties because a recycled row view can move
                    // from one position to another.
                    iconBackground.setColor(ContextCompat.getColor(context, R.color.sdk_color_006));
                    punchTime.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_dark));
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
