package usecase

import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Отправляет оценку чата поддержки */
class VoteUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, Int>(executionScheduler, postExecutionScheduler) {

    /**
     * True once the chat has taken it; a failure reaches the callback's onError.
     */
    override fun buildUseCaseObservable(params: Int): Single<Boolean> {
        return repository.sendRating(params).toSingleDefault(true)
    }
}
