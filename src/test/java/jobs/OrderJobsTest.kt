/*
 * Runs the order jobs end to end: the history list and its paging, the current order opened from a
 * push, cancelling, rating, repeating, pickup and courier maps, and the tips receipt. Each test
 * first writes its order into the stub server through OrderSeed, often aging it by some status
 * steps. It then reaches the screen in one of two ways: logging in and walking the side menu
 * (history), or launching MainActivity with an action and an order_id extra after the seed's token
 * is put in the app cache (fromPush). The screens fill asynchronously, so assertions wait with
 * idleUntil for text, view state or the server's record. Each test seeds under a phone number of
 * its own.
 */
package jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.domain.model.Order
import cart.CartComponent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.CourierPositionActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obterel.android.MainActivity
import ru.obterel.android.view.dialog.rating_score.RatingOrderProductComponentsDialog
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment
import ru.obterel.android.view.fragment.TipsReceiptFragment
import app.navigation.Screens
import org.robolectric.RuntimeEnvironment
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.view.dialog.CancelOrderDialog
import ru.obterel.android.view.fragment.CourierPositionFragment
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import stubs.server.OrderSeed
import testsupport.AppRun
import testsupport.toMainTabs

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * BeforeClass and AfterClass need static methods, hence JvmStatic in the companion; every test
     * of the class shares the one backend they start and stop.
     */
    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /**
     * Built on first use in each test instance, bound to whatever server AppRun holds at that
     * moment.
     */
    private val seed by lazy { OrderSeed(AppRun.server) }

    /** The order history from the side menu, after logging in as [phone] (11 digits) from the start. */
    private fun history(phone: String): AppRun {
        val app = AppRun.launch()
        // Seeded phones have 11 digits and the login takes the last 10, e.g. 79001110020 is typed
        // as 9001110020.
        app.toMainTabs(phone = phone.takeLast(10))
        app.click(R.id.btn_burger)
        app.click(R.id.historyItem)
        app.waitFor<OrdersHistoryFragment>()
        // Waits for at least one row, so callers can read getChildAt(0) at once.
        app.idleUntil { app.items().childCount > 0 }
        return app
    }

    private fun AppRun.items(): RecyclerView = view(R.id.orders_history_recycler_view)

    /** The placemarks on the order screen's map (the one it puts into maps_container). */
    private fun AppRun.placemarks() = activity.findViewById<ViewGroup>(R.id.maps_container)
        ?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<MapView>().firstOrNull() }?.map?.mapObjects?.placemarks().orEmpty()

    /** The row of the list holding this text. */
    private fun AppRun.rowWith(text: String): View {
        val list = items()
        // Walks the view tree depth first: a TextView matches if its text contains the string, and
        // a ViewGroup matches if any child does.
        fun has(v: View): Boolean = (v is TextView && v.text.contains(text)) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        // first throws when no row holds the text, so a missing row fails the test right here.
        return (0 until list.childCount).map { list.getChildAt(it) }.first(::has)
    }

    @Test
    fun historyListsTheNewestOrdersAndScrollingLoadsTheNextPage() {
        // 21 orders is one more than the 20 the first page is asserted to hold, so exactly one is
        // left for the second page.
        val ids = (1..21).map { seed.placeOrder("79001110020") }
        ids.forEach { seed.age(it, 5.0) }
        val app = history("79001110020")
        assertEquals(20, app.items().adapter!!.itemCount)
        // The first order placed is the oldest, so with the newest listed first it is the one left
        // off page one.
        assertTrue(app.texts().none { it.contains(ids.first().toString()) })

        val scroll = app.view<NestedScrollView>(R.id.scrollView)
        // Scrolling by the content's full height brings the list's end into view, which is what
        // makes the next page load; the wait ends once the adapter holds all 21.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        app.idleUntil { app.items().adapter!!.itemCount == 21 }
        assertEquals(21, app.items().adapter!!.itemCount)
    }

    @Test
    fun aFinishedOrderOpensFromTheHistoryWithItsItemsAndTotal() {
        val id = seed.placeOrder("79001110021", productId = 102, quantity = 3)
        seed.age(id, 5.0)
        val app = history("79001110021")
        app.items().getChildAt(0).performClick()
        app.waitFor<FinishedOrderFragment>()
        // The total is compared as digits only, e.g. 1350.0 becomes "1350" and matches any label
        // whose digits alone read 1350, whatever spaces or currency sign surround them.
        val total = seed.total(id).toInt().toString()
        app.idleUntil { app.texts().any { it.filter(Char::isDigit) == total } }
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(seed.itemNames(id)) })
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.filter(Char::isDigit) == total } })
    }

    /** The app started from a tapped push of [action] for [orderId] ([steps] status steps old if given), signed in with the seed's session. */
    private fun fromPush(action: String, orderId: Int, steps: Double? = null): AppRun {
        // With steps null the order stays at the status it was placed with.
        if (steps != null) seed.age(orderId, steps)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("action", action).putExtra("order_id", orderId.toString())
        (RuntimeEnvironment.getApplication() as ObterelApplication).appCache.setToken(seed.token)
        return AppRun.launch(intent)
    }

    /** The current order's screen, opened from its push, once its status shows. */
    private fun openOrder(id: Int): AppRun {
        val app = fromPush("show_order", id)
        app.waitFor<OrderFragmentRemake>()
        // Waits for the accepted status, so callers get a screen that has loaded its order.
        app.idleUntil { "Принят" in app.texts() }
        return app
    }

    @Test
    fun theCurrentOrderOpensFromItsPushWithItsStatusAndAddress() {
        val app = openOrder(seed.placeOrder("79001110022"))
        assertTrue(app.texts().toString(), app.idleUntil { listOf("Принят", "проспект Ленина, 10").all { it in app.texts() } })
        assertTrue(app.texts().toString(), "Курьер подъезжает" !in app.texts())
    }

    @Test
    fun aCancelIsHeldByTheServer() {
        val id = seed.placeOrder("79001110025")
        val app = openOrder(id)
        app.click(R.id.orderCancelButton)
        // The dialog opens on its form alone; a tap on the reason field puts the reasons in its place.
        val form = app.waitFor<CancelOrderDialog>().requireView()
        assertTrue(form.findViewById<View>(R.id.cancel_order_button).isShown && !form.findViewById<View>(R.id.radio_group).isShown)
        app.click(R.id.reason_layout)
        assertTrue(!form.findViewById<View>(R.id.cancel_order_button).isShown && form.findViewById<View>(R.id.radio_group).isShown)
        app.clickText("Изменились планы")
        app.click(R.id.cancel_order_button)
        app.idleUntil { seed.isCancelled(id) }
        assertTrue(seed.isCancelled(id))
    }

    @Test
    fun theMenuOffersToRateAFinishedOrderWhenTheCartIsEmpty() {
        val id = seed.placeOrder("79001110034")
        seed.age(id, 5.0)
        val app = AppRun.launch()
        app.toMainTabs(phone = "9001110034")
        // The rating sheet is put up with the order's number, and rises as the menu is scrolled.
        assertTrue(app.idleUntil { app.view<View>(R.id.rating_container).isShown })
        assertTrue(app.texts().toString(), "Оцените заказ" in app.texts() && app.texts().any { it.contains("№ $id") })
        app.view<RecyclerView>(R.id.rv_catalog).scrollBy(0, 200)
        // BeforeClass the sheet's behaviour is looked up on the parent of its title view;
        // BottomSheetBehavior.from throws if that view does not carry the behaviour.
        val sheet = BottomSheetBehavior.from(app.view<View>(R.id._score_order_text).parent as View)
        assertTrue(app.idleUntil { sheet.state == BottomSheetBehavior.STATE_EXPANDED })
        app.shot("home-score")
    }

    @Test
    fun aDeliveredOrderReadsAsDeliveredAndACancelledOneAsCancelled() {
        // The order is aged five status steps before the launch, and the screen must then read as
        // delivered with its bonus line.
        val app = fromPush("show_order", seed.placeOrder("79001110033"), 5.0)
        app.waitFor<OrderFragmentRemake>()
        assertTrue(app.texts().toString(), app.idleUntil { listOf("Доставлен", "Бонусы за заказ").all { it in app.texts() } })
        assertTrue(app.texts().toString(), "Заказ отменён" !in app.texts())
        app.shot("order-delivered")

        val cancelled = seed.placeOrder("79001110033")
        seed.cancel(cancelled)
        // A second launch within the same test, so the cancelled order gets a fresh app run with
        // the same seeded session.
        val again = fromPush("show_order", cancelled)
        again.waitFor<OrderFragmentRemake>()
        assertTrue(again.texts().toString(), again.idleUntil { "Заказ отменён" in again.texts() })
        again.shot("order-cancelled")
    }

    @Test
    fun aRepeatPutsTheOrderInTheCart() {
        // Three of product 102, aged five steps so that the order shows in the history with its
        // repeat button.
        seed.age(seed.placeOrder("79001110023", productId = 102, quantity = 3), 5.0)
        val app = history("79001110023")
        // rowWith("1") takes the first row with a "1" anywhere in its texts; this phone has one
        // seeded order, so that is its row.
        app.rowWith("1").findViewById<View>(R.id.button_repeat_order).performClick()
        app.idle()
        // The repeat asks for confirmation in a dialog first; the cart changes only after its
        // submit.
        app.click(R.id.dialog_submit)
        app.idleUntil { seed.cartProductIds("79001110023").isNotEmpty() }
        // Only distinct product ids are compared: three of product 102 still read as [102].
        assertEquals(listOf(102), seed.cartProductIds("79001110023"))
    }

    @Test
    fun aScoreIsHeldByTheServer() {
        val id = seed.placeOrder("79001110027")
        val app = fromPush("score_order", id, 5.0)
        // the score is given on the sheet the push opened (the menu's own prompt has a bar of the same id), once it shows its order
        val sheet = app.waitFor<RatingOrderRedesignFragment>().requireView()
        val bar = sheet.findViewById<RatingBar>(R.id.rating_score_order)
        assertTrue(app.idleUntil { bar.isShown && ArrayList<View>().also { sheet.findViewsWithText(it, "№$id", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() })
        // Setting the rating from code stands in for a touch; the idle lets the sheet react before
        // apply is pressed.
        bar.rating = 4f
        app.idle()
        sheet.findViewById<View>(R.id.button_apply).performClick()
        app.idleUntil { seed.rating(id) != null }
        assertEquals(4, seed.rating(id))
    }

    @Test
    fun theHistoryStarsOpenTheRatingSheetWithTheOrdersReasonsAndProducts() {
        // A combo with its roll and drink: its parts are rated on their own.
        val id = seed.placeOrder("79001110028", productId = 203, quantity = 2, parts = mapOf(2101 to 21, 2201 to 22))
        seed.age(id, 5.0)
        val app = history("79001110028")
        val stars = app.items().getChildAt(0).findViewById<RatingBar>(R.id.rating_order_active)
        assertTrue(stars.isShown)
        stars.onRatingBarChangeListener.onRatingChanged(stars, 3f, true) // as a touch on the third star
        app.waitFor<RatingOrderRedesignFragment>()
        app.shot("rating-sheet")
        // The sheet's lists: its products, and the reasons offered for fewer than five stars.
        val (products, reasons) = listOf(R.id.recycler_products, R.id.order_scores_recycler).map { app.view<RecyclerView>(it).adapter as ListAdapter<*, *> }
        assertTrue(app.idleUntil { products.currentList.map { (it as CartComponent).title } == seed.itemNames(id) })
        // The three reasons offered for a score under five, in the order the sheet lists them.
        assertEquals(listOf("Остыло", "Опоздание", "Не всё привезли"), reasons.currentList.map { (it as Order.OrderStatusItem).text })

        // Fewer than five stars on the combo's row open its parts.
        val row = app.view<RecyclerView>(R.id.recycler_products).getChildAt(0).findViewById<RatingBar>(R.id.product_rating)
        // Two stars are fewer than five, so the combo's row opens the dialog with its parts.
        row.onRatingBarChangeListener.onRatingChanged(row, 2f, true)
        app.waitFor<RatingOrderProductComponentsDialog>()
        val parts = app.view<RecyclerView>(R.id.rv_order_product_components).adapter as ListAdapter<*, *>
        assertTrue(app.idleUntil { parts.currentList.map { (it as CartComponent).title } == listOf("Филадельфия", "Морс клюквенный") })
    }

    @Test
    fun aPickupOrderShowsTheTimeItIsReadyAndItsRestaurantOnTheMap() {
        // delivery = false places a pickup order, so the screen tells when it is ready instead of
        // a delivery time.
        val id = seed.placeOrder("79001110029", delivery = false)
        val app = openOrder(id)
        // Locale.ROOT fixes the digits and separators, so the formatted HH:mm matches the label
        // whatever the test machine's locale.
        val time = java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(seed.deliveryTime(id))
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("Будет готов") && it.endsWith(time) } })
        app.shot("order-pickup")

        // Ready for pickup: the order's map marks its restaurant.
        val ready = fromPush("show_order", id, 2.4)
        ready.waitFor<OrderFragmentRemake>()
        // The coordinates are compared exactly as doubles, so the placemark must carry these very
        // values.
        assertTrue(ready.idleUntil { ready.placemarks().any { it.geometry.latitude == 56.8386 && it.geometry.longitude == 60.611 } })
    }

    @Test
    fun theTipsReceiptShowsThePageTheServerGives() {
        val id = seed.placeOrder("79001110030")
        seed.tip(id, 150)
        val app = openOrder(id)
        // The receipt opens after the tips are paid on the tips screen (TipsFragment.openOrder).
        app.waitFor<OrderFragmentRemake>().router.navigateTo(Screens.openTipsReceipt(id))
        app.waitFor<TipsReceiptFragment>()
        val web = app.view<WebView>(R.id.webview)
        // The page must be the server's root plus pay/tips/<id>/receipt, e.g. rootUrl() +
        // "pay/tips/42/receipt" for order 42.
        assertTrue(app.idleUntil { shadowOf(web).lastLoadedUrl == AppRun.server.rootUrl() + "pay/tips/$id/receipt" })
    }

    @Test
    fun theCourierFullScreenShowsTheCouriersPositionFromTheServer() {
        val id = seed.placeOrder("79001110024")
        val app = fromPush("show_order", id, 2.4)
        app.waitFor<OrderFragmentRemake>()
        app.idleUntil { app.activity.findViewById<View>(R.id.image_container)?.isShown == true }
        assertTrue(app.idleUntil { app.placemarks().isNotEmpty() })
        // The map sits in the order screen's own container, once.
        val own = app.waitFor<OrderFragmentRemake>().requireView().findViewById<ViewGroup>(R.id.maps_container)
        // The map counts once in the screen's own container; a second MapView added there would
        // fail this.
        assertEquals(1, (0 until own.childCount).count { own.getChildAt(it) is MapView })
        app.click(R.id.image_container)
        // Robolectric records the started intent instead of launching it, so the test builds the
        // activity from it itself.
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(CourierPositionActivity::class.java.name, started?.component?.className)
        // Built from the captured intent, so the courier screen gets the same extras the order
        // screen put in.
        val courier = Robolectric.buildActivity(CourierPositionActivity::class.java, started).setup().get()
        // These are lambdas, so the fragment and its map are looked up anew on each call while
        // they attach.
        val screen = { courier.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.firstNotNullOfOrNull { it as? CourierPositionFragment } }
        val map = { screen()?.view?.findViewById<ViewGroup>(R.id.maps_container)?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<MapView>().firstOrNull() } }
        // the restaurant and the address: the courier is on the way between them
        val (from, to) = seed.courierWay(id)
        // The latitude range is shrunk by 1e-6 at each end, so a placemark sitting on the
        // restaurant or the address does not count; e.g. with ends 56.80 and 56.85 only
        // 56.800001..56.849999 passes.
        fun onTheWay(p: Point) = p.latitude in minOf(from.latitude, to.latitude) + 1e-6..maxOf(from.latitude, to.latitude) - 1e-6
        app.idleUntil { map()?.map?.mapObjects?.placemarks()?.any { onTheWay(it.geometry) } == true }
        assertTrue(map()!!.map.mapObjects.placemarks().map { it.geometry.latitude }.toString(), map()!!.map.mapObjects.placemarks().any { onTheWay(it.geometry) })
    }
}
