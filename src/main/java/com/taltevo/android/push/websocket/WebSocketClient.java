package com.taltevo.android.push.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.taltevo.rest.rpc.PduFrame;

import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The push channel's socket. startListener() connects on a background thread to the access point
 * the {@link AccessPointProvider} returns, retrying with a growing pause and giving up after
 * {@link #MAX_ATTEMPTS} failures in a row (a connection closed within {@link #SHORT_LIVED_MS} of
 * opening counts as a failure); a connection that drops after that is reconnected. It runs until
 * stopListener() is called. Listener callbacks are delivered on the main thread, in the order the
 * socket produced them.
 */
public class WebSocketClient {

    /**
     * Both methods run on the connect thread, not the main thread. A null or empty URL from
     * onSuccess counts as a failed attempt, as does a throw.
     */
    public interface AccessPointProvider {
        /** Called on the background thread before each attempt; returns the ws:// or wss:// URL. */
        String onSuccess();

        /** Called on the background thread after a failed attempt. */
        void onError(String error);
    }

    /**
     * All callbacks are posted to the main thread. They reach whichever listener is set when they
     * run, so events before a listener is set are dropped.
     */
    public interface ClientListener {
        void onConnecting(int currentAttempt);

        void onConnected();

        void onDisconnected();

        void onMessage(String message);
    }

    /** Failed attempts in a row before the listener gives up (until the next startListener). */
    static final int MAX_ATTEMPTS = 5;
    /**
     * This is the limit per attempt. Running past it leaves the socket unopened, so the attempt
     * counts as a failure.
     */
    static final long CONNECT_TIMEOUT_MS = 10000;
    /** A connection that closes sooner than this after opening counts as a failed attempt. */
    static final long SHORT_LIVED_MS = 5000;
    /** Pause after the n-th failure in a row; the last value repeats. */
    private static final long[] BACKOFF_MS = {1000, 2000, 4000, 8000};

    private final Context context;
    private final String name;
    private final String tag;
    /**
     * Every callback goes through this one handler. Its FIFO queue keeps them in socket order.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * These fields are volatile because they are set from any thread and read on the connect and
     * main threads.
     */
    private volatile ClientListener clientListener;
    private volatile AccessPointProvider accessPointProvider;

    /** The running connect loop, null when stopped. Guarded by this. */
    private Session session;

    public WebSocketClient(Context context, String name) {
        this.context = context;
        this.name = name;
        this.tag = "WebSocketClient[" + name + "]";
    }

