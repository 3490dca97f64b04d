package com.taltevo.rest.parking.clearance;

/** The answer of CheckAuthority: status 1 = allowed, else message says why not. */
public class CheckAuthorityResponse {
    /**
     * Compare by value: status == 1 unboxes, but status.equals(1) is false because 1 is an
     * Integer. Unboxing a null status throws.
     */
    private Byte status;
    private String message;

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
