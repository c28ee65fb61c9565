/*
 * Models a placed order as Gson reads it, mapping the server's snake_case keys onto camelCase
 * properties. Nested types cover the status step, the shipping address, contact info, the ordered
 * products with their photos, properties, links and set entries, and the rating form with its
 * scores. As data classes with only vals, they give value-based equals, hashCode, toString and
 * copy over every constructor property, so a changed order is made with copy. equals compares
 * items element by element, and GroupDto is a plain class with identity equality, as is
 * DeliveryDto inside Promo, so two separately parsed orders holding groups never compare equal.
 * The later parameters default to null, so Kotlin code may omit them.
 */
package dto

import app.dto.ContactsDto
import app.dto.TagDto
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * An order as the server sends it (`orders/current`, `orders/details/{id}`, the items of
 * `orders/list`, the reply of `orders/score` and the order-updates socket).
 */
data class Order(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String,
    @SerializedName("created") val created: Date,
    @SerializedName("date") val date: Date?,
    @SerializedName("total") val total: Float,
    @SerializedName("paid") val paid: Boolean?,
    @SerializedName("payment_type") val paymentType: String?,
    @SerializedName("products") val products: List<Item>?,
    @SerializedName("status") val status: OrderStatus?,
    @SerializedName("payment_type_id") val paymentTypeId: Int?,
    @SerializedName("delivery_time") val deliveryTime: Date?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("discount") val discount: Float?,
    @SerializedName("tax") val tax: Float?,
    @SerializedName("contacts") val contacts: ContactsDto?,
    @SerializedName("note") val note: String?,
    @SerializedName("source") val source: String?,
    @SerializedName("status2") val status2: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("delivery_price") val deliveryPrice: Float?,
    @SerializedName("weight") val weight: Float?,
    @SerializedName("shop") val shop: String?,
    @SerializedName("shipping") val shipping: Address?,
    @SerializedName("promo") val promo: Promo?,
    @SerializedName("info") val info: Info?,
    @SerializedName("flag") val flag: Boolean?,
    @SerializedName("ttl") val ttl: Int?,
    @SerializedName("items") val items: List<CartResponse.GroupDto>?,
    @SerializedName("city_id") val cityId: String? = null,
    @SerializedName("department_id") val departmentId: Int? = null,
    @SerializedName("department_key") val departmentKey: String? = null,
    @SerializedName("restaurant_address") val restaurantAddress: String? = null,
    @SerializedName("address_postfix") val addressPostfix: String? = null,
    @SerializedName("sum") val sum: Float? = null,
    @SerializedName("use_sum_as_total") val useSumAsTotal: Boolean? = null,
    @SerializedName("bonuses_spent") val bonusesSpent: Float? = null,
    @SerializedName("bonuses_gained") val bonusesGained: Float? = null,
    @SerializedName("pickup_time") val pickupTime: Date? = null,
    @SerializedName("current_time") val currentTime: Date? = null,
    @SerializedName("is_canceled") val isCanceled: Boolean? = null,
    @SerializedName("is_cancelable") val isCancelable: Boolean? = null,
    @SerializedName("is_complete") val isComplete: Boolean? = null,
    @SerializedName("is_closed") val isClosed: Boolean? = null,
    @SerializedName("is_rejected") val isRejected: Boolean? = null,
    @SerializedName("is_online_payable") val isOnlinePayable: Boolean? = null,
    @SerializedName("can_score") val canScore: Boolean? = null,
) {
    /**
     * One step of the status timeline (`orders/statuses` sends a bare array of these).
     */
    data class OrderStatus(
        @SerializedName("title") val title: String?,
        @SerializedName("code") val code: Int,
        @SerializedName("value") val value: Boolean?,
        @SerializedName("color") val color: String?,
    )

    // Inside Order the name Address resolves to this nested class, so shipping carries these four
    // string fields, unlike CartResponse, which imports app.dto.Address.
    data class Address(
        @SerializedName("region") val region: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("street") val street: String?,
        @SerializedName("house") val house: String?,
    )

    // Order-level contact info, where only agentCode has a default. Inside Item the name Info
    // means Item.Info instead, so these fields never appear on a product.
    data class Info(
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("agent_code") val agentCode: String? = null,
    )

    // quantity and weight arrive as nullable strings and price as a non-null Double, unlike
    // ProductItem's Double quantity, so code that turns an Item into a number has to parse
    // quantity and handle null. The fields from weight on default to null.
    data class Item(
        @SerializedName("id") val id: Int,
        @SerializedName("quantity") val quantity: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("sku") val sku: String?,
        @SerializedName("price") val price: Double,
        @SerializedName("is_available") val isAvailable: Boolean?,
        @SerializedName("old_price") val oldPrice: Double?,
        @SerializedName("stock") val stock: Int?,
        @SerializedName("photos") val photos: List<Photo>?,
        @SerializedName("tags") val tags: List<TagDto>?,
        @SerializedName("is_favorite") val isFavorite: Boolean?,
        @SerializedName("properties") val properties: List<Property>?,
        @SerializedName("is_new") val isNew: Boolean?,
        @SerializedName("rating") val rating: Float?,
        @SerializedName("info") val info: Info?,
        @SerializedName("weight") val weight: String? = null,
        @SerializedName("discount") val discount: Double? = null,
        @SerializedName("is_countable") val isCountable: Boolean? = null,
        @SerializedName("entries") val entries: List<Entry>? = null,
        @SerializedName("links") val links: List<Link>? = null,
        @SerializedName("caption") val caption: String? = null,
        @SerializedName("is_hidden") val isHidden: Boolean? = null,
        @SerializedName("is_excluded") val isExcluded: Boolean? = null,
    ) {
        /**
         * A product of a set.
         */
        data class Entry(
            @SerializedName("product_id") val productId: Int,
            @SerializedName("title") val title: String,
            @SerializedName("photo") val photo: String?,
            @SerializedName("quantity") val quantity: String,
        )

        // position is a non-null Int, so sorting links by it needs no null handling.
        data class Link(
            @SerializedName("title") val title: String,
            @SerializedName("url") val url: String,
            @SerializedName("type") val type: String?,
            @SerializedName("position") val position: Int,
        )

        // Only url is required; width, height and alt may be null, so sizing code must allow for a
        // photo without dimensions.
        data class Photo(
            @SerializedName("url") val url: String,
            @SerializedName("width") val width: Int?,
            @SerializedName("height") val height: Int?,
            @SerializedName("alt") val alt: String?,
        )

        // This is the type of Item.info, because it shadows Order.Info within Item; its fields
        // differ from the order-level Info.
        data class Info(
            @SerializedName("name") val name: String?,
            @SerializedName("brand") val brand: String?,
            @SerializedName("sku") val sku: String?,
            @SerializedName("unit") val unit: String?,
            @SerializedName("weight") val weight: String?,
            @SerializedName("volume") val volume: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("image") val image: String?,
            @SerializedName("link") val link: String?,
        )

        // order is nullable, so code that sorts properties by it has to decide where entries
        // without an order go.
        data class Property(
            @SerializedName("name") val name: String,
            @SerializedName("value") val value: String?,
            @SerializedName("order") val order: Int?,
            @SerializedName("unit") val unit: String?,
            @SerializedName("group") val group: String?,
        )
    }

    /**
     * The rating form of the order: the options (scores) the user can tick, and the payment types
     * for tips (delivery).
     */
    data class Promo(
        @SerializedName("title") val title: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("scores") val scores: List<Score>?,
        @SerializedName("delivery") val delivery: CartResponse.DeliveryDto?,
        @SerializedName("active") val active: Boolean?,
        @SerializedName("rating") val rating: Int? = null,
    )

    /**
     * A rating option: value is its id, code is "positive" or "negative", active means ticked.
     */
    data class Score(
        @SerializedName("title") val title: String,
        @SerializedName("value") val value: Int,
        @SerializedName("code") val code: String?,
        @SerializedName("active") val active: Boolean?,
    )
}
