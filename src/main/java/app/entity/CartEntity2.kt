package app.entity

import dto.CartResponse
import dto.ProductItem
import model.CatalogResponse

/**
 * A cart after a delivery or time change, with the stop list the server found and the gift catalog
 * to choose from.
 */
data class CartEntity2(
    val cart: CartResponse,
    val stopList: List<ProductItem>?,
    val gifts: CatalogResponse?
)
