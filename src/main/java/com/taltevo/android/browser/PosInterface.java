/*
 * Marks methods with a description and parameter names, kept at runtime so they can be read by
 * reflection.
 */
package com.taltevo.android.browser;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
//注解在哪些地方使用,这里是方法类型，METHOD是可用在方法上
@Retention(RetentionPolicy.RUNTIME)
//注解的处理方式，RUNTIME表示运行时使用(通过反射)
public @interface PosInterface {
    /**
     * 接口的含义
     */
    String value() default "";

    // Defaults to a one-element array holding an empty string, so an unset params has length 1,
    // not 0.
    String[] params() default {""};
}
