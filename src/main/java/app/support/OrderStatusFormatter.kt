/*
 * Maps order status ids to icons and builds an order's status text. The text depends first on
 * completion, then on delivery type. Delivery orders use status plus the minutes from current time
 * to delivery time; any other type uses status alone with the pickup time.
 */
package app.support

import android.content.Context
import app.domain.model.Order
import ru.dvfx.upsushi.R

object OrderStatusFormatter {

    /**
     * Values are the ids compared against order.status?.id; getStatusIcon matches the same numbers
     * as literals, so both must change together.
     */
    enum class OrderStatus(val value: Int) {
        /** Готовится  */
        STATUS_ACCEPTED(10),
        /** Отложен  */
        STATUS_PENDING(60),
        /** Доставляется  */
        STATUS_COURIER(20),
        /** Завершен  */
        STATUS_FINISH(30),
        /** Самовывоз  */
        STATUS_STAFFED(80)
    }

    /**
     * Any id not listed returns null, so callers must cope with no icon.
     */
    fun getStatusIcon(statusId: Int): Int? {
        return when (statusId) {
            10 -> R.drawable.vector_status_cooking
            20 -> R.drawable.vector_status_courier
            30 -> R.drawable.vector_status_done
            60 -> R.drawable.vector_status_accepted
            80 -> R.drawable.vector_status_selfdelivery
            // Id 130 has no OrderStatus constant but shares the done icon with 30.
            130 -> R.drawable.vector_status_done
            else -> null
        }
    }

    fun getOrderStatusText(context: Context, order: Order): String =
        when {
            // Completion is checked before status or type, so a completed order never shows timing
            // text.
            order.isCompleted -> context.getString(R.string.order_complete)
            else -> {
                // Clamped at 0, so a delivery time already past counts as no delay and shows the
                // coming text.
                val delay = DateDiffUtils.minutesBetween(order.deliveryTime, order.currentTime)
                val dateString = DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_DAY_FULL_MONTH, order.deliveryTime)
                val timeString = DateFormatter.formatTime24h(order.deliveryTime)
                val timePromiseString = DateFormatter.formatTime24h(order.pickupTime)
                // Any deliveryType other than exactly "delivery", null included, takes the pickup
                // branch.
                when (order.deliveryType) {
                    "delivery" -> when {
                        // Checks run top to bottom, so status 60 or 30 wins over the delay tests
                        // even when delay exceeds 90.
                        order.status?.id == OrderStatus.STATUS_PENDING.value ->
                            String.format(context.getString(R.string.main_tabs_delivery_time_delivery_delay), dateString, timeString)
                        order.status?.id == OrderStatus.STATUS_FINISH.value ->
                            context.getString(R.string.order_complete)
                        // Delay 100 shows the suspend text, 3 or less the coming text, and 45
                        // fills the normal text with 45.
                        delay > 90 ->
                            String.format(context.getString(R.string.order_delivery_suspend), timeString)
                        delay <= 3 ->
                            context.getString(R.string.main_tabs_delivery_time_coming)
                        else ->
                            String.format(context.getString(R.string.order_delivery_normal), delay)
                    }
                    else -> when(order.status?.id) {
                        // Pickup texts take the date from deliveryTime but the time from
                        // pickupTime.
                        OrderStatus.STATUS_PENDING.value ->
                            String.format(context.getString(R.string.order_self_delayed), dateString, timePromiseString)
                        // Shows the order comment as is, or an empty string when there is none.
                        OrderStatus.STATUS_STAFFED.value ->
                            order.comment ?: ""
                        OrderStatus.STATUS_FINISH.value ->
                            context.getString(R.string.order_complete)
                        else ->
                            String.format(context.getString(R.string.order_self_normal), timePromiseString)
                    }
                }
            }

        }
}
