package com.taltevo.android.router;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * How a route's query parameters become extras: names listed as int, long, boolean or byte are
 * converted, any other is a String; the transfer map renames a parameter to its extra key.
 */
public class ExtraTypes {

    /**
     * This is null until setTransfer is called. A null map or an unlisted name keeps the parameter
     * name as the key.
     */
    private Map<String, String> transfer;
    private final Set<String> intExtra = new HashSet<>();
    private final Set<String> longExtra = new HashSet<>();
    private final Set<String> booleanExtra = new HashSet<>();
    private final Set<String> byteExtra = new HashSet<>();

    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    /**
     * The setters add to the sets and do not replace them, so names from earlier calls stay. A
     * null array throws.
     */
    public void setIntExtra(String[] names) {
        intExtra.addAll(Arrays.asList(names));
    }

    public void setLongExtra(String[] names) {
        longExtra.addAll(Arrays.asList(names));
    }

    public void setBooleanExtra(String[] names) {
        booleanExtra.addAll(Arrays.asList(names));
    }

    public void setByteExtra(String[] names) {
        byteExtra.addAll(Arrays.asList(names));
    }

    /** The extra key of a query parameter. */
    String keyOf(String name) {
        // Because containsKey is checked and not get, a name mapped to null yields a null key.
        return transfer != null && transfer.containsKey(name) ? transfer.get(name) : name;
    }

    /** The query parameter's value as its declared type; a value that does not parse stays text. */
    Object valueOf(String name, String value) {
        try {
            // A name in several sets takes the first match in this order: int, long, boolean,
            // byte.
            if (intExtra.contains(name)) {
                return Integer.valueOf(value);
            } else if (longExtra.contains(name)) {
                return Long.valueOf(value);
            } else if (booleanExtra.contains(name)) {
                // This never throws: any text but "true", in any case, gives false.
                return Boolean.valueOf(value);
            } else if (byteExtra.contains(name)) {
                return Byte.valueOf(value);
            }
        } catch (NumberFormatException e) {
            // A null value also lands here for the numeric types. For example, "300" declared as
            // byte, or "12a" as int, stays a String.
            return value;
        }
        return value;
    }
}
