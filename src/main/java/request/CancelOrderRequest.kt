package request

import com.google.gson.annotations.SerializedName

/**
 * Body of orders/cancel; reason and cancelConfirm may be null.
 */
data class CancelOrderRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("reason") val reason: String?,
    @SerializedName("cancel_confirm") val cancelConfirm: Boolean?
)
