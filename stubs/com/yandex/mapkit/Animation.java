/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * the camera animation description passed to Map.move. The stand-in map moves at once.
 */
package com.yandex.mapkit;

public final class Animation {
    public enum Type {
        SMOOTH
    }

    private final Type type;
    private final float duration;

    public Animation(Type type, float duration) {
        this.type = type;
        this.duration = duration;
    }
}
