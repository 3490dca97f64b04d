/*
 * Sets a face-recognition photo for an owner. It takes the image as both an imgUri and an imgUrl,
 * and the owner as an id plus a Byte type code. Every field is boxed and may be sent null.
 */
package com.taltevo.rest.aclink;

public class SetFacialRecognitionPhotoCommand {
    private String imgUri;
    private String imgUrl;
    private Long ownerId;
    private Byte ownerType;

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
    public Byte getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }
}
