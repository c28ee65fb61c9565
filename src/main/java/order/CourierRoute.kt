package order

import com.google.gson.annotations.SerializedName

/**
 * `route` of geo/courierRoute: where the courier has been and the order's stops, with the
 * server time of the reply and the router to draw the path with.
 */
data class CourierRoute(
    @SerializedName("server_time") val serverTime: Long,
    @SerializedName("order_locations") val orderLocations: List<TransportItemDto>?,
    @SerializedName("courier_locations") val courierLocations: List<TransportItemDto>?,
    @SerializedName("routing_url") val routingUrl: String?,
    @SerializedName("routing_type") val routingType: String?
) {
    data class TransportItemDto(
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("accuracy") val accuracy: Float?,
        @SerializedName("time") val time: Long?,
        @SerializedName("is_complete") val isComplete: Boolean?
    )
}
