package api.response

import com.google.gson.annotations.SerializedName
import order.CourierRoute

/**
 * Reply of geo/courierRoute; route is null when isSuccess is false.
 */
data class CourierRouteResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("route") val route: CourierRoute?
)
