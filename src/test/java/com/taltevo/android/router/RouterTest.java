/*
 * Maps throwaway paths with Router.map and opens them to check how a target is chosen. An activity
 * class is started with query values converted by ExtraTypes, and a mapped invoker runs in its
 * place. A fragment class is hosted in FragmentLaunch by open, but returned directly by
 * resolveFragment. A RouterCallback records its hooks in a list, so a test can assert their order.
 */
package com.taltevo.android.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.base.TodoFragment;
import com.taltevo.android.user.account.LogonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The route table: typed extras, invokers, fragment targets and unknown paths. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * JUnit creates a new test-class instance for each test, so this list starts empty every time.
     */
    private final List<String> heard = new ArrayList<>();

    private final RouterCallback callback = new RouterCallback() {
        @Override
        public void beforeOpen(Context context, Uri uri) {
            heard.add("before");
        }

        @Override
        public void afterOpen(Context context, Uri uri) {
            heard.add("after");
        }

        @Override
        public void notFound(Context context, Uri uri) {
            heard.add("notFound " + uri.getHost() + uri.getPath());
        }

        @Override
        public void error(Context context, Uri uri, Throwable e) {
            heard.add("error");
        }
    };

    @Test
    public void aRouteStartsItsScreenWithTypedExtras() {
        ExtraTypes types = new ExtraTypes();
        // split(",") here yields a one-element array, since the setters take an array of parameter
        // names.
        types.setLongExtra("id".split(","));
        types.setBooleanExtra("flag".split(","));
        types.setByteExtra("kind".split(","));
        Router.map("test/screen", LogonActivity.class, null, types);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(activity, "zl://test/screen?id=42&flag=true&kind=3&name=x", callback);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogonActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("id", 0));
        assertTrue(started.getBooleanExtra("flag", false));
        assertEquals(3, started.getByteExtra("kind", (byte) 0));
        // A parameter with no declared type, such as name, is still passed on as a string extra.
        assertEquals("x", started.getStringExtra("name"));
        // On a successful open, beforeOpen runs before afterOpen, and neither notFound nor error
        // is called.
        assertEquals("[before, after]", heard.toString());
    }

    @Test
    public void anInvokerRouteRunsAndAFragmentRouteIsKeptApart() {
        List<Bundle> invoked = new ArrayList<>();
        ExtraTypes types = new ExtraTypes();
        types.setIntExtra("count".split(","));
        Router.map("test/tab", TodoFragment.class, null, types);
        // Mapping the same path again with an invoker leaves the fragment class reachable: open
        // runs the invoker, while resolveFragment still builds the fragment.
        Router.map("test/tab", null, (context, bundle) -> invoked.add(bundle), types);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Router.open(activity, "zl://test/tab?count=2");
        assertEquals(2, invoked.get(0).getInt("count"));
        Fragment tab = Router.resolveFragment(Uri.parse("zl://test/tab?count=5"));
        assertTrue(tab instanceof TodoFragment);
        // The fragment's arguments come from the query with the same ExtraTypes conversion, so
        // count reads back as an int.
        assertEquals(5, tab.getArguments().getInt("count"));

        Router.map("test/page", TodoFragment.class, null, null);
        // With no invoker, opening a fragment route starts FragmentLaunch and passes the
        // fragment's class name.
        Router.open(activity, "zl://test/page?a=b");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), started.getComponent().getClassName());
        assertEquals(TodoFragment.class.getName(), started.getStringExtra(FragmentLaunch.KEY_FRAGMENT));
    }

    @Test
    public void anUnknownRouteReachesNotFound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(activity, "zl://no/such/path?x=1", callback);
        // For an unknown path beforeOpen still runs but afterOpen does not, nothing is started,
        // and resolveFragment returns null.
        assertEquals("[before, notFound no/such/path]", heard.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(Router.resolveFragment(Uri.parse("zl://no/such/path")));
    }
}
