package api.response

import app.dto.Address
import app.dto.CityEntity
import com.google.gson.annotations.SerializedName

/**
 * Reply of cities/list: the cities with their restaurants, and the addresses that go with them.
 */
data class CitiesResponse(
    @SerializedName("cities") val cities: List<CityEntity>,
    @SerializedName("addresses") val addresses: List<Address>?
)
