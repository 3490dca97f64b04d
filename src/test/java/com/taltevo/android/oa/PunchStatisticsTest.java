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

import java.util.ArrayList;
import java.util.List;

/** The monthly attendance statistics of a department, as FragmentLaunch shows the screen. */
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
    public void monthStatisticsShowTheServersMonth() {
        Context context = AppSignIn.demo();
        Bundle args = new Bundle();
        args.putLong("organizationId", 1000001);
        args.putLong("department_id", 1000001);
        args.putString("department_name", "Demo Property Services");
        Activity screen = Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.buildIntent(context, PunchStaticticsMonthFragment.class.getName(), args)).setup().get();
        TextView date = screen.findViewById(R.id.tv_oa_punch_statistics_switcher_date);
        StandInRule.await(() -> DateUtils.changeDateStringCN1(System.currentTimeMillis()).equals(date.getText().toString()));

        // pick September 2018 in the month picker
        date.performClick();
        View content = screen.findViewById(android.R.id.content);
        List<NumberPicker> wheels = all(content, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(2018);
        wheels.get(1).setValue(9);
        all(content, Button.class, new ArrayList<>()).get(0).performClick();
        StandInRule.await(() -> "2018年09月".equals(date.getText().toString()));

        View attendance = screen.findViewById(R.id.rv_oa_punch_statistics_data_attendance);
        attendance.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        attendance.layout(0, 0, 480, attendance.getMeasuredHeight());
        View late = (View) withText(attendance, "Late").getParent();
        assertEquals("2", ((TextView) late.findViewById(R.id.tv_oa_punch_statistics_item_num)).getText().toString());
        late.performClick();
        Intent members = shadowOf(screen).getNextStartedActivity();
        assertEquals(PunchStatusMemberActivity.class.getName(), members.getComponent().getClassName());
        assertEquals("2018-09", members.getStringExtra("statisticsMonth"));
        assertEquals(1, members.getByteExtra("itemType", (byte) -1));
    }
}
