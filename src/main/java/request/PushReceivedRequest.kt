package request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/pushReceived.
 */
data class PushReceivedRequest(
    @SerializedName("user_id") val userId: String,
    @SerializedName("message_id") val messageId: String
)
