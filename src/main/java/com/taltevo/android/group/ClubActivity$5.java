package com.taltevo.android.group;

import com.taltevo.android.volley.vendor.RestRequestBase;

import org.jacoco.agent.rt.internal_14f7ee5.Offline;

/**
 * Holds a lookup table from RestState ordinals to small case numbers, used by switch statements
 * over RestState.
 */
class ClubActivity$5 {

    static final int[] $SwitchMap$com$taltevo$android$volley$vendor$RestRequestBase$RestState;
    private static transient boolean[] $jacocoData;

    private static boolean[] $jacocoInit() {
        boolean[] $jacocoData2 = $jacocoData;
        if ($jacocoData2 != null) {
            return $jacocoData2;
        }
        boolean[] $jacocoData3 = Offline.getProbes(-3717783421153239635L, "com/taltevo/android/group/ClubActivity$5", 8);
        $jacocoData = $jacocoData3;
        return $jacocoData3;
    }

    static {
        boolean[] $jacocoInit = $jacocoInit();
        // Sized from the current enum, so any state missing from the table maps to 0 and falls to
        // the default case.
        $SwitchMap$com$taltevo$android$volley$vendor$RestRequestBase$RestState = new int[RestRequestBase.RestState.values().length];
        // Each entry is set inside its own try block. If one constant no longer exists, the others
        // are still filled in.
        try {
            $jacocoInit[0] = true;
            // For example, RUNNING maps to 1, QUIT to 2 and DONE to 3, whatever their ordinals
            // are.
            $SwitchMap$com$taltevo$android$volley$vendor$RestRequestBase$RestState[RestRequestBase.RestState.RUNNING.ordinal()] = 1;
            $jacocoInit[1] = true;
        } catch (NoSuchFieldError e) {
            $jacocoInit[2] = true;
        }
        try {
            $SwitchMap$com$taltevo$android$volley$vendor$RestRequestBase$RestState[RestRequestBase.RestState.QUIT.ordinal()] = 2;
            $jacocoInit[3] = true;
        } catch (NoSuchFieldError e2) {
            $jacocoInit[4] = true;
        }
        try {
            $SwitchMap$com$taltevo$android$volley$vendor$RestRequestBase$RestState[RestRequestBase.RestState.DONE.ordinal()] = 3;
            $jacocoInit[5] = true;
        } catch (NoSuchFieldError e3) {
            $jacocoInit[6] = true;
        }
        $jacocoInit[7] = true;
    }
}
