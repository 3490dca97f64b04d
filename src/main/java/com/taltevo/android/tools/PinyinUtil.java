package com.taltevo.android.tools;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese text for sorting and grouping (ICU's Han-Latin transliteration).
 */
public class PinyinUtil {

    private static Transliterator sTransliterator;

    /** The text in plain Latin letters, e.g. "宝马" gives "bao ma"; null stays null. */
    public static synchronized String getSortKey(String text) {
        if (text == null) {
            return null;
        }
        // Built once on first call. The method is synchronized so two threads never build or use
        // the shared instance at the same time.
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator.transliterate(text).trim();
    }
}
