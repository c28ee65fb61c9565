/*
 * Describes a failed API call as one unchecked exception that carries its kind, the Retrofit
 * response and request URL when there is one, and the cause. Callers build it through the
 * companion factories rather than the constructor. HTTP failures keep the response and get a
 * message of status code plus reason phrase, while network and unexpected failures keep only the
 * cause and copy its message. Cloudflare blocks reuse the FORBIDDEN kind and are told apart by
 * isCFError.
 */
package errorhandling

import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * As the factories build it, response is null for the NETWORK and UNEXPECTED kinds and set for
 * HTTP and FORBIDDEN.
 */
class ApiException(
        message: String?,
        private val url: String?,
        val response: Response<*>?,
        val kind: ApiErrorCode,

        exception: Throwable?,
        private val retrofit: Retrofit?,
        val isCFError: Boolean = false
) : RuntimeException(message, exception) {

    enum class ApiErrorCode {
        NETWORK,
        HTTP,
        FORBIDDEN,
        UNEXPECTED
    }

    companion object ApiExceptionCompanion {

        /**
         * Lets callers reach these factories as ApiException.factory.
         */
        val factory: ApiExceptionCompanion
            get() = this

        /**
         * fromThrowable, wrap and from all make the UNEXPECTED kind around the given cause, so a
         * server error message passed in a Throwable becomes this exception's message.
         */
        fun fromThrowable(exception: Throwable): ApiException = forUnexpected(exception)

        fun wrap(exception: Throwable): ApiException = forUnexpected(exception)

        fun from(exception: Throwable): ApiException = forUnexpected(exception)

        /**
         * Keeps the IOException as cause and reuses its message, since no URL or response exists
         * for a failure that never got a reply.
         */
        fun forNetworkError(exception: IOException): ApiException {
            return ApiException(
                message = exception.message,
                url = null,
                response = null,
                kind = ApiErrorCode.NETWORK,
                retrofit = null,
                exception = exception
            )
        }

        fun forForbidden(url: String?, response: Response<*>, retrofit: Retrofit?): ApiException {
            // For a response with code 403 and reason Forbidden this gives "403 Forbidden".
            val message = response.code().toString() + " " + response.message()
            return ApiException(message, url, response, ApiErrorCode.FORBIDDEN, null,  retrofit)
        }

        fun forHttpError(url: String?, response: Response<*>, retrofit: Retrofit?): ApiException {
            val message = response.code().toString() + " " + response.message()
            return ApiException(message, url, response, ApiErrorCode.HTTP, null, retrofit)
        }

        /**
         * Same kind as forForbidden, but flagged with isCFError and with no status-based message,
         * so callers can tell a Cloudflare block from an API 403.
         */
        fun forCloudflare(url: String?, response: Response<*>, retrofit: Retrofit?): ApiException {
            return ApiException("", url, response, ApiErrorCode.FORBIDDEN, null,  retrofit, true)
        }

        fun forUnexpected(exception: Throwable): ApiException {
            return ApiException(
                message = exception.message,
                url = null,
                response = null,
                kind = ApiErrorCode.UNEXPECTED,
                retrofit = null,
                exception = exception
            )
        }
    }
}
