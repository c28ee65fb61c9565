/*
 * Supplies cities, departments and districts by choosing the remote or local source from the
 * factory and mapping results with RestaurantMapper. getCityDeliveryInfo keeps an in-memory copy
 * of the mapped cities and addresses. getDepartments reads through that copy when present, and
 * otherwise goes to local storage keyed by cache.city.
 */
package app.repository

import app.domain.model.Address
import app.domain.model.City
import app.domain.model.Department
import app.domain.model.City2 as District
import app.mapper3.RestaurantMapper
import di.factory.ServiceFactory as DataFactory
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.cache.AppCache

class CityRepository(
    private val factory: DataFactory,
    private val mapper: RestaurantMapper,
    private val cache: AppCache
) : app.domain.repository.CityRepository {
    /**
     * Null until the first successful remote load, and a pair with an empty city list also counts
     * as not cached.
     */
    private var citiesCache: Pair<List<City>, List<Address>>? = null

    override fun getCityDeliveryInfo(): Single<Pair<List<City>, List<Address>>> {
        return if (citiesCache != null && citiesCache?.first.orEmpty().isNotEmpty()) {
            Single.just(citiesCache!!)
        } else {
            factory.remote().getCities()
                .doOnSuccess {
                    citiesCache = Pair(
                        mapper.mapCities(it.first),
                        mapper.mapAddresses(it.second)
                    )
                }
                .flatMap { cities ->
                    factory.local().getCitiesLocal(cities.first)
                        .map { cities }
                }
                // On failure, fall back to the locally stored cities without addresses
                .onErrorResumeNext { factory.local().getCitiesFallback().map { f -> Pair(f, emptyList()) } }
                .map {
                    // Maps both the remote pair and the fallback pair, whose address list is
                    // empty.
                    Pair(
                        mapper.mapCities(it.first),
                        mapper.mapAddresses(it.second)
                    )
                }
        }
    }

    override fun getCurrentCity(): Single<City> {
        return factory.local().getById(
            cache.city
        ).map {
            mapper.mapRestaurant(it)
        }
    }

    override fun getCityById(id: Int): Maybe<Department> {
        return factory.local().getRestaurantById(id)
            .map {
                mapper.restaurantsMapper.mapWorkSchedule(it)
            }
    }

    override fun getCityName(): Single<String> {
        return factory.local().getById(
            cache.city
        ).map {
            // Returns the first hotline phone of the current restaurant record, or an empty string
            // when it has none.
            mapper.mapRestaurant(it).phonesHotline.firstOrNull().orEmpty()
        }
    }

    override fun getCityDepartments(cityId: Int): Single<List<Department>> {
        return factory.local().getRestaurants(cityId)
            .map { mapper.restaurantsMapper.mapWorkSchedules(it) }
    }

    override fun getCityDistricts(cityId: Int): Single<List<District>> {
        return factory.remote().getDepartments(cityId)
            .map { mapper.departmentInfoMapper.mapDepartmentInfos(it) }
    }

    override fun getDepartments(): Single<List<Department>> {
        // Read once at call time, so a city change after the call is not seen.
        val cityId = cache.city
        return if (citiesCache != null && citiesCache?.first.orEmpty().isNotEmpty()) {
            // first throws NoSuchElementException inside map when no cached city has this id. The
            // Single then errors instead of falling back to local data.
            getCityDeliveryInfo()
                .map { it.first.first { city -> city.id == cityId }.departments }
        } else {
            factory.local().getRestaurants(cityId)
                .map { mapper.restaurantsMapper.mapWorkSchedules(it) }
        }
    }
}
