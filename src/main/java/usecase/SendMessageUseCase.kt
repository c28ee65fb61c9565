package usecase

import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Отправляет сообщение в чат поддержки */
class SendMessageUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, String>(executionScheduler, postExecutionScheduler) {

    /**
     * True once the chat has taken it; a failure reaches the callback's onError.
     */
    override fun buildUseCaseObservable(params: String): Single<Boolean> {
        return repository.sendMessage(params).toSingleDefault(true)
    }
}
