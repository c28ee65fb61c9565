/*
 * Converts cart data into Yandex Metrica e-commerce cart items, one product per item, with every
 * amount in roubles.
 */
package analytics

import app.domain.model.CartItem2 as CartItem
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct

internal object ECommerceMapper {
    fun toCartItem(
        id: Int,
        name: String,
        price: Double,
        quantity: Double
    ): ECommerceCartItem {
        // One price object serves as both the product's actual price and the line price, so the
        // two always match.
        val ePrice = ECommercePrice(
            ECommerceAmount(price, "RUB")
        )
        return ECommerceCartItem(
            ECommerceProduct(Integer.toString(id)).apply {
                actualPrice = ePrice
                this.name = name
            },
            ePrice,
            quantity
        )
    }

    fun toCartItems(list: List<CartItem>): List<ECommerceCartItem> {
        return list.map {
            with(it) {
                // A null name is sent as an empty string.
                toCartItem(id, name.orEmpty(), price, quantity)
            }
        }
    }
}
