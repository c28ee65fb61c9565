/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: an amount of money or units (value and unit, e.g. 250.0 "RUB"), kept as given.
 */
package com.yandex.metrica.ecommerce;

public final class ECommerceAmount {
    private final double amount;
    private final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = amount;
        this.unit = unit;
    }
}
