package usecase

import app.domain.repository.ChatRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/** Отправляет файл (фото) в чат поддержки */
class SendFileUseCase(
    private val repository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, ByteArray>(executionScheduler, postExecutionScheduler) {

    /**
     * True once the chat has taken it; a failure reaches the callback's onError.
     */
    override fun buildUseCaseObservable(params: ByteArray): Single<Boolean> {
        return repository.sendPhoto(params).toSingleDefault(true)
    }
}
