/*
 * Reports HTTP 500 failures to a separate logging backend. logError builds a LogRequest only for
 * code 500. The record is made from the request URL and reason phrase, the user id in AppCache and
 * a name cut from a fixed API domain. It is sent through a Retrofit client that is built on first
 * use with full body logging. The send is subscribed on the execution scheduler and observed on
 * the post-execution scheduler, and its result is not used.
 */
package errorhandling

import io.reactivex.Scheduler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.net.LogMethods
import request.LogRequest

class ErrorLogger(
        private val cache: AppCache,
        private val executionScheduler: Scheduler,
        private val postExecutionScheduler: Scheduler
) {

    /**
     * Lazy, so the client and its base URL are set up once, at the first send.
     */
    private val logMethods: LogMethods by lazy {
        val retrofitBuilder = Retrofit.Builder()
        val okHttpBuilder = OkHttpClient.Builder()
        val interceptor = HttpLoggingInterceptor()

        interceptor.level = HttpLoggingInterceptor.Level.BODY

        val client = okHttpBuilder.addInterceptor(interceptor).build()

        val retrofit = retrofitBuilder.client(client)
            .baseUrl(LOG_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()

        retrofit.create(LogMethods::class.java)
    }

    private fun buildBodyLog(exception: HttpException): LogRequest? = when (exception.code()) {
        500 -> {
            val configuredApiDomain = "https://mobile-api.service.example/api/"
            // Takes the text between "//" and the first dot. For this domain that runs from index
            // 8 up to the dot and gives "mobile-api".
            val randomVersion = configuredApiDomain.substring(
                configuredApiDomain.indexOf("//") + 2,
                configuredApiDomain.indexOf('.')
            )
            val requestDescription = describeRequest(exception)
            val userId = cache.uuid
            LogRequest(randomVersion, "error", requestDescription, userId)
        }
        else -> null
    }

    private fun describeRequest(exception: HttpException): String {
        // Gives the request URL, a space, then the reason phrase of the response.
        return "${exception.response()!!.raw().request().url()} ${exception.message()}"
    }

    /**
     * The Disposable is not kept, so a send cannot be cancelled from here.
     */
    private fun sendLog(bodyLog: LogRequest) {
        logMethods.logInternalServerError(bodyLog)
            .subscribeOn(executionScheduler)
            .observeOn(postExecutionScheduler)
            .subscribe()
    }

    fun logError(exception: HttpException) {
        // Returns at once for any code but 500, since only 500 yields a record.
        val bodyLog = buildBodyLog(exception) ?: return
        when (exception.code()) {
            500 -> sendLog(bodyLog)
            else -> Unit
        }
    }

    companion object {
        /**
         * Base of the mobile-log address. The system property backend.log.url, when set, points it
         * at another server (e.g. -Dbackend.log.url=http://127.0.0.1:8080/); read when the first
         * log is sent.
         */
        val LOG_URL: String
            get() = System.getProperty("backend.log.url") ?: "https://logs.service.example/"
    }
}
