package api.response

import com.google.gson.annotations.SerializedName
import dto.Order

/**
 * Reply of orders/list: one page of orders and the number of orders in all pages.
 */
data class OrdersResponse(
    @SerializedName("orders") val orders: List<Order>?,
    @SerializedName("total") val total: Int
)
