/*
 * Adds the cached token as the Authorization header to outgoing requests.
 */
package app.http

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import ru.obterel.android.data.cache.AppCache
import java.io.IOException

class AuthInterceptor(private val cache: AppCache) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val reqBuilder = chain.request().newBuilder()

        val token = cache.token

        // Skipped when no token is cached or the request already sets Authorization, so an
        // explicit header is never overridden or duplicated.
        if (!TextUtils.isEmpty(token) && TextUtils.isEmpty(chain.request().headers().get("Authorization"))) {
            reqBuilder.addHeader("Authorization", token)
        }

        return chain.proceed(reqBuilder.build())
    }
}
