/*
 * Pairs an image location string with an int type as a setter-filled bean. The type is 0 unless
 * setType runs, and imgSrc is null until set.
 */
package cn.com.gardetix.data.model.personal;

/**
 * Request body that submits a business-card image.
 */
public class BusinessCardRequest {
    private String imgSrc;
    private int type;

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
