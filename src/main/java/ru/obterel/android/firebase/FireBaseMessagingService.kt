/*
 * Turns Firebase push messages into notifications and keeps the push token registered with the
 * server. Each message's data map chooses a navigation action, and a tap on the notification opens
 * MainActivity with the matching extras. onNewToken stores the token and, if a user token is
 * cached, starts a Timer that calls sendTokenToServer every minute. The first successful response
 * cancels that Timer. handleIntent marks a message read when both message_id and user_id are
 * present. onCreate injects the fields, and onDestroy releases pending calls and the Timer.
 */
package ru.obterel.android.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.disposables.CompositeDisposable

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ThreadLocalRandom

import app.api.ApiService2
import injection.DaggerFirebaseServiceInjector
import app.di2.FirebaseServiceInjector
import app.di3.ServiceHolder
import app.domain.repository.ChatRepository

import ru.dvfx.upsushi.R
import ru.obterel.android.ObterelApplication
import ru.obterel.android.MainActivity
import ru.obterel.android.data.cache.AppCache

class FireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Holds the push token, the user token that gates registration, the notification setting and
     * the chat modal value.
     */
    lateinit var cache: AppCache

    lateinit var api: ApiService2

    lateinit var messagesRepository: ChatRepository

    private lateinit var serviceComponent: FirebaseServiceInjector

    /**
     * Last token from onNewToken, read by the timer task on the Timer's thread.
     */
    private var token: String? = null

    /**
     * Non-null only while a registration retry loop is running.
     */
    private var refreshTimer: Timer? = null

    /**
     * Stays false until a successful registration response carries true, and sendTokenToServer
     * checks it before each attempt.
     */
    private var tokenRegistered = false

    /**
     * A var so sendTokenToServer can replace it once it has been disposed.
     */
    private var disposables = CompositeDisposable()

    // Resends the push token periodically until the server accepts it
    private val sendTokenTask get() = object : TimerTask() {
        // sendTokenTask is a getter, so each read builds a new TimerTask, because a task cannot be
        // scheduled twice. run relies on onNewToken having set token before it scheduled the task.
        override fun run() {
            Log.e("SEND_TOKEN", token!!)
            sendTokenToServer(token)
        }
    }

    /**
     * Both the data map and the optional notification block go to showNotification, so a data-only
     * message still gets a notification with a null title and body.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("MsgService", message.from!!)
        message.notification?.let {
            Log.d("MsgService", "Notification Message TITLE: ${it.title}")
            Log.d("MsgService", "Notification Message BODY: ${it.body}")
        }

        val payload = message.data
        Log.d("MsgService", "Notification Message DATA: $payload")

        showNotification(payload, message.notification)
    }

    private fun createAppModule() = ServiceHolder(this)

    /**
     * Injection runs before super.onCreate, and the lateinit fields used by every later callback
     * are set here.
     */
    override fun onCreate() {
        injectDependencies()
        serviceComponent.injectService(this)
        super.onCreate()
    }

    override fun onNewToken(token: String) {
        this.token = token

        Log.e("NEW_TOKEN", token)
        cache.pushToken = token

        // Without a cached user token the new token is only stored and not sent, and
        // super.onNewToken is also skipped.
        if (cache.token == null) {
            return
        }

        // Clears the flag so the new token is sent even if an earlier one was accepted.
        tokenRegistered = false

        // Cancelling the old Timer keeps only one retry loop alive.
        refreshTimer?.let {
            it.cancel()
            refreshTimer = null
        }

        refreshTimer = Timer()

        // No initial delay and a period of 1 * 60 * 1000 = 60,000 ms, so the first attempt runs at
        // once and then once a minute.
        refreshTimer!!.schedule(sendTokenTask, 0, 1 * 60 * 1000)

        super.onNewToken(token)
    }

    /**
     * The read-receipt call is started before normal dispatch. Its disposable joins disposables so
     * onDestroy can dispose it.
     */
    override fun handleIntent(intent: Intent?) {
        val messageId = intent?.extras?.getString("message_id")

        val userId = intent?.extras?.getString("user_id")

        if (messageId != null && userId != null) {
            disposables.add(
                api.markMessageRead(messageId, userId)
                    .subscribe()
            )
        }


        super.handleIntent(intent)
    }

    private fun showNotification(data: Map<String, String>, notification: RemoteMessage.Notification?) {
        for (entry in data.entries) {
            Log.d("PUSH   ", entry.key + ":" + entry.value)
        }

        val action =
            MainActivity.NavigationAction.fromPushAction(data["action"]) ?: MainActivity.NavigationAction.APP_LAUNCH

        // Equal message_id values give the same notification id, so a repeat replaces the earlier
        // notification. For example, "42" gives 52 * 31 + 50 = 1662.
        val id = data["message_id"]?.hashCode()

        // A payload that lacks the id its action needs produces no notification at all.
        val resultIntent = createContentIntent(data) ?: return

        val notificationToShow =
            buildNotification(notification?.title, notification?.body, resultIntent)

        // With no message_id, a random id in [0, Int.MAX_VALUE) is used, so such notifications
        // never replace each other.
        val notificationId = id ?: ThreadLocalRandom.current().nextInt(0, Int.MAX_VALUE)

        // For chat pushes the open chat is closed first, and the payload's id is stored with the
        // notification id.
        if (action == MainActivity.NavigationAction.SHOW_CHAT) {
            messagesRepository.closeChat().subscribe()
            cache.setModalValue(data["id"], notificationId)
        }

        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
            NOTIFICATION_TAG,
            notificationId,
            notificationToShow
        )
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instead of stacking a new one.
     */
    private fun createContentIntent(data: Map<String, String>): PendingIntent? {
        val resultIntent = Intent(applicationContext, MainActivity::class.java)
        resultIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

        val action =
            MainActivity.NavigationAction.fromPushAction(data["action"]) ?: MainActivity.NavigationAction.APP_LAUNCH
        resultIntent.putExtra(EXTRA_NAVIGATION_ACTION, action.pushAction)

        when (action) {
            // putExtra returns the intent, so return null runs only when the key is missing. A
            // non-numeric id makes toInt throw NumberFormatException.
            MainActivity.NavigationAction.SHOW_ORDER, MainActivity.NavigationAction.SCORE_ORDER ->
                data["order_id"]?.let { resultIntent.putExtra(EXTRA_NAVIGATION_ORDER_ID, it.toInt()) }
                    ?: return null
            MainActivity.NavigationAction.SHOW_CATEGORY ->
                data["category_id"]?.let { resultIntent.putExtra(EXTRA_NAVIGATION_CATEGORY_ID, it.toInt()) }
                    ?: return null
            MainActivity.NavigationAction.SHOW_PRODUCT -> {
                val categoryId = data["category_id"]
                val productId = data["product_id"]
                if (categoryId == null || productId == null) return null
                resultIntent.putExtra(EXTRA_NAVIGATION_CATEGORY_ID, categoryId.toInt())
                resultIntent.putExtra(EXTRA_NAVIGATION_PRODUCT_ID, productId.toInt())
            }
            else -> {
            }
        }

        // On API 23 and later the PendingIntent is immutable, and UPDATE_CURRENT refreshes the
        // extras of an existing matching one.
        val flags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        // The payload's hashCode is the request code, so different payloads keep separate
        // PendingIntents while identical ones share one.
        return PendingIntent.getActivity(this, data.hashCode(), resultIntent, flags)
    }

    private fun sendTokenToServer(token: String?) {
        if (!tokenRegistered && cache.token != null) {
            // A disposed CompositeDisposable disposes anything added to it at once, so a new one
            // is created first.
            if (disposables.isDisposed) {
                disposables.clear()
                disposables = CompositeDisposable()
            }

            disposables.add(
                api.registerPushToken(token!!, cache.isNotificationEnabled, "")
                    .subscribe(
                        {
                            // Any successful response stops the retry loop, whatever boolean it
                            // carries, while an error keeps the loop running.
                            tokenRegistered = it
                            refreshTimer!!.cancel()
                            refreshTimer = null
                        },
                        { tokenRegistered = false })
            )
        }
    }

    /**
     * Casts application to ObterelApplication for its appComponent, which throws if the app class
     * differs.
     */
    private fun injectDependencies() {
        serviceComponent = DaggerFirebaseServiceInjector.builder()
            .appComponent((application as ObterelApplication).appComponent)
            .serviceHolder(createAppModule())
            .build()
        serviceComponent.injectService(this)
    }

    private fun buildNotification(
        messageTitle: String?,
        messageText: String?,
        intent: PendingIntent
    ): Notification {
        val builder = NotificationCompat.Builder(this, getString(R.string.channel_id))
            .setSmallIcon(R.drawable.ic_notification_small)
            .setColor(ContextCompat.getColor(this, R.color.main_color))
            .setAutoCancel(true)
            .setContentTitle(messageTitle)
            .setContentText(messageText)
            .setGroup(NOTIFICATION_GROUP)
            .setContentIntent(intent)

        // Text longer than 40 characters gets BigTextStyle so the full text shows when expanded. A
        // 41-character body qualifies, but a 40-character one does not.
        if (messageText != null && messageText.length > 40) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
        }

        val notification = builder.build()

        return notification
    }

    /**
     * Disposing pending calls and cancelling the Timer stops retries from running after the
     * service is gone.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }

        refreshTimer?.let {
            it.cancel()
            refreshTimer = null
        }

        super.onDestroy()
    }

    /**
     * The EXTRA keys carry the navigation data on the MainActivity intent. Tag and id together
     * identify a notification, and the group bundles them.
     */
    companion object {
        const val EXTRA_NAVIGATION_ACTION = "ru.dvfx.upsushi.extra.NAVIGATION.ACTION"
        const val EXTRA_NAVIGATION_CATEGORY_ID = "ru.dvfx.upsushi.extra.NAVIGATION.CATEGORY_ID"
        const val EXTRA_NAVIGATION_PRODUCT_ID = "ru.dvfx.upsushi.extra.NAVIGATION.PRODUCT_ID"
        const val EXTRA_NAVIGATION_ORDER_ID = "ru.dvfx.upsushi.extra.NAVIGATION.ORDER_ID"

        private const val NOTIFICATION_TAG = "ru.obterel.android.push.TAG"
        private const val NOTIFICATION_GROUP = "ru.obterel.android.push.group.MESSAGE"
    }
}
