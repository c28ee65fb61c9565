/*
 * Holds a courier's route: the server time, courier and order location lists, an optional routing
 * URL and a routing type. pendingLocations works out the incomplete tail of the order locations
 * again on every read.
 */
package app.domain.model

data class CourierRoute(
    val serverTime: Long,
    val courierLocations: List<Location2>,
    val orderLocations: List<Location2>,
    val routingUrl: String?,
    val routingType: RoutingType
) {
    // Trailing not yet completed order locations (the first one is never included), in route order
    val pendingLocations: List<Location2>
        get() {
            val list = mutableListOf<Location2>()
            val size = orderLocations.size
            // Walks back from the last index and stops at the first completed location; fewer than
            // two locations yields an empty list.
            for (i in size - 1 downTo 1) {
                if (!orderLocations[i].isComplete) {
                    list.add(orderLocations[i])
                } else {
                    break
                }
            }
            // For example, completion flags [x, true, false, false] collect indices 3 then 2,
            // which reverse to [2, 3].
            return list.reversed()
        }

    enum class RoutingType {
        CAR,
        BICYCLE,
        PEDESTRIAN,
        CAFE,
        ;
    }

    data class Location2(
        val longitude: Double,
        val latitude: Double,
        val accuracy: Float?,
        val time: Long?,
        val isComplete: Boolean
    )
}
