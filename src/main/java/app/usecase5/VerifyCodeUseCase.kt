/*
 * Logs in with a phone number, a code and a socket code through UserRepository.loginByCode, and
 * returns the resulting User.
 */
package app.usecase5

import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class VerifyCodeUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<User, VerifyCodeUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Params): Single<User> =
        repository.loginByCode(params.phone, params.code, params.socketCode)

    /**
     * code and socketCode may be null and are passed on unchanged. As a data class, Params
     * compares by value.
     */
    data class Params(val phone: String, val code: String?, val socketCode: String?)
}
