package com.taltevo.android.router;

import android.content.Context;
import android.os.Bundle;

/**
 * A route that runs code instead of opening a screen.
 */
public interface MethodInvoker {
    /**
     * Gets the route's query parameters as the typed extras that Router.open builds.
     */
    void invoke(Context context, Bundle bundle);
}
