/*
 * Keeps the organisation address the workbench shows as JSON in a private preferences file and
 * tells registered listeners when the current organisation's id changes. setCurrent only accepts
 * an address whose id appears in AddressCache's workbench-capable list. getCurrent and getOrgId
 * read the stored JSON back on every call.
 */
package com.taltevo.android.modual.workbench;

import android.content.Context;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The organisation address the workbench shows, kept as JSON in its own preferences file;
 * listeners hear when it changes.
 */
public class WorkbenchHelper {

    public interface OnOrganizationChangedListener {
        void onOrganizationChanged();
    }

    private static final String SANDBOX = "shared_workbench";
    private static final String KEY = "current_organization";

    /**
     * The weak keys mean this map does not keep a listener alive on its own. Registering the same
     * listener twice keeps a single entry.
     */
    private static final WeakHashMap<OnOrganizationChangedListener, Void> sListeners = new WeakHashMap<>();

    public static AddressModel getCurrent() {
        String json = TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(KEY, "");
        return GsonHelper.fromJson(json, AddressModel.class);
    }

    public static Long getOrgId() {
        AddressModel current = getCurrent();
        return current == null ? null : current.getId();
    }

    /** An address whose organisation has no workbench (a home) leaves the current one; null clears it. */
    public static void setCurrent(AddressModel model) {
        // Rejected addresses leave the stored value untouched and notify no one. Null always
        // passes this check and clears the stored value.
        if (model != null && !hasWorkbench(model.getId())) {
            return;
        }
        Long oldId = getOrgId();
        TaltevoApp.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).edit()
                .putString(KEY, model == null ? "" : GsonHelper.toJson(model)).apply();
        Long newId = model == null ? null : model.getId();
        // Listeners run only when the id differs: null to null, or the same id with changed
        // fields, is saved silently. For example, switching from id 5 to id 7 notifies, and 5 to 5
        // does not.
        if (oldId == null ? newId != null : !oldId.equals(newId)) {
            // Iteration runs over a copy of the keys, so a listener that registers another
            // listener during the callback does not disturb the loop.
            for (OnOrganizationChangedListener listener : new ArrayList<>(sListeners.keySet())) {
                listener.onOrganizationChanged();
            }
        }
    }

    private static boolean hasWorkbench(Long id) {
        for (AddressModel address : AddressCache.getSupportWorkBenchValidAddresses(TaltevoApp.getContext())) {
            if (address.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static void addOrganizationListener(OnOrganizationChangedListener listener) {
        sListeners.put(listener, null);
    }
}
