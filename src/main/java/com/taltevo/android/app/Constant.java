package com.taltevo.android.app;

import com.taltevo.android.R;

/**
 * Constants shared by screens.
 */
public interface Constant {
    /** Colours behind avatars, picked by id. */
    int[] BACKGROUNDS = {R.color.attention_family_background_1, R.color.attention_family_background_2,
            R.color.attention_family_background_3, R.color.attention_family_background_4,
            R.color.attention_family_background_5};
}
