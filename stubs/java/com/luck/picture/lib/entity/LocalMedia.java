// Stand-in for PictureSelector's LocalMedia: a picked image, copied to a local file. The stand-in
// neither crops nor compresses, so the file at getPath() is the final one.
package com.luck.picture.lib.entity;

import android.net.Uri;

public class LocalMedia {
    private final String path;
    private final String pictureType;
    private final Uri viewUri;

    public LocalMedia(String path, String pictureType, Uri viewUri) {
        this.path = path;
        this.pictureType = pictureType;
        this.viewUri = viewUri;
    }

    public String getPath() {
        return path;
    }

    public String getPictureType() {
        return pictureType;
    }

    /** Where another app can show the image from (ACTION_VIEW); null if only the file has it. */
    public Uri getViewUri() {
        return viewUri;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
