package payment

import com.google.gson.annotations.SerializedName

/**
 * Reply of orders/getTipsCheck. status "error" means no receipt, with the reason in error; a
 * receipt has the amount, currency, comment and the url of its page.
 */
data class TipsReceipt(
    @SerializedName("status") val status: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("url") val url: String? = null
)
