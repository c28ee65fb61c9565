/*
 * Turns the app's EventReporter calls into Firebase Analytics events. Each report method takes its
 * event name from AnalyticsEvent.getFirebaseName and packs its fields into a new Bundle. It then
 * hands the bundle to sendEvent, which adds a nested bundle and logs it through the
 * FirebaseAnalytics instance taken from the context at construction. Screen identifiers are turned
 * into readable titles through the titles and secondaryTitles maps on CompositeEventReporter. When
 * the screen itself has no title, the show-screen event is dropped.
 */
package analytics

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.domain.model.CartItem2 as CartItem
import app.domain.model.Delivery.DeliveryType

class FirebaseEventTracker(context: Context): EventReporter {

    /**
     * FirebaseAnalytics.getInstance returns the app-wide instance, so every tracker built from any
     * context logs into the same analytics client.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Copied into the nested metrika_params bundle on every event; both keys and values are
     * strings, so each becomes a String entry there.
     */
    private var params = mapOf<String, String>()

    override fun reportDeliveryChanged(type: DeliveryType) {
        val eventName = AnalyticsEvent.CHANGE_DELIVERY.getFirebaseName()
        // The enum constant's declared name is sent, so renaming a DeliveryType constant changes
        // the reported order_type value.
        val eventParams = bundleOf(
            "order_type" to type.name
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportShowScreen(
        screenName: String?,
        sourceScreenName: String?,
        isRegisteredScreen: Boolean
    ) {
        val eventName = AnalyticsEvent.SHOW_SCREEN.getFirebaseName()

        // A registered screen is looked up in secondaryTitles, any other in titles; if the chosen
        // map has no title for screenName, the method returns and nothing is logged.
        val name = if (isRegisteredScreen) {
            CompositeEventReporter.secondaryTitles[screenName] ?: return
        } else {
            CompositeEventReporter.titles[screenName] ?: return
        }

        // The source title is optional: a null or unknown source only leaves out
        // source_screen_name and does not cancel the event.
        val sourceName = sourceScreenName?.let { CompositeEventReporter.titles[it] }

        val eventParams = bundleOf(
            "screen_name" to name
        ).apply {
            if (sourceName != null) {
                putString("source_screen_name", sourceName)
            }
        }
        sendEvent(eventName, eventParams)
    }

    override fun reportCartChanged(cartSize: Int, cartPrice: Float) {
        // A cart change is logged under the cart-screen event name, with cart_size as an Int and
        // amount as a Float.
        val eventName = AnalyticsEvent.SHOW_CART_SCREEN.getFirebaseName()
        val eventParams = bundleOf(
            "cart_size" to cartSize,
            "amount" to cartPrice
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportDeliveryTimeChanged() {
        val eventName = AnalyticsEvent.CHANGE_DELIVERY_TIME.getFirebaseName()
        // The event carries no fields of its own, only the metrika_params bundle that sendEvent
        // adds.
        sendEvent(eventName, bundleOf())
    }

    override fun reportCheckoutStarted() {
        val eventName = AnalyticsEvent.SHOW_PAYMENT_SCREEN.getFirebaseName()
        sendEvent(eventName, bundleOf())
    }

    override fun reportPushEnabled() {
        val eventName = AnalyticsEvent.ENABLED_PUSH_NOTIFICATION.getFirebaseName()
        sendEvent(eventName, bundleOf())
    }

    override fun reportCartCleared() {
        val eventName = AnalyticsEvent.CLEAR_CART.getFirebaseName()
        // Bundle() gives the same empty bundle as bundleOf() in the sibling methods.
        sendEvent(eventName, Bundle())
    }

    override fun reportPurchase(
        orderNumber: String,
        price: Int,
        items: List<CartItem>,
        pushIsOn: Boolean,
        isHistoryAddress: Boolean,
        isPaidBonuses: Boolean,
    ) {
        val eventName = AnalyticsEvent.PURCHASE.getFirebaseName()
        // Only order-level fields go to Firebase; the items list is not sent, price is an Int
        // amount and currency is fixed to "RUB".
        val eventParams = bundleOf(
            "id" to orderNumber,
            "currency" to "RUB",
            "amount" to price,
            "notifications_enabled" to pushIsOn,
            "is_history_address" to isHistoryAddress,
            "paid_by_bonuses" to isPaidBonuses,
        )

        sendEvent(eventName, eventParams)
    }

    override fun reportCartItemRemoved(
        itemId: Int,
        title: String,
        price: Double,
        quantity: Double,
        sourceScreenName: String,
    ) {
        val eventName = AnalyticsEvent.REMOVE_FROM_CART.getFirebaseName()
        // orEmpty keeps source_screen_name present even for an unknown screen, with an empty
        // string as its value.
        val eventParams = bundleOf(
            "currency" to "RUB",
            "amount" to price,
            "item_id" to itemId,
            "item_name" to title,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty()),
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportCartItemAdded(
        id: Int,
        name: String,
        price: Double,
        quantity: Double,
        sourceScreenName: String,
    ) {
        val eventName = AnalyticsEvent.ADD_TO_CART.getFirebaseName()
        val eventParams = bundleOf(
            "item_id" to id,
            "item_name" to name,
            "currency" to "RUB",
            "amount" to price,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty()),
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportRecommendedItemAdded(
        price: Double,
        id: Int,
        name: String,
        sourceScreenName: String,
    ) {
        val eventName = AnalyticsEvent.ADD_RECOMMENDED_CART_PRODUCT.getFirebaseName()
        // Same field set as the plain add-to-cart event, sent under its own recommended-product
        // event name.
        val eventParams = bundleOf(
            "item_id" to id,
            "item_name" to name,
            "currency" to "RUB",
            "amount" to price,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty()),
        )

        sendEvent(eventName, eventParams)
    }

    override fun reportButtonClick(button: ReportButton, additionalParam: Map<String, String>?) {
        // button.params becomes the button_name value; bundleOf throws IllegalArgumentException if
        // its type cannot be stored in a Bundle.
        val params = button.params
        val eventName = AnalyticsEvent.BUTTON_CLICK.getFirebaseName()

        val bundle = bundleOf("button_name" to params)

        if (additionalParam != null) {
            // Extra entries are added after button_name, so an extra key named "button_name"
            // overwrites the button's own value.
            val addParams = bundleOf(*additionalParam.map { it.toPair() }.toTypedArray())
            if (addParams != null) bundle.putAll(addParams)
        }

        sendEvent(eventName, bundle)
    }

    override fun reportAuthorization(
        typeAuthorization: MessengerType,
        sourceScreenName: String,
    ) {
        val eventName = AnalyticsEvent.LOGIN_SUCCESS.getFirebaseName()
        // An unknown sourceScreenName yields an empty source_screen_name rather than a missing
        // key.
        val eventParams = bundleOf(
            "authorization_registration" to typeAuthorization.type,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty())
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportDeliveryDayChanged() {
        val eventName = AnalyticsEvent.CHANGE_DELIVERY_DAY.getFirebaseName()
        sendEvent(eventName, bundleOf())
    }

    // Every event also carries the common params as a nested "metrika_params" bundle.
    private fun sendEvent(eventName: String, bundle: Bundle) {
        val metListParams = params.map { it.toPair() }.toTypedArray()
        // putBundle writes into the caller's bundle, which works because each report method builds
        // a fresh bundle for every call.
        bundle.putBundle("metrika_params", bundleOf(*metListParams))
        analytics.logEvent(eventName, bundle)
    }
}
