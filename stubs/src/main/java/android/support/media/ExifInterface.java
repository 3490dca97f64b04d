// Hand-written stand-in for the support-library class android.support.media.ExifInterface
// (the support library is not available from any registry here).
package android.support.media;

import java.io.IOException;
import java.io.InputStream;

/** Reads EXIF tags with the platform ExifInterface; the tag and value constants are inherited. */
public class ExifInterface extends android.media.ExifInterface {
    public ExifInterface(InputStream inputStream) throws IOException {
        // Needs API 24, unlike the support class.
        super(inputStream);
    }
}
