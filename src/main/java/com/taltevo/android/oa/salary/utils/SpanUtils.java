/*
 * Builds one SpannableStringBuilder through chained calls: append records where the new piece
 * begins, setForegroundColor colours from there to the current end, and create hands back that
 * same builder, not a copy.
 */
package com.taltevo.android.oa.salary.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/** Builds styled text piece by piece: each style applies to the piece appended last. */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // Example: append("ab") then append("cd") leaves mStart at 2, so the colour covers "cd"
        // only.
        mBuilder.setSpan(new ForegroundColorSpan(color), mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
