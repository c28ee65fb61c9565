package app.domain.model

/**
 * One page of the order history: the orders from offset on, at most count of them, and how many
 * there are in all.
 */
data class OrdersPage(
    val orders: List<Order>,
    val totalCount: Int,
    val count: Int,
    val offset: Int,
)
