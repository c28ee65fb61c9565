/*
 * Classifies a delivery once at construction into a DeliveryKind, then derives the label text, a
 * colored time span and an icon from that kind. deliveryTime is treated as seconds.
 */
package app.common.queue

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.domain.model.Delivery
import app.support.DateDiffUtils
import app.support.DateFormatter
import ru.dvfx.upsushi.R
import java.util.Date
import java.util.concurrent.TimeUnit

class DeliveryInfo(
    private val deliveryType: Delivery.DeliveryType,
    private val deliveryDate: Date,
    private val deliveryTime: Int?
) {

    enum class DeliveryKind {
        SELF_REGULAR, DELIVERY_REGULAR,
        DELIVERY_CLOSED, DELIVERY_HIGH_LOAD,
        UNKNOWN
    }

    /**
     * Declared above init so its UNKNOWN default is set first; property initializers and init
     * blocks run in source order, and moving init above this line would let the default overwrite
     * the resolved kind.
     */
    private var type: DeliveryKind = DeliveryKind.UNKNOWN

    init {
        resolveType(deliveryType, deliveryDate, deliveryTime)
    }

    private fun formatDate(date: Date): String = DateFormatter
        .formatTime24h(date)

    /**
     * Regular delivery shows the estimate in minutes, for example 1800 seconds as 30; closed
     * delivery shows the date's 24-hour time; every other kind, self pickup included, uses the
     * finish-delivery text.
     */
    private fun buildTimeText(
        context: Context,
        type: DeliveryKind,
        date: Date,
        deliveryTime: Int
    ) = when (type) {
        DeliveryKind.DELIVERY_REGULAR -> context.getString(
            R.string.catalog_delivery_time,
            TimeUnit.SECONDS.toMinutes(deliveryTime.toLong())
        )
        DeliveryKind.DELIVERY_CLOSED -> context.getString(
            R.string.catalog_next_day_delivery_notification_p2,
            formatDate(date)
        )
        else -> context.getString(
            R.string.order_time_finish_delivery_for,
            formatDate(date)
        )
    }


    private fun buildTypeText(context: Context, type: DeliveryKind) = when (type) {
        DeliveryKind.SELF_REGULAR -> context.getString(R.string.order_type_self)
        DeliveryKind.DELIVERY_REGULAR -> context.getString(R.string.catalog_delivery_v2)
        else -> context.getString(R.string.catalog_delivery_long_v2)
    }

    // Delivery counts as regular only for today with an estimate of 1 to 89 minutes
    private fun resolveType(
        deliveryType: Delivery.DeliveryType,
        deliveryDate: Date,
        deliveryTime: Int?
    ) {
        type = when(deliveryType ){
            Delivery.DeliveryType.SELF -> {
                DeliveryKind.SELF_REGULAR
            }

            Delivery.DeliveryType.DELIVERY -> {
                if (DateDiffUtils.isToday(deliveryDate)) {
                    // Integer division floors the seconds: 59 gives 0 and 5400 gives 90, both high
                    // load, while 1800 gives 30 and counts as regular. A null estimate also yields
                    // high load.
                    if (deliveryTime?.let { it / 60 in 1..89 } == true) {
                        DeliveryKind.DELIVERY_REGULAR
                    } else {
                        DeliveryKind.DELIVERY_HIGH_LOAD
                    }
                } else {
                    // Any day other than today is closed, whatever the estimate.
                    DeliveryKind.DELIVERY_CLOSED
                }
            }

            else -> DeliveryKind.UNKNOWN
        }
    }

    fun describe(context: Context): SpannedString {
        val builder = SpannableStringBuilder()
        builder.append(buildTypeText(context, type))
        builder.append(" ")
        val color = ForegroundColorSpan(
            ContextCompat.getColor(context, R.color.main_color)
        )
        // Only the time part, from start to the end, gets the main color; the type text and the
        // space stay uncolored.
        val start = builder.length
        builder.append(
            buildTimeText(context, type, deliveryDate, deliveryTime ?: 0)
        )
        builder.setSpan(color, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    fun getIcon(context: Context): Drawable? = ContextCompat.getDrawable(context, getIconRes())

    /**
     * Only closed and high-load kinds get their own icon; regular, self and unknown share the info
     * icon.
     */
    @DrawableRes
    fun getIconRes(): Int = when (type) {
        DeliveryKind.DELIVERY_CLOSED -> R.drawable.ic_delivery_tomorrow
        DeliveryKind.DELIVERY_HIGH_LOAD -> R.drawable.ic_clock_l
        else -> R.drawable.ic_info_l
    }

    fun getType(): DeliveryKind = type


}
