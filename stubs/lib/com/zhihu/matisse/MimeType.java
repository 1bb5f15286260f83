/*
 * Stand-in for Matisse's MimeType (com.zhihu.matisse), which no registry here serves.
 * Written from the app's calls: the app configures a selection and chooses images in its own
 * ImageChooseActivity, which reads MediaStore rows as Items.
 */
package com.zhihu.matisse;

/** The image types a selection may accept. */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
