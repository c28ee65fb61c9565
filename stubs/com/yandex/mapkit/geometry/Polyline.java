/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * a line through points; keeps its own copy of the list it is given.
 */
package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<Point> points;

    public Polyline(List<Point> points) {
        this.points = Collections.unmodifiableList(new ArrayList<>(points));
    }
}
