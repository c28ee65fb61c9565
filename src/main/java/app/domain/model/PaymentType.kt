package app.domain.model

/**
 * A way to pay offered for the cart or for tips. For online card payment merchant is the terminal,
 * whose public key the card form encrypts the card with, and gateway the gateway's key.
 */
data class PaymentType(
    val type: DeliveryType,
    val code: String?,
    val title: String,
    val merchant: String?,
    val gateway: String?,
    val description: String? = null,
    val disabled: Boolean = false,
    val isDefault: Boolean = false,
) {

    /**
     * An option of the cart reply; subtype is the kind of online payment.
     */
    constructor(type: DeliveryType, name: String, description: String?, subtype: String?, disabled: Boolean) :
            this(type, subtype ?: type.code, name, null, null, description, disabled)

    val terminal: String?
        get() = merchant

    val gatewayKey: String?
        get() = gateway

    enum class DeliveryType(val code: String) {
        CASH("cash"),
        ONLINE("online"),
        GPAY("gpay"),
        SBERPAY("sberpay"),
        SBP("sbp"),
        UNDEFINED("");

        val value: String
            get() = code

        fun value() = code

        companion object {
            @JvmStatic
            fun fromValue(value: String?): DeliveryType = values().firstOrNull { it.code == value } ?: UNDEFINED

            @JvmStatic
            fun fromCode(code: String?): DeliveryType = fromValue(code)
        }
    }

    /**
     * The kinds of online payment the app can handle.
     */
    enum class Kind(val value: String) {
        CARD("card"),
        GPAY("gpay"),
        SBERPAY("sberpay"),
        SBP("sbp");

        companion object {
            @JvmStatic
            fun fromValue(value: String?): Kind? = values().firstOrNull { it.value == value }
        }
    }
}
