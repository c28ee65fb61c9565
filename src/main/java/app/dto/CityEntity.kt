/*
 * A city as Gson maps it from JSON, each property bound to the key in its SerializedName; the
 * three getters below give some of those fields shorter names.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A city of `cities/list`, also kept as the offline copy. stringsTitle must be a
 * java.util.HashMap. deliveryMapDay and deliveryMapNight are the delivery zone maps.
 */
data class CityEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("subs") val subs: List<String>,
    @SerializedName("strings") val stringsTitle: HashMap<String, String>?,
    @SerializedName("phonesHotline") val phonesHotline: List<String>?,
    @SerializedName("departments") val departments: List<ModelEntity>?,
    @SerializedName("deliveryMapDay") val deliveryMapDay: String?,
    @SerializedName("deliveryMapNight") val deliveryMapNight: String?,
    @SerializedName("minDeliveryAmount") val minDeliveryAmount: Int,
    @SerializedName("workTime") val workTime: List<WorkTimeEntity>?,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("subcities") val subcities: List<ContactDto>,
    @SerializedName("freeDeliverySum") val freeDeliverySum: Double?,
    @SerializedName("hasDelivery") val hasDelivery: Boolean?,
    @SerializedName("currentTime") val currentTime: String?,
) {
    /**
     * The same map as stringsTitle under the name strings; no copy is made, so a change to the
     * HashMap shows through both names.
     */
    val strings: HashMap<String, String>? get() = stringsTitle
    /**
     * Only the day map is returned here; deliveryMapNight is not consulted.
     */
    val deliveryMap: String? get() = deliveryMapDay
    /**
     * The same Int as minDeliveryAmount under another name.
     */
    val minimumAmount: Int get() = minDeliveryAmount
}
