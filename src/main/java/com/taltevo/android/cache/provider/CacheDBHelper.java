/*
 * Creates and opens the single cache database. getInstance hands out one helper per application
 * context. onCreate first runs the CREATE statement each listed cache class exposes, found by
 * reflection, then creates each listed table with the common layout if it is still missing.
 * onUpgrade reruns the same steps, so a version bump adds missing tables and leaves existing ones
 * as they are.
 */
package com.taltevo.android.cache.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;

/**
 * The one database behind {@link CacheProvider}. Each cache class keeps the CREATE statement of its
 * own table (SQL_CREATE_TABLE, or SQL_CRATE_TABLE as some spell it); tables that no cache class
 * describes get the common key/json layout.
 */
public class CacheDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "taltevo_cache.db";
    /**
     * Raising this runs onUpgrade on existing databases, which only creates tables that are not
     * there yet.
     */
    private static final int DB_VERSION = 1;

    /** Cache classes that declare the SQL of their table (looked up by name: not all are built). */
    private static final String[] SQL_OWNERS = {
            "com.taltevo.android.cache.EntityCache",
            "com.taltevo.android.cache.SceneCache",
            "com.taltevo.android.cache.CommunitySceneCache",
            "com.taltevo.android.cache.ActivityPromotionEntityCache",
            "com.taltevo.android.cache.BizPromotionEntityCache",
            "com.taltevo.android.cache.PromotionEntitiesCache",
            "com.taltevo.android.cache.AddressCache",
            "com.taltevo.android.cache.CommunityCache",
            "com.taltevo.android.cache.BannerCache",
            "com.taltevo.android.cache.LaunchPadItemsCache",
            "com.taltevo.android.cache.YellowPageCache",
            "com.taltevo.android.cache.NewsCache",
            "com.taltevo.android.cache.PostCache",
            "com.taltevo.android.cache.GroupCacheSupport",
            "com.taltevo.android.cache.RecommendCache",
            "com.taltevo.android.message.BaseMessageBuilder",
            "com.taltevo.android.message.conversation.data.MessageSnapshot",
            "com.taltevo.android.message.conversation.data.AssistInfoProvider",
            "com.taltevo.android.plugin.accesscontrol.cache.AclinklogCache",
    };

    /** Every table CacheProvider registers; those not created above get the common layout. */
    private static final String[] TABLES = {
            "table_neighbor_group", "table_draft", "table_group_manager_apply", "table_group_member_apply",
            "table_base_message", "table_conversation_message", "table_session_store", "table_message_snapshot",
            "table_assist_info", "table_post_cache", "table_launchpad_layout", "table_standard_launchpad_layout",
            "table_launchpad_items", "table_banners", "table_standard_banners", "table_path_config", "table_qrcode",
            "table_contact", "table_topic_query_filter", "table_topic_send_scope", "table_bulletin_filter_cache",
            "table_activity", "table_wifi_setting_list_cache", "table_news_cache", "table_aclink_log",
            "table_activity_category", "table_service_alliance", "table_apartment", "table_approval",
            "table_group_members", "table_promotion_entities", "table_map", "table_punch_month_status",
            "table_punch_day_status", "table_organization", "table_scene_contact_v2", "table_workflow_search",
            "table_enterprise", "table_launchpad_oppush", "table_launchpad_apps", "table_communities", "table_address",
            "table_launchpad_more_action", "table_community_biz", "table_launchpad_app_category",
            "table_auth_community", "table_auth_building", "table_standard_bulletins", "table_bulletin_cache",
            "table_account_organization", "table_resource_reserve_card_ext_cache", "table_service_alliance_ext_cache",
            "table_entity", "table_scene", "table_community_scene", "table_activity_promotion_entity",
            "table_biz_promotion_entity", "table_recommend", "table_neighbor_apt",
    };

    /**
     * Layout for tables no owner creates; for example, table_punch_day_status gets these columns,
     * which hold the api_key and json values the punch caches write.
     */
    private static final String COMMON_COLUMNS = " (_id integer primary key autoincrement, "
            + "api_key text, json text, login_account bigint, table_version integer);";

    private static CacheDBHelper sInstance;

    private final Context mContext;

    /** One helper per application (a new application, as in tests, gets its own). */
    public static synchronized CacheDBHelper getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compares the stored application context by identity; a different one, as in tests,
        // builds a new helper over the same file name.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new CacheDBHelper(app);
        }
        return sInstance;
    }

    private CacheDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Owners run first because the common loop would otherwise create a table such as
        // table_promotion_entities with the common columns, and the owner's create-if-not-exists
        // would then skip it.
        for (String owner : SQL_OWNERS) {
            String sql = ownSql(owner);
            // A class missing from the build, or one with neither field, yields null and is
            // skipped.
            if (sql != null) {
                db.execSQL(sql);
            }
        }
        // Tables an owner already made, such as table_post_cache with its post_id and create_time
        // columns, are left as they are.
        for (String table : TABLES) {
            db.execSQL("create table if not exists " + table + COMMON_COLUMNS);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No table is dropped or altered, so a column change in an owner's SQL does not reach a
        // database that already has the table.
        onCreate(db);
    }

    /**
     * getField finds only public fields, and get(null) reads the static value.
     */
    private static String ownSql(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null; // not in this build
        }
        // SQL_CREATE_TABLE is tried before SQL_CRATE_TABLE, and the first field found wins.
        for (String name : new String[] {"SQL_CREATE_TABLE", "SQL_CRATE_TABLE"}) {
            try {
                Field field = clazz.getField(name);
                return (String) field.get(null);
            } catch (ReflectiveOperationException ignored) {
                // try the other spelling
            }
        }
        return null;
    }
}
