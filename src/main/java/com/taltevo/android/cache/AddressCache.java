/*
 * Mirrors the server's address list for the signed-in user in a cache table reached through the
 * content provider. deleteOldThenInsertNew swaps the whole table for a new list. Each row keeps
 * the address id, status and workbench flag as columns for filtering, beside the full DTO as JSON.
 * Every reader goes through query, which rebuilds an AddressModel from the JSON column alone, so
 * the other columns serve only the where clauses.
 */
package com.taltevo.android.cache;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.tools.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's addresses, as the server listed them last.
 */
public class AddressCache {

    public static final String TABLE_NAME = "table_address";

    public static final String KEY_MAIN_ID = "_id";
    public static final String KEY_ADDRESS_ID = "address_id";
    public static final String KEY_STATUS = "status";
    public static final String KEY_WORKPLATFORM_FLAG = "workplatform_flag";
    public static final String KEY_JSON = "json";

    /**
     * Cursor indexes into PROJECTION; each must match its key's position there, since build reads
     * the JSON by _JSON.
     */
    public static final int _MAIN_ID = 0;
    public static final int _ADDRESS_ID = 1;
    public static final int _STATUS = 2;
    public static final int _WORKPLATFORM_FLAG = 3;
    public static final int _JSON = 4;

    public static final String SQL_CRATE_TABLE = "create table if not exists " + TABLE_NAME + " ("
            + "_id integer primary key autoincrement, "
            + "address_id bigint, "
            + "status integer, "
            + "workplatform_flag integer, "
            + "json text, "
            + "login_account bigint, "
            + "table_version integer); ";

    public static final String[] PROJECTION = new String[] {
            KEY_MAIN_ID,
            KEY_ADDRESS_ID,
            KEY_STATUS,
            KEY_WORKPLATFORM_FLAG,
            KEY_JSON,
    };

    /**
     * Both conditions must hold: the workbench flag is set and the member status is active. The
     * codes go in as strings because selection arguments are text.
     */
    private static final String WHERE_WORKBENCH_VALID = KEY_WORKPLATFORM_FLAG + " = ? AND " + KEY_STATUS + " = ?";
    private static final String[] ARGS_WORKBENCH_VALID = new String[] {
            String.valueOf(TrueOrFalseFlag.TRUE.getCode()), String.valueOf(GroupMemberStatus.ACTIVE.getCode())};

    /**
     * Rebuilds the model from the JSON column only. A null status or workbench flag becomes 0, and
     * null community infos become an empty list serialised as "[]", so the model carries no nulls
     * for these.
     */
    private static AddressModel build(Cursor cursor) {
        AddressDTO dto = GsonHelper.fromJson(cursor.getString(_JSON), AddressDTO.class);
        AddressModel model = new AddressModel();
        model.setId(dto.getId());
        model.setName(dto.getName());
        model.setAliasName(dto.getAliasName());
        model.setDisplayName(dto.getDisplayName());
        model.setStatus(dto.getStatus() == null ? 0 : dto.getStatus());
        model.setWorkplatformFlag(dto.getWorkplatformFlag() == null ? 0 : dto.getWorkplatformFlag());
        model.setCommunityInfoListJson(GsonHelper.toJson(dto.getCommunityInfos() == null ? new ArrayList<>() : dto.getCommunityInfos()));
        return model;
    }

    /**
     * A null list returns without touching the table, while an empty list still reaches replace
     * and so clears it.
     */
    public static void deleteOldThenInsertNew(Context context, List<AddressDTO> dtos) {
        if (dtos == null) {
            return;
        }
        ContentValues[] values = new ContentValues[dtos.size()];
        for (int i = 0; i < dtos.size(); i++) {
            AddressDTO dto = dtos.get(i);
            values[i] = new ContentValues();
            values[i].put(KEY_ADDRESS_ID, dto.getId());
            values[i].put(KEY_STATUS, dto.getStatus());
            values[i].put(KEY_WORKPLATFORM_FLAG, dto.getWorkplatformFlag());
            values[i].put(KEY_JSON, GsonHelper.toJson(dto));
        }
        // A null selection and null args make replace delete every row before inserting the new
        // ones, in one provider call.
        CacheUtil.replace(context, CacheProvider.CacheUri.ADDRESS, null, null, values);
    }

    public static List<AddressModel> getAll(Context context) {
        return query(context, null, null);
    }

    /**
     * If more rows share the id, the first the cursor returns wins; null when none matches.
     */
    public static AddressModel getAddressById(Context context, Long addressId) {
        List<AddressModel> models = query(context, KEY_ADDRESS_ID + " = ?", new String[] {String.valueOf(addressId)});
        return models.isEmpty() ? null : models.get(0);
    }

    /** The active addresses whose organisation has a workbench. */
    public static List<AddressModel> getSupportWorkBenchValidAddresses(Context context) {
        return query(context, WHERE_WORKBENCH_VALID, ARGS_WORKBENCH_VALID);
    }

    /**
     * Builds every matching model just to count them.
     */
    public static int getSupportWorkBenchValidAddressCount(Context context) {
        return getSupportWorkBenchValidAddresses(context).size();
    }

    /**
     * Always returns a list, empty when the cursor is null or has no rows; the cursor is closed in
     * finally even when build throws on a bad row.
     */
    private static List<AddressModel> query(Context context, String where, String[] args) {
        List<AddressModel> models = new ArrayList<>();
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = cr.query(CacheProvider.CacheUri.ADDRESS, PROJECTION, where, args, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    models.add(build(cursor));
                }
            }
        } finally {
            Utils.close(cursor);
        }
        return models;
    }
}
