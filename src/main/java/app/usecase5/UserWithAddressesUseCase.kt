/*
 * Combines a refreshed User with an address list into one Pair. It joins both repository requests
 * through zipWith, so the result emits only after both succeed.
 */
package app.usecase5

import app.domain.model.Address
import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserWithAddressesUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Pair<User, List<Address>>, Int?>(
    executionScheduler,
    postExecutionScheduler
) {

    private fun pairUserWithAddresses(user: User, userAddresses:List<Address>): Pair<User, List<Address>> {
        return user to userAddresses
    }

    /**
     * The Int? parameter is passed as the city id and the limit is always null; for example,
     * params 7 calls getUserAddresses(7, null). If either Single errors, the zipped Single errors
     * too.
     */
    override fun buildUseCaseObservable(params: Int?): Single<Pair<User, List<Address>>> {
        return repository.refreshUser().zipWith(
            repository.getUserAddresses(params, null),
            this::pairUserWithAddresses
        )
    }
}
