/*
 * Drives the messaging service, deep links, push-token sending, analytics and the error log
 * against the stub backend that AppRun starts once per class. The service is built by Robolectric
 * and fed RemoteMessage objects, or started with a messaging intent. The tests then inspect the
 * notifications the shadow NotificationManager holds, and launch the app with the intent a tapped
 * notification would fire. Server-side effects are polled with waitUntil, which sleeps in real
 * time, until PushRecords shows the expected record.
 */
package jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.YandexMetrica
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.ObterelApplication
import ru.obterel.android.firebase.FireBaseMessagingService
import ru.obterel.android.view.component.catalog.CatalogButton
import ru.obterel.android.view.dialog.CartItemDialog
import ru.obterel.android.view.fragment.OrderFragmentRemake
import stubs.server.OrderSeed
import stubs.server.PushRecords
import testsupport.AppRun

/**
 * Pushes, the push token, deep links, analytics and the error log, each run as its host
 * runs it: the messaging service made by Robolectric and handed a message, MainActivity started
 * with a tapped notification's or a link's intent, the token work run by WorkManager.
 */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {

    companion object {
        @JvmStatic @BeforeClass fun backend() = AppRun.startBackend()
        @JvmStatic @AfterClass fun stop() = AppRun.stopBackend()
    }

    private val server get() = AppRun.server
    /**
     * Cast to the app's own Application class to reach appCache, where the token, push token and
     * uuid live.
     */
    private val application get() = RuntimeEnvironment.getApplication() as ObterelApplication

    /** Signed in as [phone] with one order placed; stopgap until Journeys.kt gives a sign-in. */
    private fun signedInWithOrder(phone: String): Int {
        val seed = OrderSeed(server)
        val orderId = seed.placeOrder(phone)
        // Putting the seed's token into the cache is what counts as signed in. Later requests from
        // the app carry that session.
        application.appCache.setToken(seed.token)
        return orderId
    }

    /**
     * RemoteMessage reads the gcm.notification.* keys as the notification's title and body. Every
     * extra pair is added as a plain data entry, such as action or order_id.
     */
    private fun message(vararg data: Pair<String, String>) = Bundle().apply {
        putString("from", "sender")
        putString("gcm.notification.title", "Суши")
        putString("gcm.notification.body", "Ваш заказ в пути")
        data.forEach { (k, v) -> putString(k, v) }
    }

    private fun notifications() =
        shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Checks up to 100 times, 100 ms apart, so it gives up after about 10 s. It throws an
     * AssertionError naming what was awaited.
     */
    private fun waitUntil(what: String, check: () -> Boolean) {
        repeat(100) { if (check()) return; Thread.sleep(100) }
        throw AssertionError("not reached: $what")
    }

    @Test
    fun aShowOrderPushTappedOpensThatOrder() {
        val orderId = signedInWithOrder("79005550001")
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()

        // A push that names no order shows nothing; one with the order shows a notification.
        service.onMessageReceived(RemoteMessage(message("action" to "show_order")))
        // With no order id, a show_order push must post no notification at all.
        assertEquals(0, notifications().size)
        service.onMessageReceived(RemoteMessage(message("action" to "show_order", "order_id" to "$orderId")))
        val shown = notifications().single()

        // savedIntent is the intent inside the notification's PendingIntent. Launching with it is
        // what a tap would do.
        val app = AppRun.launch(shadowOf(shown.contentIntent).savedIntent)
        app.waitFor<OrderFragmentRemake>()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Заказ №$orderId") })
    }

    @Test
    fun twoOrderPushesEachOpenTheirOwnOrder() {
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(message("action" to "show_order", "order_id" to "11")))
        service.onMessageReceived(RemoteMessage(message("action" to "show_order", "order_id" to "12")))

        // Each notification's PendingIntent must carry its own order id. The ids are compared
        // sorted, so the order in which notifications are listed does not matter.
        val opened = notifications().map { shadowOf(it.contentIntent).savedIntent.getIntExtra(FireBaseMessagingService.EXTRA_NAVIGATION_ORDER_ID, 0) }
        assertEquals(listOf(11, 12), opened.sorted())
    }

    @Test
    fun aReceivedPushIsReportedToTheServer() {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtras(message("action" to "app_launch", "message_id" to "m-17", "user_id" to "5"))
        // Here the message goes in as the platform delivers it: a MESSAGING_EVENT intent passed
        // through onStartCommand. The service then both reports it to the server and posts one
        // notification.
        Robolectric.buildService(FireBaseMessagingService::class.java, intent).create().startCommand(0, 1)

        waitUntil("user/pushReceived") { PushRecords.received(server).any { it["message_id"].asString == "m-17" } }
        assertEquals("5", PushRecords.received(server).first { it["message_id"].asString == "m-17" }["user_id"].asString)
        assertEquals(1, notifications().size)
    }

    @Test
    fun aNewPushTokenIsKeptAndReachesTheServerOnceSignedIn() {
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()

        // Signed out: the token is only kept.
        service.onNewToken("token-before-sign-in")
        assertEquals("token-before-sign-in", application.appCache.pushToken)
        // An absence cannot be polled for, so the test waits a fixed 500 ms and then checks that
        // the signed-out token was never sent.
        Thread.sleep(500)
        assertTrue(PushRecords.tokens(server).none { it["token"].asString == "token-before-sign-in" })

        signedInWithOrder("79005550002")
        service.onNewToken("token-after-sign-in")
        waitUntil("user/push") { PushRecords.tokens(server).any { it["token"].asString == "token-after-sign-in" } }
        assertTrue(PushRecords.tokens(server).first { it["token"].asString == "token-after-sign-in" }["user_id"].asInt > 0)

        // A token that changes again while the service lives is sent too.
        service.onNewToken("token-rotated")
        waitUntil("user/push again") { PushRecords.tokens(server).any { it["token"].asString == "token-rotated" } }
    }

    @Test
    fun theDailyTokenWorkSendsTheInstallsTokenThroughWorkManager() {
        signedInWithOrder("79005550003")
        // The device reports a full battery, as the work's constraint asks.
        application.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100).putExtra("scale", 100)
            .putExtra("status", android.os.BatteryManager.BATTERY_STATUS_FULL).putExtra("plugged", 1))
        // Launching the app schedules the token work, and the long idle gives WorkManager time to
        // run it. The worker's record is the one marked with the gms service.
        AppRun.launch().idle(2000)
        waitUntil("user/push from the worker") { PushRecords.tokens(server).any { it["service"].asString == "gms" } }
        assertEquals(application.appCache.pushToken, PushRecords.tokens(server).first { it["service"].asString == "gms" }["token"].asString)
    }

    /**
     * Searches the view tree depth-first and returns the first CatalogButton found, or null if
     * there is none.
     */
    private fun catalogButton(v: View): CatalogButton? = v as? CatalogButton
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { catalogButton(g.getChildAt(it)) } }

    private fun openProductByLink(): AppRun {
        // The product id comes from the leading number of the last path segment, here 101.
        val app = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.example/menu/product/101-filadelfiya")))
        app.waitFor<CartItemDialog>()
        app.idle(1000)
        return app
    }

    @Test
    fun aProductLinkOpensThatProductsCard() {
        val app = openProductByLink()
        assertTrue(app.texts().toString(), app.idleUntil { app.texts().contains("Филадельфия") })
    }

    @Test
    fun aProductLinkWithAnIdTooLongForANumberStartsTheAppAsUsual() {
        // 99999999999 is larger than Int's maximum of 2 147 483 647. The link must still open the
        // app's usual start, the login screen.
        val app = AppRun.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://backend.example/menu/product/99999999999-roll")))
        app.waitFor<ru.obterel.android.view.fragment.LoginFromCartFragment>()
    }

    @Test
    fun aProductAddedFromItsCardIsReportedToBothTrackers() {
        val app = openProductByLink()
        // The product card is a dialog, so its button is found in the dialog window's decor view,
        // not in the activity.
        val button = catalogButton(app.fragments().filterIsInstance<CartItemDialog>().single().dialog!!.window!!.decorView)!!
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, make a tap that the button receives as
        // a real touch.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        app.idle(1500)

        // Both trackers must have recorded the add with item id 101, the product from the link.
        val firebase = FirebaseAnalytics.getInstance(application).loggedEvents.last { it.name == "add_product_to_cart" }
        assertEquals(101, firebase.params.getInt("item_id"))
        val yandex = YandexMetrica.getReportedEvents().last { it.name == "Добавление товаров в корзину" }
        assertEquals(101, yandex.attributes["item_id"])
    }

    @Test
    fun aServerErrorIsPostedToTheMobileLog() {
        // The settings route is broken before launch. The finally block repairs it even if an
        // assertion fails, so later tests see a working route.
        server.breakRoute("GET", "info/settings")
        val app = try {
            AppRun.launch().apply {
                assertTrue("LaunchFragment" in shown)
                idleUntil { PushRecords.mobileLogs(server).isNotEmpty() }
            }
        } finally {
            server.repair("GET", "info/settings")
        }
        val log = PushRecords.mobileLogs(server).single()
        assertEquals("error", log["level"].asString)
        assertTrue(log.toString(), log["message"].asString.contains("info/settings"))
        // The log entry is tied to the install's uuid held in appCache.
        assertEquals(application.appCache.uuid, log["user_id"].asString)
        // the launch goes on to the login once the server answers (waited for, so that none of it
        // lands in the next test)
        app.waitFor<ru.obterel.android.view.fragment.LoginFromCartFragment>()
    }
}
