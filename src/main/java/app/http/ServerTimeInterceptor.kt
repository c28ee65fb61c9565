/*
 * Records the server's Date response header in ServerTimeService after each call, parsed as a
 * US-locale HTTP date.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ServerTimeInterceptor(private val timeService: ServerTimeService) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request().newBuilder().build())
        // Built per call, so concurrent requests never share a SimpleDateFormat, which is not
        // thread-safe.
        val format: DateFormat = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z", Locale.US)
        response.header("Date")?.let { timeService.updateServerDate(format.parse(it)) }
        return response
    }
}
