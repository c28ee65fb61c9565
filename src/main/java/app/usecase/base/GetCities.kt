/*
 * Emits the district list for a city id from the repository. A null id becomes an
 * IllegalArgumentException error instead of a repository call.
 */
package app.usecase.base

import app.domain.model.City2
import app.domain.repository.CityRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetCities(
    private val repo: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
        UseCase<List<City2>, Int?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Int?): Single<List<City2>> = when (params) {
        null -> Single.error(IllegalArgumentException("City not selected"))
        else -> repo.getCityDistricts(params)
    }
}
