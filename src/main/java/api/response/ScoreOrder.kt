package api.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * `data` of `orders/scoreOrderInfo`: the order to rate.
 */
data class ScoreOrder(
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("number") val number: String,
    @SerializedName("date") val date: Date?,
    @SerializedName("address") val address: String?,
    @SerializedName("photos") val photos: List<String>,
    @SerializedName("rating") val rating: Int?,
)
