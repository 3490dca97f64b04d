/*
 * Three content kinds, each holding a lowercase string code that getCode returns.
 */
package com.taltevo.rest.comment;

/**
 * 	<li>TEXT: 文字</li>
 * 	<li>IMAGE: 图片</li>
 * 	<li>AUDIO: 语音</li>
 */
public enum ContentType {
    TEXT("text"),
    IMAGE("image"),
    AUDIO("audio");

    private final String code;

    ContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
