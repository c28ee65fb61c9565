/*
 * Gson model of a tips payment result: a success flag, an optional error and an optional payment
 * URL.
 */
package payment

import com.google.gson.annotations.SerializedName

data class TipsResultEntity(
    @SerializedName("success")
    val isSuccess: Boolean,
    @SerializedName("error")
    val error: String?,
    @SerializedName("payment_url")
    val paymentUrl: String?,
)
