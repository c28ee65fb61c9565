package app.dto

import com.google.gson.annotations.SerializedName

/**
 * A picture of a gallery as the server sends it.
 */
data class GalleryImage(
    @SerializedName("url") val url: String,
)
