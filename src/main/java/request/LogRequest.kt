package request

import com.google.gson.annotations.SerializedName

/**
 * Body of the mobile-log call sent after an HTTP 500: which API host failed, the level, the
 * failed request and the device uuid.
 */
data class LogRequest(
    @SerializedName("service") val service: String,
    @SerializedName("level") val level: String,
    @SerializedName("message") val message: String,
    @SerializedName("user_id") val userId: String
)
