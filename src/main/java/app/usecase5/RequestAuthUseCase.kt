/*
 * Asks UserRepository to send a login code to a phone number over the chosen ContactChannel. It
 * returns the AuthSocket that the repository produces.
 */
package app.usecase5

import account.AuthSocket
import account.ContactChannel
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class RequestAuthUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<AuthSocket, RequestAuthUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Params): Single<AuthSocket> =
        repository.requestCode(params.phone, params.authType)

    /**
     * Plain class, so two Params holding equal values do not compare equal.
     */
    class Params(val phone: String, val authType: ContactChannel)
}
