package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.cache.CommunityCache;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The address title on the main screen's toolbar opens the address switch dialog, which changes the current community. */
@RunWith(RobolectricTestRunner.class)
public class AddressSwitchDialogTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** The main screen once started, with the communities cached; answers the dialog its title opened. */
    private static Dialog openFromTitle(MainActivity main) {
        StandInRule.await(() -> main.getSupportFragmentManager().findFragmentByTag("data_initial") == null);
        assertEquals(Long.valueOf(240001L), CommunityHelper.getCommunityId());
        ListAllCommunitiesRequest list = new ListAllCommunitiesRequest(main);
        RestRequestManager.addRequest(list.call(), AddressSwitchDialogTest.class);
        StandInRule.await(() -> list.getRestState() == RestRequestBase.RestState.DONE);
        assertNotNull(CommunityCache.getCommunityModelById(main, 240002L));

        main.getSupportActionBar().getCustomView().performClick();
        StandInRule.await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String title(MainActivity main) {
        return ((TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.tv_addr)).getText().toString();
    }

    @Test
    public void pickingANearbyCommunityMakesItCurrent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openFromTitle(main);
        ListView others = (ListView) dialog.findViewById(R.id.list_other);
        ListAdapter adapter = others.getAdapter();
        View harbor = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, others);
            if ("Harbor Tech Park".equals(((TextView) row.findViewById(R.id.tv_addr)).getText().toString())) {
                harbor = row;
            }
        }
        assertNotNull(harbor);
        harbor.performClick();
        StandInRule.await(() -> true);
        assertEquals(Long.valueOf(240002L), CommunityHelper.getCommunityId());
        assertFalse(dialog.isShowing());
        assertEquals("Harbor Tech Park", title(main));
    }

    @Test
    public void aCommunityPickedFromMoreCommunitiesBecomesCurrent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = openFromTitle(main);
        dialog.findViewById(R.id.tv_more).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CommunitySwitchActivity.class.getName(), started.intent.getComponent().getClassName());
        CommunitySwitchActivity picker = Robolectric.buildActivity(CommunitySwitchActivity.class, started.intent).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.list_community);
        int harbor = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Harbor Tech Park".equals(list.getAdapter().getItem(i))) {
                harbor = i;
            }
        }
        list.performItemClick(null, harbor, harbor);

        shadowOf(main).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandInRule.await(() -> true);
        assertEquals(Long.valueOf(240002L), CommunityHelper.getCommunityId());
        assertEquals("Harbor Tech Park", title(main));
    }
}
