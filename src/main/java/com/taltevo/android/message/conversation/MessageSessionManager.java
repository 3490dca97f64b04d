package com.taltevo.android.message.conversation;

import android.content.Context;

/**
 * The message sessions of the signed-in user.
 */
public class MessageSessionManager {

    private final Context mContext;
    private long mUid;

    public MessageSessionManager(Context context) {
        mContext = context;
    }

    /** The signed-in user; 0 after signing out. */
    public void setUid(long uid) {
        mUid = uid;
    }

    public long getUid() {
        return mUid;
    }
}
