/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * a placemark that keeps its point, icon, icon style and view; nothing is rendered.
 */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;
import com.yandex.runtime.ui_view.ViewProvider;

public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;
    private ViewProvider view;

    PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    /** Sets the icon image; a view set earlier is replaced by it. */
    public void setIcon(ImageProvider icon) {
        this.icon = icon;
        this.view = null;
    }

    public void setIconStyle(IconStyle style) {
        this.iconStyle = style;
    }

    /** Shows a view instead of an icon image; an icon set earlier is replaced by it. */
    public void setView(ViewProvider view) {
        this.view = view;
        this.icon = null;
    }
}
