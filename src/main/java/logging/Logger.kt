package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Logs an error a screen has handled: to logcat and to Crashlytics as a non-fatal.
 */
object Logger {
    private const val TAG = "Logger"

    fun error(t: Throwable) = logError(t)

    fun logError(t: Throwable) {
        Log.e(TAG, t.message, t)
        FirebaseCrashlytics.getInstance().recordException(t)
    }
}
