/*
 * Carries one album's name and its list of image paths across a Parcel, for example in Intent
 * extras. Writing and reading use the same order: the name, then the list.
 */
package com.taltevo.android.sdk.widget.multiimagechooser;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One album: its name and the paths of the images in it. */
public class FileTraversal implements Parcelable {
    public String filename;
    /**
     * Starts as an empty list so that the Parcel constructor can fill it with readStringList.
     */
    public List<String> filecontent = new ArrayList<>();

    public FileTraversal() {
    }

    protected FileTraversal(Parcel in) {
        filename = in.readString();
        // Must read in the order writeToParcel writes: the name first, then the list.
        in.readStringList(filecontent);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeStringList(filecontent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileTraversal> CREATOR = new Creator<FileTraversal>() {
        @Override
        public FileTraversal createFromParcel(Parcel in) {
            return new FileTraversal(in);
        }

        @Override
        public FileTraversal[] newArray(int size) {
            return new FileTraversal[size];
        }
    };
}
