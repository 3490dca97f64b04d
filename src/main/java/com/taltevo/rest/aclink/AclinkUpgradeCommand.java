/*
 * Command pairing a Long id with a message string; null fields are left out of toParams.
 */
package com.taltevo.rest.aclink;

public class AclinkUpgradeCommand {
    private Long id;
    private String message;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
