/*
 * Turns gift cart requests into CartEntity rows, one per request in order, storing each id as the
 * gift.
 */
package app.mapper3

import app.domain.model.CartItemRequest
import model.CartEntity

class GiftMapper {

    fun mapGifts(gifts: List<CartItemRequest>): List<CartEntity> {
        val list = mutableListOf<CartEntity>()
        gifts.forEach { list.add(CartEntity(gift = it.id, quantity = it.quantity)) }
        return list
    }
}
