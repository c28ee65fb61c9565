package api.response

import com.google.gson.annotations.SerializedName
import entities.RoutePoint

/**
 * Reply of the route router (routes laid out as an OSRM reply, plus a success flag); the error
 * text is in message.
 */
data class OsmRouteResponse(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("message") val errorMessage: String?,
    @SerializedName("routes") val points: List<RoutePoint>?
)
