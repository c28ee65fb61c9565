package request

import com.google.gson.annotations.SerializedName

/**
 * Body of orders/currentOrderMessage, sent when a self_car customer has arrived at the
 * restaurant. Built through create.
 */
class SelfCarArrivedRequest private constructor(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double
) {
    companion object {
        fun create(lat: Double, lng: Double): SelfCarArrivedRequest = SelfCarArrivedRequest(lat, lng)
    }
}
