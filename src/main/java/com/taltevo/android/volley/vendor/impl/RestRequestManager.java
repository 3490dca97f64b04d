/*
 * Holds one lazily created RequestQueue and a list of the requests handed to it, so callers can
 * cancel requests by tag or one at a time. addRequest prunes finished entries, records the new
 * request and then queues it. cancelAll and cancelRequest cancel requests and remove them from the
 * same list. Every change to the list happens under the list's own lock.
 */
package com.taltevo.android.volley.vendor.impl;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.framwork.RequestQueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The app's one request queue. Requests are tagged with their owner so that a screen can cancel
 * everything it started when it goes away.
 */
public class RestRequestManager {

    private static RequestQueue sQueue;
    private static final List<Request> sPending = new ArrayList<>();

    /**
     * Because this is synchronized, two threads calling it for the first time still create only
     * one queue.
     */
    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = new RequestQueue();
        }
        return sQueue;
    }

    public static void addRequest(Request request, Object tag) {
        if (request == null) {
            return;
        }
        if (tag != null) {
            request.setTag(tag);
        }
        synchronized (sPending) {
            // Pruning happens on each add, so the list holds the new request plus those not yet
            // reporting isFinished.
            Iterator<Request> it = sPending.iterator();
            while (it.hasNext()) {
                if (it.next().isFinished()) {
                    it.remove();
                }
            }
            sPending.add(request);
        }
        queue().add(request);
    }

    public static void cancelAll(Object tag) {
        synchronized (sPending) {
            Iterator<Request> it = sPending.iterator();
            while (it.hasNext()) {
                Request request = it.next();
                // Entries that are already canceled are removed whatever their tag. A null tag
                // removes only those entries.
                if (request.isCanceled() || (tag != null && tag.equals(request.getTag()))) {
                    request.cancel();
                    it.remove();
                }
            }
        }
    }

    public static void cancelRequest(Request request) {
        if (request == null) {
            return;
        }
        request.cancel();
        synchronized (sPending) {
            sPending.remove(request);
        }
    }
}
