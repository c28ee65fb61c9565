package request

import app.dto.Address
import com.google.gson.annotations.SerializedName

/**
 * Body of cart/delivery. type is "delivery", "self" or "self_car"; address is set for delivery and
 * departmentId for pickup; stopListStrategy is "fail", "check" or "remove".
 */
data class OrderTypeRequest(
    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("type") val type: String,
    @SerializedName("address") val address: Address?,
    @SerializedName("departmentId") val departmentId: Int?,
    @SerializedName("stopListStrategy") val stopListStrategy: String
)
