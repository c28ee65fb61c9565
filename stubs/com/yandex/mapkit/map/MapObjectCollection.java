/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * a collection of map objects kept in a list. clear() removes and invalidates every child,
 * nested collections included.
 */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    MapObjectCollection() {
    }

    /** A placemark at {@code point}, with no icon yet. */
    public synchronized PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point);
        children.add(placemark);
        return placemark;
    }

    /** A placemark at {@code point} whose icon or view the caller sets afterwards. */
    public synchronized PlacemarkMapObject addEmptyPlacemark(Point point) {
        return addPlacemark(point);
    }

    public synchronized PolylineMapObject addPolyline(Polyline polyline) {
        PolylineMapObject line = new PolylineMapObject(polyline);
        children.add(line);
        return line;
    }

    public synchronized MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        children.add(collection);
        return collection;
    }

    /** The placemarks shown now, nested collections included. */
    public synchronized List<PlacemarkMapObject> placemarks() {
        List<PlacemarkMapObject> out = new ArrayList<>();
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) out.add((PlacemarkMapObject) child);
            if (child instanceof MapObjectCollection) out.addAll(((MapObjectCollection) child).placemarks());
        }
        return out;
    }

    /** Removes every child; removed objects (and their children) report isValid() false. */
    public synchronized void clear() {
        for (MapObject child : children) {
            if (child instanceof MapObjectCollection) {
                ((MapObjectCollection) child).clear();
            }
            child.invalidate();
        }
        children.clear();
    }
}
