/*
 * Implements PlacesRepository by handing each call straight to ApiService2 or LocationFetcher.
 * Only checkDelivery adds logic, building a comma-joined address string before it asks for
 * coordinates.
 */
package places

import android.location.Location
import android.text.TextUtils
import app.api.ApiService2
import app.dto.Address as PlaceEntity
import entities.RoutePoint
import app.di.context.LocationFetcher
import io.reactivex.Single
import app.domain.model.Address
import api.response.CoordinatesResponse
import api.response.PriceTimeResponse
import ru.obterel.android.data.cache.AppCache

@Suppress("UnnecessaryVariable")
class PlacesRepositoryImpl (
    private val appCache: AppCache,
    private val api: ApiService2,
    private val location: LocationFetcher
) : PlacesRepository {

    override fun searchPlaces(cityId: Int, phrase: String, lat: Double?, lng: Double?): Single<List<PlaceEntity>> {
        return api.searchStreets(cityId, phrase, lat, lng)
    }

    override fun getLocation(): Single<Location> {
        return location.fetchLocation()
    }

    override fun getRoute(url: String): Single<List<RoutePoint>> {
        return api.getOsmRoute(url)
    }

    override fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTimeResponse> {
        return api.getPriceTime(latitude, longitude)
    }

    override fun getPriceEstimate(
        latitude: Double,
        longitude: Double,
        cityId: Int?,
        estimatePrice: Boolean?
    ): Single<PlaceEntity> {
        return api.getDeliveryEstimate(latitude, longitude, cityId, estimatePrice)
    }

    override fun checkDelivery(cityId: Int, address: Address): Single<CoordinatesResponse> {
        // TextUtils.isEmpty treats null as empty, so a missing or blank street becomes an empty
        // string.
        val street = if (TextUtils.isEmpty(address.street)) "" else address.street
        val s = StringBuilder()
        s.append(street)
        // A separator is added only when something comes before it; for example, an empty street,
        // house 5 and apartment 12 give "5, 12", and street "Main" gives "Main, 5, 12".
        s.append(if (s.isEmpty()) "" else ", ").append(address.house)
        s.append(if (s.isEmpty()) "" else ", ").append(address.apartment)
        // The raw address.street is sent as its own argument, next to the joined string, and not
        // the normalized street value.
        return api.getCoordinates(cityId, address.street, s.toString())
    }

}
