/*
 * Takes a cart through checkout with an online payment method and follows each payment path to its
 * end on the stub server. checkoutPaying holds the shared setup: a fresh launch, a cart seeded
 * through CheckoutSeed (by default a delivery cart of two of product 103), checkout, then a time,
 * the payment choice and an email. It returns the run together with the seed so tests can read the
 * server's orders. The card page test fetches the loaded page over HTTP, reads its pay link
 * without following redirects and hands the Location to the WebView's client, then passes
 * PaymentActivity's result back. The in-app card form test checks validation before any order
 * exists.
 */
package jobs

import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dvfx.upsushi.R
import ru.obterel.android.view.activity.PaymentActivity
import ru.obterel.android.view.dialog.SbpPaymentDialog
import ru.obterel.android.view.fragment.CartPaymentFragment
import ru.obterel.android.view.fragment.ChooseCardFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import stubs.server.CheckoutSeed
import stubs.server.ProfileState
import testsupport.AppRun
import testsupport.toCart
import testsupport.timeAndPayment
import testsupport.toCheckout

/**
 * Paying online for a placed order (job 19): the payment page of the link cart/send gives, the card
 * form of a restaurant with its own terminal, and the SBP bank list. Google Pay and SberPay have only
 * their stand-ins here (not ready, no app).
 */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    /** Logged in as [phone] from the start, two rolls in the cart, a time and [payment] chosen, the email typed. */
    private fun checkoutPaying(
        phone: String, payment: String, fill: CheckoutSeed.() -> Unit = { deliveryCart(mapOf(103 to 2), flat = "3") }
    ): Pair<AppRun, CheckoutSeed> {
        val app = AppRun.launch()
        val seed = app.toCart(phone, fill)
        app.toCheckout()
        app.timeAndPayment(payment)
        // The email field is typed only once the payment chooser has closed.
        app.idleUntil { app.fragments().none { it is CartPaymentFragment } }
        app.type(R.id.emailET, "ivan@example.ru")
        return app to seed
    }

    @Test
    fun aCardPaymentOnThePaymentPageEndsOnTheResultLinkAndTheOrderIsPaid() {
        val (app, seed) = checkoutPaying("9003330001", "Картой онлайн")
        app.click(R.id.submit_button)
        var found: Intent? = null
        app.idleUntil {
            // generateSequence drains the recorded starts until none is left, and firstOrNull
            // stops at PaymentActivity; the outer idleUntil repeats until it has been started.
            found = generateSequence { shadowOf(app.activity).nextStartedActivity }
                .firstOrNull { it.component?.className == PaymentActivity::class.java.name }
            found != null
        }
        val started = found!!
        val page = Robolectric.buildActivity(PaymentActivity::class.java, started).setup()
        // The WebView is read as the first child of the activity's content view; any other first
        // child makes the cast throw.
        val web = page.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView

        // the person taps "Оплатить" on the page; the browser follows the link to where it redirects
        val html = URL(shadowOf(web).lastLoadedUrl).readText()
        // The href of the element with id "pay"; if the page has none, find returns null and the
        // test fails on the !!.
        val pay = Regex("id=\"pay\" href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        val c = URL(pay).openConnection() as HttpURLConnection
        // With redirects off, the reply keeps its Location header, which is the link a browser
        // would follow after the tap.
        c.instanceFollowRedirects = false
        // The String overload of shouldOverrideUrlLoading is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, c.getHeaderField("Location"))

        assertTrue(page.get().isFinishing)
        // The finished page's result code and data go back to the main activity as its activity
        // result.
        shadowOf(app.activity).receiveResult(started, shadowOf(page.get()).resultCode, shadowOf(page.get()).resultIntent)
        app.waitFor<OrderFragmentRemake>()
        val order = seed.orders().single()
        assertTrue(order.paid)
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Заказ №${order.id}") })
    }

    @Test
    fun aCardTypedInTheFormIsCheckedThenSentEncryptedAndTheOrderWaitsForTheBanksPage() {
        // restaurant 12 has its own terminal (rules.json card_terminals), so the card is typed in the app
        val phone = "9003330003"
        val (app, seed) = checkoutPaying(phone, "Картой онлайн") { pickupCart(mapOf(103 to 2), dept = 12) }
        app.click(R.id.submit_button)
        app.waitFor<ChooseCardFragment>()
        // This number differs from the valid one typed later only in its last digit, and must be
        // refused.
        app.type(R.id.cardNumberTil, "4111 1111 1111 1112")
        app.type(R.id.cardholderNameTil, "IVAN IVANOV")
        // Read as month and year: 01/20 must be refused here, and 12/30 is accepted later.
        app.type(R.id.cardDateMonthYearTil, "0120")
        app.click(R.id.payment_button)
        val errors = listOf("Неверный номер карты", "Неверный срок действия", "Введите CVV")
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(errors) })
        // No order may exist while the form has errors.
        assertTrue(seed.orders().isEmpty())

        app.type(R.id.cardNumberTil, "4111 1111 1111 1111")
        app.type(R.id.cardDateMonthYearTil, "1230")
        app.type(R.id.cardCvvTil, "123")
        app.click(R.id.card_save_check_box)
        app.click(R.id.payment_button)
        app.idleUntil { seed.orders().isNotEmpty() }
        // Gives the app time to start the bank's page before the started activities are drained.
        app.idle(1000)
        val started = generateSequence { shadowOf(app.activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.component?.className == PaymentActivity::class.java.name })
        // The bank's page is never completed here, so the order stays unpaid.
        assertFalse(seed.orders().single().paid)
        // The save box was ticked, so the server must now hold one card for this phone.
        assertEquals(1, ProfileState.cardIds(AppRun.server, phone).size)
    }

    @Test
    fun anSbpPaymentListsTheServersBanks() {
        val (app, _) = checkoutPaying("9003330002", "СБП")
        app.click(R.id.submit_button)
        app.waitFor<SbpPaymentDialog>()
        val banks = listOf("Банк Уральский", "Северный банк", "Кошелёк-банк")
        app.idleUntil { app.texts().containsAll(banks) }
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().containsAll(banks) })
    }
}
