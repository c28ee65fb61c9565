/*
 * Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), which no
 * registry here serves: an in-memory map that keeps its camera (target, zoom) and UI settings and
 * draws nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private LatLng target = new LatLng(0.0, 0.0);
    private float zoom = 2.0f;

    GoogleMap() {
    }

    /** Sets the camera at once to the update's target and zoom. */
    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
