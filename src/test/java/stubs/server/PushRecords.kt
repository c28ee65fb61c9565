package stubs.server

import com.google.gson.JsonObject

/** For the push tests: what the server holds of push tokens, received pushes and mobile logs. */
object PushRecords {
    fun tokens(server: StubServer): List<JsonObject> = server.store().pushTokens.toList()
    fun received(server: StubServer): List<JsonObject> = server.store().pushesReceived.toList()
    fun mobileLogs(server: StubServer): List<JsonObject> = server.store().mobileLogs.toList()
}
