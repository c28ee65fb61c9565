package jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.net.Uri
import android.os.Environment
import android.view.View
import app.feature.dialogs.ImageViewDialog
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Base64
import org.junit.Assert.assertArrayEquals
import org.robolectric.Shadows.shadowOf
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
import testsupport.cache
import testsupport.signedIn
import testsupport.toLogin
import testsupport.toMainTabs

/** The jobs that rest on the app's WebSockets: the support chat, the live order status, the messenger login. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private val server get() = AppRun.server

    /** Logged in as [phone], the chat opened from the side menu. */
    private fun openChat(phone: String): AppRun {
        val app = signedIn(phone)
        app.click(R.id.myMessagesItemLayout)
        app.waitFor<MessagesFragment>()
        return app
    }

    /** The chat opened, [text] sent to support. */
    private fun chatWith(phone: String, text: String): AppRun {
        val app = openChat(phone)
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
        // the chat reads in order: the answer below the question
        app.idle(500)
        app.shot("chat")
        val list = app.view<android.view.ViewGroup>(R.id.recycler)
        val rows = (0 until list.childCount).map(list::getChildAt).sortedBy { it.top }
        fun row(text: String) = rows.indexOfFirst { r -> ArrayList<View>().also { r.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertTrue("${row(mine.second)} ${row(answer.second)}", row(mine.second) in 0 until row(answer.second))
    }

    @Test
    fun aPictureFromTheGalleryAndAPhotoFromTheCameraAreSentAndShowFullSizeWhenTapped() {
        val phone = "9002220005"
        val app = openChat(phone)
        app.click(R.id.attach_button)
        app.click(R.id.gallery_button)
        // the person picks a picture in the gallery app, which hands back its address
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
        val picture = File(app.activity.cacheDir, "picked.png").apply { writeBytes(png) }
        val asked = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.action)
        shadowOf(app.activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(app.idleUntil { LiveState.chatFiles(server, phone).size == 1 })

        // then a photo by the camera app, which writes it where the app asks
        shadowOf(app.activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } })
        app.click(R.id.attach_button)
        app.click(R.id.camera_button)
        val shot = shadowOf(app.activity).nextStartedActivityForResult
        val into = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        File(app.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), into).writeBytes(png)
        shadowOf(app.activity).receiveResult(shot.intent, Activity.RESULT_OK, null)

        assertTrue(app.idleUntil { LiveState.chatFiles(server, phone).size == 2 })
        val files = LiveState.chatFiles(server, phone)
        files.forEach { assertArrayEquals(png, it.second) }
        assertTrue(app.idleUntil { app.fragments().any { it.view?.findViewById<View>(R.id.message_image)?.isShown == true } })
        app.click(R.id.message_image)
        assertTrue(app.waitFor<ImageViewDialog>().requireArguments().getString(ImageViewDialog.EXTRA_URL) in files.map { it.first })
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
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a phone's screen: the menu's order card gets room
    fun theOpenOrderShowsTheNextStatusWhenTheServerMovesItOn() {
        val seed = OrderSeed(server)
        val id = seed.placeOrder("79002220002")
        val application = RuntimeEnvironment.getApplication() as ObterelApplication
        val app = AppRun.launch().apply { toMainTabs(phone = "9002220002") }
        // The order screen follows the orders the socket last brought (an order not among them ends
        // its live updates), so the push is tapped once the app has them, as it has in use.
        val live = application.appComponent!!.getRepositoryModule().observeOrders() as BehaviorSubject
        assertTrue(app.idleUntil { live.value!!.any { it.id == id } })
        // The menu's order card tells the time the order is due.
        val due = java.text.SimpleDateFormat("HH:mm", java.util.Locale.ROOT).format(seed.deliveryTime(id))
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().any { it.startsWith("Доставим") && it.endsWith("к $due") } })
        app.controller.newIntent(Intent(application, MainActivity::class.java)
            .putExtra("action", "show_order").putExtra("order_id", id.toString()))
        app.waitFor<OrderFragmentRemake>()
        assertTrue(app.texts().toString(), app.idleUntil { "Принят" in app.texts() })

        LiveState.moveOn(server, id)
        assertTrue(app.texts().toString(), app.idleUntil { "Готовится" in app.texts() })
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(app.texts().toString(), app.idleUntil { "Готовится" in app.texts() && app.texts().any { it.startsWith("Доставим") } })
        assertTrue(app.texts().toString(), "Курьер подъезжает" !in app.texts())
        app.shot("home-order-cooking")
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
