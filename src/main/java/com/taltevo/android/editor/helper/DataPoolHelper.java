/*
 * Process-wide registry of DataPool objects, one per screen key, created on first use and dropped
 * by unRegister.
 */
package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.HashMap;
import java.util.Map;

/**
 * The data pools of the open screens, keyed by the screen's key (its toString()).
 */
public class DataPoolHelper {
    private static final Map<String, DataPool> sPools = new HashMap<>();

    /**
     * Lookup and creation are synchronized, so two callers with a new key get the same pool.
     */
    public static synchronized DataPool register(String key) {
        DataPool pool = sPools.get(key);
        if (pool == null) {
            pool = new DataPool();
            sPools.put(key, pool);
        }
        return pool;
    }

    public static synchronized void unRegister(String key) {
        sPools.remove(key);
    }

    /**
     * Both helpers go through register, so they recreate an empty pool for a key that was
     * unregistered.
     */
    public static void putData(String key, String name, EditNumberInput input) {
        register(key).putData(name, input);
    }

    public static void notifyChange(String key, String name) {
        register(key).notifyChange(name);
    }
}
