package request

import com.google.gson.annotations.SerializedName

/**
 * Body of address/delete.
 */
data class RemoveAddressRequest(
    @SerializedName("address_id") val addressId: Int
)
