/*
 * Exposes a set of SQLite cache tables through one content provider, mapping each content URI to a
 * table by its position in a static list. A static block registers each list entry twice in a
 * UriMatcher. The match code divided by two gives the list index, and its parity tells whole-table
 * access from single-row access. Queries, updates and deletes are narrowed to rows whose
 * login_account equals the uid from LocalPreferences, and every write path stamps that uid and a
 * table_version into the rows it writes. Writes run in a transaction on the database from
 * CacheDBHelper and notify content observers afterwards. call() with FUNCTION_CACHE replaces a
 * filtered set of rows with new ones in one transaction.
 */
package com.taltevo.android.cache.provider;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taltevo.android.preferences.LocalPreferences;

import java.util.ArrayList;

/**
 * A provider instance gets its database helper in onCreate, and every data method below reads and
 * writes through that helper.
 */
public class CacheProvider extends ContentProvider {

    /**
     * Every CacheUri constant is this prefix plus one path segment, so all of them share one
     * authority; the matcher keys on that authority and the last segment.
     */
    private static final String URI_HEAD = "content://com.taltevo.android.gdwg.phoenix.cacheprovider/";
    /**
     * Assigned in onCreate; the query and write methods dereference it, so they rely on onCreate
     * having run first.
     */
    private CacheDBHelper cacheDBHelper;

    /**
     * Each entry's index is baked into its two match codes (2i and 2i+1), so code decoding in
     * getType, getTableName and getUri depends on this list and the matcher being built from the
     * same order.
     */
    private static final ArrayList<ProviderItem> sItems = new ArrayList<ProviderItem>();
    /**
     * Built once in the static block from sItems; match() returns -1 for any URI not registered
     * there.
     */
    private static final UriMatcher sUriMatcher;

    /**
     * Pairs a content URI with the SQLite table that backs it.
     */
    private static class ProviderItem {
        String tableName;
        Uri uri;

        public ProviderItem(Uri uri, String tableName) {
            this.tableName = tableName;
            this.uri = uri;
        }

        /**
         * Yields the directory cursor base type, a slash, a fixed vendor prefix and the URI's last
         * segment, so the draft entry's type ends in "draft".
         */
        public String getMimeType() {
            return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + "vnd.taltevo.phenix." + uri.getLastPathSegment();
        }
    }

