/*
 * Sends the same EventReporter calls to AppMetrica as custom events whose parameters are a mutable
 * map. For screens, purchases and cart additions, it also forwards the data to its own
 * YandexMetricaReporter before building the event. Each method gets the event name from
 * AnalyticsEvent.getYandexName and fills a map. sendEvent then adds the uuid read from AppCache
 * and the metrika_params map, and reports the event. Events without fields of their own reuse one
 * companion map that all instances share. Screen titles come from CompositeEventReporter, as in
 * the Firebase path.
 */
package analytics

import com.yandex.metrica.YandexMetrica
import app.domain.model.CartItem2 as CartItem
import app.domain.model.Delivery.DeliveryType
import ru.obterel.android.data.cache.AppCache

class YandexEventTracker(
    appCache: AppCache
): EventReporter {

    /**
     * Because this map sits in the companion object, there is one per class, so every
     * YandexEventTracker instance writes into the same map.
     */
    companion object {

        // Shared by events without own params; sendEvent writes uuid and metrika_params into it.
        private val commonParams = emptyMap<String, Any>().toMutableMap()
    }

    /**
     * Read once at construction; a later change to AppCache.uuid does not reach this tracker.
     */
    private val uuid: String = appCache.uuid

    /**
     * Nested whole as a map value under the metrika_params key of each event.
     */
    private var metrikaParams = mapOf<String, String>()

    /**
     * Each tracker creates and owns its own product reporter.
     */
    private val productTracker = YandexMetricaReporter()

    override fun reportDeliveryChanged(type: DeliveryType) {
        val eventName = AnalyticsEvent.CHANGE_DELIVERY.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "order_type" to type.name
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportShowScreen(
        screenName: String?,
        sourceScreenName: String?,
        isRegisteredScreen: Boolean
    ) {
        // The raw screenName goes to the product reporter before the title check, so it is
        // reported even when the custom event below is dropped for lack of a title.
        productTracker.reportScreen(screenName)

        // Same lookup as the Firebase tracker: secondaryTitles for registered screens, titles
        // otherwise, and an early return when no title exists.
        val name = if (isRegisteredScreen) {
            CompositeEventReporter.secondaryTitles[screenName] ?: return
        } else {
            CompositeEventReporter.titles[screenName] ?: return
        }

        val sourceName = sourceScreenName?.let { CompositeEventReporter.titles[it] }

        val eventName = AnalyticsEvent.SHOW_SCREEN.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "screen_name" to name
        ).apply {
            if (sourceName != null) {
                put("source_screen_name", sourceName)
            }
        }
        sendEvent(eventName, eventParams)
    }

    override fun reportCartChanged(cartSize: Int, cartPrice: Float) {
        val eventName = AnalyticsEvent.SHOW_CART_SCREEN.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "cart_size" to cartSize,
            "amount" to cartPrice
        )
        sendEvent(eventName, eventParams)
    }

    override fun reportDeliveryTimeChanged() {
        val eventName = AnalyticsEvent.CHANGE_DELIVERY_TIME.getYandexName()
        // Passing commonParams means sendEvent only overwrites uuid and metrika_params in the
        // shared map; no event-specific keys are ever added to it.
        sendEvent(eventName, commonParams)
    }

    override fun reportCheckoutStarted() {
        val eventName = AnalyticsEvent.SHOW_PAYMENT_SCREEN.getYandexName()
        sendEvent(eventName, commonParams)
    }

    override fun reportPushEnabled() {
        val eventName = AnalyticsEvent.ENABLED_PUSH_NOTIFICATION.getYandexName()
        sendEvent(eventName, commonParams)
    }

    override fun reportCartCleared() {
        val eventName = AnalyticsEvent.CLEAR_CART.getYandexName()
        sendEvent(eventName, commonParams)
    }

    override fun reportPurchase(
        orderNumber: String,
        price: Int,
        items: List<CartItem>,
        pushIsOn: Boolean,
        isHistoryAddress: Boolean,
        isPaidBonuses: Boolean,
    ) {
        // The item list goes only to the product reporter; the custom event below carries
        // order-level fields and, unlike the Firebase event, no currency key.
        productTracker.reportPurchase(orderNumber, price, items)

        val eventName = AnalyticsEvent.PURCHASE.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "id" to orderNumber,
            "amount" to price,
            "notifications_enabled" to pushIsOn,
            "is_history_address" to isHistoryAddress,
            "paid_by_bonuses" to isPaidBonuses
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
        val eventName = AnalyticsEvent.REMOVE_FROM_CART.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "amount" to price,
            "item_id" to itemId,
            "item_name" to title
        )

        sendEvent(eventName, eventParams)
    }

    override fun reportRecommendedItemAdded(
        price: Double,
        id: Int,
        name: String,
        sourceScreenName: String,
    ) {
        // A recommended item always reaches the product reporter with a quantity of 1.0, whatever
        // is actually in the cart.
        productTracker.reportCartItemAdded(id, name, price, 1.0)

        val eventName = AnalyticsEvent.ADD_RECOMMENDED_CART_PRODUCT.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "amount" to price,
            "item_id" to id,
            "item_name" to name,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty())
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
        // Here the caller's quantity is passed through, unlike the fixed 1.0 used for recommended
        // items.
        productTracker.reportCartItemAdded(id, name, price, quantity)

        val eventName = AnalyticsEvent.ADD_TO_CART.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "amount" to price,
            "item_id" to id,
            "item_name" to name,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty())
        )

        sendEvent(eventName, eventParams)
    }

    override fun reportButtonClick(button: ReportButton, additionalParam: Map<String, String>?) {
        val params = button.params
        val eventName = AnalyticsEvent.BUTTON_CLICK.getYandexName()

        val map = mutableMapOf<String, Any>(
            "button_name" to params
        )

        // The extras are added after button_name, so an extra entry with that key replaces the
        // button's value.
        additionalParam?.let { map.putAll(it) }

        sendEvent(eventName, map)
    }

    override fun reportAuthorization(
        typeAuthorization: MessengerType,
        sourceScreenName: String,
    ) {
        val eventName = AnalyticsEvent.LOGIN_SUCCESS.getYandexName()
        val eventParams = mutableMapOf<String, Any>(
            "authorization_registration" to typeAuthorization.type,
            "source_screen_name" to (CompositeEventReporter.titles[sourceScreenName].orEmpty())
        )

        sendEvent(eventName, eventParams)
    }

    override fun reportDeliveryDayChanged() {
        val eventName = AnalyticsEvent.CHANGE_DELIVERY_DAY.getYandexName()
        sendEvent(eventName, commonParams)
    }

    private fun sendEvent(eventName: String, params: MutableMap<String, Any>) {
        // These writes change the passed map itself; for commonParams, the two keys stay in the
        // shared map between events and are replaced on each call.
        params["uuid"] = uuid
        params["metrika_params"] = metrikaParams
        YandexMetrica.reportEvent(eventName, params)
    }
}
