package request

import com.google.gson.annotations.SerializedName

/**
 * Body of geo/address (reverse geocoding); cityId and estimatePrice may be null.
 */
data class AddressCoordinatesRequest(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("estimate_price") val estimatePrice: Boolean?
)
