package entity

import com.google.gson.annotations.SerializedName

/**
 * A catalog tag as the server sends it (`tags` of `menu/catalog`, `subcategories` of a category).
 */
data class CartDeliveryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("description") val description: String?,
)
