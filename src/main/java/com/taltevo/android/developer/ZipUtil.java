/*
 * Reads zip archives with ZipInputStream: unZipFolder writes each entry below a canonical root
 * folder, and getFileRootFolderName lists first path segments in order of first appearance. Both
 * open the archive themselves and close it through try-with-resources.
 */
package com.taltevo.android.developer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Zip archives: unpacking into a folder, and the top-level names an archive holds.
 */
public class ZipUtil {

    /** Unpacks every entry under outPath; an entry that would land outside it is refused. */
    public static void unZipFolder(String zipFile, String outPath) throws IOException {
        // Canonical forms on both sides let the prefix test below compare resolved paths; with
        // root "/data/out", an entry "../x" resolves to "/data/x" and is rejected.
        File root = new File(outPath).getCanonicalFile();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName()).getCanonicalFile();
                if (!target.toPath().startsWith(root.toPath())) {
                    // Entries written before the rejected one stay on disk.
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // A file entry may arrive before any entry for its folder, so its parent folders
                // are made here.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** The distinct first path segments of the entries (e.g. "site" for "site/index.html"). */
    public static List<String> getFileRootFolderName(String zipFile) throws IOException {
        List<String> names = new ArrayList<>();
        try (InputStream file = new FileInputStream(zipFile); ZipInputStream in = new ZipInputStream(file)) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                int slash = name.indexOf('/');
                String first = slash < 0 ? name : name.substring(0, slash);
                // An entry name starting with "/" yields an empty first segment and is skipped; a
                // top-level file such as "readme.txt" is listed under its own name.
                if (!first.isEmpty() && !names.contains(first)) {
                    names.add(first);
                }
            }
        }
        return names;
    }
}
