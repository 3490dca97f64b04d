// Hand-written stand-in for the support-library annotation android.support.annotation.NonNull
// (the support library is not available from any registry here).
package android.support.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source here; the support library's annotation has class retention.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface NonNull {
}
