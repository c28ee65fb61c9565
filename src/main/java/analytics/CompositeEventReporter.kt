/*
 * Sends each EventReporter call to every reporter in the list, in list order, with the same
 * arguments, so callers hold one EventReporter whatever the number of analytics back ends. It
 * keeps no state beyond that list. An empty list turns every call into a no-op. An exception
 * thrown by one reporter leaves the loop, so reporters after it miss that event. The companion
 * ScreenTitles maps screen class names to display titles, and YandexMetricaReporter.reportScreen
 * reads titles to choose which screens to send.
 */
package analytics

import app.domain.model.CartItem2 as CartItem
import app.domain.model.Delivery

/**
 * The list is stored as passed, not copied, and its order is the order in which the back ends
 * receive each event.
 */
class CompositeEventReporter(
    private val reporters: List<EventReporter>
) : EventReporter {

    override fun reportCartChanged(cartSize: Int, cartPrice: Float) {
        reporters.forEach { it.reportCartChanged(cartSize, cartPrice) }
    }

    override fun reportPurchase(
        orderNumber: String,
        price: Int,
        items: List<CartItem>,
        pushIsOn: Boolean,
        isHistoryAddress: Boolean,
        isPaidBonuses: Boolean,
    ) {
        // All six purchase arguments are forwarded unchanged, and every reporter gets the same
        // items list instance.
        reporters.forEach {
            it.reportPurchase(
                orderNumber,
                price,
                items,
                pushIsOn,
                isHistoryAddress,
                isPaidBonuses
            )
        }
    }

    override fun reportCheckoutStarted() {
        reporters.forEach { it.reportCheckoutStarted() }
    }

    override fun reportPushEnabled() {
        reporters.forEach { it.reportPushEnabled() }
    }

    override fun reportCartItemAdded(
        id: Int,
        name: String,
        price: Double,
        quantity: Double,
        sourceScreenName: String,
    ) {
        reporters.forEach { it.reportCartItemAdded(id, name, price, quantity, sourceScreenName) }
    }

    override fun reportCartCleared() {
        reporters.forEach { it.reportCartCleared() }
    }

    /**
     * An override cannot declare its own defaults, so callers of this class get EventReporter's
     * null default for additionalParam. The value is then passed on explicitly, so each reporter
     * sees exactly what the caller supplied.
     */
    override fun reportButtonClick(button: ReportButton, additionalParam: Map<String, String>?) {
        reporters.forEach { it.reportButtonClick(button, additionalParam) }
    }

    override fun reportCartItemRemoved(
        id: Int,
        name: String,
        price: Double,
        quantity: Double,
        sourceScreenName: String,
    ) {
        reporters.forEach { it.reportCartItemRemoved(id, name, price, quantity, sourceScreenName) }
    }

    override fun reportDeliveryChanged(type: Delivery.DeliveryType) {
        reporters.forEach { it.reportDeliveryChanged(type) }
    }

    override fun reportDeliveryDayChanged() {
        reporters.forEach { it.reportDeliveryDayChanged() }
    }

    override fun reportDeliveryTimeChanged() {
        reporters.forEach { it.reportDeliveryTimeChanged() }
    }

    override fun reportShowScreen(
        screenName: String?,
        sourceScreenName: String?,
        isRegisteredScreen: Boolean,
    ) {
        // The same holds for screen events: EventReporter's defaults (null source,
        // isRegisteredScreen true) are applied at the caller, and the filled-in values reach every
        // reporter.
        reporters.forEach { it.reportShowScreen(screenName, sourceScreenName, isRegisteredScreen) }
    }

    override fun reportRecommendedItemAdded(
        price: Double,
        itemId: Int,
        title: String,
        sourceScreenName: String,
    ) {
        reporters.forEach { it.reportRecommendedItemAdded(price, itemId, title, sourceScreenName) }
    }

    override fun reportAuthorization(
        typeAuthorization: MessengerType,
        sourceScreenName: String
    ) {
        reporters.forEach { it.reportAuthorization(typeAuthorization, sourceScreenName) }
    }

    enum class PopupType(name: String) {
        BANNER("banner"),
        MODAL("modal")
    }

    /**
     * Keys are the canonical class names of screens, written out so that the reporters need no
     * screen class. Screens without an entry in titles are not reported by
     * YandexMetricaReporter.reportScreen.
     */
    companion object ScreenTitles {
        /**
         * Built once when the companion initialises. A lookup must use the exact canonical name
         * including the package, for example "app.login.WelcomeFragment".
         */
        val titles: Map<String, String> = HashMap<String, String>().apply {
            put("ru.obterel.android.view.fragment.CartConfirmationFragment", "Детали доставки")
            put("ru.obterel.android.view.dialog.SearchDishDialog", "Поиск")
            put("ru.obterel.android.view.fragment.MessagesFragment", "Чат")
            put("ru.obterel.android.view.fragment.EditProfileFlowFragment", "Личный кабинет")
            put("ru.obterel.android.view.fragment.HomeFragment", "Каталог")
            put("ru.obterel.android.view.fragment.CartDeliveryFragment", "Корзина")
            put("ru.obterel.android.view.dialog.CartItemDialog", "Карточка товара")
            put("ru.obterel.android.view.fragment.LaunchFragment", "Вход в приложение")
            // This title repeats the one for MessagesFragment, so a reported title does not
            // identify a single screen.
            put("app.login.WelcomeFragment", "Чат")
            put("ru.obterel.android.view.activity.MainTabsFragment", "Профиль")
            put("ru.obterel.android.view.fragment.OrderFragmentRemake", "Заказ")
            put("app.dialog.injection.NewUpdateHomeDialog", "Обновление приложения")
        }

        /**
         * CartPaymentFragment has an entry only here, not in titles, so reportScreen, which reads
         * titles, sends nothing for it.
         */
        val secondaryTitles: Map<String, String> = HashMap<String, String>().apply {
            put("ru.obterel.android.view.fragment.CartConfirmationFragment", "Детали доставки")
            put("ru.obterel.android.view.fragment.CartDeliveryFragment", "Корзина")
            put("ru.obterel.android.view.fragment.CartPaymentFragment", "Способ оплаты")
        }
    }
}
