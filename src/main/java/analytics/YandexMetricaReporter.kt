/*
 * Sends cart additions, purchases and screen views through the static YandexMetrica calls. A
 * purchase goes out twice: first as an e-commerce event with every cart item, then as one revenue
 * record for the whole order. The payload map is attached to order and screen events, and its
 * private setter lets only this class change it.
 */
package analytics

import app.domain.model.CartItem2 as CartItem
import com.yandex.metrica.Revenue
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommerceScreen
import java.util.Currency

internal class YandexMetricaReporter {
    // Handed out as a copy so callers cannot change the stored payload
    var payload: Map<String, String> = mapOf()
        get() = field.toMap()
        private set

    fun reportCartItemAdded(
        id: Int,
        name: String,
        price: Double,
        quantity: Double
    ) {
        val i = ECommerceMapper.toCartItem(id, name, price, quantity)
        val event = ECommerceEvent.addCartItemEvent(i.apply {
            product.payload = product.payload
        })
        YandexMetrica.reportECommerce(event)
    }

    fun reportPurchase(
        orderId: String,
        price: Int,
        items: List<CartItem>,
    ) {
        val list = ECommerceMapper.toCartItems(items)
        val purchase = ECommerceEvent.purchaseEvent(
            ECommerceOrder(orderId, list).apply {
                payload = this@YandexMetricaReporter.payload
            }
        )
        YandexMetrica.reportECommerce(purchase)
        // Revenue is given in micros, so a price of 250 becomes 250,000,000. The Long literal
        // makes the product a Long, so large prices do not overflow Int.
        val revenue = Revenue.newBuilderWithMicros(
            1_000_000L * price,
            Currency.getInstance("RUB")
        ).withProductID(orderId)
            .withQuantity(1)
            .build()
        YandexMetrica.reportRevenue(revenue)
    }

    fun reportScreen(screenName: String?) {
        // The event carries the screen's title rather than its class name. A null screenName finds
        // no entry and returns just like an unknown screen.
        val name = CompositeEventReporter.titles[screenName] ?: return
        val showScreenEvent = ECommerceEvent.showScreenEvent(
            ECommerceScreen().apply {
                this.name = name
                this.payload = this@YandexMetricaReporter.payload
            }
        )
        YandexMetrica.reportECommerce(showScreenEvent)
    }

    companion object {
    }
}
