/*
 * Fetches the bonus program from UserRepository and takes no input. The parameter type is
 * therefore Void?.
 */
package app.usecase5

import app.domain.model.BonusProgram
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/***
 * UseCase для получения информации по состоянию бонусной программы клиента.
 */
class GetBonusProgramUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<BonusProgram, Void?>(executionScheduler, postExecutionScheduler) {

    /**
     * params is never read, so callers can pass null.
     */
    override fun buildUseCaseObservable(params: Void?): Single<BonusProgram> = repository.bonusProgram()
}
