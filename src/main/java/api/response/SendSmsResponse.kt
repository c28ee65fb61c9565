/*
 * SMS-sending reply that adds retry_after, retry_seconds and an error code to the BaseResponse
 * fields, each null when absent.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SendSmsResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("retry_after") val retryAfter: Int?,
    @SerializedName("retry_seconds") val retrySeconds: Int?,
    @SerializedName("error_code") val errorCode: String?
) : BaseResponse
