/*
 * Holds the list of FaceRecognitionPhotoDTO entries for one user's face-recognition photos; each
 * entry is only an image URL.
 */
package com.taltevo.rest.aclink;

import java.util.List;

public class ListFacialRecognitionPhotoByUserResponse {
    private List<FaceRecognitionPhotoDTO> listPhoto;

    public List<FaceRecognitionPhotoDTO> getListPhoto() {
        return listPhoto;
    }

    public void setListPhoto(List<FaceRecognitionPhotoDTO> listPhoto) {
        this.listPhoto = listPhoto;
    }
}
