// Stand-in for PictureSelector (the served build needs androidx): picks through the platform's
// picker or camera intent, reads the returned images into LocalMedia (copied to the app's cache),
// and previews through ACTION_VIEW.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The last request started, whose result obtainMultipleResult reads. */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * mimeType is ignored and the picker always asks for images, where the library also picks
     * video or all media for other types.
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /**
     * mimeType is ignored and the camera always takes a still photo.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public void externalPicturePreview(int position, List<LocalMedia> media) {
        LocalMedia item = media.get(position);
        Uri uri = item.getViewUri() != null ? item.getViewUri() : Uri.fromFile(new File(item.getPath()));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, item.getPictureType())
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(view);
        } catch (RuntimeException e) {
            // no viewer installed, or a private file the platform will not hand to another app
        }
    }

    /** The images of a picker or camera result; a multiple selection keeps the ones passed in first. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel model = pending;
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        // Unlike the library, which carries its result in the intent, this reads the options of
        // the last forResult call, and pending is never cleared.
        if (model != null && !model.single()) {
            result.addAll(model.selection);
        }
        if (data == null || appContext == null) {
            return result;
        }
        ContentResolver resolver = appContext.getContentResolver();
        File dir = new File(appContext.getCacheDir(), "picture");
        dir.mkdirs();
        List<Uri> uris = new ArrayList<Uri>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            File file = newFile(dir, result.size());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                continue;
            }
            String type = resolver.getType(uri);
            result.add(new LocalMedia(file.getPath(), type != null ? type : "image/jpeg", uri));
        }
        Object thumb = data.getExtras() != null ? data.getExtras().get("data") : null;
        // Without EXTRA_OUTPUT the platform camera returns only a small preview bitmap, so the
        // saved photo is thumbnail-sized, unlike the library's full-size camera file.
        if (uris.isEmpty() && thumb instanceof Bitmap) {
            // a camera without EXTRA_OUTPUT returns its picture as a bitmap
            Bitmap photo = model != null && model.waterMark ? waterMark((Bitmap) thumb, model) : (Bitmap) thumb;
            File file = newFile(dir, result.size());
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                return result;
            }
            // a camera photo also goes to the gallery, which gives it a uri another app may view
            String saved = MediaStore.Images.Media.insertImage(resolver, photo, file.getName(), null);
            result.add(new LocalMedia(file.getPath(), "image/jpeg", saved != null ? Uri.parse(saved) : null));
        }
        return result;
    }

    private static File newFile(File dir, int index) {
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
    }

    /** Time and place in a band along the bottom of the photo. */
    private static Bitmap waterMark(Bitmap src, PictureSelectionModel m) {
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        int band = Math.min(m.bgHeight, out.getHeight() / 4);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(m.bgColor);
        canvas.drawRect(0, out.getHeight() - band, out.getWidth(), out.getHeight(), paint);
        paint.setColor(m.textColor);
        paint.setTextSize(Math.min(m.textSize, band / 2f));
        String text = (m.time != null ? m.time + "  " : "") + m.latitude + "," + m.longitude;
        canvas.drawText(text, band / 4f, out.getHeight() - band / 3f, paint);
        return out;
    }
}
