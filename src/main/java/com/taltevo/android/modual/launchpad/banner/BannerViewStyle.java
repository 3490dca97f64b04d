/*
 * Runtime-retained field annotation whose value is the style key ViewStyleMapping registers that
 * field under.
 */
package com.taltevo.android.modual.launchpad.banner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 轮播图的样式控制
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BannerViewStyle {
    String value();
}
