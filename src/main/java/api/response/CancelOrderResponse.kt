package api.response

import com.google.gson.annotations.SerializedName

/**
 * Reply of orders/cancel: status is "success" when the order was cancelled, otherwise error says
 * why.
 */
data class CancelOrderResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("error") val error: String?
)
