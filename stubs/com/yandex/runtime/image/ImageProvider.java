/*
 * Stand-in for Yandex MapKit's runtime (com.yandex.android:maps.mobile), which no registry here
 * serves: an icon source for placemarks. It keeps the bitmap, or the resource, it is made from;
 * the stand-in map draws nothing, so nothing is decoded.
 */
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;

public final class ImageProvider {
    private final Bitmap bitmap;
    private final Context context;
    private final int resourceId;

    private ImageProvider(Bitmap bitmap, Context context, int resourceId) {
        this.bitmap = bitmap;
        this.context = context;
        this.resourceId = resourceId;
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(bitmap, null, 0);
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        Context app = context.getApplicationContext();
        return new ImageProvider(null, app != null ? app : context, resourceId);
    }
}
