/*
 * Exposes the repository's city delivery info, cities paired with addresses, as a parameterless
 * use case; buildUseCaseObservable returns the repository Single unchanged.
 */
package app.usecase

import app.domain.model.Address
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import app.domain.model.City
import app.domain.repository.CityRepository

class GetCitiesUseCase(
    private val repository: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Pair<List<City>, List<Address>>, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Void?): Single<Pair<List<City>, List<Address>>> {
        return repository.getCityDeliveryInfo()
    }
}
