package app.domain.model

data class CourierRoute(
    val serverTime: Long,
    val courierLocations: List<Location>,
    val orderLocations: List<Location>,
    val routingUrl: String?,
    val routingType: RoutingType
) {
    // Trailing not yet completed order locations (the first one is never included), in route order
    val pendingLocations: List<Location>
        get() {
            val list = mutableListOf<Location>()
            val size = orderLocations.size
            // Walks back from the last entry and stops at the first completed one. Flags [F, T, F,
            // F] give entries 2 and 3. With fewer than two locations the result is empty.
            for (i in size - 1 downTo 1) {
                if (!orderLocations[i].isComplete) {
                    list.add(orderLocations[i])
                } else {
                    break
                }
            }
            // Entries were collected backwards, so this restores route order.
            return list.reversed()
        }

    enum class RoutingType {
        CAR,
        BICYCLE,
        PEDESTRIAN,
        CAFE,
        ;
    }

    data class Location(
        val longitude: Double,
        val latitude: Double,
        val accuracy: Float?,
        val time: Long?,
        val isComplete: Boolean
    )
}
