/*
 * Sends local image files to the image server, each as its own asynchronous PUT. upload loops over
 * the paths, and put builds a random object path and a request for each file. ProgressBody streams
 * the file and reports percentages while OkHttp writes it. Results arrive per file, in any order,
 * tagged with the file's list index. The second upload wraps a per-file listener around an
 * ImageUploadListener.
 */
package cn.com.talnobex.evcar.ui.view.image;

import cn.com.talnobex.evcharge.util.ServerConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 图片上传。Each local file is stored with an HTTP PUT at ServerConfig.imageBaseUrl (the manifest's
 * UPLOAD_TARGET) plus "folder/random-name.ext"; that relative path is what the listener gets on
 * success, and ServerConfig.imageBaseUrl + path loads the image again. Files go up one call each,
 * in parallel; the listener is called on OkHttp's threads.
 */
public class ImageLoader {

    private static final int CHUNK = 8192;
    /**
     * One client serves all uploads from this loader, so the calls share its connection pool and
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();

    public void upload(List<String> paths, ImageUploadType type, UploadProgressListener listener) {
        // Returns at once, because each put only enqueues; a missing file is the exception and
        // fails immediately on this thread.
        for (int i = 0; i < paths.size(); i++) {
            put(paths.get(i), type, i, listener);
        }
    }

    public void uploadImages(List<String> paths, ImageUploadType type, UploadProgressListener listener) {
        upload(paths, type, listener);
    }

    /**
     * Same upload; progress is reported in percent of 100, success and failure with the number of
     * files.
     */
    public void upload(List<String> paths, ImageUploadType type, final ImageUploadListener listener) {
        // The size is captured now. The wrapper drops the index, so the ImageUploadListener hears
        // each result with the batch size: three files give three calls, each carrying 3.
        final int filesSize = paths.size();
        upload(paths, type, new UploadProgressListener() {
            @Override
            public void onProgress(int progress, int index) {
                // Each file's percent is passed on with 100 as the total, whichever file it
                // belongs to.
                listener.onProgress(progress, 100);
            }

            @Override
            public void onSuccess(String path, int index) {
                listener.onSuccess(path, filesSize);
            }

            @Override
            public void onFailure(int code, int index) {
                listener.onFailure(code, filesSize);
            }
        });
    }

    private void put(String localPath, ImageUploadType type, final int index, final UploadProgressListener listener) {
        final File file = new File(localPath);
        if (!file.isFile()) {
            // -1 marks a local or network failure, kept apart from HTTP status codes.
            listener.onFailure(-1, index);
            return;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // For example, "IMG_1.PNG" gives ".png" and image/png, "a.webp" gives ".webp" sent as
        // image/jpeg, and a name without a dot gets ".jpg".
        String ext = dot >= 0 ? name.substring(dot).toLowerCase() : ".jpg";
        // For example, folder "avatar" gives "avatar/" followed by 32 hex digits and the
        // extension, so each upload gets a fresh name.
        final String objectPath = type.getFolder() + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        MediaType mediaType = MediaType.parse(ext.equals(".png") ? "image/png" : "image/jpeg");

        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException when the joined string is not a
            // valid http or https URL.
            request = new Request.Builder()
                    .url(ServerConfig.imageBaseUrl + objectPath)
                    .put(new ProgressBody(file, mediaType, index, listener))
                    .build();
        } catch (IllegalArgumentException e) {
            // no usable upload target configured
            listener.onFailure(-1, index);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(-1, index);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing frees the connection; the status code can still be read afterwards, and
                // the body is not needed.
                response.close();
                if (response.isSuccessful()) {
                    listener.onSuccess(objectPath, index);
                } else {
                    listener.onFailure(response.code(), index);
                }
            }
        });
    }

    /**
     * File body that reports how much of the file has been written, in percent.
     */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType mediaType;
        private final int index;
        private final UploadProgressListener listener;

        ProgressBody(File file, MediaType mediaType, int index, UploadProgressListener listener) {
            this.file = file;
            this.mediaType = mediaType;
            this.index = index;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            // A known length lets OkHttp send a Content-Length header instead of using chunked
            // encoding.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long written = 0;
            int lastPercent = -1;
            Source source = Okio.source(file);
            try {
                Buffer buffer = new Buffer();
                long read;
                // Progress is checked after each read of at most CHUNK bytes.
                while ((read = source.read(buffer, CHUNK)) != -1) {
                    sink.write(buffer, read);
                    written += read;
                    // The multiplication is done in long so large files do not overflow. For
                    // example, a 20000-byte file gives 40, 81 and then 100 after reads of 8192,
                    // 8192 and 3616 bytes.
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    // Only changes are reported. An empty file reports nothing, because its first
                    // read already returns -1.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent, index);
                    }
                }
            } finally {
                source.close();
            }
        }
    }
}
