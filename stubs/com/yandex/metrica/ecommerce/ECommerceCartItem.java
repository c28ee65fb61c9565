/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: a cart line (product, price, quantity), kept as given.
 */
package com.yandex.metrica.ecommerce;

public final class ECommerceCartItem {
    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final double quantity;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, double quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceProduct getProduct() {
        return product;
    }
}
