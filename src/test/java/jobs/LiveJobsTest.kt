package jobs

import android.content.Intent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obterel.android.MainActivity
import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.view.fragment.MessagesFragment
import ru.obterel.android.view.fragment.OrderFragmentRemake
import ru.obterel.android.view.fragment.SmsFragment
import stubs.server.LiveState
import stubs.server.LoginState
import stubs.server.OrderSeed
import testsupport.AppRun
import testsupport.toMainTabs
import testsupport.cache
import testsupport.toLogin

/** The jobs that rest on the app's WebSockets: the support chat, the live order status, the messenger login. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private val server get() = AppRun.server

    /** Logged in as [phone], the chat opened from the side menu, [text] sent to support. */
    private fun chatWith(phone: String, text: String): AppRun {
        val app = AppRun.launch()
        app.toMainTabs(phone = phone)
        app.click(R.id.btn_burger)
        app.settle()
        app.click(R.id.myMessagesItemLayout)
        app.waitFor<MessagesFragment>()
        app.type(R.id.message_input, text)
        app.click(R.id.send_button)
        return app
    }

    @Test
    fun aMessageToSupportIsHeldAndTheOperatorsAnswerShows() {
        val phone = "9002220001"
        val app = chatWith(phone, "Где курьер? Доставка опаздывает")

        // the server holds the message and the operator's answer, which comes through the chat socket
        app.idleUntil { LiveState.chat(server, phone).size == 2 }
        val (mine, answer) = LiveState.chat(server, phone)
        assertEquals(true to "Где курьер? Доставка опаздывает", mine)
        assertEquals(false, answer.first)
        assertTrue(app.texts().toString(), app.idleUntil { answer.second in app.texts() })
    }

    @Test
    fun afterTheOperatorsLastAnswerTheUserFinishesTheChatAndRatesIt() {
        val phone = "9002220004"
        val app = chatWith(phone, "Спасибо, всё понятно")
        app.clickText(app.activity.getString(R.string.chat_finish_yes))
        app.idleUntil { LiveState.chatFinished(server, phone) }
        app.click(R.id.rate_star_5)

        assertTrue(app.idleUntil { LiveState.chatVote(server, phone) == 5 })
        assertTrue(LiveState.chatFinished(server, phone))
    }

    @Test
    fun theOpenOrderShowsTheNextStatusWhenTheServerMovesItOn() {
        val seed = OrderSeed(server)
        val id = seed.placeOrder("79002220002")
        (RuntimeEnvironment.getApplication() as ObterelApplication).appCache.setToken(seed.token)
        val app = AppRun.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("action", "show_order").putExtra("order_id", id.toString()))
        app.waitFor<OrderFragmentRemake>()
        assertTrue(app.texts().toString(), app.idleUntil { "Принят" in app.texts() })

        LiveState.moveOn(server, id)
        assertTrue(app.texts().toString(), app.idleUntil { "Готовится" in app.texts() })
    }

    @Test
    fun aLoginConfirmedInTheMessengerSignsTheUserIn() {
        val app = AppRun.launch()
        app.toLogin()
        app.clickText("Telegram")
        app.type(R.id.login_phone_til, "9002220003")
        app.click(R.id.next)
        app.waitFor<SmsFragment>()
        // the messenger's link goes to an outside app; the user presses confirm in its bot
        assertTrue(app.idleUntil { LiveState.confirmInMessenger(server, "9002220003") })

        assertTrue(app.idleUntil { app.cache.token != null })
        assertEquals("79002220003", LoginState.phoneOf(server, app.cache.token!!))
    }
}
