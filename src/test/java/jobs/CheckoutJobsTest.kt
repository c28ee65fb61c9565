/*
 * Runs checkout through the app's screens against the stub backend, then checks what the server
 * recorded. Every test starts from atCheckout, which clears the server's catalog cart, launches
 * the app, logs a phone in with a cart the seed fills and opens checkout. The returned seed then
 * reads the server's orders back. One backend serves the whole class, so each test logs in with
 * its own phone number. The gone helper waits for a sheet to close, and a route broken for a test
 * is repaired in finally so later tests find it working.
 */
package jobs

import app.dialog.injection.DateTimePickerDialog
import app.dialog.injection.StopListDialog2
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dvfx.upsushi.R
import ru.obterel.android.view.activity.PaymentActivity
import ru.obterel.android.view.component.design_system.GoulashButton
import ru.obterel.android.view.dialog.AddressesConfirmationDialog
import ru.obterel.android.view.dialog.CartChangeRedesignDialog
import ru.obterel.android.view.dialog.DeliveryClosestSelfDialog
import ru.obterel.android.view.dialog.StopListDialog
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartPaymentFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import stubs.server.CatalogCart
import stubs.server.CheckoutSeed
import stubs.server.UserCart
import testsupport.AppRun
import testsupport.toCart
import testsupport.timeAndPayment
import testsupport.toCheckout

