package com.taltevo.android.base;

import android.content.Intent;

/**
 * Implemented by a screen that starts activities for an embedded view (an editor item): the view
 * asks through onRequest, and the screen hands the result back to its listener.
 */
public interface OnRequest {

    /**
     * requestCode is the one the listener's onActivityResult receives.
     */
    void onRequest(OnRequestListener listener, Intent intent, int requestCode);

    interface OnRequestListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
