package api.response

import app.dto.Address
import com.google.gson.annotations.SerializedName

/**
 * Reply of address: the user's saved addresses in the city.
 */
data class AddressesResponse(
    @SerializedName("data") val data: List<Address>
)
