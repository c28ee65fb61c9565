package usecase

import app.domain.model.MessagesPage
import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Загружает страницу истории сообщений, начиная с самых новых */
class MessagesUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<MessagesPage, Int>(executionScheduler, postExecutionScheduler) {

    /**
     * params is the number of the page, from 0. A page holds PAGE_SIZE messages, so a shorter one
     * is the last.
     */
    override fun buildUseCaseObservable(params: Int): Single<MessagesPage> {
        return repository.getMessages(PAGE_SIZE, params * PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
