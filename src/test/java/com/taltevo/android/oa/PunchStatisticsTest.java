package com.taltevo.android.oa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.AppSignIn;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.punch.activity.PunchStatusMemberActivity;
import com.taltevo.android.oa.punch.fragment.PunchStaticticsMonthFragment;
import com.taltevo.android.tools.DateUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The monthly attendance statistics of a department, as FragmentLaunch shows the screen, from the punches the server stores. */
@RunWith(RobolectricTestRunner.class)
public class PunchStatisticsTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    private static View withText(View root, String text) {
        for (TextView v : all(root, TextView.class, new ArrayList<>())) {
            if (text.equals(v.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void monthStatisticsFollowTheStoredPunches() {
        Context context = AppSignIn.demo();
        Bundle args = new Bundle();
        args.putLong("organizationId", 1000001);
        args.putLong("department_id", 1000001);
        args.putString("department_name", "Demo Property Services");
        Activity screen = Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.buildIntent(context, PunchStaticticsMonthFragment.class.getName(), args)).setup().get();
        TextView date = screen.findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        StandInRule.await(() -> DateUtils.changeDateStringCN1(System.currentTimeMillis()).equals(date.getText().toString()));

        // the month of the day the user came late (two days ago, in the server's stored punches)
        Calendar late = Calendar.getInstance();
        late.add(Calendar.DAY_OF_MONTH, -2);
        if (late.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            date.performClick();
            View content = screen.findViewById(android.R.id.content);
            List<NumberPicker> wheels = all(content, NumberPicker.class, new ArrayList<>());
            wheels.get(0).setValue(late.get(Calendar.YEAR));
            wheels.get(1).setValue(late.get(Calendar.MONTH) + 1);
            all(content, Button.class, new ArrayList<>()).get(0).performClick();
            StandInRule.await(() -> DateUtils.changeDateStringCN1(late.getTimeInMillis()).equals(date.getText().toString()));
        }

        View attendance = screen.findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        StandInRule.await(() -> {
            attendance.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            attendance.layout(0, 0, 480, attendance.getMeasuredHeight());
            return withText(attendance, "Late") != null;
        });
        View lateCell = (View) withText(attendance, "Late").getParent();
        assertEquals("1", ((TextView) lateCell.findViewById(R.id.tv_oa_punch_statistics_item_num)).getText().toString());
        lateCell.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(late.getTime()), started.getStringExtra("statisticsMonth"));
        Activity members = Robolectric.buildActivity(PunchStatusMemberActivity.class, started).setup().get();
        ListView list = members.findViewById(android.R.id.list);
        StandInRule.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Demo User", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("1 次", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }
}
