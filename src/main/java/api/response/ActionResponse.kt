package api.response

import com.google.gson.annotations.SerializedName
import dto.BookingDto

/**
 * Reply of user/registerCheck and of saving the profile: the profile and the session token, or
 * the error text when isSuccess is false.
 */
data class ActionResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorText: String?,
    @SerializedName("data") val data: BookingDto?,
    @SerializedName("token") val token: String?
)
