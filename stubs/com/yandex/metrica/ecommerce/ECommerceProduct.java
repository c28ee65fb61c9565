/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: a product (sku, name, actual price, payload), kept in memory.
 */
package com.yandex.metrica.ecommerce;

import java.util.Map;

public final class ECommerceProduct {
    private final String sku;
    private String name;
    private ECommercePrice actualPrice;
    private Map<String, String> payload;

    public ECommerceProduct(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ECommercePrice getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(ECommercePrice actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }
}
