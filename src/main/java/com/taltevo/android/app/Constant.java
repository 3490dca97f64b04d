package com.taltevo.android.app;

/**
 * Constants shared by screens.
 */
public interface Constant {
    /** Placeholder colours behind avatars, picked by id. */
    int[] BACKGROUNDS = {0xFF5C9DED, 0xFF4CC38A, 0xFFF5A623, 0xFFE86A6A, 0xFF9B7FE6};
}
