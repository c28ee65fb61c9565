package chat

import app.model.RoomCredentials
import com.google.gson.annotations.SerializedName

/**
 * Body of chat/vote: the operator rating the user chose.
 */
data class ChatVoteRequest(
    @SerializedName("vote") val vote: Int,
    @SerializedName("info") val info: RoomCredentials
)
