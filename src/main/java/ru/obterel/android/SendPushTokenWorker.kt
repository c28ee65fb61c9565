/*
 * Fetches the current Firebase push token and stores it, with the notification-permission state,
 * in AppCache. It then registers both with the API and maps the outcome to a WorkManager result. A
 * run proceeds only when the cache holds a user token, and the permission state is read once up
 * front and reused for both saving and sending. The constructor takes the api and cache, so
 * WorkManager must build this worker through a custom factory rather than by reflection.
 */
package ru.obterel.android

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.api.ApiService2
import errorhandling.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.io.IOException
import ru.obterel.android.data.cache.AppCache

/**
 * Worker for sending push token
 */
class SendPushTokenWorker(
    private val api: ApiService2,
    private val cache: AppCache,
    appContext: Context,
    workerParams: WorkerParameters
) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        // Without a user token the run fails at once, with no retry.
        return if (cache.token != null) {
            val isAreNotificationChannelsEnabled = areNotificationChannelsEnabled()
            // Saving happens inside flatMap, so the cache is updated before the request and stays
            // updated even if registration fails.
            getTokenFromFirebase().flatMap { token ->
                saveTokenAndSettings(token, isAreNotificationChannelsEnabled)
                sendPushToken(token, isAreNotificationChannelsEnabled)
            }
        } else {
            Log.e(TAG, "No user token")
            Single.just(Result.failure())
        }
    }

    private fun areNotificationChannelsEnabled(): Boolean {
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(applicationContext)
        // Same rule as ObterelApplication.areNotificationsEnabled: any channel at IMPORTANCE_NONE
        // makes the result false.
        return if (notificationManager.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.notificationChannels.firstOrNull { it.importance == NotificationManager.IMPORTANCE_NONE } == null
            } else true
        } else false
    }

    private fun getTokenFromFirebase(): Single<String> {
        // The token task starts when this method is called. The listeners are attached only when
        // the Single is subscribed.
        val tokenTask = FirebaseMessaging.getInstance().token
        return Single.create { emitter: SingleEmitter<String> ->
            tokenTask
                .addOnSuccessListener { token -> emitter.onSuccess(token) }
                .addOnCanceledListener {
                    Log.e(TAG, "get token error")
                    // A cancelled task carries no exception of its own, so an IOException is
                    // emitted in its place.
                    emitter.onError(IOException())
                }
                .addOnFailureListener { ex ->
                    Log.e(TAG, "get token error")
                    emitter.onError(ex)
                }
        }
    }


    private fun saveTokenAndSettings(pushToken: String, areEnabled: Boolean) {
        saveToken(pushToken)
        saveNotificationsEnabled(areEnabled)
    }

    private fun saveNotificationsEnabled(areEnabled: Boolean) {
        // Writes only when the stored flag differs.
        if (cache.isNotificationEnabled != areEnabled) {
            cache.isNotificationEnabled = areEnabled
        }
    }

    private fun saveToken(pushToken: String) {
        val sharedPushToken = cache.pushToken
        if (sharedPushToken == null || sharedPushToken != pushToken) {
            cache.pushToken = pushToken
        }
    }

    private fun sendPushToken(pushToken: String, areEnabled: Boolean): Single<Result> {
        // "gms" is sent as a fixed third argument. An ApiException asks WorkManager to retry with
        // the request's backoff, and any other error ends this run as failed.
        return api.registerPushToken(pushToken, areEnabled, "gms")
            .map { it: Boolean -> Result.success() }
            .onErrorReturn { throwable: Throwable ->
                Log.e(
                    TAG,
                    throwable.message.toString()
                )
                when (throwable) {
                    is ApiException -> Result.retry()
                    else -> Result.failure()
                }
            }
    }

    companion object {
        private const val TAG = "Worker"
    }
}
