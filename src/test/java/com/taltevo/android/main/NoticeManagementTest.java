/*
 * Opens notice management from a signed-in main screen and checks the rows the server returns. The
 * dispatcher is expected to start the generic fragment host, naming the bulletin fragment's class
 * in an extra. The test then builds that host from the captured intent. Rows are read by asking
 * the adapter for a fresh view per position, so no layout pass is needed.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.AppSignIn;
import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.dispatcher.DispatchingController;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.bulletinmanage.fragment.BulletinManageFragment;
import com.taltevo.rest.launchpad.ActionType;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notice management (action 35) lists every notice the server holds, newest first, drafts marked. */
@RunWith(RobolectricTestRunner.class)
public class NoticeManagementTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Passing null as convertView makes the adapter inflate a new row on each call. Reading
     * several positions therefore never reuses one view.
     */
    private static String line(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theNoticesOfTheSceneShowWithTheirDatesAndTheDraftMarked() {
        MainActivity main = AppSignIn.demo();
        DispatchingController.forward(main, ActionType.NOTICE_MANAGERMENT.getCode(), "Notice management", null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BulletinManageFragment.class.getName(), started.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
        FragmentLaunch page = Robolectric.buildActivity(FragmentLaunch.class, started).setup().get();
        ListView list = page.findViewById(R.id.list);
        // The adapter is attached only after loading, hence the null check before counting three
        // rows.
        StandInRule.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("Draft: new year party", line(list, 0, android.R.id.text1));
        // A draft's second line is the draft string resource formatted with its time. A published
        // notice shows the bare time, as row 1 checks.
        assertEquals(page.getString(R.string.bulletin_manage_draft, "2026-12-03 09:00:00"), line(list, 0, android.R.id.text2));
        assertEquals("Lift maintenance next week", line(list, 1, android.R.id.text1));
        assertEquals("2026-12-02 09:00:00", line(list, 1, android.R.id.text2));
        assertEquals("Water off on Friday 9-12", line(list, 2, android.R.id.text1));
    }
}
