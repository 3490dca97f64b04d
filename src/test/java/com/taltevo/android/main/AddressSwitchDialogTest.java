package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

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
import com.taltevo.android.vendor.main.view.AddressSwitchDialog;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The address switch dialog changes the current community. */
@RunWith(RobolectricTestRunner.class)
public class AddressSwitchDialogTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    @Test
    public void pickingAnotherCommunityMakesItCurrent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInRule.await(() -> main.getSupportFragmentManager().findFragmentByTag("data_initial") == null);
        assertEquals(Long.valueOf(240001L), CommunityHelper.getCommunityId());
        ListAllCommunitiesRequest list = new ListAllCommunitiesRequest(main);
        RestRequestManager.addRequest(list.call(), this);
        StandInRule.await(() -> list.getRestState() == RestRequestBase.RestState.DONE);
        assertNotNull(CommunityCache.getCommunityModelById(main, 240002L));

        AddressSwitchDialog dialog = new AddressSwitchDialog(main);
        dialog.show();
        StandInRule.await(() -> true);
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
    }
}
