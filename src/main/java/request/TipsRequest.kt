package request

import com.google.gson.annotations.SerializedName

/**
 * Body of orders/tips. token is set for Google Pay; cardId, mask, type and expiry describe a
 * saved card and are null without one.
 */
data class TipsRequest(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("amount") val amount: Int,
    @SerializedName("token") val token: String?,
    @SerializedName("card_id") val cardId: Int?,
    @SerializedName("mask") val mask: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("expiry") val expiry: String?
)
