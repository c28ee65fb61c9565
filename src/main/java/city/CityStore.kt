/*
 * Contract for saving cities and reading one or all of them back as RxJava Singles.
 */
package city

import io.reactivex.Single

interface CityStore {

    fun getCity(id: Int): Single<City>

    fun saveCities(cities: List<City>)

    fun getCities(): Single<List<City>>
}
