package com.taltevo.android.editor.helper;

import com.taltevo.android.editor.EditNumberInput;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The number inputs of one screen by name ("field", or "subForm.field.row" inside sub-form rows),
 * so formulas can read each other's values and be told when one changes.
 */
public class DataPool {
    /**
     * Keeps insertion order. Putting an existing name replaces its input.
     */
    private final Map<String, EditNumberInput> mData = new LinkedHashMap<>();

    public void putData(String name, EditNumberInput input) {
        mData.put(name, input);
    }

    /** The inputs whose name is the given one, or the given one followed by ".row". */
    public List<EditNumberInput> getData(String name) {
        List<EditNumberInput> list = new ArrayList<>();
        for (Map.Entry<String, EditNumberInput> e : mData.entrySet()) {
            String k = e.getKey();
            // "items.amount" matches "items.amount" and "items.amount.0", but not "items.amountX"
            // or "items.amount.total".
            if (k.equals(name) || (k.startsWith(name + ".") && k.substring(name.length() + 1).matches("-?\\d+"))) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    /** Drops the row of a sub-form and moves the later rows down by one. */
    public void removeData(String subFormName, int row) {
        Map<String, EditNumberInput> moved = new LinkedHashMap<>();
        for (Map.Entry<String, EditNumberInput> e : mData.entrySet()) {
            String k = e.getKey();
            int dot = k.lastIndexOf('.');
            // Only keys with a field part between the sub-form name and a non-negative row number
            // count as rows.
            if (k.startsWith(subFormName + ".") && dot > subFormName.length() && k.substring(dot + 1).matches("\\d+")) {
                int r = Integer.parseInt(k.substring(dot + 1));
                if (r == row) {
                    continue;
                }
                // Rows 0, 1 and 2 with row 1 removed become rows 0 and 1.
                moved.put(r > row ? k.substring(0, dot + 1) + (r - 1) : k, e.getValue());
            } else {
                moved.put(k, e.getValue());
            }
        }
        mData.clear();
        mData.putAll(moved);
    }

    /** Tells every input that the named value changed. */
    public void notifyChange(String name) {
        // Iterates over a copy, so inputs may change the pool while being told.
        for (EditNumberInput input : new ArrayList<>(mData.values())) {
            input.reCalculator(name);
        }
    }
}
