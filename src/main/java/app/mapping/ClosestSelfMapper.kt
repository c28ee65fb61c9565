/*
 * Turns each discount entry of a cart response into a DeliveryClosestSelf holding its department
 * id and delivery time; a null list gives an empty mutable list.
 */
package app.mapping

import cart2.DeliveryClosestSelf
import dto.CartResponse

class ClosestSelfMapper {

    fun mapDiscounts(discounts: List<CartResponse.DiscountDto>?): MutableList<DeliveryClosestSelf> {
        return mutableListOf<DeliveryClosestSelf>().apply {
            discounts?.let {
                it.forEach { cs -> add(mapDiscount(cs)) }
            }
        }
    }

    private fun mapDiscount(cs: CartResponse.DiscountDto) = DeliveryClosestSelf(cs.departmentId(), cs.deliveryTime())
}
