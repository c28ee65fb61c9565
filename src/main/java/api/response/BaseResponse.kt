/*
 * Shared success flag and optional message that API response classes implement.
 */
package api.response

interface BaseResponse {
    val message: String?
    val success: Boolean

    val isSuccess: Boolean
        get() = success
}
