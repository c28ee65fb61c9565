/*
 * Stand-in for the Google Maps SDK (com.google.android.gms:play-services-maps), which no
 * registry here serves: makes CameraUpdate values.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
