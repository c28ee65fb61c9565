package app.model

import com.google.gson.Gson
import w8.c_2

data class RoomCredentials(

    @c_2("roomId")
    val roomId: String,
    @c_2("userId")
    private val userId: String,
    @c_2("token")
    private val token: String
) {

    /**
     * Renders this object as JSON through Gson rather than the data-class default format.
     */
    override fun toString(): String = Gson().toJson(this)

}
