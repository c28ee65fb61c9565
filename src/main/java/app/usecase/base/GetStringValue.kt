/*
 * Emits the city name string from the city repository. It takes no params, so callers pass null as
 * the Void? argument.
 */
package app.usecase.base

import app.domain.repository.CityRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetStringValue(
    private val repository: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<String, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Void?): Single<String> = repository.getCityName()
}
