/*
 * Buttons whose taps are reported through reportButtonClick. The params property holds each
 * button's Russian caption.
 */
package analytics

enum class ReportButton(val params: String) {
    CONFIRM_ADDRESS("Подтвердить адрес доставки/ в магазин"),
    SELECT_PAYMENT_TYPE("Выбрать способ оплаты"),
    PAYMENT("Оплата"),
    PUSH_ON("Включите push-уведомления, чтобы не пропустить готовность заказа"),
    ORDER_SELF_CAR_ARRIVED("Я у магазина"),
    RATE_ORDER("Оценить заказ"),
    CANCEL_ORDER("Отмена заказа"),
    SEND_ORDER_RATE("Отправить оценку заказа"),
    SEND_COURIER_RATE("Отправить оценку курьера"),
    UPDATE_APP("Обновить приложение"),
}
