/*
 * Maps each kind of app file (avatars, temp files, cached pictures, crash reports, voice,
 * developer, web, resources, logs) to a fixed relative folder under PATH_ROOT. Each getter
 * resolves that folder through FileUtils.getDir with the caller's context, so callers get
 * consistent locations. createRootFile and createImagePath instead work directly against the
 * external storage root. ClearCache runs a fixed sequence: FileUtils.clearChildFile on most of
 * those folders, clearCacheFolder on the app's files, cache and external cache directories, and a
 * reset of the stored JS cache version and disclaimer flag.
 */
package com.taltevo.android.manager;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.taltevo.android.browser.BrowserPerferences;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.tools.FileUtils;

import java.io.File;

public class FileManager {
    private static final String TAG = FileManager.class.getSimpleName();
    /**
     * PATH_ROOT ends with a slash so the folder constants below can be built by plain
     * concatenation; PATH_FILES is spelled out in full and has no trailing slash.
     */
    public static final String PATH_ROOT = "taltevo/Android_Guangda/";
    public static final String PATH_FILES = "taltevo/Android_Guangda/files";
    private static final String PATH_LOG = PATH_ROOT + "log/";
    private static final String PATH_TEMP_FILE = PATH_ROOT + "temp/";
    private static final String PATH_AVATAR = PATH_ROOT + "avatar/";
    private static final String PATH_CACHE_PICTURE = PATH_ROOT + "cache_pictures/";
    public static final String PATH_CRASH_FILE = PATH_ROOT + "crash/";
    private static final String PATH_VOICE_FILE = PATH_ROOT + "voice/";
    private static final String PATH_DEVELOPER_FILE = PATH_ROOT + "developer/";
    private static final String PATH_WEB_FILE = PATH_ROOT + "web/";
    private static final String PATH_RESOURCES = PATH_ROOT + "resources/";

    /**
     * 在外部存储卡根目录下创建目录存放文件
     */
    public static void createRootFile() {
        // Nothing is created unless external storage is mounted, and the method returns silently
        // either way, so callers cannot tell whether the folders exist.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File root = Environment.getExternalStorageDirectory();
            FileUtils.mkdirs(root, PATH_ROOT);
            FileUtils.mkdirs(root, PATH_FILES);
        }
    }

    public static File getAvatarFile(Context context, String fileName) {
        File dir = FileUtils.getDir(context, PATH_AVATAR);
        return new File(dir, fileName);
    }

    public static File getCachePicFile(Context context, String urlHashCode) {
        // The caller's string is reduced to its String.hashCode in decimal, so the same input
        // always maps to the same file; for example "ab" gives 97*31+98 = 3105 and the file name
        // "3105", while negative hashes keep their minus sign.
        String fileName = String.valueOf(urlHashCode.hashCode());
        File dir = FileUtils.getDir(context, PATH_CACHE_PICTURE);
        return new File(dir, fileName);
    }

    public static File getTempFile(Context context, String fileName) {
        File dir = getTempFileDir(context);
        return new File(dir, fileName);
    }

    public static File getTempFileDir(Context context) {
        return FileUtils.getDir(context, PATH_TEMP_FILE);
    }

    public static File getCrashFileDir(Context context) {
        return FileUtils.getDir(context, PATH_CRASH_FILE);
    }

    public static File getVoiceFileDir(Context context) {
        return FileUtils.getDir(context, PATH_VOICE_FILE);
    }

    public static File getFilesDir(Context context) {
        return FileUtils.getDir(context, PATH_FILES);
    }

    public static File getDeveloperFileDir(Context context) {
        return FileUtils.getDir(context, PATH_DEVELOPER_FILE);
    }

    public static File getWebFileDir(Context context) {
        return FileUtils.getDir(context, PATH_WEB_FILE);
    }

    public static File getResourceFile(Context context, String resoureName) {
        File dir = getResourceFileDir(context);
        return new File(dir, resoureName);
    }

    public static File getResourceFileDir(Context context) {
        return FileUtils.getDir(context, PATH_RESOURCES);
    }

    public static String getLogFolder(Context context) {
        return FileUtils.getDir(context, PATH_LOG).getAbsolutePath();
    }
    /**
     * 根据系统API 清除cache file 主要包括3类:
     * 1、getCacheDir() 方法用于获取/data/data//cache目录
     * 2、getFilesDir() 方法用于获取/data/data//files目录
     * 3、getExternalCacheDir() 方法用于获取/mnt/sdcard/android/data//cache目录
     */
    private static void clearAppCache(Context context) {
        // Each folder gets its own current time as cutoff, so any entry last modified before that
        // call is a candidate for deletion.
        clearCacheFolder(context.getFilesDir(), System.currentTimeMillis());
        clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());
        // getExternalCacheDir exists only from SDK level 8, so the external cache is skipped on
        // older platforms.
        if (isMethodsCompat(8)) {
            clearCacheFolder(context.getExternalCacheDir(), System.currentTimeMillis());
        }
    }

    private static int clearCacheFolder(File file, long curTime) {
        int deletedFilesCount = 0;
        if (file == null || !file.isDirectory()) {
            return deletedFilesCount;
        }
        try {
            // Children are cleared depth-first before the directory itself is tested, so a
            // folder's delete can only succeed once it is empty; a folder that still holds files
            // stays and is not counted. Any exception ends the walk, and the count so far is
            // returned.
            for (File child : file.listFiles()) {
                if (child.isDirectory()) {
                    deletedFilesCount += clearCacheFolder(child, curTime);
                }
                if (child.lastModified() < curTime) {
                    if (child.delete()) {
                        deletedFilesCount += 1;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deletedFilesCount;
    }

    private static boolean isMethodsCompat(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    public static String createImagePath(Context context) {
        // Does not go through FileUtils.getDir; it builds an absolute path on the external storage
        // root, e.g. a clock of 1000 gives
        // .../taltevo/Android_Guangda/cache_pictures/picture_1000.jpg. Only the parent folder is
        // created, not the file.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + PATH_CACHE_PICTURE + "picture_" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        ELog.i(TAG, "createImagePath() -- picture path = " + path);
        return path;
    }

    public static boolean ClearCache(Context context) {
        boolean result = false;
        // Steps run in order, and any exception skips the rest and returns false, leaving earlier
        // deletions in place; the log and web folders are not in this list and survive.
        try {
            FileUtils.clearChildFile(PATH_AVATAR);
            FileUtils.clearChildFile(PATH_TEMP_FILE);
            FileUtils.clearChildFile(PATH_CACHE_PICTURE);
            FileUtils.clearChildFile(PATH_CRASH_FILE);
            FileUtils.clearChildFile(PATH_VOICE_FILE);
            FileUtils.clearChildFile(PATH_DEVELOPER_FILE);
            FileUtils.clearChildFile(PATH_RESOURCES);
            FileUtils.clearChildFile(PATH_FILES);
            // The saved JS cache version is blanked along with the files, and the
            // disclaimer-accepted flag is set to an empty string rather than removed.
            SharedPreferenceManager.saveJsCacheVersion(context, "");
            clearAppCache(context);
            FileUtils.delFiles(context.getExternalCacheDir());
            LocalPreferences.saveString(context, BrowserPerferences.KEY_DISCLAIMER_ACCEPTED, "");
            result = true;
        } catch (Exception e) {
        }
        return result;
    }
}
