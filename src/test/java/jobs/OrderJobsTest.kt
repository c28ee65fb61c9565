package jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Screens
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obterel.android.MainActivity
import ru.obterel.android.view.fragment.RatingOrderRedesignFragment
import org.robolectric.RuntimeEnvironment
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.view.fragment.FinishedOrderFragment
import ru.obterel.android.view.fragment.HomeFragment
import ru.obterel.android.view.fragment.LoginFromCartFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.OrdersHistoryFragment
import stubs.server.OrderSeed
import testsupport.AppRun

@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private val seed by lazy { OrderSeed(AppRun.server) }

    @After fun clock() { System.clearProperty("stub.server.statusStepSeconds") }

    /** The app started and signed in with the seed's session, on the home screen. */
    private fun signedIn(): AppRun {
        val app = AppRun.launch()
        app.waitFor<LoginFromCartFragment>()
        // stopgap until Journeys.kt: the session the code check gave the seed, then the main tabs
        (app.activity.application as ObterelApplication).appCache.setToken(seed.token)
        app.activity.router.newRootScreen(Screens.openMain())
        app.waitFor<HomeFragment>()
        return app
    }

    /** The order history from the side menu. */
    private fun history(): AppRun {
        val app = signedIn()
        app.click(R.id.btn_burger)
        app.click(R.id.historyItem)
        app.waitFor<OrdersHistoryFragment>()
        var waited = 0
        while (app.view<RecyclerView>(R.id.orders_history_recycler_view).childCount == 0 && waited < 10_000) { app.idle(200); waited += 200 }
        return app
    }

    private fun AppRun.items(): RecyclerView = view(R.id.orders_history_recycler_view)

    /** The row of the list holding this text. */
    private fun AppRun.rowWith(text: String): View {
        val list = items()
        fun has(v: View): Boolean = (v is TextView && v.text.contains(text)) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
        return (0 until list.childCount).map { list.getChildAt(it) }.first(::has)
    }

    private fun AppRun.clickText(text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val roots = fragments().mapNotNull { it.view } + fragments().filterIsInstance<androidx.fragment.app.DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        roots.reversed().firstNotNullOf { find(it) }.performClick()
        idle()
    }

    @Test
    fun historyListsTheNewestOrdersAPageAtATime() {
        System.setProperty("stub.server.statusStepSeconds", "1")
        val ids = (1..21).map { seed.placeOrder("79001110020") }
        Thread.sleep(3500)
        val app = history()
        assertTrue(app.texts().toString(), app.texts().any { it.contains(ids.last().toString()) })
        assertTrue(app.texts().none { it.contains(ids.first().toString()) })
        assertEquals(20, app.items().adapter!!.itemCount)
    }

    /** The app started from a tapped push of [action] for [orderId], signed in with the seed's session. */
    private fun fromPush(action: String, orderId: Int): AppRun {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("action", action).putExtra("order_id", orderId.toString())
        (RuntimeEnvironment.getApplication() as ObterelApplication).appCache.setToken(seed.token)
        return AppRun.launch(intent)
    }

    /** The current order's screen, opened from its push, once its status shows. */
    private fun openOrder(id: Int): AppRun {
        val app = fromPush("show_order", id)
        app.waitFor<OrderFragmentRemake>()
        var waited = 0
        while ("Принят" !in app.texts() && waited < 10_000) { app.idle(200); waited += 200 }
        return app
    }

    @Test
    fun theCurrentOrderOpensFromItsPushWithItsStatusAndAddress() {
        val app = openOrder(seed.placeOrder("79001110022"))
        assertTrue(app.texts().toString(), listOf("Принят", "проспект Ленина, 10").all { it in app.texts() })
    }

    @Test
    fun aCancelIsHeldByTheServer() {
        val id = seed.placeOrder("79001110025")
        val app = openOrder(id)
        app.click(R.id.orderCancelButton)
        app.clickText("Изменились планы")
        app.click(R.id.cancel_order_button)
        app.idle(1000)
        assertTrue(seed.isCancelled(id))
    }

    @Test
    fun aRepeatPutsTheOrderInTheCart() {
        System.setProperty("stub.server.statusStepSeconds", "1")
        seed.placeOrder("79001110023", productId = 102, quantity = 3)
        Thread.sleep(3500)
        val app = history()
        app.rowWith("1").findViewById<View>(R.id.button_repeat_order).performClick()
        app.idle()
        app.click(R.id.dialog_submit)
        app.idle(1000)
        assertEquals(listOf(102), seed.cartProductIds("79001110023"))
    }

    @Test
    fun aScoreIsHeldByTheServer() {
        System.setProperty("stub.server.statusStepSeconds", "1")
        val id = seed.placeOrder("79001110027")
        Thread.sleep(3500)
        val app = fromPush("score_order", id)
        app.waitFor<RatingOrderRedesignFragment>()
        app.idle(1000)
        app.view<RatingBar>(R.id.rating_score_order).rating = 4f
        app.idle()
        app.click(R.id.button_apply)
        app.idle(1000)
        assertEquals(4, seed.rating(id))
    }
}
