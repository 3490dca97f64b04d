package com.taltevo.android.group;

import android.view.View;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.jacoco.agent.rt.internal_14f7ee5.Offline;

/**
 * Routes clicks from the club screen's buttons. MildClickListener is the base class the taps pass
 * through.
 */
class ClubActivity$3 extends MildClickListener {
    private static transient boolean[] $jacocoData;
    final ClubActivity activity;

    ClubActivity$3(ClubActivity activity) {
        super();
        boolean[] probes = $jacocoInit();
        this.activity = activity;
        probes[0] = true;
    }

    @Override
    public void onMildClick(View v) {
        boolean[] probes = $jacocoInit();
        switch (v.getId()) {
            // Tapping the empty-state container leads to the same full club list as "search more".
            case R.id.empty_club_container:
                AllClubActivity.actionActivity(this.activity);
                probes[7] = true;
                break;
            case R.id.tv_my_club:
                MyClubActivity.actionActivity(this.activity);
                probes[5] = true;
                break;
            case R.id.tv_new_public_group:
                // Creating a club needs both AUTH and SERVICE access. If verify fails, nothing
                // opens here.
                if (!AccessController.verify(this.activity, new Access[]{Access.AUTH, Access.SERVICE})) {
                    probes[2] = true;
                    break;
                } else {
                    probes[3] = true;
                    CreateClubActivity.actionActivity(this.activity);
                    probes[4] = true;
                    break;
                }
            case R.id.tv_search_more:
                AllClubActivity.actionActivity(this.activity);
                probes[6] = true;
                break;
            default:
                // Clicks from views not listed above are ignored.
                probes[1] = true;
                break;
        }
        // This probe records the common exit from every branch of the switch.
        probes[8] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(-6527817435243228350L, "com/taltevo/android/group/ClubActivity$3", 9);
            $jacocoData = probes;
        }
        return probes;
    }
}
