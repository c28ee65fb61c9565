/*
 * Requests a phone code for a phone number over a chosen ContactChannel and returns the
 * repository's Pagination result.
 */
package app.usecase5

import account.ContactChannel
import app.domain.model.Pagination
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserByPhoneUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Pagination, UserByPhoneUseCase.Params>(
    executionScheduler,
    postExecutionScheduler
) {
    /**
     * Being a data class, its equals, hashCode and copy are all derived from phone and type.
     */
    data class Params(val phone: String, val type: ContactChannel) {
    }

    /**
     * Both fields are passed to requestPhoneCode unchanged.
     */
    override fun buildUseCaseObservable(params: Params): Single<Pagination> {
        return with(params) { repository.requestPhoneCode(phone, type) }
    }
}
