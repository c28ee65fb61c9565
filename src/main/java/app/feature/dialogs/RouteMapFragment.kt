/*
 * A base fragment that draws a courier's route on a MapKit map view. The presenter calls
 * showRoute, which places order markers, puts the courier at the route start, draws the optional
 * plan line and the route line, and then starts a ValueAnimator. On each animation tick the
 * courier is moved along the route, and the route line is trimmed so it only shows what is still
 * ahead. Every drawing call first goes through ensureMapObjects, which rebuilds the shared object
 * collection and resets the cached markers and lines whenever the collection is gone. Call
 * onViewCreated before setCompleted or setLoadingVisible.
 */
package app.feature.dialogs

import android.animation.ValueAnimator
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import app.domain.model.CourierRoute
import app.domain.model.Polyline2
import app.map.ScreenLifecycle
import app.support.AppUtils
import app.util.DoubleUtils
import app.view.RouteView
import app.view.base.BaseFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import ru.dvfx.upsushi.R

/**
 * Map fragment.
 */
abstract class RouteMapFragment : BaseFragment(), RouteView, ScreenLifecycle, OnMapReadyCallback {

    /**
     * While this is null, the lifecycle hooks skip the map and showRoute only stores its type and
     * route.
     */
    protected var mapView: MapView? = null
    /** The Google map, once a subclass's SupportMapFragment has delivered it to onMapReady. */
    protected var map: GoogleMap? = null

    /**
     * This collection holds every marker and line drawn here. If it is null or invalid, the next
     * draw call rebuilds everything from scratch.
     */
    private var mapObjects: MapObjectCollection? = null
    private var courierMarker: PlacemarkMapObject? = null
    private var planLine: PolylineMapObject? = null
    private var routeLine: PolylineMapObject? = null
    private var orderMarkers: MutableList<PlacemarkMapObject>? = null
    /**
     * The route being animated. The animator reads matching indices from its times() and points(),
     * so entry i of times belongs to point i.
     */
    private var currentRoute: Polyline2? = null
    private var courierType: CourierRoute.RoutingType? = null
    /**
     * These are the route's points converted once to MapKit points. redrawRouteFrom slices them to
     * redraw the part still ahead.
     */
    private var routePoints: MutableList<Point>? = null
    private var routeAnimator: ValueAnimator? = null

    private var loadingView: View? = null
    private var lostCourierLayout: View? = null

    // Drawing

    private fun showOrders(orders: List<Polyline2.Point2>) {
        // Run this first: a rebuilt collection resets orderMarkers to null, so the orders are
        // drawn again after a rebuild.
        ensureMapObjects()

        if (orderMarkers != null) {
            return
        }

        orderMarkers = mutableListOf()

        // Index 0 gets no marker. With zero or one order, the range 1..lastIndex is empty and no
        // marker is added.
        for (i in 1..orders.lastIndex) {
            val order = orders[i]
            val orderMarker = mapObjects!!.addPlacemark(Point(order.lat(), order.lon()))
            orderMarker.setIcon(ImageProvider.fromBitmap(AppUtils.instance.getBitmapFromVector(requireContext(), R.drawable.ic_position)))
            orderMarker.setDraggable(false)
            orderMarkers!!.add(orderMarker)
        }
    }

    /**
     * Example: with points p0..p4 and fromIndex 2, the line becomes the courier's position
     * followed by p2, p3 and p4.
     */
    private fun redrawRouteFrom(point: Point, fromIndex: Int) {
        val routePart = mutableListOf<Point>()
        placeCourierMarker(point)
        routePart.add(point)
        // The upper bound keeps the final route point; fromIndex must not exceed size or
        // subList throws.
        routePart.addAll(routePoints!!.subList(fromIndex, routePoints!!.size))
        if (routeLine?.isValid == true) {
            routeLine?.geometry = Polyline(routePart)
        }
    }

    private fun ensureMapObjects() {
        if (mapView == null) {
            return
        }

        if (mapObjects?.isValid == true) {
            return
        }

        // Clearing the map first removes objects from an old collection. The cached references are
        // then nulled so later calls create new objects instead of touching dead ones.
        mapView!!.map.mapObjects.clear()
        courierMarker = null
        orderMarkers = null
        routeLine = null
        planLine = null

        mapObjects = mapView!!.map.mapObjects.addCollection()
    }

    private fun placeCourierMarker(point: Point) {
        ensureMapObjects()

        // A valid marker is moved rather than recreated, which keeps its icon and user data.
        if (courierMarker?.isValid == true) {
            courierMarker?.geometry = Point(point.latitude, point.longitude)
            return
        }

        courierMarker = mapObjects!!.addPlacemark(Point(point.latitude, point.longitude))
        val imgId = if (courierType == CourierRoute.RoutingType.CAFE) R.drawable.ic_position_cafe else R.drawable.ic_position_courier
        courierMarker?.setIcon(ImageProvider.fromBitmap(AppUtils.instance.getBitmapFromVector(requireContext(), imgId)))
        // An anchor of (0.5, 0.5) centres the icon on the point instead of hanging it from one
        // edge.
        courierMarker?.setIconStyle(IconStyle().setAnchor(PointF(0.5F, 0.5F)))
        courierMarker?.setDraggable(false)
        courierMarker?.setUserData(currentRoute)
    }

    private fun drawPlanLine(geometry: Polyline) {
        ensureMapObjects()

        if (planLine?.isValid == true) {
            planLine?.geometry = geometry
        } else {
            planLine = mapObjects!!.addPolyline(geometry)
        }

        // The 0x80 alpha makes the line about half transparent.
        planLine?.strokeColor = 0x80C1C1C1.toInt()
    }

