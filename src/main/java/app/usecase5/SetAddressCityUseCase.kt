/*
 * Changes the user's city and address through UserRepository.setUserDepartment and returns its
 * Boolean.
 */
package app.usecase5

import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/***
 * UseCase для изменения города и адреса.
 */
class SetAddressCityUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, SetAddressCityUseCase.Params>(executionScheduler, postExecutionScheduler) {

    /**
     * cityId must be non-null. Otherwise the !! throws a NullPointerException from this method
     * itself, instead of an error emitted by the Single.
     */
    override fun buildUseCaseObservable(params: Params): Single<Boolean> =
        repository.setUserDepartment(params.cityId!!, params.addressId)

    class Params(val cityId: Int?, val addressId: Int)
}
