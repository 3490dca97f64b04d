package com.taltevo.rest;

/**
 * The envelope of every REST answer: errorCode 200 means success, and subclasses add the payload
 * as a field named response.
 */
public class RestResponseBase {
    /**
     * Gson fills these fields by name, so renaming one breaks parsing of every answer.
     */
    private String version;
    private String errorScope;
    /**
     * An int, so a missing errorCode parses as 0, which is never treated as success.
     */
    private int errorCode;
    private String errorDescription;

    public RestResponseBase() {
    }

    public String getVersion() {
        return version;
    }

    public String getErrorScope() {
        return errorScope;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
