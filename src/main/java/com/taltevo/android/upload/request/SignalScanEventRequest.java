package com.taltevo.android.upload.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contentserver.UploadFileInfoCommand;

/**
 * Tells the server the PC upload QR code was scanned, with the form's upload rules.
 */
public class SignalScanEventRequest extends RestRequestBase {

    public SignalScanEventRequest(Context context, UploadFileInfoCommand command) {
        super(context, command);
        setApi("/contentServer/signalScanEvent");
        // Only success or failure is read, so the reply is parsed as the bare RestResponseBase.
        setResponseClazz(RestResponseBase.class);
    }
}
