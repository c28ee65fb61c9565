package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A kitchen comment a product offers or an order line has.
 */
data class TagDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)