    public void setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
    }

    public void setAccessPointProvider(AccessPointProvider accessPointProvider) {
        this.accessPointProvider = accessPointProvider;
    }

    /**
     * The session is read under the lock. The open check is made outside it, so the answer can be
     * stale at once.
     */
    public boolean isConnected() {
        Session s;
        synchronized (this) {
            s = session;
        }
        return s != null && s.isOpen();
    }

    /** Starts the connect loop unless one is already running. */
    public synchronized void startListener() {
        // A loop that gave up sets running to false, so a later call here starts a fresh session.
        if (session != null && session.running) {
            return;
        }
        session = new Session();
        Thread t = new Thread(session, "push-" + name);
        // The thread is a daemon, so it never keeps the process alive on its own.
        t.setDaemon(true);
        // The thread is stored before start(), so stop() can always interrupt it.
        session.thread = t;
        t.start();
    }

    /** Stops the connect loop and closes the connection; onDisconnected follows if it was open. */
    public synchronized void stopListener() {
        if (session != null) {
            // The session is cleared under the lock, so the next startListener builds a new
            // session. The old thread ends on its own.
            session.stop();
            session = null;
        }
    }

    /** Sends frame.toJson() if connected; returns whether it was sent. */
    public boolean sendPduFrame(PduFrame frame) {
        Session s;
        synchronized (this) {
            s = session;
        }
        // The socket can close right after this check, which is why the send below catches
        // RuntimeException.
        Socket socket = s == null ? null : s.socket;
        if (frame == null || socket == null || !socket.isOpen()) {
            Log.w(tag, "sendPduFrame: not connected, frame dropped");
            return false;
        }
        try {
            socket.send(frame.toJson());
            return true;
        } catch (RuntimeException e) { // e.g. closed in between
            Log.w(tag, "sendPduFrame failed", e);
            return false;
        }
    }

    private interface Call {
        void on(ClientListener l);
    }

    private void post(final Call call) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the call runs, not when it is posted.
                ClientListener l = clientListener;
                if (l != null) {
                    call.on(l);
                }
            }
        });
    }

    /** One socket; reports open, text frames and close to the listener in socket order. */
    private final class Socket extends org.java_websocket.client.WebSocketClient {
        final CountDownLatch closed = new CountDownLatch(1);
        volatile boolean opened;
        volatile String failure;

        Socket(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            opened = true;
            post(new Call() {
                @Override
                public void on(ClientListener l) {
                    l.onConnected();
                }
            });
        }

        @Override
        public void onMessage(final String message) {
            post(new Call() {
                @Override
                public void on(ClientListener l) {
                    l.onMessage(message);
                }
            });
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            // Only the first cause is kept: an earlier onError text wins over the close reason.
            if (failure == null) {
                failure = "closed (" + code + ") " + reason;
            }
            // onDisconnected is posted only after onConnected, so the listener sees the two as a
            // pair.
            if (opened) {
                post(new Call() {
                    @Override
                    public void on(ClientListener l) {
                        l.onDisconnected();
                    }
                });
            }
            // This is counted down last, after the post, so awaitClose returns only once
            // onDisconnected is queued.
            closed.countDown();
        }

        @Override
        public void onError(Exception ex) {
            // This only records the cause. Reporting to the listener is left to onClose.
            failure = String.valueOf(ex);
        }
    }

    private final class Session implements Runnable {
        volatile boolean running = true;
        volatile Socket socket;
        Thread thread;
        private final Object pause = new Object();

        boolean isOpen() {
            Socket s = socket;
            return s != null && s.isOpen();
        }

        void stop() {
            running = false;
            // This wakes a backoff pause at once instead of letting it run out.
            synchronized (pause) {
                pause.notifyAll();
            }
            Socket s = socket;
            if (s != null) {
                // Closing the socket ends a pending connectBlocking or the wait for close.
                s.close();
            }
            if (thread != null) {
                // The interrupt also breaks blocking awaits, and connectBlocking, on the connect
                // thread.
                thread.interrupt();
            }
        }

        @Override
        public void run() {
            int failures = 0;
            while (running && failures < MAX_ATTEMPTS) {
                // The attempt number restarts at 1 after a connection that lasted.
                final int attempt = failures + 1;
                String error = connectOnce(attempt);
                // A stop during the attempt skips the error report and the backoff.
                if (!running) {
                    break;
                }
                if (error == null) {
                    failures = 0; // was connected for a while and dropped: start over
                } else {
                    failures++;
                    Log.w(tag, "attempt " + attempt + " failed: " + error);
                    AccessPointProvider p = accessPointProvider;
                    if (p != null) {
                        try {
                            p.onError(error);
                        } catch (RuntimeException e) {
                            Log.w(tag, "AccessPointProvider.onError failed", e);
                        }
                    }
                }
                if (running && failures < MAX_ATTEMPTS) {
                    // The pause follows the failure count: 1 gives 1000 ms, 2 gives 2000, 3 gives
                    // 4000, 4 gives 8000. After a lasting connection the count is 0 and the pause
                    // is 1000 ms.
                    sleep(BACKOFF_MS[Math.min(Math.max(failures - 1, 0), BACKOFF_MS.length - 1)]);
                }
            }
            if (running) {
                Log.w(tag, "giving up after " + MAX_ATTEMPTS + " failed attempts");
            }
            // This is cleared, so startListener treats the session as finished.
            running = false;
        }

        /** Connects and stays until the socket closes; returns null if it was open, else an error. */
        private String connectOnce(final int attempt) {
            AccessPointProvider p = accessPointProvider;
            String url;
            try {
                // A throwing provider counts as a failed attempt, so the thread keeps running.
                url = p == null ? null : p.onSuccess();
            } catch (RuntimeException e) {
                return "access point provider failed: " + e;
            }
            if (TextUtils.isEmpty(url)) {
                return "no access point";
            }
            post(new Call() {
                @Override
                public void on(ClientListener l) {
                    l.onConnecting(attempt);
                }
            });
            Socket s;
            try {
                s = new Socket(new URI(url));
            } catch (Exception e) {
                return "bad access point " + url + ": " + e;
            }
            // The socket is published before running is checked. That way stop() either sees this
            // socket and closes it, or this thread sees running false.
            socket = s;
            if (!running) { // stopped before the socket was visible to stop()
                return null;
            }
            Log.i(tag, "connecting to " + url + ", attempt " + attempt);
            try {
                s.connectBlocking(CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupt from stop() closes the socket. The opened check below then reports
                // the attempt.
                s.close();
            }
            // A timeout, a refusal and a failed handshake all end here the same way.
            if (!s.opened) {
                s.close();
                return "connect to " + url + " failed: " + s.failure;
            }
            // Timing starts after the connect, so the connect time is not counted toward
            // SHORT_LIVED_MS.
            long openedAt = System.currentTimeMillis();
            awaitClose(s);
            Log.i(tag, "disconnected from " + url + ": " + s.failure);
            // A short connection ended by stop() is not counted as a failure.
            if (running && System.currentTimeMillis() - openedAt < SHORT_LIVED_MS) {
                // e.g. the server refused the registration: back off instead of looping
                return "connection to " + url + " closed right after opening: " + s.failure;
            }
            return null;
        }

        private void awaitClose(Socket s) {
            while (running) {
                try {
                    // There is no timeout here. Only onClose or an interrupt from stop() ends the
                    // wait.
                    s.closed.await();
                    return;
                } catch (InterruptedException e) {
                    // stop() interrupts; the loop checks running
                }
            }
            // Stopping: close, and if the close handshake does not finish soon, drop the socket.
            s.close();
            try {
                if (s.closed.await(2, TimeUnit.SECONDS)) {
                    return;
                }
            } catch (InterruptedException ignored) {
                // fall through and drop it
            }
            // The connection is dropped without waiting any longer for the close handshake.
            s.closeConnection(CloseFrame.ABNORMAL_CLOSE, "stopped");
        }

        private void sleep(long ms) {
            // running is checked under the pause lock, so a stop() that comes between the loop
            // test and the wait still skips or wakes it.
            synchronized (pause) {
                if (!running) {
                    return;
                }
                try {
                    pause.wait(ms);
                } catch (InterruptedException ignored) {
                    // stop() interrupts; the loop checks running
                }
            }
        }
    }
}
