package chat

import app.model.RoomCredentials
import com.google.gson.annotations.SerializedName

/**
 * Body of chat/finish; isFinished false keeps the chat open.
 */
data class ChatFinishRequest(
    @SerializedName("is_finished") val isFinished: Boolean,
    @SerializedName("info") val info: RoomCredentials
)
