package jobs

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import stubs.server.LoginState
import testsupport.AppRun
import testsupport.CITY
import testsupport.chooseCity
import testsupport.confirmDelivery
import testsupport.deliverTo
import testsupport.skipLogin
import testsupport.toMainTabs

/** Issue 10's jobs from the app's start without a login: the city, then delivery or pickup. */
@RunWith(RobolectricTestRunner::class)
class DeliveryJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private val AppRun.cache get() = (activity.application as ObterelApplication).appCache

    @Test
    fun theChosenCityIsWhatTheCartHolds() {
        val app = AppRun.launch()
        app.skipLogin()
        app.chooseCity("Челябинск")

        assertEquals(2, LoginState.deviceCart(AppRun.server, app.cache.uuid)[0])
    }

    @Test
    fun pickupAtARestaurantLeadsToTheMenuAndTheCartHoldsIt() {
        val app = AppRun.launch()
        app.toMainTabs()

        assertEquals(listOf(1, "self", 11), LoginState.deviceCart(AppRun.server, app.cache.uuid).take(3))
        // The home header names the restaurant's street once the cart is read.
        var waited = 0
        while (app.texts().none { it.contains("Ленина") } && waited < 10_000) { app.idle(500); waited += 500 }
        assertTrue(app.texts().toString(), app.texts().any { it.contains("Ленина") })
    }

    @Test
    fun deliveryOutsideTheZonesIsRefusedAndInsideIsKeptInTheCart() {
        val app = AppRun.launch()
        app.skipLogin()
        app.chooseCity(CITY)

        app.deliverTo(57.3, 60.6)
        assertTrue(app.texts().toString(), app.texts().contains("Адрес вне зоны доставки"))
        assertFalse(app.view<View>(R.id.address_button).isEnabled)

        app.deliverTo()
        assertTrue(app.texts().toString(), app.texts().contains("Бесплатная доставка"))
        app.confirmDelivery()

        val cart = LoginState.deviceCart(AppRun.server, app.cache.uuid)
        assertEquals(listOf(1, "delivery"), cart.take(2))
        assertTrue(cart.toString(), (cart[3] as String).startsWith("проспект Ленина"))
    }
}
