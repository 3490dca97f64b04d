package com.taltevo.android.sdk.widget.optionmenu;

/**
 * One option of an OptionMenuView: an id, an icon resource (0 for none), a label and the object it
 * stands for.
 */
public class IconOptionItem {
    public final int id;
    public final int iconResId;
    public final String title;
    /**
     * The whole item reaches OnOptionClickListener, so callers read object back from there.
     */
    public final Object object;

    public IconOptionItem(int id, int iconResId, String title, Object object) {
        this.id = id;
        this.iconResId = iconResId;
        this.title = title;
        this.object = object;
    }
}
