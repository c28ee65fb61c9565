package reorder

import com.google.gson.annotations.SerializedName

/**
 * Body of cart/repeatLastOrder: isReplace empties the cart first; owner may be null.
 */
data class RepeatOrderRequest(
    @SerializedName("is_replace") val isReplace: Boolean,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("owner") val owner: String?
)
