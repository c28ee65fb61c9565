package request

import com.google.gson.annotations.SerializedName

/**
 * Body of geo/suggest; lat and lng are sent as null when the position is unknown.
 */
data class SuggestRequest(
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("word") val word: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?
)
