/*
 * Pairs each analytics event with two names: a snake_case key for Firebase and a Russian label for
 * Yandex Metrica. The two getters only return those properties.
 */
package analytics

/**
 * The two names are written out by hand and neither is derived from the other, so a new event
 * needs both set together.
 */
enum class AnalyticsEvent(
    val firebase: String,
    val yandexAnalytics: String
) {
    SHOW_SCREEN("show_screen", "Переход на экран"),
    SHOW_CART_SCREEN("show_cart_screen", "Переход на экран корзины"),
    SHOW_PAYMENT_SCREEN("show_payment_screen", "Переход на экран оплаты"),
    CLICK_CATEGORY("open_category", "Переход в категорию"),
    ADD_TO_CART("add_product_to_cart", "Добавление товаров в корзину"),
    REMOVE_FROM_CART("remove_product_from_cart", "Удаление товаров из корзины"),
    PURCHASE("order_created", "Заказ оформлен"),
    BUTTON_CLICK("button_click", "Нажатие на кнопку"),
    CLEAR_CART("clear_cart", ""),
    LOGIN_SUCCESS(
        "authorization_registration",
        "Авторизация"
    ),
    CHANGE_DELIVERY("delivery_changed", "Изменение формата доставки"),
    ENABLED_PUSH_NOTIFICATION("push_notification_enabled", "Доставка пушей"),
    CHANGE_DELIVERY_TIME("change_delivery_time", "Изменено время доставки"),
    ADD_RECOMMENDED_CART_PRODUCT(
        "add_recommended_product_to_cart",
        "Добавление рекомендуемых товаров в корзину"
    ),
    CHANGE_DELIVERY_DAY(
        "change_delivery_Day",
        "Изменен день доставки"
    );

    /**
     * Returns the same value as the firebase property, so callers can use either one.
     */
    fun getFirebaseName(): String = firebase

    fun getYandexName(): String = yandexAnalytics
}
