package app.mapper

import app.domain.model.Order
import app.domain.model.RatingProduct
import cart.CartComponent
import kotlin.math.roundToInt

/**
 * Turns the products of an order into the rows of the rating screen, and a rated row into the
 * product of the orders/score request.
 */
class RatingMapper {

    /**
     * A set's parts (its entries) become the children, rated on their own; all start unrated.
     */
    fun toCartComponent(product: Order.OrderProduct): CartComponent =
        CartComponent(
            id = product.id,
            title = product.title,
            imageUrl = product.photo,
            price = product.price,
            rating = 0f,
            children = product.entries.map {
                CartComponent(it.productId, it.title, it.photo, null, 0f, emptyList())
            }
        )

    /**
     * detail holds the ids of the parts rated below five, the ones the guest found wanting.
     */
    fun toRatingProduct(component: CartComponent): RatingProduct =
        RatingProduct(
            id = component.id,
            score = component.rating.roundToInt(),
            parentId = null,
            productOrderId = null,
            checkedComplaints = emptySet(),
            feedback = null,
            comment = null,
            detail = component.children.filter { it.rating > 0f && it.rating < 5f }.map { it.id },
        )
}
