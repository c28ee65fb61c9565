package dto

import com.google.gson.annotations.SerializedName

/**
 * The payment way chosen for the cart, kept on the device as JSON: the payment type code, the
 * gateway, the saved card and the cash change asked for.
 */
class PaymentDto(
    @SerializedName("type") private val type: String?,
    @SerializedName("gateway") private val gateway: String?,
    @SerializedName("card") private val card: PaymentCardDto?,
    @SerializedName("change") private val change: Int?,
) {
    fun type() = type
    fun gateway() = gateway
    fun card() = card
    fun change() = change

    class PaymentCardDto(
        @SerializedName("id") private val id: Int?,
    ) {
        fun id() = id
    }
}
