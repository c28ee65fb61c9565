/*
 * Stand-in for Yandex MapKit's runtime (com.yandex.android:maps.mobile), which no registry here
 * serves: wraps a view that a placemark shows instead of an icon. snapshot() measures and lays
 * the view out at its wanted size, as a renderer would before drawing it.
 */
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {
    private final View view;
    private final boolean cacheable;

    public ViewProvider(View view, boolean cacheable) {
        this.view = view;
        this.cacheable = cacheable;
    }

    /** Measures the view unconstrained and lays it out at the measured size. */
    public void snapshot() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
