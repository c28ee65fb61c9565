/*
 * Gson fills a CartChangeResult from the cart/send reply by the JSON names given in
 * SerializedName. isSuccess, errorMessage and cart are public properties; every other field is
 * private and is read only through the function of the same name. isSuccess tells which group of
 * fields applies: the order fields (id, status, total, shop, products, orderNumber and the payment
 * fields) describe a placed order, while errorType and stopList go with a failure. ShopDto follows
 * the same pattern, keeping its one field behind name().
 */
package model

import com.google.gson.annotations.SerializedName
import dto.CartResponse
import dto.ProductItem
import java.util.Date

/**
 * The reply of cart/send: the placed order (or the payment page to open first), or on failure the
 * error type (STOP_LIST, INGREDIENT_CHANGE, TIME_CHANGE), the message and the cart as it is now.
 */
class CartChangeResult(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("cart") val cart: CartResponse?,
    @SerializedName("id") private val id: Int?,
    @SerializedName("status") private val status: String?,
    @SerializedName("total") private val total: Float?,
    @SerializedName("createdAt") private val createdAt: Date?,
    @SerializedName("deliveryType") private val deliveryType: String?,
    @SerializedName("shop") private val shop: ShopDto?,
    @SerializedName("paymentMethod") private val paymentMethod: String?,
    @SerializedName("deliveryAddress") private val deliveryAddress: String?,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("products") private val products: List<ProductItem>?,
    @SerializedName("errorType") private val errorType: String?,
    @SerializedName("stopList") private val stopList: List<ProductItem>?,
    @SerializedName("orderNumber") private val orderNumber: String?,
    @SerializedName("paymentUrl") private val paymentUrl: String?,
    @SerializedName("paymentId") private val paymentId: String?,
    @SerializedName("returnUrl") private val returnUrl: String?,
) {
    /**
     * Each accessor returns its field unchanged and supplies no default, so any key missing from
     * the reply comes back as null and callers must handle that.
     */
    fun id() = id
    fun cart() = cart
    fun status() = status
    fun total() = total
    fun createdAt() = createdAt
    fun deliveryType() = deliveryType
    fun shop() = shop
    fun paymentMethod() = paymentMethod
    fun deliveryAddress() = deliveryAddress
    fun comment() = comment
    fun products() = products
    fun errorType() = errorType
    fun stopList() = stopList
    fun orderNumber() = orderNumber
    fun paymentUrl() = paymentUrl
    fun paymentId() = paymentId
    fun returnUrl() = returnUrl

    /**
     * The department the order is made at.
     */
    class ShopDto(
        @SerializedName("name") private val name: String?,
    ) {
        /**
         * Returns null when the shop object has no name; shop() itself is null when the reply has
         * no shop key at all.
         */
        fun name() = name
    }
}