    static {
        // A CacheUri constant is served by this provider only once it has an entry here; a URI
        // without one matches nothing, and getType, getTableName and getUri throw
        // IllegalArgumentException for it.
        sItems.add(new ProviderItem(CacheUri.CONTENT_NGROUP, "table_neighbor_group"));

        sItems.add(new ProviderItem(CacheUri.CONTENT_DRAFT, "table_draft"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_GROUP_MANAGER_APPLY, "table_group_manager_apply"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_GROUP_MEMBER_APPLY, "table_group_member_apply"));
        sItems.add(new ProviderItem(CacheUri.BASE_MESSAGE, "table_base_message"));
        sItems.add(new ProviderItem(CacheUri.CONVERSATION_MESSAGE, "table_conversation_message"));
        sItems.add(new ProviderItem(CacheUri.SESSION_STORE, "table_session_store"));
        sItems.add(new ProviderItem(CacheUri.MESSAGE_SNAPSHOT, "table_message_snapshot"));
        sItems.add(new ProviderItem(CacheUri.ASSIST_INFO, "table_assist_info"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_POST, "table_post_cache"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_LAUNCHPAD_LAYOUT, "table_launchpad_layout"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_STANDARD_LAUNCHPAD_LAYOUT, "table_standard_launchpad_layout"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_LAUNCHPAD_ITEMS, "table_launchpad_items"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_BANNER, "table_banners"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_STANDARD_BANNER, "table_standard_banners"));
        sItems.add(new ProviderItem(CacheUri.PATH_REFERENCE, "table_path_config"));
        sItems.add(new ProviderItem(CacheUri.QRCODE, "table_qrcode"));
        sItems.add(new ProviderItem(CacheUri.CONTACT, "table_contact"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_TOPIC_QUERY_FILTER, "table_topic_query_filter"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_TOPIC_SEND_SCOPE, "table_topic_send_scope"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_BULLETIN_FILTER_CACHE, "table_bulletin_filter_cache"));
        sItems.add(new ProviderItem(CacheUri.ACTIVITY, "table_activity"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_WIFI_SETTING_LIST_CACHE, "table_wifi_setting_list_cache"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_NEWS_CACHE, "table_news_cache"));
        sItems.add(new ProviderItem(CacheUri.ACLINK_LOG_CACHE, "table_aclink_log"));
        sItems.add(new ProviderItem(CacheUri.ACTIVITY_CATEGORY_CACHE, "table_activity_category"));
        sItems.add(new ProviderItem(CacheUri.SERVICE_ALLIANCE_CACHE, "table_service_alliance"));
        sItems.add(new ProviderItem(CacheUri.APARTMENT_CACHE, "table_apartment"));
        sItems.add(new ProviderItem(CacheUri.APPROVAL_CACHE, "table_approval"));
        sItems.add(new ProviderItem(CacheUri.GROUP_MEMBERS_CACHE, "table_group_members"));
        sItems.add(new ProviderItem(CacheUri.PROMOTION_ENTITIES_CACHE, "table_promotion_entities"));
        sItems.add(new ProviderItem(CacheUri.COMMUNITY_MAP_CACHE, "table_map"));
        sItems.add(new ProviderItem(CacheUri.PUNCH_MONTH_STATUS_CACHE, "table_punch_month_status"));
        sItems.add(new ProviderItem(CacheUri.PUNCH_DAY_STATUS_CACHE, "table_punch_day_status"));
        sItems.add(new ProviderItem(CacheUri.ORGANIZATION_CACHE, "table_organization"));
        sItems.add(new ProviderItem(CacheUri.SCENCE_CONTACT_V2_CACHE, "table_scene_contact_v2"));
        sItems.add(new ProviderItem(CacheUri.WORKFLOW_SEAERCH, "table_workflow_search"));
        sItems.add(new ProviderItem(CacheUri.ENTERPRISE_DETAIL_CACHE, "table_enterprise"));
        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_OPPUSH_CACHE, "table_launchpad_oppush"));
        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_APPS_CACHE, "table_launchpad_apps"));
        sItems.add(new ProviderItem(CacheUri.COMMUNITY, "table_communities"));
        sItems.add(new ProviderItem(CacheUri.ADDRESS, "table_address"));
        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_MORE_ACTION, "table_launchpad_more_action"));
        sItems.add(new ProviderItem(CacheUri.COMMUNITY_BIZ, "table_community_biz"));
        sItems.add(new ProviderItem(CacheUri.LAUNCHPAD_APP_CATEGORY_CACHE, "table_launchpad_app_category"));
        sItems.add(new ProviderItem(CacheUri.AUTH_COMMUNITY_CACHE, "table_auth_community"));
        sItems.add(new ProviderItem(CacheUri.AUTH_BUILDING_CACHE, "table_auth_building"));

        sItems.add(new ProviderItem(CacheUri.STANDARD_BULLETINS_CACHE, "table_standard_bulletins"));

        sItems.add(new ProviderItem(CacheUri.BULLETIN_CACHE, "table_bulletin_cache"));

        sItems.add(new ProviderItem(CacheUri.ACCOUNT_ORGANIZATION_CACHE, "table_account_organization"));

        sItems.add(new ProviderItem(CacheUri.RESOURCE_RESERVE_CARD_EXT_CACHE, "table_resource_reserve_card_ext_cache"));

        sItems.add(new ProviderItem(CacheUri.SERVICE_ALLIANCE_EXT_CACHE, "table_service_alliance_ext_cache"));
        sItems.add(new ProviderItem(CacheUri.ENTITY, "table_entity"));
        sItems.add(new ProviderItem(CacheUri.SCENE, "table_scene"));
        sItems.add(new ProviderItem(CacheUri.COMMUNITY_SCENE, "table_community_scene"));
        sItems.add(new ProviderItem(CacheUri.ACTIVITY_PROMOTION_ENTITY_CACHE, "table_activity_promotion_entity"));
        sItems.add(new ProviderItem(CacheUri.BIZ_PROMOTION_ENTITY_CACHE, "table_biz_promotion_entity"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_RECOMMEND, "table_recommend"));
        sItems.add(new ProviderItem(CacheUri.CONTENT_NEIGHBOR_APT, "table_neighbor_apt"));




        // NO_MATCH as the root code makes match() return -1 for unknown URIs, which is what the
        // match < 0 checks below test for.
        sUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        int size = sItems.size();
        int i;

        // 偶数匹配整张表，奇数匹配带 _id 的单行
        for (i = 0; i < size; i++) {
            ProviderItem item = sItems.get(i);
            // Example: CONTENT_NGROUP sits at index 0, so "neighbor_group" gets code 0 and
            // "neighbor_group/7" gets code 1; CONTENT_DRAFT at index 1 gets codes 2 and 3, and
            // code 3 / 2 = 1 leads back to table_draft.
            sUriMatcher.addURI(item.uri.getAuthority(), item.uri.getLastPathSegment(), (i * 2));
            // The "#" wildcard matches only a numeric segment, so a row URI's second path segment
            // is all digits whenever it gets an odd code.
            sUriMatcher.addURI(item.uri.getAuthority(), item.uri.getLastPathSegment() + "/#", (i * 2) + 1);
        }

    }

    /**
     * Method name that callers pass to call() to run deleteTHENbulkInsert with arguments packed in
     * a Bundle.
     */
    public static final String FUNCTION_CACHE = "function_cache";

    @Override
    public boolean onCreate() {
        // Returning true reports a successful start.
        cacheDBHelper = CacheDBHelper.getInstance(getContext());
        return true;
    }

    private void notifyUriChange(Uri uri) {
        // A null observer means no observer is left out of the notification.
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Override
    public String getType(Uri uri) {
        // Whole-table and single-row URIs of one entry share the index match / 2, so both get the
        // same directory MIME type.
        int match = sUriMatcher.match(uri);
        if (match < 0) throw new IllegalArgumentException("Unsupported URI " + uri);

        return sItems.get(match / 2).getMimeType();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Reads also go through the writable database handle from the helper.
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int match = sUriMatcher.match(uri);

        // An odd code means the URI ends in a row id; path segment 0 is the table segment and
        // segment 1 is the id.
        if ((match % 2) != 0) {
            qb.appendWhere("_id=" + uri.getPathSegments().get(1));
        }

        qb.setTables(getTableName(uri));
        // The builder ANDs the appended _id clause with this selection, so a row URI is still
        // limited to the current user's rows.
        selection = appendUser(selection);
        // An optional "limit" query parameter, e.g. "?limit=20", becomes the SQL LIMIT; without it
        // the value is null and no limit applies.
        Cursor cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder, uri.getQueryParameter("limit"));
        // setNotificationUri also watches descendant URIs, so a cursor on a table URI hears about
        // the row URI that insert() notifies.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            String tableName = getTableName(uri);
            int match = sUriMatcher.match(uri);
            String where;

            if ((match % 2) != 0) {
                String extraWhere = null;
                // Example: ".../draft/7" with selection "status=1" gives "_id=7 AND (status=1)",
                // and appendUser then turns that into "login_account=42 AND (_id=7 AND
                // (status=1))" for uid 42.
                extraWhere = "_id=" + uri.getPathSegments().get(1);
                extraWhere += (!TextUtils.isEmpty(selection) ? (" AND (" + selection + ")") : "");
                where = extraWhere;
            } else {
                where = selection;
            }

            // With no selection the clause becomes "1", so after appendUser it reads
            // "login_account=42 AND (1)" and removes every row of the current user, leaving other
            // accounts' rows in place.
            if (where == null) where = "1";
            where = appendUser(where);
            // delete returns the number of rows removed, which is also what this method returns.
            count = db.delete(tableName, where, selectionArgs);
            db.setTransactionSuccessful();
            // Observers are told only when at least one row went away.
            if (count > 0) notifyUriChange(uri);
        } finally {
            db.endTransaction();
        }
        return count;
    }


    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValues) {
        // Unlike delete, insert and update, this method is not synchronized.
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();

        if (db == null) {
            throw new IllegalStateException("Couldn't open database for " + uri);
        }

        String tableName = getTableName(uri);
        db.beginTransaction();
        int size = 0;
        // The uid is read once and stamped on every row of the batch.
        long uid = LocalPreferences.getUid(getContext());
        try {
            final int numValues = contentValues.length;

            for (int i = 0; i < numValues; i++) {
                if (contentValues[i] != null) {
                    // These puts replace any login_account or table_version the caller set, so
                    // rows always belong to the current uid with version 101.
                    contentValues[i].put("login_account", uid);
                    contentValues[i].put("table_version", 101);
                    // A failed insert returns -1 without throwing, so the loop goes on and the
                    // batch still commits.
                    db.insert(tableName, null, contentValues[i]);
                }
            }
            db.setTransactionSuccessful();
            // The returned count is the array length, which includes null entries and inserts that
            // returned -1.
            size = numValues;
            if (size > 0) {
                notifyUriChange(uri);
            }
        } finally {
            db.endTransaction();
        }

        return size;
    }

    /**
     * Deletes the matching rows of the current user and inserts the new ones in one transaction.
     * If anything throws before setTransactionSuccessful, endTransaction rolls back the delete as
     * well, so the old rows stay.
     */
    public synchronized void deleteTHENbulkInsert(Uri uri, String selection, String[] selectionArgs, ContentValues[] contentValues) {
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();
        if (db == null) {
            throw new IllegalStateException("Couldn't open db for " + uri);
        }

        String tableName = getTableName(uri);
        long uid = LocalPreferences.getUid(getContext());
        try {
            db.beginTransaction();
            int count = 0;

            int match = sUriMatcher.match(uri);
            String where;

            // Builds the where clause exactly as delete() does, with the same _id and selection
            // handling.
            if ((match % 2) != 0) {
                String extraWhere = null;
                extraWhere = "_id=" + uri.getPathSegments().get(1);
                extraWhere += (!TextUtils.isEmpty(selection) ? (" AND (" + selection + ")") : "");
                where = extraWhere;
            } else {
                where = selection;
            }

            // A null selection becomes "1", so the user's whole table is cleared before the new
            // rows go in.
            if (where == null)
                where = "1";
            where = appendUser(where);

            count = db.delete(tableName, where, selectionArgs);

            int size = 0;

            final int numValues = contentValues.length;

            for (int i = 0; i < numValues; i++) {
                if (contentValues[i] != null) {
                    // Same stamping as bulkInsert: the current uid and version 101 overwrite
                    // whatever the caller set.
                    contentValues[i].put("login_account", uid);
                    contentValues[i].put("table_version", 101);
                    db.insert(tableName, null, contentValues[i]);
                }
            }
            db.setTransactionSuccessful();
            size = numValues;
            // Notifies when anything was deleted or the insert array was non-empty, so replacing a
            // table with an empty array still notifies if rows were removed.
            if ((count + size) > 0) {
                notifyUriChange(uri);
            }
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Expects extras under the keys "uri", "selection", "selectionArgs" and "contentValues";
        // the replace runs synchronously and the method returns null. Any other method name goes
        // to the base class.
        if (FUNCTION_CACHE.equals(method)) {
            Uri uri = extras.getParcelable("uri");
            String selection = extras.getString("selection");
            String[] selectionArgs = extras.getStringArray("selectionArgs");
            ContentValues[] contentValues = (ContentValues[]) extras.getParcelableArray("contentValues");
            deleteTHENbulkInsert(uri, selection, selectionArgs, contentValues);
            return null;
        } else {
            return super.call(method, arg, extras);
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri resultUri = null;
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();
        try {
            db.beginTransaction();

            String tableName = getTableName(uri);
            // The caller's values object gets login_account and table_version put into it before
            // the insert.
            values.put("login_account", LocalPreferences.getUid(getContext()));
            values.put("table_version", 101);

            // SQLiteDatabase.insert returns -1 on failure; in that case this method returns null
            // and sends no notification.
            long rowID = db.insert(tableName, null, values);
            db.setTransactionSuccessful();

            if (rowID > -1) {
                // getUri maps the request back to its registered table URI, so an insert on
                // ".../draft/7" that gets row 15 returns ".../draft/15" rather than
                // ".../draft/7/15".
                resultUri = ContentUris.withAppendedId(getUri(uri), rowID);
                notifyUriChange(resultUri);
            }
        } finally {
            db.endTransaction();
        }
        return resultUri;
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;
        SQLiteDatabase db = cacheDBHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            String tableName = getTableName(uri);
            int match = sUriMatcher.match(uri);
            // A null selection on a table URI stays null here; appendUser then leaves only the
            // login_account filter, so every row of the current user is updated.
            String where = null;

            if ((match % 2) != 0) {
                String extraWhere = null;
                extraWhere = "_id=" + uri.getPathSegments().get(1);
                extraWhere += (!TextUtils.isEmpty(selection) ? (" AND (" + selection + ")") : "");
                where = extraWhere;
            } else {
                where = selection;
            }

            where = appendUser(where);
            // login_account is rewritten to the same uid the filter uses, so updated rows stay
            // visible to this user's queries.
            values.put("login_account", LocalPreferences.getUid(getContext()));
            values.put("table_version", 101);

            count = db.update(tableName, values, where, selectionArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Notified after the commit, so an observer that reacts at once reads the new rows.
        if (count > 0) {
            notifyUriChange(uri);
        }
        return count;
    }

    //  限定为当前登录用户的数据
    private String appendUser(String where) {
        // Example: uid 42 and where "a=1 OR b=2" give "login_account=42 AND (a=1 OR b=2)". The
        // parentheses keep the caller's OR inside the user filter. A null or empty where gives
        // just "login_account=42".
        StringBuilder whereBuilder = new StringBuilder();

        whereBuilder.append("login_account");
        whereBuilder.append('=');
        whereBuilder.append(LocalPreferences.getUid(getContext()));
        if (where != null && where.length() > 0) {
            whereBuilder.append(" AND ");
            whereBuilder.append('(');
            whereBuilder.append(where);
            whereBuilder.append(')');
        }
        return whereBuilder.toString();
    }

    /**
     * Both codes of an entry lead to its table, so a row URI and its table URI name the same
     * table.
     */
    private String getTableName(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        } else {
            return sItems.get(match / 2).tableName;
        }
    }

    /**
     * Returns the registered table URI for either form of an entry's URI, dropping any trailing
     * row id.
     */
    private Uri getUri(Uri uri) {
        int match = sUriMatcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unsupported URI " + uri);
        } else {
            return sItems.get(match / 2).uri;
        }
    }


    /**
     * Each constant is URI_HEAD plus one path segment; only constants that have an entry in sItems
     * are handled by this provider.
     */
    public interface CacheUri {

        Uri CONTENT_USER_URI = Uri.parse(URI_HEAD + "user");
        Uri CONTENT_NGROUP = Uri.parse(URI_HEAD + "neighbor_group");

        Uri CONTENT_DRAFT = Uri.parse(URI_HEAD + "draft");
        Uri BASE_MESSAGE = Uri.parse(URI_HEAD + "base_message");
        Uri CONVERSATION_MESSAGE = Uri.parse(URI_HEAD + "conversation_message");
        Uri SESSION_STORE = Uri.parse(URI_HEAD + "session_store");
        Uri MESSAGE_SNAPSHOT = Uri.parse(URI_HEAD + "message_snapshot");
        Uri ASSIST_INFO = Uri.parse(URI_HEAD + "assist_info");
        Uri CONTENT_POST = Uri.parse(URI_HEAD + "post");
        Uri CONTENT_GROUP_MANAGER_APPLY = Uri.parse(URI_HEAD + "group_manager_apply");
        Uri CONTENT_GROUP_MEMBER_APPLY = Uri.parse(URI_HEAD + "group_member_apply");
        Uri CONTENT_LAUNCHPAD_LAYOUT = Uri.parse(URI_HEAD + "launchpad_layout");
        Uri CONTENT_STANDARD_LAUNCHPAD_LAYOUT = Uri.parse(URI_HEAD + "standard_launchpad_layout");
        Uri CONTENT_LAUNCHPAD_ITEMS = Uri.parse(URI_HEAD + "launchpad_items");
        Uri CONTENT_BANNER = Uri.parse(URI_HEAD + "banner");
        Uri CONTENT_STANDARD_BANNER = Uri.parse(URI_HEAD + "standard_banner");
        Uri PATH_REFERENCE = Uri.parse(URI_HEAD + "path_reference");
        Uri QRCODE = Uri.parse(URI_HEAD + "qrcode");
        Uri CONTACT = Uri.parse(URI_HEAD + "contact");
        Uri CONTENT_TOPIC_QUERY_FILTER = Uri.parse(URI_HEAD + "topic_query_filter");
        Uri CONTENT_TOPIC_SEND_SCOPE = Uri.parse(URI_HEAD + "topic_send_scope");
        Uri CONTENT_BULLETIN_FILTER_CACHE = Uri.parse(URI_HEAD + "bulletin_filter_cache");
        Uri ACTIVITY = Uri.parse(URI_HEAD + "activity");
        Uri CONTENT_WIFI_SETTING_LIST_CACHE = Uri.parse(URI_HEAD + "wifi_setting_list_cache");
        Uri CONTENT_NEWS_CACHE = Uri.parse(URI_HEAD + "news_cache");
        Uri ACLINK_LOG_CACHE = Uri.parse(URI_HEAD + "aclink_log_cache");
        Uri ACTIVITY_CATEGORY_CACHE = Uri.parse(URI_HEAD + "activity_category_cache");
        Uri SERVICE_ALLIANCE_CACHE = Uri.parse(URI_HEAD + "service_alliance_cache");
        Uri APARTMENT_CACHE = Uri.parse(URI_HEAD + "apartment_cache");
        Uri APPROVAL_CACHE = Uri.parse(URI_HEAD + "approval_cache");
        Uri GROUP_MEMBERS_CACHE = Uri.parse(URI_HEAD + "group_members");
        Uri PROMOTION_ENTITIES_CACHE = Uri.parse(URI_HEAD + "promotion_entities_cache");
        Uri COMMUNITY_MAP_CACHE = Uri.parse(URI_HEAD + "community_map_cache");
        Uri PUNCH_MONTH_STATUS_CACHE = Uri.parse(URI_HEAD + "punch_month_status_cache");
        Uri PUNCH_DAY_STATUS_CACHE = Uri.parse(URI_HEAD + "punch_day_status_cache");
        Uri WORKFLOW_SEAERCH = Uri.parse(URI_HEAD + "workflow_search");
        Uri ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "organization");
        Uri SCENCE_CONTACT_V2_CACHE = Uri.parse(URI_HEAD + "scene_contact_v2");
        Uri ENTERPRISE_DETAIL_CACHE = Uri.parse(URI_HEAD + "enterprise_detail_cache");
        Uri LAUNCHPAD_OPPUSH_CACHE = Uri.parse(URI_HEAD + "launchpad_oppush");
        Uri LAUNCHPAD_APPS_CACHE = Uri.parse(URI_HEAD + "launchpad_apps");
        Uri LAUNCHPAD_APP_CATEGORY_CACHE = Uri.parse(URI_HEAD + "launchpad_app_category_cache");
        Uri COMMUNITY = Uri.parse(URI_HEAD + "community");
        Uri ADDRESS = Uri.parse(URI_HEAD + "address");
        Uri LAUNCHPAD_MORE_ACTION = Uri.parse(URI_HEAD + "launchpad_more_action");
        Uri COMMUNITY_BIZ = Uri.parse(URI_HEAD + "community_biz");
        Uri AUTH_COMMUNITY_CACHE = Uri.parse(URI_HEAD + "auth_community_cache");
        Uri AUTH_BUILDING_CACHE = Uri.parse(URI_HEAD + "auth_building_cache");
        Uri STANDARD_BULLETINS_CACHE = Uri.parse(URI_HEAD + "standard_bulletins_cache");
        Uri BULLETIN_CACHE = Uri.parse(URI_HEAD + "bulletin_cache");
        Uri ACCOUNT_ORGANIZATION_CACHE = Uri.parse(URI_HEAD + "account_organization");
        Uri RESOURCE_RESERVE_CARD_EXT_CACHE = Uri.parse(URI_HEAD + "resource_reserve_card_ext_cache");
        Uri SERVICE_ALLIANCE_EXT_CACHE = Uri.parse(URI_HEAD + "service_alliance_ext_cache");
        Uri ENTITY = Uri.parse(URI_HEAD + "entity");
        Uri SCENE = Uri.parse(URI_HEAD + "scene");
        Uri COMMUNITY_SCENE = Uri.parse(URI_HEAD + "community_scene");
        Uri ACTIVITY_PROMOTION_ENTITY_CACHE = Uri.parse(URI_HEAD + "activity_promotion_entity_cache");
        Uri BIZ_PROMOTION_ENTITY_CACHE = Uri.parse(URI_HEAD + "biz_promotion_entity_cache");
        Uri CONTENT_RECOMMEND = Uri.parse(URI_HEAD + "recommend");
        Uri CONTENT_NEIGHBOR_APT = Uri.parse(URI_HEAD + "neighbor_apt");



    }

}
