/*
 * call builds the content server's upload URL and hands a FileRequest to RestRequestManager. That
 * request's POST body is read from disk, optionally recompressed as JPEG, only when getBody is
 * called. The answer is parsed into UploadRestResponse and reported to UploadRestCallback as
 * complete or failed. Read errors, HTTP errors and server error codes all end in onUploadFailed.
 */
package com.taltevo.android.volley.vendor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.Response;
import com.taltevo.android.volley.framwork.VolleyError;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.response.UploadRestResponse;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/**
 * Sends one local file to the content server and reports the stored file's uri and url. An image
 * may first be recompressed as JPEG.
 */
public class UploadRequest {

    private static final int COMPRESS_QUALITY = 80;

    private final Context mContext;
    private final String mFilePath;
    private final UploadRestCallback mCallback;
    private boolean mNeedCompress;
    /**
     * Stored for the caller to tell uploads apart; nothing in this class reads it.
     */
    private int mId;

    public UploadRequest(Context context, String filePath, UploadRestCallback callback) {
        mContext = context;
        mFilePath = filePath;
        mCallback = callback;
    }

    public void setNeedCompress(boolean needCompress) {
        mNeedCompress = needCompress;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void call() {
        String contentServer = Preferences.getContentServer(mContext);
        String base = contentServer.startsWith("http://") || contentServer.startsWith("https://") ? contentServer : "http://" + contentServer;
        // Only the file's last name is sent, encoded as a query value; e.g. a path ending in "a
        // b.jpg" gives fileName=a%20b.jpg.
        String url = Uri.parse(base).buildUpon().appendPath("upload")
                .appendQueryParameter("fileName", new File(mFilePath).getName()).build().toString();
        RestRequestManager.addRequest(new FileRequest(url), mContext);
    }

    private byte[] readFile() throws IOException {
        // Recompression needs both the flag and a file that decodes as a bitmap; anything else,
        // such as a PDF, is sent byte for byte.
        if (mNeedCompress) {
            Bitmap bitmap = BitmapFactory.decodeFile(mFilePath);
            if (bitmap != null) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
                return out.toByteArray();
            }
        }
        return Files.readAllBytes(new File(mFilePath).toPath());
    }

    private class FileRequest extends Request<UploadRestResponse> {

        FileRequest(String url) {
            super(Method.POST, url, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (mCallback != null) {
                        mCallback.onUploadFailed(UploadRequest.this, error.getMessage());
                    }
                }
            });
        }

        @Override
        public Map<String, String> getHeaders() {
            // The saved sign-in token goes with every upload as a cookie.
            return Collections.singletonMap("Cookie", "token=" + Preferences.getToken(mContext));
        }

        @Override
        public String getBodyContentType() {
            return "application/octet-stream";
        }

        @Override
        public byte[] getBody() {
            // Reading here keeps file work out of call(). When RequestQueue performs the request,
            // this runs on a worker thread, where the IllegalStateException is caught as a
            // RuntimeException and reaches onUploadFailed with status 0.
            try {
                return readFile();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + mFilePath, e);
            }
        }

        @Override
        protected Response<UploadRestResponse> parseNetworkResponse(int statusCode, byte[] data) {
            UploadRestResponse response = GsonHelper.fromJson(new String(data, StandardCharsets.UTF_8), UploadRestResponse.class);
            // A 2xx answer still fails if it won't parse, carries a code other than 200 or has no
            // response payload. The server's description then becomes the message.
            if (response == null || response.getErrorCode() != 200 || response.getResponse() == null) {
                return Response.error(new VolleyError(response == null ? "empty answer" : response.getErrorDescription(), statusCode, null));
            }
            return Response.success(response);
        }

        @Override
        protected void deliverResponse(UploadRestResponse response) {
            if (mCallback != null) {
                mCallback.onUploadComplete(UploadRequest.this, response);
            }
        }
    }
}
