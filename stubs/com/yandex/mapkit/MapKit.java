/*
 * Stand-in for Yandex MapKit (com.yandex.android:maps.mobile), which no registry here serves:
 * the process-wide MapKit object. It only counts onStart/onStop; there is no engine behind it.
 */
package com.yandex.mapkit;

import android.content.Context;

public final class MapKit {
    private Context context;
    private final String apiKey;
    private int startCount;

    MapKit(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    void attach(Context context) {
        if (this.context == null) {
            this.context = context;
        }
    }

    /** Marks one more started map screen. */
    public synchronized void onStart() {
        startCount++;
    }

    /** Marks one started map screen as stopped; never goes below zero. */
    public synchronized void onStop() {
        if (startCount > 0) {
            startCount--;
        }
    }
}
