package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A restaurant (pickup point) of a city in `cities/list`, also kept in the local store, where
 * cityId is set after it is built. workTime is the hours as text lines, workTimeRaw the same per
 * day.
 */
data class ModelEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("address") val address: String,
    @SerializedName("name") val name: String,
    @SerializedName("isSelfDelivery") val isSelfDelivery: Boolean,
    @SerializedName("isSelfDeliveryAuto") val isSelfDeliveryAuto: Boolean,
    @SerializedName("isRestaurant") val isRestaurant: Boolean,
    @SerializedName("selfDeliveryDiscount") val selfDeliveryDiscount: Int,
    @SerializedName("restaurantDiscount") val restaurantDiscount: Int,
    @SerializedName("workTime") val workTime: List<String>?,
    @SerializedName("workTimeRaw") val workTimeRaw: List<WorkTimeEntity>?,
    @SerializedName("isMini") val isMini: Boolean?,
    @SerializedName("isFullDay") val isFullDay: Boolean?,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("website") val website: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("photo") val photo: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("isOpen") val isOpen: Boolean? = null,
    @SerializedName("isPickup") val isPickup: Boolean? = null,
) {
    @SerializedName("cityId")
    var cityId: Int = 0

    val workTimes: List<WorkTimeEntity>? get() = workTimeRaw
}
