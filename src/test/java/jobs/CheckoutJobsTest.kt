package jobs

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.dialog.injection.ConfirmationAdditionalProductDialog
import app.dialog.injection.DateTimePickerDialog
import app.navigation.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.view.activity.PaymentActivity
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.view.dialog.AddressesConfirmationDialog
import ru.obterel.android.view.dialog.CartChangeRedesignDialog
import ru.obterel.android.view.fragment.CartConfirmationFragment
import ru.obterel.android.view.fragment.CartDeliveryFragment
import ru.obterel.android.view.fragment.CartPaymentFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import stubs.server.CheckoutSeed
import stubs.server.ProfileState
import testsupport.AppRun

/**
 * Checking out, choosing how to pay and placing the order (issue 12, second half), from the app's
 * start: the cart's checkout screen, its address, time and payment choices, and cart/send.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /** The app started and signed in as [phone] with a cart the seed fills, on the checkout screen. */
    private fun atCheckout(phone: String, fill: CheckoutSeed.() -> Unit): Pair<AppRun, CheckoutSeed> {
        val app = AppRun.launch()
        app.waitFor<LoginFromCartFragment>()
        // stopgap until Journeys.kt: a session as the code check gives, a cart as the menu fills it
        val seed = CheckoutSeed(AppRun.server, ProfileState.session(AppRun.server, phone))
        seed.fill()
        (app.activity.application as ObterelApplication).appCache.setToken(seed.token)
        app.activity.router.newRootScreen(Screens.openMain())
        app.waitFor<HomeFragment>()
        app.click(R.id.btn_to_cart)
        app.waitFor<CartDeliveryFragment>()
        app.idle(1000)
        app.click(R.id.payment_layout)
        app.idle(1000)
        // the cart asks once whether to add the free extras it offers; "yes" goes on to checkout
        if (app.fragments().any { it is ConfirmationAdditionalProductDialog }) app.click(R.id.submit)
        app.waitFor<CartConfirmationFragment>()
        app.idle(1000)
        return app to seed
    }

    /** Clicks the shown text's row (the text itself or the nearest clickable view holding it). */
    private fun AppRun.clickText(text: String) {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        fragments().mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }.forEach(::walk)
        walk(activity.window.decorView)
        var v: View? = all.lastOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("'$text' not shown: ${texts()}")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** Waits until no fragment of type F is added any more (a sheet closing on a timer or an answer). */
    private inline fun <reified F : androidx.fragment.app.Fragment> AppRun.gone() {
        repeat(100) { if (fragments().none { it is F }) return; Thread.sleep(100); idle(100) }
        throw AssertionError("${F::class.java.simpleName} still shown")
    }

    private fun AppRun.typeIn(id: Int, text: String) {
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(view(id))!!.setText(text)
        idle()
    }

    @Test
    fun twoProductsAPromoCodeAndCashGiveAnOrderWithTheRightTotalAndTheOrderScreenOpens() {
        // 2 x 390 + 320 = 1100, SUSHI10 takes 10 %, the address is in the free delivery ring: 990
        val (app, seed) = atCheckout("79002220001") { deliveryCart(mapOf(101 to 2, 102 to 1), "SUSHI10", flat = "12") }

        app.click(R.id.time_selection_title)
        app.waitFor<DateTimePickerDialog>()
        app.idle(500)
        app.click(R.id.confirm_button)
        app.idle(1500)

        app.click(R.id.payment_selection_title)
        app.waitFor<CartPaymentFragment>()
        app.idle(1000)
        app.clickText("Наличными курьеру")
        app.waitFor<CartChangeRedesignDialog>()
        app.idle(500)
        app.click(R.id.reset_button)
        app.gone<CartChangeRedesignDialog>()
        app.waitFor<CartConfirmationFragment>()

        app.click(R.id.submit_button)
        app.waitFor<OrderFragmentRemake>()
        app.idle(1000)

        val order = seed.orders().single()
        assertEquals(990.0, order.total, 0.001)
        assertEquals("cash", order.paymentType)
        assertEquals(3, order.quantity)
        assertTrue(app.texts().toString(), app.texts().contains("Заказ №${order.id}"))
    }

    @Test
    fun aCardPaymentWantsAnEmailThenOpensThePaymentPageAndTheOrderWaitsUnpaid() {
        val (app, seed) = atCheckout("79002220002") { deliveryCart(mapOf(103 to 2), flat = "3") }
        app.click(R.id.time_selection_title)
        app.waitFor<DateTimePickerDialog>()
        app.idle(500)
        app.click(R.id.confirm_button)
        app.idle(1500)
        app.click(R.id.payment_selection_title)
        app.waitFor<CartPaymentFragment>()
        app.idle(1000)
        app.clickText("Картой онлайн")
        app.gone<CartPaymentFragment>()

        app.click(R.id.submit_button)
        assertTrue(seed.orders().isEmpty())

        app.type(R.id.emailET, "ivan@example.ru")
        app.click(R.id.submit_button)
        app.idle(2000)
        val started = shadowOf(app.activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, started?.component?.className)
        val order = seed.orders().single()
        assertEquals(720.0, order.total, 0.001)
        assertFalse(order.paid)
    }
}
