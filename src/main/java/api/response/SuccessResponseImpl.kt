/*
 * Generic success-or-error reply whose message Gson reads from error_message or from the alternate
 * key error.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SuccessResponseImpl(
    @SerializedName("success") override val success: Boolean,
    @SerializedName(value = "error_message", alternate = ["error"]) override val message: String?
) : BaseResponse {
    /**
     * isSuccessful and errorText only alias success and message.
     */
    val isSuccessful: Boolean
        get() = success
    val errorText: String?
        get() = message
}
