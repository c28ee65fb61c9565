package request

import cart2.OnlinePaymentInfo
import com.google.gson.annotations.SerializedName

/**
 * Body of cart/send. type is the payment code, change is the cash change asked for (0 for none),
 * and onlinePaymentInfo is set only for online payment.
 */
data class CreateOrderRequest(
    @SerializedName("comment") val comment: String?,
    @SerializedName("type") val type: String,
    @SerializedName("change") val change: Int,
    @SerializedName("online_payment_info") val onlinePaymentInfo: OnlinePaymentInfo?,
    @SerializedName("email") val email: String?
)
