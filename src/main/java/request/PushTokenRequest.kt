package request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/push; service is "gms" or empty.
 */
data class PushTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("subscribed") val subscribed: Boolean,
    @SerializedName("service") val service: String
)
