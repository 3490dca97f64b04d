package com.taltevo.android.gallery.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture to show: its URL or file path; in a picker also whether it is checked and its
 * selection order among the checked ones.
 */
public class Image implements Serializable, Parcelable {

    public String urlPath;
    public boolean isChecked;
    /**
     * The selection order among the checked pictures.
     */
    public int index;

    public Image() {
    }

    public Image(String urlPath) {
        this.urlPath = urlPath;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: path, checked flag as a byte, then
     * index.
     */
    protected Image(Parcel in) {
        urlPath = in.readString();
        isChecked = in.readByte() != 0;
        index = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(urlPath);
        // The flag is written as one byte, 1 or 0; any non-zero byte reads back as checked.
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
