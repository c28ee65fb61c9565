/*
 * Models one cart product line as Gson reads it. Prices and quantities are Double, apart from
 * discountPrice, which is a Float, and the chosen modifiers, ingredient ids, tags and photos are
 * nullable lists. Fields are private and read through functions that return them unchanged, except
 * name, which is also a public property.
 */
package dto

import app.dto.TagDto
import com.google.gson.annotations.SerializedName

/**
 * A product line of a cart as the server sends it (cart `items`, the stop list of a cart reply and
 * the products of a placed order). quantity is the absolute amount in the cart.
 */
class ProductItem(
    @SerializedName("id") private val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("category") private val category: String?,
    @SerializedName("info") private val info: InfoDto?,
    @SerializedName("price") private val price: Double,
    @SerializedName("modifiersPrice") private val modifiersPrice: Double,
    @SerializedName("hasModifierPrice") private val hasModifierPrice: Boolean,
    @SerializedName("weight") private val weight: String?,
    @SerializedName("sortOrder") private val sortOrder: Int?,
    @SerializedName("discountPrice") private val discountPrice: Float?,
    @SerializedName("costPrice") private val costPrice: Double?,
    @SerializedName("oldPrice") private val oldPrice: Double?,
    @SerializedName("isAvailable") private val isAvailable: Boolean,
    @SerializedName("quantity") private val quantity: Double,
    @SerializedName("maxQuantity") private val maxQuantity: Double?,
    @SerializedName("availableQuantity") private val availableQuantity: Double?,
    @SerializedName("discount") private val discount: Double?,
    @SerializedName("modifiers") private val modifiers: List<ModifierDto>?,
    @SerializedName("ingredientIds") private val ingredientIds: List<Int>?,
    @SerializedName("tags") private val tags: List<TagDto>?,
    @SerializedName("sortPosition") private val sortPosition: Int?,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("photoUrls") private val photoUrls: List<String>?,
) {
    fun id() = id
    fun name() = name
    // Returns the same name field as name(); there is no JSON title key, so the two cannot differ.
    fun title() = name
    fun category() = category
    fun info() = info
    fun price() = price
    // modifiersPrice is kept apart from price and nothing here adds them, so any total that
    // includes modifiers is the caller's sum.
    fun modifiersPrice() = modifiersPrice
    fun hasModifierPrice() = hasModifierPrice
    fun weight() = weight
    fun sortOrder() = sortOrder
    fun discountPrice() = discountPrice
    fun costPrice() = costPrice
    fun oldPrice() = oldPrice
    // isAvailable, quantity, price, modifiersPrice and hasModifierPrice are primitives, so a reply
    // without their keys gives false or 0.0 instead of null.
    fun isAvailable() = isAvailable
    fun quantity() = quantity
    fun maxQuantity() = maxQuantity
    fun availableQuantity() = availableQuantity
    fun discount() = discount
    fun modifiers() = modifiers
    fun ingredientIds() = ingredientIds
    fun tags() = tags
    fun sortPosition() = sortPosition
    fun comment() = comment
    fun photoUrls() = photoUrls

    // Only the name key of the info object is kept; Gson drops any other keys in it.
    class InfoDto(
        @SerializedName("name") private val name: String?,
    ) {
        fun name() = name
    }

    /**
     * A chosen modifier. A required modifier must carry its group id.
     */
    class ModifierDto(
        @SerializedName("id") private val id: Int,
        @SerializedName("name") private val name: String,
        @SerializedName("groupId") private val groupId: Int?,
        @SerializedName("isRequired") private val isRequired: Boolean,
        @SerializedName("price") private val price: Double,
    ) {
        fun id() = id
        fun name() = name
        fun groupId() = groupId
        fun isRequired() = isRequired
        fun price() = price
    }
}
