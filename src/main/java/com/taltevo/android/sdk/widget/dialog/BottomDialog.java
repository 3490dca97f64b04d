/*
 * The constructor builds the whole sheet: one centred TextView row per item in list order, then a
 * cancel row, stacked in a vertical LinearLayout that becomes the content, with the window pinned
 * to the bottom. Each row dismisses first and then hands its own item to whatever mListener holds
 * at click time, so a listener set later still applies. setMessage inserts an extra row at the top
 * of the same layout.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A list of choices at the bottom of the screen with a cancel row (id {@link #ID_CANCEL}); a tap
 * closes the sheet and hands the item to the listener.
 */
public class BottomDialog extends Dialog {

    public static final int ID_CANCEL = 65536;

    public interface OnBottomDialogClickListener {
        void onClick(BottomDialogItem item);
    }

    private OnBottomDialogClickListener mListener;
    private LinearLayout mLayout;

    public BottomDialog(Context context, List<BottomDialogItem> items) {
        this(context, items, null);
    }

    public BottomDialog(Context context, List<BottomDialogItem> items, final OnBottomDialogClickListener listener) {
        super(context);
        mListener = listener;
        LinearLayout layout = mLayout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        BottomDialogItem cancel = new BottomDialogItem(ID_CANCEL, "取消");
        // The loop runs one step past the list: index items.size() picks the cancel item, so an
        // empty list still gives a sheet with only the cancel row.
        for (int i = 0; i <= items.size(); i++) {
            final BottomDialogItem item = i < items.size() ? items.get(i) : cancel;
            // An item built from a resource id gets its title resolved here and written back into
            // the item, so the listener later sees title filled.
            if (item.title == null && item.titleResId != 0) {
                item.title = context.getString(item.titleResId);
            }
            TextView row = new TextView(context);
            row.setText(item.title);
            row.setGravity(Gravity.CENTER);
            // The minimum height is in raw pixels, not dp, so rows look shorter on denser screens.
            row.setMinHeight(120);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onClick(item);
                    }
                }
            });
            layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        mListener = listener;
    }

    /** A line of text above the choices. */
    public void setMessage(int resId) {
        TextView message = new TextView(getContext());
        message.setText(resId);
        message.setGravity(Gravity.CENTER);
        message.setMinHeight(120);
        mLayout.addView(message, 0);
    }
}
