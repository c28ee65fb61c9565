/*
 * Plugs into Retrofit as a call adapter factory that wraps the RxJava2 adapter, runs calls on the
 * io scheduler and turns every error a call emits into an ApiException. Retrofit asks get for an
 * adapter for each service method. The wrapper lets the Rx adapter build the Single and then,
 * through onErrorResumeNext, sends any error to toServiceException. There, HTTP 403 responses are
 * split into Cloudflare blocks and API forbidden errors, and the latter clear the cached user
 * data. Other HTTP codes go to ErrorLogger, IO failures become network errors and anything else
 * becomes unexpected.
 */
package errorhandling

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.obterel.android.data.cache.AppCache

/**
 * Built only through Factory.create.
 */
class CallAdapterFactories private constructor(
    private val cache: AppCache,
    private val logError: ErrorLogger
) : CallAdapter.Factory() {

    private val rxAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    /**
     * Returns the wrapper for every return type and passes whatever the RxJava2 factory yields as
     * the wrapped adapter.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        return ErrorHandlingCallAdapter<Any>(
            retrofit,
            rxAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, *>?,
            cache,
            logError
        )
    }

    private class ErrorHandlingCallAdapter<T>(
            private val retrofit: Retrofit,
            private val wrapped: CallAdapter<T, *>?,
            private val cache: AppCache,
            private val logError: ErrorLogger
    ) : CallAdapter<T, Any> {

        override fun responseType(): Type {
            return wrapped!!.responseType()
        }

        override fun adapt(call: Call<T>): Any {
            // Assumes the wrapped adapter produced a Single, so the error mapping below can be
            // attached to it.
            val rxCall = wrapped!!.adapt(call) as Single<Any?>
            return rxCall.onErrorResumeNext {
                toErrorSingle(this, exception = it)
            }
        }

        private fun toErrorSingle(adapter: ErrorHandlingCallAdapter<T>, exception: Throwable): SingleSource<*> {
            return Single.error<Any>(adapter.toServiceException(exception))
        }

        /**
         * Parses the whole string as a JSONObject. For example {"error":1} gives true, while an
         * HTML page or a JSON array such as [1] gives false.
         */
        fun isJsonObject(jsonString: String): Boolean {
            return try {
                JSONObject(jsonString)
                true
            } catch (e: JSONException) {
                false
            }
        }

        /**
         * Checks HttpException before IOException and falls back to UNEXPECTED for any other
         * throwable.
         */
        private fun toServiceException(exception: Throwable): ApiException {
            if (exception is HttpException) {
                val error = exception
                val response = error.response()!!
                when (error.code()) {
                    403 -> {
                        // A 403 without a JSON body is treated as a Cloudflare block
                        val errorMsg = error.response()!!.errorBody()?.string()
                        return if (errorMsg == null || !isJsonObject(errorMsg)) {
                            ApiException.forCloudflare(response.raw().request().url().toString(), response, retrofit)
                        } else {
                            // A JSON 403 clears the cached user and token before the forbidden
                            // error is returned.
                            cache.clearUserData()
                            ApiException.forForbidden(response.raw().request().url().toString(), response, retrofit)
                        }
                    }
                    else -> {
                        // Only non-403 HTTP errors reach the logger, which sends a record only for
                        // code 500.
                        logError.logError(error)
                        return ApiException.forHttpError(response.raw().request().url().toString(), response, retrofit)
                    }
                }
            }
            if (exception is IOException) {
                return ApiException.forNetworkError(exception)
            }
            return ApiException.forUnexpected(exception)
        }
    }

    companion object Factory {

        fun create(cache: AppCache, logError: ErrorLogger): CallAdapter.Factory {
            return CallAdapterFactories(cache, logError)
        }
    }
}
