package com.taltevo.android.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's files: on external storage when it is mounted, else in the app's own files
 * folder.
 */
public class FileUtils {

    private static File root(Context context) {
        // MEDIA_MOUNTED means mounted read-write; read-only storage falls back to the files
        // folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory();
        }
        return context.getFilesDir();
    }

    public static File mkdirs(File root, String path) {
        File dir = new File(root, path);
        // The result of mkdirs is not checked. The folder is returned whether it was made, already
        // existed, or could not be made.
        dir.mkdirs();
        return dir;
    }

    /** The folder at the relative path, created if missing. */
    public static File getDir(Context context, String path) {
        return mkdirs(root(context), path);
    }

    /** Deletes what the folder at the relative path holds, keeping the folder. */
    public static void clearChildFile(String path) {
        // This always uses external storage, unlike getDir, which may use the files folder.
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        // listFiles is null for a missing or unreadable folder, and then nothing is deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delFiles(child);
            }
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first, since File.delete removes only empty folders. For a plain file
        // listFiles is null.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delFiles(child);
            }
        }
        file.delete();
    }

    public static String getFileName(String path) {
        // A null path gives null; otherwise the last path segment.
        return path == null ? null : new File(path).getName();
    }
}
