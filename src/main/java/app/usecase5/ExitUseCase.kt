package app.usecase5

import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class ExitUseCase(
    private val repo: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Boolean, Nothing?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Nothing?): Single<Boolean> {
        // Never errors. Completion maps to true, and any failure of clearSession() becomes false.
        return repo.clearSession().toSingleDefault(true).onErrorReturnItem(false)
    }
}
