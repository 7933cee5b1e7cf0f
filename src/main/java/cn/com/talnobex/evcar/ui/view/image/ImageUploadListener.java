/*
 * Callback for a whole ImageLoader upload: progress reports, then either one success with the
 * stored path or one failure with an error code.
 */
package cn.com.talnobex.evcar.ui.view.image;

/**
 * Result of an ImageLoader upload, called on the upload thread. filesSize is the number of files
 * in the upload; url is the stored image path, relative to the upload target.
 */
public interface ImageUploadListener {
    void onSuccess(String url, int filesSize);

    void onProgress(int progress, int total);

    void onFailure(int errorCode, int filesSize);
}
