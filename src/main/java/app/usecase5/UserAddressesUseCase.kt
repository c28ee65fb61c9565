/*
 * Loads a list of addresses through getUserAddresses, taking the city id and limit from the nested
 * parameter class.
 */
package app.usecase5

import app.domain.model.Address
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserAddressesUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<List<Address>, UserAddressesUseCase.UserAddressesParams>(
    executionScheduler,
    postExecutionScheduler
) {
    override fun buildUseCaseObservable(params: UserAddressesParams): Single<List<Address>> {
        return repository.getUserAddresses(params.cityId, params.limit)
    }

    /**
     * Both values may be null and are forwarded unchanged. Because this is a plain class rather
     * than a data class, two instances holding equal values are not equal.
     */
    class UserAddressesParams(val cityId:Int?, val limit: Int?)
}
