/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: activation and reporting kept in memory, nothing is sent. Every reported event, e-commerce
 * event and revenue is appended to a list that can be read back (getReportedEvents and friends).
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

import com.yandex.metrica.ecommerce.ECommerceEvent;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class YandexMetrica {
    /** One reportEvent call: the name and a copy of the attributes at the time of the call. */
    public static final class ReportedEvent {
        public final String name;
        public final Map<String, Object> attributes;

        ReportedEvent(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private static volatile YandexMetricaConfig config;
    private static volatile boolean activityAutoTracking;
    private static final List<ReportedEvent> EVENTS = new CopyOnWriteArrayList<>();
    private static final List<ECommerceEvent> ECOMMERCE = new CopyOnWriteArrayList<>();
    private static final List<Revenue> REVENUES = new CopyOnWriteArrayList<>();

    private YandexMetrica() {
    }

    /** Keeps the configuration; a second activation keeps the first one. */
    public static synchronized void activate(Context context, YandexMetricaConfig configuration) {
        if (config == null) {
            config = configuration;
        }
    }

    public static void enableActivityAutoTracking(Application application) {
        activityAutoTracking = true;
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Map<String, Object> copy = attributes == null
                ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        EVENTS.add(new ReportedEvent(eventName, copy));
    }

    public static void reportECommerce(ECommerceEvent event) {
        ECOMMERCE.add(event);
    }

    public static void reportRevenue(Revenue revenue) {
        REVENUES.add(revenue);
    }

    // Read-back for tests (stand-in only).

    /** The configuration given to activate, or null before activation. */
    public static YandexMetricaConfig getActivatedConfig() {
        return config;
    }

    public static List<ReportedEvent> getReportedEvents() {
        return Collections.unmodifiableList(EVENTS);
    }

    public static List<ECommerceEvent> getReportedECommerceEvents() {
        return Collections.unmodifiableList(ECOMMERCE);
    }

    public static List<Revenue> getReportedRevenues() {
        return Collections.unmodifiableList(REVENUES);
    }
}
