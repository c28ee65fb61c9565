/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: an order (id, cart lines, payload), kept in memory.
 */
package com.yandex.metrica.ecommerce;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ECommerceOrder {
    private final String identifier;
    private final List<ECommerceCartItem> cartItems;
    private Map<String, String> payload;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = Collections.unmodifiableList(new ArrayList<>(cartItems));
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }
}
