/*
 * Adds an X-Api-Key header once a key is known, signing each server-sent key with the uuid via
 * RequestSigner and retrying once on a 418 response.
 */
package app.http

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ApiKeyInterceptor(private val uuid: String) : Interceptor {
    /**
     * Null until a response carries the header; then the latest signed key, reused for later
     * requests.
     */
    private var apiKey: Int? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val reqBuilder = chain.request().newBuilder()

        if (apiKey != null)
            reqBuilder.addHeader(API_KEY_HEADER, apiKey.toString())

        val response = chain.proceed(reqBuilder.build())
        val serverKey = response.header(API_KEY_HEADER)

        if (null != serverKey) {
            apiKey = RequestSigner().sign(serverKey, uuid)

            // Key rejected: retry once with the key derived from the server's one
            if (response.code() == 418) {
                response.close()
                // header() overwrites any stale key added earlier instead of appending a second
                // one.
                reqBuilder.header(API_KEY_HEADER, apiKey.toString())

                return chain.proceed(reqBuilder.build())
            }
        }

        return response
    }

    companion object {
        private const val API_KEY_HEADER = "X-Api-Key"
    }
}
