/*
 * Loads promo pages, then loads more chat messages for the result's chat id before emitting that
 * same result.
 */
package app.usecase6

import app.domain.model.BannersResult
import app.domain.repository.ChatRepository
import app.domain.repository.PromoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetBannersUseCase(
    private val repository: PromoRepository,
    private val messagesRepository: ChatRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler)
    : UseCase<BannersResult, Void?>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Void?) = repository
        .getPromoPages()
        .flatMap { attachMessages(it) }

    /**
     * The result is emitted only after the message load completes; if that load errors, the
     * banners are never emitted.
     */
    private fun attachMessages(res: BannersResult) = messagesRepository.loadMoreMessages(res.chatId)
        .andThen(Single.just(res))
}
