/*
 * Maps launchpad action type codes, mostly taken from ActionType, to the FragmentActionBase
 * subclass that renders each one. FragmentActionController calls fromCode with an action's byte
 * and instantiates the class from getClazz. Some classes serve several codes: FragmentActionClub
 * covers LIST_GROUPS and GUILD_GROUP, and FragmentActionWebView covers both URL types. Lookup is a
 * linear scan in declaration order, so the first constant with a matching code wins.
 */
package com.taltevo.android.vendor.modual.associationindex;

import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionActivitiesTab;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionBase;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionClub;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionInfoFlow;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionLaunchPad;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionResourceReservation;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionServiceAlliance;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionUnSupport;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionWebView;
import com.taltevo.rest.launchpad.ActionType;

public enum FragmentActionMapping {
    /**
     * Uses the literal -1 rather than an ActionType code, so fromCode((byte) -1) resolves to this
     * entry, which is the same class the controller uses for its fallback.
     */
    UNSUPPORT((byte) -1, FragmentActionUnSupport.class),
    ACTIVITY(ActionType.ACTIVITY.getCode(), FragmentActionActivitiesTab.class),
    POST_LIST(ActionType.POST_LIST.getCode(), FragmentActionInfoFlow.class),
    LIST_GROUPS(ActionType.LIST_GROUPS.getCode(), FragmentActionClub.class),
    GUILD_GROUP(ActionType.GUILD.getCode(), FragmentActionClub.class),
    LAUNCHPAD(ActionType.NAVIGATION.getCode(), FragmentActionLaunchPad.class),
    SERVICEALLIANCE(ActionType.SERVICEALLIANCE.getCode(), FragmentActionServiceAlliance.class),
    RESOURCE_RESERVATION(ActionType.RENTAL.getCode(), FragmentActionResourceReservation.class),
    OFFICIAL_URL(ActionType.OFFICIAL_URL.getCode(), FragmentActionWebView.class),
    THIRDPART_URL(ActionType.THIRDPART_URL.getCode(), FragmentActionWebView.class),
    ;

    /**
     * Fixed at construction; fromCode compares against this value.
     */
    private byte code;
    private Class<? extends FragmentActionBase> clazz;

    FragmentActionMapping(byte code, Class<? extends FragmentActionBase> clazz) {
        this.code = code;
        this.clazz = clazz;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Takes a boxed Byte, so the controller's primitive byte is autoboxed on the way in. A null
     * code, or a code matching no constant, returns null, and the caller treats that as
     * unsupported.
     */
    public static FragmentActionMapping fromCode(Byte code) {
        if (code != null) {
            for(FragmentActionMapping flag : FragmentActionMapping.values()) {
                // Compares unboxed byte values, so equal codes match even when they are different
                // Byte objects.
                if (flag.getCode() == code.byteValue()) {
                    return flag;
                }
            }
        }
        return null;
    }

    public Class<? extends FragmentActionBase> getClazz() {
        return clazz;
    }
}
