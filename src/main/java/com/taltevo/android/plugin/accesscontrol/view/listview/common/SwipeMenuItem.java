/*
 * Stores one entry's title, background, width, title size and title colour. Of these, only the
 * title is read back, by the list's long-press dialog, which shows each item by its title in the
 * order the items were added.
 */
package com.taltevo.android.plugin.accesscontrol.view.listview.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One menu entry: its title and how it looks.
 */
public class SwipeMenuItem {
    private String title;
    private Drawable background;
    private int width;
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
