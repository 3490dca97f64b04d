/*
 * Builds the Fragment for an action from its byte type code. It looks the code up in
 * FragmentActionMapping and reflectively creates the mapped FragmentActionBase subclass with the
 * name, type and JSON. That object then produces the fragment via newInstance(delayLoad). An
 * unknown code, a mapping with no class, or any exception while constructing falls back to
 * FragmentActionUnSupport with the same arguments.
 */
package com.taltevo.android.vendor.modual.associationindex;

import android.support.v4.app.Fragment;

import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionBase;
import com.taltevo.android.vendor.modual.associationindex.actions.FragmentActionUnSupport;

import java.lang.reflect.Constructor;

public class FragmentActionController {

    public static Fragment newInstance(String actionName, byte actionType, String actionJson, boolean delayLoad) {
        FragmentActionMapping destMapping = FragmentActionMapping.fromCode(actionType);
        if (destMapping != null) {
            Class<? extends FragmentActionBase> clazz = destMapping.getClazz();
            if (clazz != null) {
                try {
                    // The mapped class must have a public (String, byte, String) constructor;
                    // without one getConstructor throws, the catch logs it, and control drops to
                    // the unsupported fallback.
                    Constructor clazzConstructor = clazz.getConstructor(String.class, byte.class, String.class);
                    FragmentActionBase fragmentAction = (FragmentActionBase) clazzConstructor.newInstance(actionName, actionType, actionJson);
                    return fragmentAction.newInstance(delayLoad);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached for every failure path above, so callers always get a non-null result from
        // FragmentActionUnSupport.newInstance.
        FragmentActionUnSupport unSupport = new FragmentActionUnSupport(actionName, actionType, actionJson);
        return unSupport.newInstance(delayLoad);
    }
}
