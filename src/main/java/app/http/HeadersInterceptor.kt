/*
 * Stamps every request with uuid, language, app version and platform headers.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class HeadersInterceptor(private val uuid: String, version: String) : Interceptor {
    private val appVersion: String

    init {
        // Rewrites the first version segment to 1, e.g. "3.4.2" becomes "1.4.2"; a version with no
        // dot becomes just "1".
        appVersion = version.split(".")
            .toMutableList()
            .apply { this[0] = "1" }
            .joinToString(".")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Content-Language is read from the default Locale per request, so locale changes apply
        // immediately.
        return chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("uuid", uuid)
                .addHeader("Content-Language", Locale.getDefault().language)
                .addHeader("App-Version", appVersion)
                .addHeader("X-Platform", "Android")
                .build()
        )
    }
}
