package app.http

import app.api.RetrofitApiRepository
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * This interceptor catches IOException and
 * retries the request on the host of the backend base URL (RetrofitApiRepository.BASE_URL),
 * unless the call was canceled
 */
class FallbackHostInterceptor : Interceptor {
    private val baseUrl: HttpUrl? = HttpUrl.parse(RetrofitApiRepository.BASE_URL)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (re: IOException) {
            // A canceled call surfaces as an IOException with this message, and retrying it would
            // undo the cancel.
            if (re.message == "Canceled") {
                throw re
            }

            if (baseUrl == null) {
                throw re
            }

            // Only the scheme, host and port change. The path and query of the failed request are
            // kept.
            val alternate = chain.request().url().newBuilder()
                .scheme(baseUrl.scheme())
                .host(baseUrl.url().toURI().getHost())
                .port(baseUrl.port())
                .build()
            val newRequest = chain.request().newBuilder().url(alternate).build()
            // There is a single retry, and a second failure propagates.
            return chain.proceed(newRequest)
        }
    }
}
