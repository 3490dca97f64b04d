package com.taltevo.rest.user;

import java.util.List;

/**
 * Server facts for the signed-in user: content server, message access points, payment server.
 */
public class SystemInfoResponse {
    /**
     * This is the only field with a setter; the others are filled from the reply.
     */
    private String uploadUrlInBrowser;

    private String contentServer;
    /**
     * Message access points, like those in LogonCommandResponse; may be null.
     */
    private List<String> accessPoints;
    private String securityPayServer;
    /** 1 shows the "more communities" entry in the address switch dialog. */
    private Integer addressDialogStyle;
    /** What the toolbar names: 0 the community, 1 the company address. */
    private Integer sceneShowType;

    public String getContentServer() {
        return contentServer;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public String getSecurityPayServer() {
        return securityPayServer;
    }

    /**
     * Null when unset; only the value 1 has a meaning here.
     */
    public Integer getAddressDialogStyle() {
        return addressDialogStyle;
    }

    public Integer getSceneShowType() {
        return sceneShowType;
    }

    public String getUploadUrlInBrowser() {
        return uploadUrlInBrowser;
    }

    public void setUploadUrlInBrowser(String uploadUrlInBrowser) {
        this.uploadUrlInBrowser = uploadUrlInBrowser;
    }
}
