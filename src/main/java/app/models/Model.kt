/*
 * Holds one place's coordinates, address and name, its self-delivery and restaurant flags with
 * their discounts, its opening times as text and as raw entries, and its city; only cityId can be
 * reassigned.
 */
package app.models

import app.dto.WorkTimeEntity

class Model(
        val id: Int,
        val lat: Double,
        val lng: Double,
        val address: String,
        val name: String,
        val isSelfDelivery: Boolean,
        val isSelfDeliveryAuto: Boolean,
        val isRestaurant: Boolean,
        val selfDeliveryDiscount: Int,
        val restaurantDiscount: Int,
        val workTime: List<String>?,
        val workTimeRaw: List<WorkTimeEntity>?,
        var cityId: Int,
        val isMini: Boolean,
        val isFullDay: Boolean
) {
    companion object {
    }
}
