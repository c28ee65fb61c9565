/*
 * Declares the analytics events the app can report as one interface: cart changes, checkout,
 * purchases, delivery edits, screen views, button taps and authorization. CompositeEventReporter
 * forwards each of them to several back ends. The interface fixes only the argument shapes, and
 * implementations decide how each event maps to a back end.
 */
package analytics

import app.domain.model.CartItem2 as CartItem
import app.domain.model.Delivery

interface EventReporter {
    fun reportCartChanged(
        cartSize: Int,
        cartPrice: Float
    )

    fun reportPurchase(
        orderNumber: String,
        price: Int,
        items: List<CartItem>,
        pushIsOn: Boolean,
        isHistoryAddress: Boolean,
        isPaidBonuses: Boolean,
    )

    fun reportCheckoutStarted()

    fun reportPushEnabled()

    fun reportCartItemAdded(
        id: Int,
        name: String,
        price: Double,
        quantity: Double,
        sourceScreenName: String,
    )

    fun reportCartCleared()

    /**
     * Callers may omit additionalParam, in which case it is null.
     */
    fun reportButtonClick(button: ReportButton, additionalParam: Map<String, String>? = null)

    fun reportCartItemRemoved(
        id: Int,
        name: String,
        price: Double,
        quantity: Double,
        sourceScreenName: String,
    )

    fun reportDeliveryChanged(type: Delivery.DeliveryType)

    fun reportDeliveryDayChanged()

    fun reportDeliveryTimeChanged()

    /**
     * Interface defaults carry over to every override, so callers of any implementation may pass
     * only screenName. The source is then null and isRegisteredScreen is true.
     */
    fun reportShowScreen(
        screenName: String?,
        sourceScreenName: String? = null,
        isRegisteredScreen: Boolean = true,
    )

    fun reportRecommendedItemAdded(
        price: Double,
        itemId: Int,
        title: String,
        sourceScreenName: String,
    )

    fun reportAuthorization(
        typeAuthorization: MessengerType,
        sourceScreenName: String
    )
}