    private fun drawRouteLine(geometry: Polyline) {
        ensureMapObjects()

        if (routeLine?.isValid == true) {
            routeLine?.geometry = geometry
        } else {
            routeLine = mapObjects!!.addPolyline(geometry)
        }

        routeLine?.strokeColor = 0x80C1C1C1.toInt()
    }

    private fun animateRoute(route: Polyline2) {
        routePoints = arrayListOf()
        route.points().forEach { routePoints?.add(Point(it.lat(), it.lon())) }
        drawRouteLine(Polyline(routePoints!!))

        // The last entry of times() is taken as the route's total time. If it rounds to zero, the
        // line is drawn but no animation runs.
        val routeTime = DoubleUtils.roundToInt(route.times()[route.times().size - 1])

        if (routeTime == 0) {
            return
        }

        routeAnimator = ValueAnimator.ofInt(0, routeTime)

        routeAnimator?.addUpdateListener {
            val animatedValue = it.animatedValue as Int

            // This finds the first segment whose end time has reached the animated value. Example:
            // with times [0, 10, 20] and a value of 15, i is 2. The courier is then placed halfway
            // between points 1 and 2, because (15 - 10) / (20 - 10) = 0.5.
            for (i in 1..currentRoute!!.times().lastIndex) {
                if (currentRoute!!.times()[i] >= animatedValue) {
                    // Interpolate between points
                    val lat1 = currentRoute!!.points()[i - 1].markerLat()
                    val lat2 = currentRoute!!.points()[i].markerLat()
                    val lat = lat1 +
                            (lat2 - currentRoute!!.points()[i - 1].markerLat()) /
                            (currentRoute!!.times()[i] - currentRoute!!.times()[i - 1]) *
                            (animatedValue - currentRoute!!.times()[i - 1])

                    // Interpolate between points
                    val lon1 = currentRoute!!.points()[i - 1].markerLon()
                    val lon2 = currentRoute!!.points()[i].markerLon()
                    val lon = lon1 +
                            (lon2 - currentRoute!!.points()[i - 1].markerLon()) /
                            (currentRoute!!.times()[i] - currentRoute!!.times()[i - 1]) *
                            (animatedValue - currentRoute!!.times()[i - 1])

                    // Redraw
                    redrawRouteFrom(Point(lat, lon), i)
                    break
                }
            }
        }

        // Setup animator
        routeAnimator?.interpolator = null
        // The whole route always plays over 30 seconds, so routeTime only sets the range of
        // values, not the speed.
        routeAnimator?.duration = 30000
        routeAnimator?.start()
    }

    private fun showCourierAt(point: Point, isMoveToMarker: Boolean) {
        // Any running animation is ended and dropped first, so its updates cannot overwrite this
        // position afterwards.
        routeAnimator?.end()
        routeAnimator = null

        ensureMapObjects()
        placeCourierMarker(point)

        if (isMoveToMarker) {
            // Zoom 14 with no azimuth or tilt, using a half-second smooth camera move.
            mapView!!.map.move(CameraPosition(point, 14.0F, 0.0F, 0.0F), Animation(Animation.Type.SMOOTH, 0.5F), null)
        }
    }

    private fun drawPlan(route: Polyline2) {
        val points = mutableListOf<Point>()
        route.points().forEach { points.add(Point(it.lat(), it.lon())) }
        drawPlanLine(Polyline(points))
    }

    // View

    override fun showPoint(type: CourierRoute.RoutingType, point: Polyline2.Point2) {
        // Set the type before placing the marker, because a new marker picks its icon from
        // courierType.
        courierType = type
        placeCourierMarker(Point(point.markerLat(), point.markerLon()))
        mapView!!.map.move(CameraPosition(Point(point.markerLat(), point.markerLon()), 14.0F, 0.0F, 0.0F), Animation(Animation.Type.SMOOTH, 0.5F), null)
    }

    override fun setCompleted(value: Boolean) {
        // When true, the lost-courier layout is shown. This needs onViewCreated to have run first.
        lostCourierLayout!!.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showRoute(route: Polyline2, planRoute: Polyline2?, orders: List<Polyline2.Point2>, type: CourierRoute.RoutingType) {
        // Stop the previous route's animation so its listener stops reading currentRoute while it
        // is replaced.
        routeAnimator?.end()
        routeAnimator = null

        courierType = type
        // The type and route are stored even when there is no map view yet.
        currentRoute = route

        if (mapView == null) {
            return
        }

        showOrders(orders)

        if (route.points().isNotEmpty()) {
            val point = route.points()[0]
            showCourierAt(Point(point.lat(), point.lon()), true)
        }

        if (planRoute != null) drawPlan(planRoute)
        // This starts last, after the courier has been moved to the first point, so the animation
        // starts from the camera's new position.
        animateRoute(route)
    }

    override fun setLoadingVisible(value: Boolean) {
        loadingView!!.visibility = if (value) View.VISIBLE else View.GONE
    }

    // Lifecycle

    override fun onStart() {
        super.onStart()

        mapView?.let {
            it.onStart()
            // MapKit's global start is paired with the view's start, and only happens when a map
            // view exists.
            MapKitFactory.getInstance().onStart()
        }
    }

    override fun onStop() {
        super.onStop()

        routeAnimator?.end()
        // Ending here means no animation updates run while the fragment is stopped.
        routeAnimator = null

        mapView?.let {
            it.onStop()
            MapKitFactory.getInstance().onStop()

            // Dropping the collection makes the next draw call rebuild all map objects.
            mapObjects = null
        }
    }

    // Fragment lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views
        loadingView = view.findViewById(R.id.loading_view)
        // The two views are cached here for setLoadingVisible and setCompleted, which dereference
        // them without a null check.
        lostCourierLayout = view.findViewById(R.id.lost_courier_layout)
    }
}
