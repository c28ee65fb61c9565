/*
 * Saves one Address through UserRepository.saveAddress and returns the repository's Boolean.
 * Params only wraps the address so that it fits the single parameter of UseCase.
 */
package app.usecase5

import app.domain.model.Address
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/***
 * UseCase для сохранения адреса.
 */
class SetGeoAddressUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, SetGeoAddressUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Boolean> =
        repository.saveAddress(params.geoAddress)

    class Params(val geoAddress: Address)
}
