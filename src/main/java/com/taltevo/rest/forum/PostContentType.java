/*
 * Enum mapping text, image and video content types to lowercase string codes.
 */
package com.taltevo.rest.forum;

public enum PostContentType {
    TEXT("text"), IMAGE("image"), VIDEO("video");

    private final String code;

    PostContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
