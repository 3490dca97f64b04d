/*
 * Exercises WebResourceCache on a packaged web app served by the class rule's content server.
 * download() fetches the zip, deleteCache() and unZip() replace the package's folder under the
 * resource root, and fromLocalId() maps a web URL to a file below that root, which
 * loadInputStream() then reads. The second test goes through the browser screen, whose
 * WebViewClient answers a request from the unpacked files and returns null when no file matches.
 * The last test checks that a URL climbing out of the root maps to null and that downloading a
 * missing package reports false.
 */
package com.taltevo.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltevo.android.StandInRule;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.browser.cache.WebResourceCache;
import com.taltevo.android.tools.FileUtils;
import com.taltevo.standin.WebAppApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

/** An offline web app package: downloaded from the server, unpacked, and its pages found locally and served to the browser. */
@RunWith(RobolectricTestRunner.class)
public class WebResourceCacheTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    /**
     * Relative folder passed to FileUtils.getDir. Unpacked packages and all mapped paths live
     * under it.
     */
    private static final String RESOURCES = "taltevo/Android_Guangda/resources/";

    @Test
    public void packageIsUnzippedAndItsEntryPageResolved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package file name comes from WebAppApi, so this URL matches what the content server
        // serves under /files/.
        String name = WebAppApi.packageName("news", "1-0-0");
        String url = "http://" + standIn.server.getContentServer() + "/files/" + name;
        File downloads = new File(context.getCacheDir(), "web");
        downloads.mkdirs();
        assertTrue(WebResourceCache.download(downloads.getPath(), url));
        File zip = new File(downloads, name);

        File root = FileUtils.getDir(context, RESOURCES);
        // A file planted in the news folder before unpacking shows whether deleteCache clears what
        // an earlier install left behind.
        File stale = new File(root, "news/old.html");
        stale.getParentFile().mkdirs();
        Files.write(stale.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        WebResourceCache.deleteCache(zip, root.getPath()); // the package's old folder goes first
        assertFalse(stale.exists());
        assertTrue(WebResourceCache.unZip(zip, root.getPath()));

        // The URL's path news/index.html is expected under the root. Canonical paths are compared
        // so that differences in how the two paths are spelled do not matter.
        String entry = WebResourceCache.fromLocalId(context, "https://webapp.example/news/index.html");
        assertEquals(new File(root, "news/index.html").getCanonicalPath(), new File(entry).getCanonicalPath());
        // try-with-resources closes the stream, and the page text shows that the unpacked file is
        // the one being read.
        try (InputStream in = WebResourceCache.loadInputStream(entry)) {
            assertNotNull(in);
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Community news"));
        }
        assertNotNull(WebResourceCache.loadInputStream(WebResourceCache.fromLocalId(context, "https://webapp.example/news/css/news.css")));
    }

    @Test
    public void theBrowserServesAPageResourceFromTheLocalCopy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = WebAppApi.packageName("news", "1-0-0");
        File downloads = context.getCacheDir();
        assertTrue(WebResourceCache.download(downloads.getPath(), "http://" + standIn.server.getContentServer() + "/files/" + name));
        assertTrue(WebResourceCache.unZip(new File(downloads, name), FileUtils.getDir(context, RESOURCES).getPath()));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Redirecting a web URL starts a FragmentLaunch screen. The test builds that screen from
        // the started intent to reach its WebView.
        UrlHandler.redirect(caller, "https://webapp.example/news/index.html");
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView web = webView(screen.getWindow().getDecorView());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A packaged file comes back as a response read from disk. A path not in the package
        // returns null, which makes the WebView load it normally.
        WebResourceResponse local = client.shouldInterceptRequest(web, request("https://webapp.example/news/css/news.css"));
        assertTrue(new String(local.getData().readAllBytes(), StandardCharsets.UTF_8).contains("sans-serif"));
        assertNull(client.shouldInterceptRequest(web, request("https://webapp.example/news/missing.js")));
    }

    /**
     * Depth-first search of the view tree, where a leaf that is not a WebView yields null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView || !(view instanceof ViewGroup)) {
            return view instanceof WebView ? (WebView) view : null;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * A GET request for a sub-frame with no headers, no redirect and no gesture, identified only
     * by its URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void pathsOutsideTheResourceRootAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        // The two .. segments would step out of the resource root, so the mapping must give null
        // rather than a path.
        assertNull(WebResourceCache.fromLocalId(context, "https://webapp.example/../../shared_prefs/x.xml"));
        // A package the server does not have makes download return false.
        assertFalse(WebResourceCache.download(context.getCacheDir().getPath(),
                "http://" + standIn.server.getContentServer() + "/files/missing.zip"));
    }
}
