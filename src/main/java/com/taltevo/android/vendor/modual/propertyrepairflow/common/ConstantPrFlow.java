package com.taltevo.android.vendor.modual.propertyrepairflow.common;

import com.taltevo.android.plugin.propertyrepair.common.ConstantPR;

/**
 * State shared by the repair-flow screens. The chosen task, owner, community and that community's
 * privileges are ConstantPR's own fields, so the plugin's task screens these screens open see
 * them; added here is the "file on someone's behalf" flow (its community and a newly typed
 * address).
 */
public class ConstantPrFlow extends ConstantPR {

    /**
     * Static for the process; NewtaskActivity clears it only after a successful submit.
     */
    public static boolean isInstead;
    public static boolean isInsteading;
    /**
     * 0 until set; NewtaskActivity uses it only while isInstead is true.
     */
    public static long insteadOwnId = 0;
    /**
     * Written by NewAddressActivity before it posts the typed address.
     */
    public static String newInsteadAddress;
    public static String newInsteadAddressExtra;
}
