package request

import com.google.gson.annotations.SerializedName

/**
 * Body of geo/coordinates; address is one line of "street, house, apartment".
 */
data class CoordinatesRequest(
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("address") val address: String
)
