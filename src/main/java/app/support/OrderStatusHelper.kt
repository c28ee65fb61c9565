/*
 * Turns an order's numeric status code into an icon and a short status line. The code is compared
 * against OrderStatus values. For delivery orders the text also depends on the minutes TimeUtils
 * reports between the order date and its creation time, and every string comes from the given
 * context's resources.
 */
package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import app.domain.model.Order
import app.domain.model.Order.OrderItem
import ru.dvfx.upsushi.R

object OrderStatusHelper {

    /**
     * Numeric codes carried in statusCode; the comparisons below use the value, not the ordinal.
     */
    enum class OrderStatus(val value: Int) {
        STATUS_ACCEPTED(10),
        STATUS_PENDING(60),
        STATUS_COURIER(20),
        STATUS_FINISH(30),
        STATUS_STAFFED(80)
    }

    fun getStatusDrawable(context: Context, status: OrderItem?): Drawable? {
        // A null item or null code falls to else and yields null, as does any unlisted code; 30
        // and 130 share the done icon.
        return when (status?.statusCode) {
            10 -> AppCompatResources.getDrawable(context, R.drawable.vector_status_cooking)
            20 -> AppCompatResources.getDrawable(context, R.drawable.vector_status_courier)
            30 -> AppCompatResources.getDrawable(context, R.drawable.vector_status_done)
            60 -> AppCompatResources.getDrawable(context, R.drawable.vector_status_accepted)
            80 -> AppCompatResources.getDrawable(context, R.drawable.vector_status_selfdelivery)
            130 -> AppCompatResources.getDrawable(context, R.drawable.vector_status_done)
            else -> null
        }
    }

    fun getOrderText(context: Context, order: Order): String {
        // Completed orders return early, so none of the date or time values below are computed for
        // them.
        if (order.isComplete) {
            return context.getString(R.string.order_complete)
        }

        val deliveryMinutes = TimeUtils.minutesBetween(order.date, order.createdAt)
        val deliveryTime = DateFormatter.formatPattern(DateFormatter.DatePattern.DATE_DAY_FULL_MONTH, order.date)
        val time24h = DateFormatter.formatTime24h(order.date)

        val statusCode = order.statusItem?.statusCode

        // Only the exact type string delivery takes this branch; any other type, including null,
        // gets the pickup texts.
        return if (order.type == "delivery") {
            // Branches are tried top to bottom, so a pending or finished status wins over the
            // minute checks; for example 45 minutes with another status passes both limits and
            // gives the normal text with 45.
            when {
                statusCode == OrderStatus.STATUS_PENDING.value -> {
                    String.format(
                        context.getString(R.string.main_tabs_delivery_time_delivery_delay),
                        deliveryTime,
                        time24h
                    )
                }
                statusCode == OrderStatus.STATUS_FINISH.value -> {
                    context.getString(R.string.order_complete)
                }
                deliveryMinutes > 90 -> {
                    String.format(context.getString(R.string.order_delivery_suspend), time24h)
                }
                deliveryMinutes <= 3 -> {
                    context.getString(R.string.main_tabs_delivery_time_coming)
                }
                else -> {
                    String.format(context.getString(R.string.order_delivery_normal), deliveryMinutes)
                }
            }
        } else {
            when (statusCode) {
                OrderStatus.STATUS_PENDING.value -> {
                    String.format(context.getString(R.string.order_self_delayed), deliveryTime, time24h)
                }
                OrderStatus.STATUS_STAFFED.value -> {
                    order.comment ?: ""
                }
                OrderStatus.STATUS_FINISH.value -> {
                    context.getString(R.string.order_complete)
                }
                else -> {
                    String.format(context.getString(R.string.order_self_normal), time24h)
                }
            }
        }
    }
}
