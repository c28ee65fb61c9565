/*
 * Contract for place and delivery lookups, with each result returned as an RxJava Single;
 * PlaceEntity here is the app.dto Address, while checkDelivery takes the domain Address.
 */
package places

import android.location.Location
import app.dto.Address as PlaceEntity
import entities.RoutePoint
import io.reactivex.Single
import app.domain.model.Address
import api.response.CoordinatesResponse
import api.response.PriceTimeResponse

interface PlacesRepository {

    fun searchPlaces(cityId: Int, phrase: String, lat: Double?, lng: Double?): Single<List<PlaceEntity>>
    fun getLocation(): Single<Location>
    fun getRoute(url: String): Single<List<RoutePoint>>
    fun getPriceTime(latitude: Double, longitude: Double): Single<PriceTimeResponse>
    fun getPriceEstimate(latitude: Double, longitude: Double, cityId: Int?, estimatePrice: Boolean?): Single<PlaceEntity>
    fun checkDelivery(cityId: Int, address: Address): Single<CoordinatesResponse>

}
