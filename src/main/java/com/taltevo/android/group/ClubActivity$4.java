package com.taltevo.android.group;

import android.database.DataSetObserver;

import org.jacoco.agent.rt.internal_14f7ee5.Offline;

/**
 * Observes the data set and notifies the activity whenever the data changes.
 */
class ClubActivity$4 extends DataSetObserver {
    private static transient boolean[] $jacocoData;
    final ClubActivity activity;

    ClubActivity$4(ClubActivity activity) {
        super();
        boolean[] probes = $jacocoInit();
        this.activity = activity;
        probes[0] = true;
    }

    @Override
    public void onChanged() {
        boolean[] probes = $jacocoInit();
        // Runs on each change notification, so the work done there should stay cheap and safe to
        // repeat.
        ClubActivity.access$200(this.activity);
        probes[1] = true;
    }

    @Override
    public void onInvalidated() {
        boolean[] probes = $jacocoInit();
        // Invalidation has no extra handling. Only the default behaviour runs.
        super.onInvalidated();
        probes[2] = true;
    }

    private static boolean[] $jacocoInit() {
        boolean[] probes = $jacocoData;
        if (probes == null) {
            probes = Offline.getProbes(1129297376146923787L, "com/taltevo/android/group/ClubActivity$4", 3);
            $jacocoData = probes;
        }
        return probes;
    }
}
