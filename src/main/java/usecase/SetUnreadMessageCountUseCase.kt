package usecase

import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Устанавливает число непрочитанных сообщений чата */
class SetUnreadMessageCountUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, Int>(executionScheduler, postExecutionScheduler) {

    /**
     * The chat screen sets 0 while it is shown; whoever watches the count gets the new value.
     */
    override fun buildUseCaseObservable(params: Int): Single<Boolean> {
        return repository.loadMoreMessages(params).toSingleDefault(true)
    }
}
