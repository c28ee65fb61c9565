/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * how a placemark icon is placed; only the anchor is kept.
 */
package com.yandex.mapkit.map;

import android.graphics.PointF;

public final class IconStyle {
    private PointF anchor;

    public IconStyle() {
    }

    public IconStyle setAnchor(PointF anchor) {
        this.anchor = anchor;
        return this;
    }
}
