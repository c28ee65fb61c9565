package entities

import com.google.gson.annotations.SerializedName

/**
 * One route of the router's reply. Its points are the legs between stops, each made of segments
 * whose encoded field is a polyline (precision 1e5).
 */
data class RoutePoint(
    @SerializedName("legs") val points: List<Point>?
) {
    data class Point(
        @SerializedName("steps") val segments: List<Segment>?
    )

    data class Segment(
        @SerializedName("geometry") val encoded: String?
    )
}
