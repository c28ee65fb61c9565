package app.domain.model

import java.io.Serializable

/**
 * A restaurant of a city: where it is, how to reach it, its hours, and whether it is open now and
 * gives orders for pickup.
 */
data class Department(
    val id: Int,
    val name: String,
    val address: String,
    val phone: String?,
    val info: String?,
    val email: String?,
    val website: String?,
    val uniqueId16: String?,
    val picUrl: String?,
    val title: String?,
    val descriptionText: String?,
    val tags: List<String>,
    val workTimes: List<WorkTime>,
    val isOpen: Boolean,
    val isPickup: Boolean,
    val latitude: Double = Double.NaN,
    val longitude: Double = Double.NaN,
    val cityName: String? = null,
) : Serializable {
    val lat: Double get() = latitude
    val lng: Double get() = longitude
    val isPickupAvailable: Boolean get() = isPickup
    val isActive: Boolean get() = isOpen
    val isAvailable: Boolean get() = isPickup
    val isDeliveryAvailable: Boolean get() = isPickup
}
