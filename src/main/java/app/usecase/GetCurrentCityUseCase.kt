/*
 * Wraps the repository's current-city Single in a parameterless use case, passing both schedulers
 * to the base UseCase and ignoring params.
 */
package app.usecase

import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import app.domain.model.City
import app.domain.repository.CityRepository

/** Получить текущий город */
class GetCurrentCityUseCase(
    private val repository: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<City, Void?>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Void?): Single<City> {
        return repository.getCurrentCity()
    }
}
