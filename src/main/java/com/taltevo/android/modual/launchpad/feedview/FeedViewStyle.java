/*
 * Field annotation kept at runtime that gives FeedViewStyleMapping the style name for a feed view
 * class.
 */
package com.taltevo.android.modual.launchpad.feedview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FeedViewStyle {
    String value();
}
