/*
 * Holds the URL of one face-recognition photo, as listed per user.
 */
package com.taltevo.rest.aclink;

public class FaceRecognitionPhotoDTO {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
