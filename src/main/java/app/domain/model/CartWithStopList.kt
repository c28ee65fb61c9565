package app.domain.model

/**
 * A cart after a delivery change, with the products of the stop list and the gifts to choose from.
 */
data class CartWithStopList(
    val cart: Cart,
    val stopList: List<CartItem2>?,
    val gifts: List<CatalogCategory>?
) {
    val items: List<CartItem2>?
        get() = stopList
}
