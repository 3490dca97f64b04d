package com.taltevo.android.gallery;

/** Posted when an image is checked or unchecked outside the grid (in the viewer). */
public class CheckImageEvent {
    /**
     * The position in the image list of the picture whose check state changed.
     */
    public int position;

    public CheckImageEvent(int position) {
        this.position = position;
    }
}
