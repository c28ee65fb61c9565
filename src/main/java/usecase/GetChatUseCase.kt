/*
 * Hands the repository's open chat to the UseCase base, which was given the two schedulers.
 */
package usecase

import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import chat.Chat
import io.reactivex.Scheduler
import io.reactivex.Single

/** Возвращает открытый чат поддержки */
class GetChatUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Chat, Void?>(executionScheduler, postExecutionScheduler) {

    /**
     * The use case needs no input, so params is ignored and may be null.
     */
    override fun buildUseCaseObservable(params: Void?): Single<Chat> {
        return repository.getChatInfo()
    }
}
