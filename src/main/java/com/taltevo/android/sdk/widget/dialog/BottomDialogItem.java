package com.taltevo.android.sdk.widget.dialog;

/**
 * One choice of a {@link BottomDialog}: an id the listener receives and the text shown.
 */
public class BottomDialogItem {

    public int id;
    public String title;
    public int titleResId;
    /**
     * Normal unless set through the three-argument constructor.
     */
    public ItemStyle style = ItemStyle.STYLE_NORMAL;

    /** How an item is drawn. */
    public enum ItemStyle {
        STYLE_NORMAL, STYLE_RED
    }

    public BottomDialogItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * title stays null here. BottomDialog fills it from titleResId when it builds the row.
     */
    public BottomDialogItem(int id, int titleResId) {
        this.id = id;
        this.titleResId = titleResId;
    }

    public BottomDialogItem(int id, int titleResId, ItemStyle style) {
        this(id, titleResId);
        this.style = style;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
