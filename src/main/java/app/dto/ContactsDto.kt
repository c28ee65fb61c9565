/*
 * A phone and an email, either of which may be absent.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class ContactsDto(
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
)
