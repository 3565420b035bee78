package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * An extra image of a face: its own id, the face it belongs to and the Base64 image.
 */
public class ExtFaceInfoBean {
    @SerializedName("Id")
    private long id;
    @SerializedName("FaceId")
    private long faceId;
    @SerializedName("Image")
    private String image;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFaceId() {
        return faceId;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
