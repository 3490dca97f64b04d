package com.taltevo.android.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.StandInRule;
import com.taltevo.android.modual.business.activity.AppManagementActivity;
import com.taltevo.android.vendor.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** App management (route launcher/app-store): adding and hiding apps changes the launchpad. */
@RunWith(RobolectricTestRunner.class)
public class AppManagementTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /** Lays the screen out, so lists and grids create their rows. */
    private static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** The shown TextView with the text, also among a ListView's rows. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View found = find(list.getAdapter().getView(i, null, list), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the add/hide mark of the app cell with the label. */
    private static void tapMark(AppManagementActivity store, String label) {
        View cell = (View) find(laidOut(store.getWindow().getDecorView()), label).getParent();
        cell.findViewById(R.id.layout_addable).performClick();
    }

    @Test
    public void addingAndHidingAnAppChangesWhatTheLaunchpadShows() {
        MainActivity main = MainScreenTest.signInToMain();
        View page = (View) main.getMainFragment().getView().findViewById(R.id.launchpad_layout_view).getParent();
        StandInRule.await(() -> find(page, "Parking") != null);
        assertTrue(find(page, "Visitors") == null);

        Intent intent = new Intent(main, AppManagementActivity.class).putExtra("itemGroup", "Default").putExtra("displayName", "Apps");
        ActivityController<AppManagementActivity> controller = Robolectric.buildActivity(AppManagementActivity.class, intent).setup();
        AppManagementActivity store = controller.get();
        StandInRule.await(() -> find(laidOut(store.getWindow().getDecorView()), "Visitors") != null);
        assertTrue(shadowOf(store).clickMenuItem(R.id.menu_manage));
        tapMark(store, "Visitors");
        StandInRule.await(() -> standIn.server.calls().contains("/ui/launchpad/addLaunchPadItemByScene"));
        tapMark(store, "Parking");
        StandInRule.await(() -> standIn.server.calls().contains("/ui/launchpad/deleteLaunchPadItemByScene"));
        controller.pause().stop().destroy();

        StandInRule.await(() -> find(page, "Visitors") != null && find(page, "Parking") == null);
        assertNotNull(find(page, "Repairs"));
    }
}
