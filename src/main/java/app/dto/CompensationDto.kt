/*
 * A compensation read by Gson: an id, an amount and an optional code.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class CompensationDto(
    @SerializedName("id") val id: Int,
    @SerializedName("amount") val amount: Float,
    @SerializedName("code") val code: String?,
)
