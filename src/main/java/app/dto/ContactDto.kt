package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A place near a city (a "subcity") with its contact.
 */
data class ContactDto(
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
)
