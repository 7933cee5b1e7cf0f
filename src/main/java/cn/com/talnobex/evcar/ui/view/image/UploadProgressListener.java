/*
 * Callback for a single file's upload. ImagePushView wraps its own instance so that only the
 * newest upload drives the slot's bar and path.
 */
package cn.com.talnobex.evcar.ui.view.image;

/**
 * Per-file progress of an ImageLoader upload, called on the upload thread. progress is in percent,
 * index is the file's position in the upload; path is the stored image path, relative to the
 * upload target.
 */
public interface UploadProgressListener {
    void onProgress(int progress, int index);

    void onSuccess(String path, int index);

    void onFailure(int code, int index);
}
