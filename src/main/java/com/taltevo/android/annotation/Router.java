package com.taltevo.android.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen (class or launching method) as the target of one or more routes, and names the
 * route query parameters it takes, by type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Router {
    // One or more route paths, e.g. both "internal/ads/poster" and its "/default" form.
    String[] value();

    // Names of query parameters taken as String.
    String[] stringParams() default {};

    String[] longParams() default {};

    String[] intParams() default {};
}
