/*
 * Each added request runs on one of four pooled worker threads: open an HttpURLConnection, send
 * the headers and, for POST, the body, and read the whole answer. The request's own parser or an
 * error then turns the answer into a Response, and delivery is posted to the main looper.
 * Cancellation is checked twice, before any network work and again on the main thread just before
 * the callback.
 */
package com.taltevo.android.volley.framwork;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests over HTTP on a small pool of worker threads and delivers their results on the
 * main thread. A request cancelled before delivery gets no callback.
 */
public class RequestQueue {

    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns at once with the same request, so the caller can keep it for cancel(). Results never
     * arrive on the calling thread.
     */
    public <T> Request<T> add(final Request<T> request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        if (request.isCanceled()) {
            return;
        }
        Response<T> response;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // getBody is called for every method, so a subclass that reads a file there does it
            // here on the worker thread; only POST writes it out.
            byte[] body = request.getBody();
            if (request.getMethod() == Request.Method.POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Set after the request's own headers, so it replaces any Content-Type they gave.
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                if (body != null) {
                    out.write(body);
                }
                out.close();
            }
            int status = connection.getResponseCode();
            // Error statuses carry their body on the error stream, which may be null; readAll then
            // yields an empty array.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = readAll(in);
            connection.disconnect();
            // Any status outside 200..299, e.g. 404, becomes a VolleyError with message "HTTP 404"
            // and that status, and the parser is never called.
            if (status < 200 || status > 299) {
                response = Response.error(new VolleyError("HTTP " + status, status, null));
            } else {
                response = request.parseNetworkResponse(status, data);
            }
        } catch (IOException e) {
            Log.w(VolleyLog.TAG, request.getUrl() + ": " + e);
            response = Response.error(new VolleyError(e.toString(), 0, e));
        } catch (RuntimeException e) {
            Log.w(VolleyLog.TAG, request.getUrl() + ": " + e);
            response = Response.error(new VolleyError(e.toString(), 0, e));
        }
        final Response<T> result = response;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Marked finished even when cancelled; a cancelled request gets neither callback.
                request.markFinished();
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in == null) {
            return bytes.toByteArray();
        }
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
