package delivery

import settings.BonusSettings

/**
 * A delivery option of the settings.
 */
data class DeliveryDetails(
    val name: String?,
    val code: String?,
    val value: String?,
    val price: DeliveryPrice?,
    val discount: BonusSettings?,
    val badge: DeliveryBadge?,
    val description: String?,
    val flag: Boolean,
)
