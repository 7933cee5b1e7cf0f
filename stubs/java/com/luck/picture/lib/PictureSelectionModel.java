// Stand-in for PictureSelector's PictureSelectionModel: collects the options the callers set and
// starts the platform's picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE) for the
// caller's request code. Options for the library's own screens (theme, grid, preview, compress)
// have nothing to act on here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    final boolean camera;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    List<LocalMedia> selection = new ArrayList<LocalMedia>();
    // watermark (time and place) drawn on camera photos
    boolean waterMark;
    int textColor = 0xffffffff;
    int bgColor = 0x80000000;
    int bgHeight = 60;
    int textSize = 24;
    String time;
    double latitude;
    double longitude;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeId) {
        return this;
    }

    /**
     * Here the count only decides single versus multiple (see single()). The platform picker sets
     * no cap, while the library stops the user at this count.
     */
    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * Ignored, where the library will not finish a multiple selection with fewer than this many
     * picked.
     */
    public PictureSelectionModel minSelectNum(int min) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    /**
     * Ignored, where the library puts a camera tile at the head of its grid when this is on.
     */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    /** The images already picked; a multiple-selection result keeps them ahead of the new ones. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selection = media != null ? new ArrayList<LocalMedia>(media) : new ArrayList<LocalMedia>();
        return this;
    }

    public PictureSelectionModel isWaterMark(boolean enable) {
        waterMark = enable;
        return this;
    }

    public PictureSelectionModel setTextColor(int color) {
        textColor = color;
        return this;
    }

    public PictureSelectionModel setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public PictureSelectionModel setBgHeight(int height) {
        bgHeight = height;
        return this;
    }

    public PictureSelectionModel setTextSize(int size) {
        textSize = size;
        return this;
    }

    public PictureSelectionModel setStroke(int stroke) {
        return this;
    }

    public PictureSelectionModel setTime(String time) {
        this.time = time;
        return this;
    }

    public PictureSelectionModel setLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    boolean single() {
        return selectionMode == PictureConfig.SINGLE || maxSelectNum <= 1;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            if (!single()) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
    }
}
