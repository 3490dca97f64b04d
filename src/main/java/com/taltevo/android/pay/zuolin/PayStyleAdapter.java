/*
 * ListView adapter over a JSONArray of pay-style objects; each row inflates list_item_pay_style
 * and shows the object's payStyleName, and a null array is treated as empty.
 */
package com.taltevo.android.pay.zuolin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pay styles the pay server offers; each row is the style's JSON object and shows its name.
 */
public class PayStyleAdapter extends BaseAdapter {

    private final JSONArray mStyles;

    public PayStyleAdapter(JSONArray styles) {
        mStyles = styles;
    }

    @Override
    public int getCount() {
        // A null array reports zero rows.
        return mStyles == null ? 0 : mStyles.length();
    }

    @Override
    public JSONObject getItem(int position) {
        return mStyles.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is; only its text is reset below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_style, parent, false);
        }
        // optJSONObject gives null when the entry is missing or not an object, and the row then
        // shows an empty name instead of failing; optString likewise yields an empty string when
        // payStyleName is absent.
        JSONObject style = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_pay_style_name)).setText(style == null ? "" : style.optString("payStyleName"));
        return convertView;
    }
}
