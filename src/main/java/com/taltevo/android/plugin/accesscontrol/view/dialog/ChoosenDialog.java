/*
 * Builds an AlertDialog once, in the constructor, with a single-choice list of the items' storeys.
 * Picking a row closes the dialog and hands that row's storey to the callback.
 */
package com.taltevo.android.plugin.accesscontrol.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.taltevo.rest.aclink.DoorLinglingAuthStoreyInfo;

import java.util.ArrayList;

/**
 * Lets the user pick one storey from a list; the chosen row starts marked.
 */
public class ChoosenDialog {

    public interface ChoosenCallback {
        void choosenChange(DoorLinglingAuthStoreyInfo floor);
    }

    public static class ChoosenItem {
        private boolean choosen;
        private DoorLinglingAuthStoreyInfo storeyInfo;
        private Object obj;

        public void setChoosen(boolean choosen) {
            this.choosen = choosen;
        }

        public void setStoreyInfo(DoorLinglingAuthStoreyInfo storeyInfo) {
            this.storeyInfo = storeyInfo;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }

    private final AlertDialog mDialog;

    public ChoosenDialog(Context context, String title, final ArrayList<ChoosenItem> data, final ChoosenCallback callback) {
        String[] names = new String[data.size()];
        // Stays -1, with no row marked, when no item is chosen; if several are chosen, the last
        // one wins.
        int checked = -1;
        for (int i = 0; i < data.size(); i++) {
            DoorLinglingAuthStoreyInfo info = data.get(i).storeyInfo;
            // The label is the display name, otherwise the storey number with the floor suffix; an
            // item without storey info shows an empty row.
            names[i] = info == null ? "" : (info.getDisplayName() != null ? info.getDisplayName() : info.getStorey() + "楼");
            if (data.get(i).choosen) checked = i;
        }
        mDialog = new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A row without storey info closes the dialog without a callback.
                        if (callback != null && data.get(which).storeyInfo != null)
                            callback.choosenChange(data.get(which).storeyInfo);
                    }
                }).create();
    }

    public void show() {
        mDialog.show();
    }
}
