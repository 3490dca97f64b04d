// Stand-in for the support library's android.support.v4.content.FileProvider (the support
// library is not served by any registry here), written from this app's callers.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands files of the app to other apps (the camera) as content://AUTHORITY/ROOT-NAME/PATH Uris.
 * The roots are the provider's android.support.FILE_PROVIDER_PATHS meta-data: each
 * {@code <files-path>} (under Context.getFilesDir) and {@code <external-path>} (under
 * Environment.getExternalStorageDirectory) names a folder. A Uri opens only a file inside its
 * root.
 */
public class FileProvider extends ContentProvider {

    private Map<String, File> mRoots;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        super.attachInfo(context, info);
        // Unlike the support library, which throws SecurityException here when the provider is
        // exported or grants no Uri permissions, this stub checks neither.
        mRoots = roots(context, info.authority);
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = canonical(file).getPath();
        // The first matching root in HashMap order wins, whereas the support library picks the
        // matching root with the longest path.
        for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
            String rootPath = root.getValue().getPath();
            if (path.startsWith(rootPath + "/")) {
                return new Uri.Builder().scheme("content").authority(authority).appendPath(root.getKey())
                        .appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
            }
        }
        throw new IllegalArgumentException(path + " lies in no folder that " + authority + " shares");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileOf(uri);
        // The projection is ignored and both columns always come back; the support library returns
        // only the requested columns.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileOf(uri).getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    /** Opens the file; "w" writes it anew, as a camera expects. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode("w".equals(mode) ? "wt" : mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("shared files are only read and written");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("shared files are only read and written");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return fileOf(uri).delete() ? 1 : 0;
    }

    private File fileOf(Uri uri) {
        File root = uri.getPathSegments().isEmpty() ? null : mRoots.get(uri.getPathSegments().get(0));
        if (root == null) {
            throw new IllegalArgumentException("no shared folder for " + uri);
        }
        File file = canonical(new File(root, uri.getPath().substring(uri.getPathSegments().get(0).length() + 2)));
        if (!file.getPath().startsWith(root.getPath() + "/")) {
            throw new SecurityException(uri + " points outside its shared folder");
        }
        return file;
    }

    /** The shared folders by name, read on each call, as each test run has its own storage folders. */
    private static Map<String, File> roots(Context context, String authority) {
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        Map<String, File> roots = new HashMap<>();
        try (XmlResourceParser in = info.loadXmlMetaData(context.getPackageManager(), "android.support.FILE_PROVIDER_PATHS")) {
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                // Only files-path and external-path are read, so other tags the support library
                // accepts, such as cache-path, give no root here.
                File base = type != XmlPullParser.START_TAG ? null : "files-path".equals(in.getName()) ? context.getFilesDir()
                        : "external-path".equals(in.getName()) ? Environment.getExternalStorageDirectory() : null;
                if (base != null) {
                    roots.put(in.getAttributeValue(null, "name"), canonical(new File(base, in.getAttributeValue(null, "path"))));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot read the shared folders of " + authority, e);
        }
        return roots;
    }

    private static File canonical(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot resolve " + file, e);
        }
    }
}
