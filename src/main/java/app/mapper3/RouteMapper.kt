/*
 * Builds a route polyline from the encoded segments of a routing response, joining all decoded
 * points into one list with a running distance for each point. A route whose length is more than
 * five times the straight distance between its ends is reduced to those two end points.
 */
package app.mapper3

import app.domain.model.Polyline2 as Polyline
import app.domain.model.Polyline2.Point2 as Point
import entities.RoutePoint
import app.domain.geo.PolylineDecoder

class RouteMapper {

    fun buildRoute(entity: RoutePoint?): Polyline? {
        if (entity == null) return null

        val full = mutableListOf<Point>()
        val cumulative = mutableListOf<Double>()
        // Missing points give null, and segments with no encoded string are skipped by the
        // labelled return.
        val points = entity.points ?: return null
        var total = 0.0
        points.forEach { point ->
            point.segments?.forEach { segment ->
                val encoded = segment.encoded ?: return@forEach
                val decoded = PolylineDecoder.decode(encoded)
                // Each point stores the distance travelled so far: points A, B, C with 100 m from
                // A to B and 50 m from B to C give 0, 100, 150. The gap from one segment's last
                // point to the next segment's first point is counted too.
                decoded.forEach { current ->
                    if (full.isNotEmpty()) {
                        val prev = full[full.size - 1]
                        val dist = PolylineDecoder.distanceMeters(prev.lat, prev.lng, current.lat, current.lng)
                        total += dist!!
                    }
                    cumulative.add(total)
                    full.add(current)
                }
            }
        }

        if (full.isEmpty()) return null
        val start = full[0]
        val end = full[full.size - 1]
        val dist = PolylineDecoder.distanceMeters(start.lat, start.lng, end.lat, end.lng)!!.toDouble()

        // A route much longer than the straight line is replaced by the straight line
        if (total > 5 * dist) {
            return Polyline(points = mutableListOf(start, end), cumulative = mutableListOf(0.0, dist))
        }

        return Polyline(points = full.toMutableList(), cumulative = cumulative.toMutableList())
    }
}
