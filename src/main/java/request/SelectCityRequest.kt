package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/city.
 */
data class SelectCityRequest(
    @SerializedName("city_id") val cityId: Int
)
