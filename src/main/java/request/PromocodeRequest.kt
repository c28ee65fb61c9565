package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/promocode.
 */
data class PromocodeRequest(
    @SerializedName("code") val code: String
)
