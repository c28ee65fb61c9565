package model

import com.google.gson.annotations.SerializedName
import entity.CartDeliveryItem
import entity.CategoryEntity

/**
 * The catalog (`menu/catalog`) or a search result (`menu/search`): categories, a flat product
 * list linked to them by category id, and the catalog's tags.
 */
data class CatalogResponse(
    @SerializedName("categories") val categories: List<CategoryEntity>?,
    @SerializedName("products") val products: List<CartDeliveryPoint>?,
    @SerializedName("tags") val tags: List<CartDeliveryItem>?,
)
