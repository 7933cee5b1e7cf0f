/*
 * Names the upload kinds. Each kind maps to a fixed folder string, which getFolder hands only to
 * code in this package.
 */
package cn.com.talnobex.evcar.ui.view.image;

/**
 * What an upload is for; each kind goes to its own folder under the upload target.
 */
public enum ImageUploadType {
    AUTHENTICATION("authentication"),
    CAR_INFO("carInfo"),
    AVATAR("avatar");

    private final String folder;

    ImageUploadType(String folder) {
        this.folder = folder;
    }

    String getFolder() {
        return folder;
    }
}
