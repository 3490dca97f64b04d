package com.taltevo.android.cache.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taltevo.android.StandInRule;
import com.taltevo.android.browser.cache.WebResourceCache;
import com.taltevo.android.tools.FileUtils;
import com.taltevo.standin.WebAppApi;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** An offline web app package: downloaded from the server, unpacked, and its pages found locally. */
@RunWith(RobolectricTestRunner.class)
public class WebResourceCacheTest {

    @ClassRule
    public static StandInRule standIn = new StandInRule();

    private static final String RESOURCES = "taltevo/Android_Guangda/resources/";

    @Test
    public void packageIsUnzippedAndItsEntryPageResolved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = WebAppApi.packageName("news", "1-0-0");
        String url = "http://" + standIn.server.getContentServer() + "/files/" + name;
        File downloads = new File(context.getCacheDir(), "web");
        downloads.mkdirs();
        assertTrue(WebResourceCache.download(downloads.getPath(), url));
        File zip = new File(downloads, name);

        File root = FileUtils.getDir(context, RESOURCES);
        File stale = new File(root, "news/old.html");
        stale.getParentFile().mkdirs();
        Files.write(stale.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        WebResourceCache.deleteCache(zip, root.getPath()); // the package's old folder goes first
        assertFalse(stale.exists());
        assertTrue(WebResourceCache.unZip(zip, root.getPath()));

        String entry = WebResourceCache.fromLocalId(context, "https://webapp.example/news/index.html");
        assertEquals(new File(root, "news/index.html").getCanonicalPath(), new File(entry).getCanonicalPath());
        try (InputStream in = WebResourceCache.loadInputStream(entry)) {
            assertNotNull(in);
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Community news"));
        }
        assertNotNull(WebResourceCache.loadInputStream(WebResourceCache.fromLocalId(context, "https://webapp.example/news/css/news.css")));
    }

    @Test
    public void pathsOutsideTheResourceRootAreRefused() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(WebResourceCache.fromLocalId(context, "https://webapp.example/../../shared_prefs/x.xml"));
        assertFalse(WebResourceCache.download(context.getCacheDir().getPath(),
                "http://" + standIn.server.getContentServer() + "/files/missing.zip"));
    }
}
