package chat

import app.model.RoomCredentials
import com.google.gson.annotations.SerializedName

/**
 * Body of chat/sendMessage.
 */
data class ChatMessageRequest(
    @SerializedName("message") val message: String,
    @SerializedName("info") val info: RoomCredentials
)
