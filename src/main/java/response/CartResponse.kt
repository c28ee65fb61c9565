package response

import com.google.gson.annotations.SerializedName
import dto.ProductItem
import java.util.Date
import dto.CartResponse as Cart

/**
 * The reply of the cart calls. A failed call may still carry the cart, the stop list (items) and,
 * for error_code "not_free", the free time range.
 */
data class CartResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("error_code") val errorCode: String?,
    @SerializedName("cart") val cart: Cart?,
    @SerializedName("items") val items: List<ProductItem>?,
    @SerializedName("date_from") val dateFrom: Date?,
    @SerializedName("date_to") val dateTo: Date?,
)
