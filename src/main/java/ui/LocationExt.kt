package ui

import app.catalog3.CurrentLocation
import app.domain.geo.LatLng2

/**
 * The position as the address search dialog takes it in its arguments.
 */
fun LatLng2.toCurrentLocation() = CurrentLocation(lat, lng)
