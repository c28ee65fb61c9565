package jobs

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.dvfx.upsushi.R
import ru.obterel.android.view.dialog.CompensationDialog
import stubs.server.UserCart
import testsupport.AppRun
import testsupport.toCart
import testsupport.toCheckout

/** Paying part of an order with bonuses or a compensation at checkout, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class CheckoutBonusJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /** The app started, [phone] logged in with 2 x 390 ₽ in a delivery cart, on the checkout screen. */
    private fun atCheckout(phone: String): Pair<AppRun, UserCart> {
        val app = AppRun.launch()
        val seed = app.toCart(phone) { deliveryCart(mapOf(101 to 2)) }
        app.toCheckout()
        return app to UserCart(AppRun.server, seed.token)
    }

    private fun AppRun.total() = view<TextView>(R.id.total_price).text.filter(Char::isDigit).toString()

    @Test
    fun theBonusTabPaysPartOfTheOrderWithTheUsersBonuses() {
        val (app, cart) = atCheckout("9002220005")
        app.view<TabLayout>(R.id.bonus_tab_layout).getTabAt(1)!!.view.performClick()
        app.idleUntil { cart.bonuses() > 0 }
        // a new user's 100 bonuses (30 % of 780 ₽ would allow 234)
        assertEquals(100, cart.bonuses())
        assertTrue(app.total(), app.idleUntil { app.total().startsWith("680") })
    }

    @Test
    fun theUsersCompensationIsTakenOffAndCanBeDroppedInItsSheet() {
        // rules.json grants this user 150 ₽ for a late courier; the checkout applies it at once
        val (app, cart) = atCheckout("9004440701")
        assertTrue(app.idleUntil { cart.compensations() == listOf(701) })
        assertTrue(app.total(), app.idleUntil { app.total().startsWith("630") })
        app.click(R.id.cart_pay_by_compensation)
        app.waitFor<CompensationDialog>()
        app.clickText("Без компенсации")
        assertTrue(app.idleUntil { cart.compensations().isEmpty() && app.fragments().none { it is CompensationDialog } })
        assertTrue(app.total(), app.idleUntil { app.total().startsWith("780") })
    }
}
