package app.dto

import api.response.PriceTimeResponse
import com.google.gson.annotations.SerializedName

/**
 * An address as the server sends and takes it: a saved address (`user/addresses`), a street
 * suggestion, and the reply of the reverse geocoding (`geo/addressByCoordinates`), which also
 * carries success, message and the address line. name "ч/д" marks a private house.
 */
data class Address(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("city_id") val cityId: Int? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("house") val house: String? = null,
    @SerializedName("building") val building: String? = null,
    @SerializedName("entrance") val entrance: String? = null,
    @SerializedName("floor") val floor: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("intercom") val intercom: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
    @SerializedName("delivery_info") val deliveryInfo: PriceTimeResponse? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
) {
    /**
     * The body of `cart/deliveryInfo`: the parts of the address the courier needs.
     */
    data class DeliveryInfo(
        @SerializedName("flat") val flat: String?,
        @SerializedName("entrance") val entrance: String?,
        @SerializedName("floor") val floor: String?,
        @SerializedName("intercom") val intercom: String?,
        @SerializedName("car_number") val carNumber: String?,
    )
}
