// Stand-in for the AMap SDK's BitmapDescriptor: keeps the image (bitmap, resource id or view) a marker or line is given.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapDescriptor {
    final Bitmap bitmap;
    final int resId;
    final View view;

    BitmapDescriptor(Bitmap bitmap, int resId, View view) {
        this.bitmap = bitmap;
        this.resId = resId;
        this.view = view;
    }
}
