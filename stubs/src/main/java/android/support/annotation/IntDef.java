// Hand-written stand-in for the support-library annotation android.support.annotation.IntDef
// (the support library is not available from any registry here).
package android.support.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an int annotation whose allowed values are the listed constants. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
public @interface IntDef {
    int[] value() default {};

    boolean flag() default false;
}
