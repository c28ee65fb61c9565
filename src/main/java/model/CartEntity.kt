package model

import app.domain.model.CartItemRequest
import com.google.gson.annotations.SerializedName

/**
 * One entry of the cart/giftsAll body: the promo event and the gifts chosen for it.
 */
data class CartEntity(
    @SerializedName("gift") val gift: Int,
    @SerializedName("quantity") val quantity: List<CartItemRequest.Item>
)
