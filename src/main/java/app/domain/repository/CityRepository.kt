/*
 * Declares city, district and department lookups as RxJava streams.
 */
package app.domain.repository

import app.domain.model.City
import app.domain.model.City2
import app.domain.model.Department
import app.domain.model.Address
import io.reactivex.Maybe
import io.reactivex.Single

interface CityRepository {
    fun getDepartments(): Single<List<Department>>

    fun getCityDepartments(cityId: Int): Single<List<Department>>
    fun getCurrentCity(): Single<City>
    /**
     * The pair holds the city list first and the address list second.
     */
    fun getCityDeliveryInfo(): Single<Pair<List<City>, List<Address>>>
    fun getCityName(): Single<String>
    fun getCityDistricts(cityId: Int): Single<List<City2>>
    /**
     * A Maybe allows an empty result. The value is a Department, not a City.
     */
    fun getCityById(id: Int): Maybe<Department>
}
