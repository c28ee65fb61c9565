/*
 * Interceptors take a chain whose proceed turns a request into a result.
 */
package inflation

interface Interceptor {
    fun intercept(chain: Chain): InflateResult

    interface Chain {
        fun request(): InflateRequest
        fun proceed(request: InflateRequest): InflateResult
    }
}
