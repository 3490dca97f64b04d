/*
 * Checks that a url on the host and port saved as the content server counts as the app's own, and
 * that another host does not. It then checks that dropping a listed parameter from a url keeps the
 * others.
 */
package com.taltevo.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.android.volley.vendor.tools.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Which urls count as the app's own (their cache keys drop volatile params). */
@RunWith(RobolectricTestRunner.class)
public class TaltevoUrlTest {

    @Test
    public void aContentServerUrlIsTheAppsOwnAndLosesItsVolatileParams() {
        // The content server preference is saved before any check, since the expected match
        // follows this stored value.
        Preferences.saveString(TaltevoApp.getContext(), Preferences.PREF_KEY_CONTENT_SERVER, "files.local:8080");
        assertTrue(Utils.isTaltevoUrl("http://files.local:8080/image/a.png?token=1"));
        assertFalse(Utils.isTaltevoUrl("http://elsewhere.test/image/a.png"));
        // With w=2&token=1 and only token listed, w=2 stays, and so does the question mark before
        // it.
        assertEquals("http://files.local:8080/image/a.png?w=2",
                Utils.ignoreCacheUrlParams("http://files.local:8080/image/a.png?w=2&token=1", Collections.singletonList("token")));
    }
}
