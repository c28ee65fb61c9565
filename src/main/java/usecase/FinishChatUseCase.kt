package usecase

import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Завершает чат поддержки или возобновляет его */
class FinishChatUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, Boolean>(executionScheduler, postExecutionScheduler) {

    /**
     * True once the chat has taken it; a failure reaches the callback's onError.
     */
    override fun buildUseCaseObservable(params: Boolean): Single<Boolean> {
        return repository.setChatFinished(params).toSingleDefault(true)
    }
}
