package request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/registerCheck. code is set for the sms and call channels; socketCode carries the
 * confirmation that the auth socket delivered for the messenger channels.
 */
data class CheckSmsCodeRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String?,
    @SerializedName("socket_code") val socketCode: SocketCodeData?,
    @SerializedName("push_token") val pushToken: String?,
    @SerializedName("push_subscribed") val pushSubscribed: Boolean,
    @SerializedName("push_service") val pushService: String
) {

    /**
     * Payload of the auth socket's "confirm" message, parsed from its JSON text and sent back
     * as is.
     */
    data class SocketCodeData(
        @SerializedName("code") val code: String?
    )
}
