package com.taltevo.android.browser.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers of the in-app browser.
 */
public class Utiles {

    /** Copies the stream into the file (folders created); false if anything fails. */
    public static boolean writeToFile(File file, InputStream in) {
        // Null file or stream returns false before anything touches the disk.
        if (file == null || in == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            // The result is ignored; if the folders cannot be made, opening the file throws and
            // the method returns false.
            parent.mkdirs();
        }
        // Truncates an existing file. Try-with-resources closes it on failure too; the input
        // stream stays open for the caller.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream. It never returns 0 here, because the buffer is not
            // empty.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
