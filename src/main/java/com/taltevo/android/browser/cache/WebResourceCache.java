/*
 * Static helpers for a local cache of web resource packages. download saves a URL's body into a
 * directory, unZip expands an archive into a folder, and deleteCache removes the top-level folders
 * that an archive expands to. fromLocalId and scheme2localDir map a URL-style id onto a path under
 * the app's resources root, which loadInputStream then opens. Exceptions inside download, unZip
 * and deleteCache are caught and printed, and surface only as a false result or a skipped
 * deletion.
 */
package com.taltevo.android.browser.cache;

import android.content.Context;
import android.net.Uri;

import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.developer.ZipUtil;
import com.taltevo.android.tools.FileUtils;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.tools.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * web资源包管理器
 */

public class WebResourceCache {
    private static final String TAG = WebResourceCache.class.getName();

    public WebResourceCache() {
    }

    /**
     * Returns true only when the status is 200 and Utiles.writeToFile succeeds. An empty url
     * returns false without any network call, and any exception also yields false.
     */
    public static boolean download(String downloadPath, String url) {
        ELog.d(TAG, "download, url = " + url);
        boolean success = false;
        if (Utils.isNullString(url)) {
            return success;
        }
        try {
            HttpClient httpClient = new DefaultHttpClient();

            HttpGet httpGet = new HttpGet(url);
            httpGet.setHeader("User-agent", StaticUtils.getUserAgent());
            HttpResponse httpResponse = httpClient.execute(httpGet);
            int responseCode = httpResponse.getStatusLine().getStatusCode();
            if (HttpStatus.SC_OK == responseCode) {
                HttpEntity httpEntity = httpResponse.getEntity();
                InputStream bis = httpEntity.getContent();
                File file = new File(downloadPath, url.substring(url.lastIndexOf("/")));
                ELog.d(TAG, "downloadFile " + url + " *** " + file.getAbsolutePath());
                success = Utiles.writeToFile(file, bis);
                ELog.i(TAG, "downloadFile " + url + " *** " + (success ? "成功" : "失败"));
                bis.close();
            } else {
                ELog.i(TAG, "downloadFile " + url + " *** " + "失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }

        return success;
    }

    /**
     * Returns false for a null, missing or directory file. It returns true once
     * ZipUtil.unZipFolder completes without throwing.
     */
    public static boolean unZip(File file, String unZipPath) {
        ELog.d(TAG, "unZip, file = " + (file == null ? null : file.getAbsolutePath()) + ", to " + unZipPath);
        if (null == file || !file.exists()) {
            return false;
        }

        if (file.isDirectory()) {
            return false;
        }

        boolean success = false;
        try {
            ZipUtil.unZipFolder(file.getAbsolutePath(), unZipPath);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * Reads the root folder names from the archive itself, so the zip must still exist when this
     * is called. Each named folder is then deleted under cachePath.
     */
    public static void deleteCache(File file, String cachePath) {
        ELog.d(TAG, "deleteCache, cachePath = " + cachePath);
        if (null == file || !file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            return;
        }

        if (Utils.isNullString(cachePath)) {
            return;
        }

        try {
            List<String> list = ZipUtil.getFileRootFolderName(file.getAbsolutePath());
            if (null != list && list.size() > 0) {
                for (String folderName : list) {
                    if (!Utils.isNullString(folderName)) {
                        // A separator is added only when neither side has one. For example, "/c"
                        // with "www" and "/c/" with "www" both give "/c/www".
                        FileUtils.delFiles(new File(cachePath
                                + ((!folderName.startsWith(File.separator)
                                && !cachePath.endsWith(File.separator))
                                ? File.separator
                                : "")
                                + folderName));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String fromLocalId(Context ctx, String localId) {
        String resRoot = FileUtils.getDir(ctx, "taltevo/Android_Guangda/resources/") + "/";
        String localDir = scheme2localDir(localId, resRoot);
        if (localDir != null && !isUnderRoot(localDir, resRoot)) {
            ELog.d(TAG, "fromLocalId, path outside resource root: " + localId);
            return null;
        }
        return localDir;
    }

    /**
     * Canonical paths resolve ".." and links before the comparison. Appending the separator keeps
     * "/data/res2" from passing as inside "/data/res". The root itself counts as inside, and an
     * IOException counts as outside.
     */
    private static boolean isUnderRoot(String path, String root) {
        try {
            String base = new File(root).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public static String scheme2localDir(String scheme, String localRoot) {
          String localDir = null;
        if (Utils.isNullString(scheme)) {
            return localDir;
        }

        Uri _uri = Uri.parse(scheme);
        localDir = scheme.replace(_uri.getScheme() + "://" + _uri.getHost() + "/", localRoot);

        return localDir;
    }

    /**
     * Returns null for an empty path, a missing path or a non-file path. Otherwise it returns an
     * open stream that the caller must close.
     */
    public static InputStream loadInputStream(String fpath) {
        if (Utils.isNullString(fpath)) {
            return null;
        }

        File localFile = new File(fpath);
        if (!localFile.exists() || !localFile.isFile()) {
            return null;
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(localFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return fis;
    }
}
