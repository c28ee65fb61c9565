package dto

import com.google.gson.annotations.SerializedName

/**
 * A comment on a banner section (`tags` of `info/banners`).
 */
data class CommentDto(
    @SerializedName("id") val id: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("author") val author: String?,
)
