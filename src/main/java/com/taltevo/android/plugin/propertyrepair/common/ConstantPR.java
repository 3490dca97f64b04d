/*
 * Process-wide static state; each task list fragment stores the tapped task's id, owner id and
 * owner type here.
 */
package com.taltevo.android.plugin.propertyrepair.common;

import java.util.List;

public class ConstantPR {

    public static long chooseTaskId = 0 ;
    public static long chooseOwerId = 0 ;
    public static long chooseCommunityId = 0 ;
    public static String chooseOwnerType ;
    public static List<String> permissionsList ;


}
