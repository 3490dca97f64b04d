package com.taltevo.android.forum;

/** What kind of post the post editor writes. */
public enum PostCategory {
    /**
     * Screens pass the category by name(), so renaming a constant breaks the "postCategory" extra.
     */
    GENERAL, ACTIVITY, VOTE, FEEDBACK
}
