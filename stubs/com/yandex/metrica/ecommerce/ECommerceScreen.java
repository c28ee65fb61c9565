/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: a shown screen (name, payload), kept in memory.
 */
package com.yandex.metrica.ecommerce;

import java.util.Map;

public final class ECommerceScreen {
    private String name;
    private Map<String, String> payload;

    public ECommerceScreen() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }
}
