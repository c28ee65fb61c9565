package dto

import com.google.gson.annotations.SerializedName

/**
 * A delivery option block of the settings. flag is 1 for set.
 */
data class DeliveryResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("price") val price: Price?,
    @SerializedName("discount") val discount: Discount?,
    @SerializedName("badge") val badge: Badge?,
    @SerializedName("description") val description: String?,
    @SerializedName("flag") val flag: Int?,
) {
    data class Price(
        @SerializedName("min") val min: Int?,
        @SerializedName("max") val max: Int?,
        @SerializedName("step") val step: Int?,
        @SerializedName("default") val default: Int?,
    )

    /**
     * The bonus settings: whether bonuses may pay, the share of the order and a cap.
     */
    data class Discount(
        @SerializedName("enabled") val enabled: Boolean?,
        @SerializedName("percent") val percent: Int?,
        @SerializedName("limit") val limit: Int?,
        @SerializedName("active") val active: Boolean?,
    )

    data class Badge(
        @SerializedName("text") val text: String?,
    )
}
