package com.taltevo.android;

import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Cancels, as Robolectric sets each test up, the requests that the test before left unanswered, as
 * the app does for the screens that go away. Their answers would otherwise run on the screens of the
 * test before, even while Robolectric has no application set up yet. Registered in META-INF/services.
 */
public class LeftRequestsCanceller implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field field = RestRequestManager.class.getDeclaredField("sPending");
            field.setAccessible(true);
            List<?> pending = (List<?>) field.get(null);
            synchronized (pending) {
                for (Object request : pending) {
                    ((Request<?>) request).cancel();
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
