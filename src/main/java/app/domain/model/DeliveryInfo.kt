package app.domain.model

import java.io.Serializable

/**
 * Delivery to a point: its price, how many minutes it takes and the smallest order taken there.
 */
data class DeliveryInfo(
    val regionPrice: Int?,
    val minutes: Int?,
    val minimumAmount: Float,
) : Serializable {
    val deliveryTime: Int? get() = minutes
    val deliveryCost: Float get() = (regionPrice ?: 0).toFloat()
}
