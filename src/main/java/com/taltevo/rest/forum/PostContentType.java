package com.taltevo.rest.forum;

public enum PostContentType {
    IMAGE("image");

    private final String code;

    PostContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
