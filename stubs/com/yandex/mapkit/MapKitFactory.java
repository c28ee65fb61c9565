/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * keeps the API key and the one MapKit instance in memory. Nothing is downloaded or drawn.
 */
package com.yandex.mapkit;

import android.content.Context;

public final class MapKitFactory {
    private static String apiKey;
    private static MapKit instance;

    private MapKitFactory() {
    }

    /** Stores the key; the instance created by {@link #initialize} carries it. */
    public static synchronized void setApiKey(String key) {
        apiKey = key;
    }

    /** Creates the instance once, bound to the application context; later calls keep it. */
    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new MapKit(context.getApplicationContext(), apiKey);
        } else {
            instance.attach(context.getApplicationContext());
        }
    }

    /** The instance; created on first use when {@link #initialize} has not run yet. */
    public static synchronized MapKit getInstance() {
        if (instance == null) {
            instance = new MapKit(null, apiKey);
        }
        return instance;
    }
}
