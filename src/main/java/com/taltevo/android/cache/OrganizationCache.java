package com.taltevo.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation tree the server last listed, one row per organisation (key: its id) with its
 * subtree as JSON, so any department can be looked up by id.
 */
public class OrganizationCache {

    private static final String KEY_API_KEY = "api_key";
    private static final String KEY_JSON = "json";

    /** Replaces the cached tree with the one under root. */
    public static void update(Context context, OrganizationDTO root) {
        // The whole table is replaced by the new tree. A null root adds no rows, so the table is
        // cleared.
        List<ContentValues> rows = new ArrayList<>();
        flatten(root, rows);
        CacheUtil.replace(context, CacheProvider.CacheUri.ORGANIZATION_CACHE,
                null, null, rows.toArray(new ContentValues[0]));
    }

    /**
     * Pre-order: a node before its children. Each row's JSON holds that node's full subtree, so
     * for root → dept → team the team's JSON is stored three times.
     */
    private static void flatten(OrganizationDTO organization, List<ContentValues> rows) {
        if (organization == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The id as text is the row key; a null id becomes "null". query converts its long id the
        // same way.
        values.put(KEY_API_KEY, String.valueOf(organization.getId()));
        values.put(KEY_JSON, GsonHelper.toJson(organization));
        rows.add(values);
        if (organization.getChildrens() != null) {
            for (OrganizationDTO child : organization.getChildrens()) {
                flatten(child, rows);
            }
        }
    }

    /** The cached organisation with this id, with its subtree; null when not cached. */
    public static OrganizationDTO query(Context context, long organizationId) {
        Cursor cursor = null;
        try {
            // If an id repeats in the tree, the first row, in pre-order, wins.
            cursor = context.getContentResolver().query(CacheProvider.CacheUri.ORGANIZATION_CACHE, new String[] {KEY_JSON},
                    KEY_API_KEY + " = ?", new String[] {String.valueOf(organizationId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return GsonHelper.fromJson(cursor.getString(0), OrganizationDTO.class);
            }
        } finally {
            Utils.close(cursor);
        }
        return null;
    }
}
