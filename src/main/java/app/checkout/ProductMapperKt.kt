/*
 * Maps a promo cart item to a ProductAdapterEntity, replacing a null title or image with an empty
 * string.
 */
package app.checkout

import app.catalog3.PromoEvent

fun PromoEvent.CartItem.toProductEntity(productTotalCount: Int, maxQuantity: Int): ProductAdapterEntity {
    return mapToProductEntity(
        cartItem = this,
        productTotalCount = productTotalCount,
        maxQuantity = maxQuantity
    )
}

private fun mapToProductEntity(
    cartItem: PromoEvent.CartItem,
    productTotalCount: Int,
    maxQuantity: Int
): ProductAdapterEntity {
    // Increment stays on only while the item's quantity differs from its own maxQuantity and
    // productTotalCount differs from the maxQuantity argument; for example, quantity 2 of 5 with a
    // total of 3 of 3 gives false.
    return ProductAdapterEntity(
        productId = cartItem.id,
        name = cartItem.title.orEmpty(),
        photo = cartItem.imageUrl.orEmpty(),
        quantity = cartItem.quantity,
        maxQuantity = cartItem.maxQuantity,
        incrementEnabled = cartItem.quantity != cartItem.maxQuantity && productTotalCount != maxQuantity,
        decrementEnabled = cartItem.quantity > 0
    )
}
