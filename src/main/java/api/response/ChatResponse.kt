package api.response

import app.model.RoomCredentials
import chat.Chat
import com.google.gson.annotations.SerializedName

/**
 * Reply of chat/start and chat/getOpenedChat: the room credentials and the chat's details.
 */
data class ChatResponse(
    @SerializedName("success") override val success: Boolean,
    @SerializedName("error_message") override val message: String?,
    @SerializedName("chat_info") val chatInfo: RoomCredentials?,
    @SerializedName("chat_config") val chatConfig: Chat?
) : BaseResponse
