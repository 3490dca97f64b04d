package com.taltevo.android.sdk.widget.multiimagechooser;

/** A cell of the image grid: the path, whether it is checked and its selection order. */
public class GridItem {
    public String path;
    public boolean isChecked;
    /**
     * Shown on the check mark only while isChecked.
     */
    public int index;
}
