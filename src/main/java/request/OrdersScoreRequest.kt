package request

import app.domain.model.Order
import app.domain.model.RatingProduct
import com.google.gson.annotations.SerializedName

/**
 * Body of orders/score: the rating of each product and of the order as a whole.
 */
data class OrdersScoreRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("products") val products: List<RatingProduct>,
    @SerializedName("score") val score: Order.OrderPromo
)
