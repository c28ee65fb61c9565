/*
 * Supplies WorkManager with a SendPushTokenWorker built from the AppCache and ApiService2 held by
 * this factory, plus the context and parameters WorkManager passes in.
 */
package app.navigation

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import ru.obterel.android.SendPushTokenWorker
import ru.obterel.android.data.cache.AppCache
import app.api.ApiService2

class PushTokenWorkerFactory(private val appCache: AppCache, private val api: ApiService2) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Matches on the fully qualified class name WorkManager asks for; any other name returns
        // null, which makes WorkManager fall back to its default reflection-based creation.
        return when (workerClassName) {
            SendPushTokenWorker::class.java.name -> SendPushTokenWorker(
                api,
                appCache,
                appContext,
                workerParameters
            )
            else -> null
        }
    }
}
