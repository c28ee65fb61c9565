package entity

import com.google.gson.annotations.SerializedName
import model.CartDeliveryPoint

/**
 * A catalog category as the server sends it. In `menu/catalog` the products come in a flat list
 * and name their categories, so items is empty there; a recommended-products group carries its
 * items.
 */
data class CategoryEntity(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<CartDeliveryPoint>?,
    @SerializedName("subcategories") val subcategories: List<CartDeliveryItem>?,
)
