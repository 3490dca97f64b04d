/*
 * Bean of two nullable fields, a Byte information type and a String content URL, with no logic
 * beyond its getters and setters.
 */
package com.taltevo.rest.parking;

/**
 * A paper uploaded with a card request.
 */
public class ParkingAttachmentDTO {
    private Byte informationType;
    /**
     * Kept as a String; nothing parses or checks it as a URL.
     */
    private String contentUrl;

    public Byte getInformationType() {
        return informationType;
    }

    public void setInformationType(Byte informationType) {
        this.informationType = informationType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }
}
