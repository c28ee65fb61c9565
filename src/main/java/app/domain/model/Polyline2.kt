package app.domain.model

/**
 * A route line: its points in order, and for each point the distance (or time) from the first
 * one, so cumulative[0] is 0.
 */
data class Polyline2(
    val points: List<Point2>,
    val cumulative: List<Double>,
) {
    fun points(): List<Point2> = points

    fun times(): List<Double> = cumulative

    data class Point2(
        val lat: Double,
        val lng: Double,
    ) {
        val latitude: Double get() = lat
        val longitude: Double get() = lng

        fun lat(): Double = lat

        fun lon(): Double = lng

        fun markerLat(): Double = lat

        fun markerLon(): Double = lng
    }
}
