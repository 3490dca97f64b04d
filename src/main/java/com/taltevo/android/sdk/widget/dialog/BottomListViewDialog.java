/*
 * Wraps an AlertDialog whose list shows one label per floor, in list order, each the floor value
 * plus a suffix. A tap reports the index together with the floor at that index; the AlertDialog
 * closes itself after a list tap.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.taltevo.rest.aclink.FloorDTO;

import java.util.List;

/**
 * A list of floors to pick one from.
 */
public class BottomListViewDialog {

    public interface OnBottomDialogClickListener {
        void onClick(int index, FloorDTO floorDTO);
    }

    private final AlertDialog mDialog;

    public BottomListViewDialog(Context context, final List<FloorDTO> floors, final OnBottomDialogClickListener listener) {
        String[] names = new String[floors.size()];
        for (int i = 0; i < names.length; i++) names[i] = floors.get(i).getFloor() + "楼";
        mDialog = new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the list the labels were built from, so floors must not change
                // after construction.
                if (listener != null) listener.onClick(which, floors.get(which));
            }
        }).create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
