/*
 * Builds the alert dialog once in the constructor and displays it on show(). The info URL is shown
 * as plain message text.
 */
package com.taltevo.android.app.version;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.taltevo.android.R;

/**
 * Offers a newer version of the app: "update" hands the download link to the VersionUpdate; a
 * forced update cannot be put off.
 */
public class VersionUpdateDialog {

    public interface VersionUpdate {
        void updateNow(boolean needForce, String downloadLink);
    }

    private final AlertDialog mDialog;

    public VersionUpdateDialog(Activity activity, final boolean forced, String infoUrl, final String downloadUrl, final VersionUpdate update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.version_upgrade_title)
                .setMessage(infoUrl)
                .setCancelable(!forced)
                .setPositiveButton(R.string.version_upgrade_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The forced flag is passed back so the handler can treat a forced update
                        // differently.
                        update.updateNow(forced, downloadUrl);
                    }
                });
        // A forced dialog is neither cancelable nor given a cancel button, so the update button is
        // the only way out.
        if (!forced) {
            builder.setNegativeButton(R.string.button_cancel, null);
        }
        mDialog = builder.create();
    }

    public void show() {
        mDialog.show();
    }
}
