/*
 * Looks up a city's name by id from the repository's city delivery info. buildUseCaseObservable
 * and the public getCityName return the same Single, so the lookup can also be called directly.
 */
package app.usecase

import app.domain.model.Address
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import app.domain.model.City
import app.domain.repository.CityRepository

class GetCityNameUseCase(
    private val repository: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<String, Int>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Int): Single<String> {
        return getCityName(params)
    }

    fun getCityName(cityId: Int): Single<String> =
        repository
            .getCityDeliveryInfo()
            .map {
                findCityName(id = cityId, cities = it)
            }

    private fun findCityName(
        id: Int,
        cities: Pair<List<City>, List<Address>>
    ): String {
        val city = cities.first.firstOrNull { it.id == id }
        // An id with no matching city yields an empty string rather than an error.
        return city?.name.orEmpty()
    }
}
