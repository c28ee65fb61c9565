/*
 * Declares geocoding, routing and location calls. Every method returns a Single, so each call
 * yields one value or an error.
 */
package app.domain.repository

import app.domain.model.Address
import app.domain.model.DeliveryInfo
import app.domain.model.Polyline2
import app.domain.geo.LatLng2
import io.reactivex.Single

interface GeoRepository {
    /**
     * Both coordinates are optional.
     */
    fun searchAddresses(cityId: Int, word: String, lat: Double?, lng: Double?): Single<List<Address>>

    /**
     * Resolves an Address within a city to a pair of Doubles.
     */
    fun getCoordinates(cityId: Int, geoAddress: Address): Single<Pair<Double, Double>>

    /**
     * baseUrl is given per call.
     */
    fun buildRoute(baseUrl: String, points: List<Polyline2.Point2>): Single<Polyline2>

    fun getCurrentLocation(): Single<LatLng2>

    /**
     * cityId and estimatePrice are nullable, while both coordinates are required.
     */
    fun getAddressByLocation(latitude: Double, longitude: Double, cityId: Int?, estimatePrice: Boolean?): Single<Address>

    /**
     * Returns a DeliveryInfo for a single point given by latitude and longitude.
     */
    fun getPriceTime(latitude: Double, longitude: Double): Single<DeliveryInfo>
}
