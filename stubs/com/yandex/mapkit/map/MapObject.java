/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * the base of everything on the map. It keeps user data, visibility, the draggable flag and tap
 * listeners, and stays valid until its collection is cleared.
 */
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class MapObject {
    private final List<MapObjectTapListener> tapListeners = new CopyOnWriteArrayList<>();
    private Object userData;
    private boolean visible = true;
    private boolean draggable;
    private boolean valid = true;

    MapObject() {
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /** False once the collection holding this object was cleared. */
    public boolean isValid() {
        return valid;
    }

    /** Keeps the listener; adding the same one twice keeps one registration. */
    public void addTapListener(MapObjectTapListener listener) {
        if (!tapListeners.contains(listener)) {
            tapListeners.add(listener);
        }
    }

    /** A person's tap on this object: the tap listeners are called until one handles it. */
    public boolean tap() {
        Point point = this instanceof PlacemarkMapObject ? ((PlacemarkMapObject) this).getGeometry() : null;
        for (MapObjectTapListener listener : tapListeners) {
            if (listener.onMapObjectTap(this, point)) return true;
        }
        return false;
    }

    void invalidate() {
        valid = false;
    }
}
