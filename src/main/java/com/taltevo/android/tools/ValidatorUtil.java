package com.taltevo.android.tools;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.taltevo.android.manager.ToastManager;

/**
 * Input checks.
 */
public class ValidatorUtil {

    /** A phone number: digits only, optionally led by "+", 5 to 15 digits. */
    public static boolean isPhoneNumber(String phone) {
        // The whole string must match: "+8613800000000" passes and "138-0000" fails.
        return phone != null && phone.matches("\\+?\\d{5,15}");
    }

    /**
     * Limits the text to maxBytes bytes, counting a non-ASCII character as two; input over the
     * limit is cut and the message shown.
     */
    public static void lengthFilter(final Context context, EditText editText, final int maxBytes, final String message) {
        // setFilters replaces any filters already on the field, such as a maxLength from the
        // layout.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Bytes of the text that stays: everything before and after the range dest[dstart,
                // dend) that this input replaces.
                int used = byteCount(dest.subSequence(0, dstart)) + byteCount(dest.subSequence(dend, dest.length()));
                int keep = start;
                // Keeps source characters one at a time while they fit. With maxBytes 10 and 8
                // used, "a中" keeps only "a" (9), because "中" would make 11.
                while (keep < end && used + byteCount(source.subSequence(keep, keep + 1)) <= maxBytes) {
                    used += byteCount(source.subSequence(keep, keep + 1));
                    keep++;
                }
                if (keep == end) {
                    // null accepts the source unchanged.
                    return null;
                }
                ToastManager.showToastShort(context, message);
                // Returns the part that fits, which may be empty.
                return source.subSequence(start, keep);
            }
        }});
    }

    /**
     * Limits the text to maxNum characters, a Chinese or an English character counting one each;
     * input over the limit is cut and the message shown.
     */
    public static void lengthFilterIgnoreChineseOrEnglish(final Context context, EditText editText, final int maxNum, final String message) {
        // LengthFilter counts every char as one, so a Chinese character and an English one weigh
        // the same.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNum) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
                // super returns null when everything fits, so any other result means the input was
                // cut.
                if (kept != null) {
                    ToastManager.showToastShort(context, message);
                }
                return kept;
            }
        }});
    }

    private static int byteCount(CharSequence s) {
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            // Chars below 128 count one and all others two, so a surrogate pair counts four.
            n += s.charAt(i) < 128 ? 1 : 2;
        }
        return n;
    }
}
