package com.taltevo.android.message.conversation.data;

/**
 * What the conversation list shows of one session: its last message and whether it is muted.
 */
public class MessageSnapshot {

    /**
     * ConversationUtils reads and writes only session_identifier and is_mute.
     */
    public static final String SQL_CRATE_TABLE = "create table if not exists table_message_snapshot ("
            + "_id integer primary key autoincrement, "
            + "session_identifier text, "
            + "last_message text, "
            + "last_time bigint, "
            + "is_mute integer, "
            + "login_account bigint, "
            + "table_version integer); ";
    public String sessionIdentifier;
    public String lastMessage;
    public long lastTime;
    /**
     * Stored in is_mute as an integer, and any nonzero value reads as true.
     */
    public boolean isMute;
}
