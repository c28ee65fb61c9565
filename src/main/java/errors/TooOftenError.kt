package errors

/**
 * A code was asked for too often (error_code "too_often"); retryAfter is the wait in seconds.
 */
class TooOftenError(message: String?, val errorCode: String?, val retryAfter: Int?) : RuntimeException(message)
