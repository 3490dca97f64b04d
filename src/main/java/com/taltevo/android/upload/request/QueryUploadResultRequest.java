package com.taltevo.android.upload.request;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.contentserver.QueryUploadResultRestResponse;
import com.taltevo.rest.contentserver.UploadIdCommand;

/**
 * The files of an upload task, as the PC side left them.
 */
public class QueryUploadResultRequest extends RestRequestBase {

    /**
     * The command names the upload task by id. The reply is parsed as
     * QueryUploadResultRestResponse.
     */
    public QueryUploadResultRequest(Context context, UploadIdCommand command) {
        super(context, command);
        setApi("/contentServer/queryUploadResult");
        setResponseClazz(QueryUploadResultRestResponse.class);
    }
}
