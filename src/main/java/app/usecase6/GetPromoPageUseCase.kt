/*
 * Fetches one promo page from the repository, taking the page number from the use case parameter.
 */
package app.usecase6

import app.domain.model.BannersResult
import app.domain.repository.PromoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler

class GetPromoPageUseCase(
    private val repository: PromoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler) : UseCase<List<BannersResult.PromoPage>, Any>(executionScheduler, postExecutionScheduler) {

    /**
     * params must be a Number: 2L gives page 2, 2.7 is truncated to 2, and a non-number throws
     * ClassCastException.
     */
    override fun buildUseCaseObservable(params: Any) = loadPromoPage((params as Number).toInt())

    fun loadPromoPage(page: Int) = repository.getPromoPage(page)
}
