/*
 * Adapts the remote places repository to the geo repository contract, turning each raw response
 * into a domain model with the address or route mapper. Every method asks the provider for a
 * repository on each call, keeps no state between calls and returns a lazy RxJava Single. Errors
 * come back through the Single: address lookups fail with AddressException, and coordinate checks
 * fail with a wrapped ApiException.
 */
package app.repository

import errorhandling.ApiException
import app.domain.repository.GeoRepository
import errors.AddressException
import app.domain.geo.LatLng2
import io.reactivex.Single
import app.mapper3.AddressMapper
import app.mapper3.RouteMapper
import app.domain.model.Address
import app.domain.model.DeliveryInfo
import app.domain.model.Polyline2 as Polyline
import places.PlacesRepositoryProvider
import ru.obterel.android.data.cache.AppCache
import java.util.Locale

class AddressRepository(
    private val factory: PlacesRepositoryProvider,
    private val mapper: AddressMapper,
    private val appCache: AppCache,
    private val routeMapper: RouteMapper
) : GeoRepository {

    override fun getAddressByLocation(
        latitude: Double,
        longitude: Double,
        cityId: Int?,
        estimatePrice: Boolean?
    ): Single<Address> {
        return factory.getRepository()
            .getPriceEstimate(latitude, longitude, cityId, estimatePrice)
            .map {
                // An address is mapped only when the response has an address or a name; otherwise
                // it stays null, and a successful response without one fails.
                val address = if (it.address != null || it.name != null) {
                    mapper.toDomain(it, latitude, longitude)
                } else {
                    null
                }
                // An unsuccessful response still carries the mapped address in the error.
                if (!it.success!!) {
                    throw AddressException(it.message, address)
                }
                address!!
            }
    }

    override fun getPriceTime(latitude: Double, longitude: Double): Single<DeliveryInfo> {
        return factory.getRepository().getPriceTime(latitude, longitude)
            .map(mapper::mapPhoto)
    }

    override fun getCoordinates(cityId: Int, geoAddress: Address): Single<Pair<Double, Double>> {
        return factory.getRepository().checkDelivery(cityId, geoAddress)
            .flatMap {
                // Success alone is not enough: both coordinates must be present, and the pair is
                // ordered latitude first, then longitude.
                if (it.success && it.longitude != null && it.latitude != null) {
                    Single.just(Pair(it.latitude, it.longitude))
                } else {
                    // Throwing inside flatMap fails the Single with the server message wrapped as
                    // the cause.
                    throw ApiException.factory.wrap(Throwable(it.message))
                }
            }
    }

    /**
     * With points (lon 37.5, lat 55.7) and (37.6, 55.8), the path segment becomes
     * "37.500000,55.700000;37.600000,55.800000". Locale.US keeps the decimal point a dot on any
     * device. An empty list makes the substring end negative and throws before any request is
     * sent.
     */
    override fun buildRoute(
        baseUrl: String,
        points: List<Polyline.Point2>
    ): Single<Polyline> {
        // Points are joined as "lon,lat;" pairs, the trailing separator is dropped.
        val url = StringBuilder()
        points.forEach {
            url.append(String.format(Locale.US, "%f,%f;", it.longitude, it.latitude))
        }
        url.substring(0, url.length - 1)

        // baseUrl is concatenated directly in front of "route/v1/driving/".
        val url2 = String.format(
            baseUrl + "route/v1/driving/%s?steps=true",
            url.substring(0, url.length - 1)
        )
        // Only the first route in the response list is mapped, so an empty list fails the Single
        // with an index error.
        return factory.getRepository().getRoute(url2)
            .map { list -> routeMapper.buildRoute(list[0]) }
    }

    override fun getCurrentLocation(): Single<LatLng2> {
        return factory.getRepository().getLocation()
            .map { settings ->
                LatLng2(settings.latitude, settings.longitude)
            }
    }

    override fun searchAddresses(
        cityId: Int,
        word: String,
        lat: Double?,
        lng: Double?
    ): Single<List<Address>> {
        // lat and lng are passed through as given, including null.
        return factory.getRepository().searchPlaces(cityId, word, lat, lng)
            .map { mapper.toDomainList(it) }
    }
}
