// Stand-in for PictureSelector's PictureMimeType helpers.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    /** The media type for a MIME type such as "image/jpeg" or "video/mp4". */
    public static int pictureToVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video") ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE;
    }
}
