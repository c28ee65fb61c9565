package request

import com.google.gson.annotations.SerializedName

/**
 * Body of user/profile (save). birthday is already formatted as dd.MM.yyyy.
 */
data class ProfileRequest(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("gender") val gender: Int?,
    @SerializedName("subscribed") val subscribed: Boolean?,
    @SerializedName("sms_enabled") val smsEnabled: Boolean? = null,
    @SerializedName("email_enabled") val emailEnabled: Boolean? = null
)
