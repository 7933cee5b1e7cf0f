// Stand-in for Umeng share's UMImage: an image from the app's drawables (a plain text send leaves it out).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle { SCALE }

    public CompressStyle compressStyle;

    /**
     * Keeps nothing, unlike Umeng's UMImage, which loads this drawable for sharing.
     */
    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
