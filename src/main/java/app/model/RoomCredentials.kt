/*
 * Groups a room id with a user id and token, and toString renders the whole object as JSON through
 * Gson, private fields included.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class RoomCredentials(

    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("token")
    private val token: String
) {

    override fun toString(): String = Gson().toJson(this)

}
