package app.domain.model

/**
 * The answer to a login code request: page is the number of seconds before another code may be
 * asked for, total the code's lifetime in seconds.
 */
data class Pagination(
    val page: Int,
    val total: Int,
) {
    /**
     * Seconds to wait before the code may be requested again.
     */
    val retryDelay: Long
        get() = page.toLong()
}
