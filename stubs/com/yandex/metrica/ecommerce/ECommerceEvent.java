/*
 * Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which no registry here
 * serves: an e-commerce event (kind + the screen, cart item or order it is about). The kind and
 * subject can be read back from the events YandexMetrica kept.
 */
package com.yandex.metrica.ecommerce;

public final class ECommerceEvent {
    private final String type;
    private final Object subject;

    private ECommerceEvent(String type, Object subject) {
        this.type = type;
        this.subject = subject;
    }

    public static ECommerceEvent showScreenEvent(ECommerceScreen screen) {
        return new ECommerceEvent("show_screen", screen);
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("add_cart_item", item);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", order);
    }

    // Read-back for tests (stand-in only).

    /** "show_screen", "add_cart_item" or "purchase". */
    public String getType() {
        return type;
    }

    /** The ECommerceScreen, ECommerceCartItem or ECommerceOrder the event was made from. */
    public Object getSubject() {
        return subject;
    }
}