/**
 * Checking out, choosing how to pay and placing the order, from the app's
 * start: the cart's checkout screen, its address, time and payment choices, the stop list and
 * ingredient changes it reports, the closest pickup it offers, and cart/send.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /** The app started, [phone] logged in with a cart the seed fills, on the checkout screen. */
    private fun atCheckout(phone: String, fill: CheckoutSeed.() -> Unit): Pair<AppRun, CheckoutSeed> {
        // The server's catalog cart outlives a test, so it is emptied first, or lines left by an
        // earlier test would show up in assertions that read CatalogCart.lines.
        CatalogCart.clear(AppRun.server)
        val app = AppRun.launch()
        val seed = app.toCart(phone, fill)
        app.toCheckout()
        return app to seed
    }

    /** Waits until no fragment of type F is added any more (a sheet closing on a timer or an answer). */
    private inline fun <reified F : androidx.fragment.app.Fragment> AppRun.gone() =
        assertTrue("${F::class.java.simpleName} still shown", idleUntil(30_000) { fragments().none { it is F } })

    @Test
    fun twoProductsAPromoCodeAndCashGiveAnOrderWithTheRightTotalAndTheOrderScreenOpens() {
        // 2 x 390 + 320 = 1100, SUSHI10 takes 10 %, the address is in the free delivery ring: 990
        val (app, seed) = atCheckout("9002220001") { deliveryCart(mapOf(101 to 2, 102 to 1), "SUSHI10") }
        app.timeAndPayment("Наличными курьеру")
        // Once the time and payment are chosen the checkout shows CartChangeRedesignDialog;
        // reset_button closes it, and it must be gone before the confirmation screen is awaited.
        app.waitFor<CartChangeRedesignDialog>()
        app.idle(500)
        app.click(R.id.reset_button)
        app.gone<CartChangeRedesignDialog>()
        app.waitFor<CartConfirmationFragment>()

        // The Crashlytics count is taken before submitting, so the later equality checks only what
        // placing the order logged.
        val logged = FirebaseCrashlytics.getInstance().recordedExceptions.size
        app.click(R.id.submit_button)
        app.waitFor<OrderFragmentRemake>()
        app.idle(1000)

        // single() fails if the submit created no order or more than one; 990 is 1100 less 10 %
        // (110), with no delivery fee.
        val order = seed.orders().single()
        assertEquals(990.0, order.total, 0.001)
        assertEquals("cash", order.paymentType)
        // 3 is the sum of the two lines' counts, 2 of product 101 and 1 of product 102.
        assertEquals(3, order.quantity)
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Заказ №${order.id}") })
        // No extras were chosen: the order logs no error, and the cart refreshed after it is empty on the menu.
        assertEquals(logged, FirebaseCrashlytics.getInstance().recordedExceptions.size)
        // Going back to the home screen after the order, the cart button must hide because the
        // refreshed cart is empty.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.waitFor<HomeFragment>()
        assertTrue(app.idleUntil { !app.view<View>(R.id.btn_to_cart).isShown })
    }

    @Test
    fun aCardPaymentWantsAnEmailThenOpensThePaymentPageAndTheOrderWaitsUnpaid() {
        val (app, seed) = atCheckout("9002220002") { deliveryCart(mapOf(103 to 2)) }
        app.timeAndPayment("Картой онлайн")
        app.gone<CartPaymentFragment>()

        app.click(R.id.submit_button)
        // The first submit has no email, so it must place no order.
        assertTrue(seed.orders().isEmpty())

        app.type(R.id.emailET, "ivan@example.ru")
        app.click(R.id.submit_button)
        app.idle(2000)
        // Robolectric records the started intent instead of opening it, so the payment page is
        // checked by the intent's class name.
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started?.component?.className)
        val order = seed.orders().single()
        assertEquals(720.0, order.total, 0.001)
        // The order is created before payment and stays unpaid, since the payment page is never
        // gone through.
        assertFalse(order.paid)
    }

    @Test
    fun theFlatEntranceAndFloorConfirmedAtCheckoutAreWhatTheServerHolds() {
        val (app, seed) = atCheckout("9002220003") { deliveryCart(mapOf(101 to 2)) }
        app.click(R.id.address_selection_title)
        app.waitFor<AddressesConfirmationDialog>()
        app.type(R.id.editAddressFlatTil, "45")
        app.type(R.id.editAddressEntranceTil, "2")
        app.type(R.id.editAddressFloorTil, "7")
        app.click(R.id.save)
        // UserCart reads the server's cart for the seeded user's token; the wait covers the save
        // request before the exact map is compared.
        val cart = UserCart(AppRun.server, seed.token)
        app.idleUntil { cart.deliveryInfo().isNotEmpty() }
        assertEquals(mapOf("flat" to "45", "entrance" to "2", "floor" to "7"), cart.deliveryInfo())
        app.gone<AddressesConfirmationDialog>()
    }

    @Test
    fun aProductTheRestaurantRanOutOfIsReportedWhenTheTimeIsSetAndTakenOut() {
        // restaurant 12 has run out of cola (catalog.json stop_lists)
        val (app, _) = atCheckout("9002220006") { pickupCart(mapOf(101 to 1, 502 to 1), dept = 12) }
        app.click(R.id.time_selection_title)
        app.waitFor<DateTimePickerDialog>()
        app.idle(500)
        app.click(R.id.confirm_button)
        app.waitFor<StopListDialog2>()
        assertTrue(app.texts().toString(), app.idleUntil { "Кола" in app.texts() })
        // Confirming the time checks the stop list: the out-of-stock cola (502) is taken out of
        // the server's cart, leaving one of product 101.
        assertEquals(listOf(101 to 1.0), CatalogCart.lines(AppRun.server).map { it.productId to it.quantity })
        app.click(R.id.btn_close)
        app.gone<StopListDialog2>()
    }

    @Test
    fun aTimeTheServerFailsToCheckIsShownAsRefusedAndTheButtonStopsWaiting() {
        val (app, _) = atCheckout("9002220009") { pickupCart(mapOf(101 to 1), dept = 12) }
        app.click(R.id.time_selection_title)
        app.waitFor<DateTimePickerDialog>()
        app.idle(500)
        // The failing route is repaired in finally, because the backend is shared with the class's
        // later tests.
        AppRun.server.breakRoute("POST", "cart/deliveryTime")
        try {
            app.click(R.id.confirm_button)
            assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("На это время заказ не принимают") } })
            // After the failure the confirm button must leave its loading state.
            assertFalse(app.view<GoulashButton>(R.id.confirm_button).isLoading)
        } finally {
            AppRun.server.repair("POST", "cart/deliveryTime")
        }
    }

    @Test
    fun anIngredientTheRestaurantReplacedIsAgreedToAndTheOrderGoes() {
        // restaurant 12 makes the crab roll with snow crab (catalog.json ingredient_changes)
        val (app, seed) = atCheckout("9002220008") { pickupCart(mapOf(102 to 2), dept = 12) }
        app.timeAndPayment("Наличными курьеру")
        app.gone<CartPaymentFragment>()
        app.click(R.id.submit_button)
        app.waitFor<StopListDialog>()
        assertTrue(app.texts().toString(), app.idleUntil { "В «Калифорнии с крабом» краб заменён снежным крабом" in app.texts() })
        // The replacement has to be agreed to first: until confirm is tapped no order exists.
        assertTrue(seed.orders().isEmpty())
        app.click(R.id.confirm)
        app.waitFor<OrderFragmentRemake>()
        assertEquals(2, seed.orders().single().quantity)
    }

    @Test
    fun aDeliveryWithItsTimeSetIsOfferedPickupAtTheClosestRestaurant() {
        // With timed = true the seeded delivery has its time set, and the checkout offers
        // DeliveryClosestSelfDialog by itself.
        val (app, seed) = atCheckout("9002220007") { deliveryCart(mapOf(101 to 2), timed = true) }
        app.waitFor<DeliveryClosestSelfDialog>()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("Ресторан проспект Ленина, 50 приготовит заказ к") } })
        app.click(R.id.delivery_closest_self_submit)
        val cart = UserCart(AppRun.server, seed.token)
        // Accepting switches the cart to pickup ("self") at restaurant 11.
        assertTrue(app.idleUntil { cart.delivery() == ("self" to 11) })
        app.gone<DeliveryClosestSelfDialog>()
    }
}
