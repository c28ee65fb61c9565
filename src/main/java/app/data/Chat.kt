package app.data

import app.model.RoomCredentials

/**
 * The open support chat as this device keeps it (AppCache stores it as JSON): the room
 * credentials and details from chat/start, and the voting and finish state that the chat socket
 * and the user change.
 */
data class Chat(
    var isVoting: Boolean,
    var vote: Int,
    var isFinishRequested: Boolean,
    val info: RoomCredentials,
    val details: chat.Chat
) {
    val isFinished: Boolean
        get() = isFinishRequested
}
