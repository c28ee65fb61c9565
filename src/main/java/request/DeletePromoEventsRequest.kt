package request

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/togglePromoevent: disabled true turns the promo event off, false turns it on.
 */
data class DeletePromoEventsRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("disabled") val disabled: Boolean
)
