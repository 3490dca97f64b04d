// Stand-in for the app's backend server: the offline web app packages (zip files) it serves.
package com.taltevo.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs each offline web app under /standin/webapps/&lt;realm&gt;/ into a zip whose entries start
 * with "&lt;realm&gt;/", served as /files/&lt;realm&gt;-&lt;major&gt;-&lt;minor&gt;-&lt;revision&gt;.zip; its files are
 * also served one by one as /files/&lt;realm&gt;/&lt;file&gt; (the app's remote entry page).
 */
public final class WebAppApi {

    /** Realm -> its files, and the version the package carries. */
    private static final String[][] APPS = {
            {"news", "1-0-0", "index.html", "css/news.css"},
    };

    static void register(StandInServer s) {
        for (String[] app : APPS) {
            s.putFile(packageName(app[0], app[1]), "application/zip", pack(s, app));
        }
    }

    public static String packageName(String realm, String version) {
        return realm + "-" + version + ".zip";
    }

    /** The file name of the realm's newest package, null for a realm that is no web app. */
    static String packageOf(String realm) {
        for (String[] app : APPS) {
            if (app[0].equals(realm)) {
                return packageName(app[0], app[1]);
            }
        }
        return null;
    }

    private static byte[] pack(StandInServer s, String[] app) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 2; i < app.length; i++) {
                String name = app[0] + "/" + app[i];
                try (InputStream in = WebAppApi.class.getResourceAsStream("/standin/webapps/" + name)) {
                    if (in == null) {
                        throw new IllegalStateException("missing web app file " + name);
                    }
                    byte[] content = in.readAllBytes();
                    s.putFile(name, name.endsWith(".css") ? "text/css" : "text/html", content);
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(content);
                    zip.closeEntry();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }
}
