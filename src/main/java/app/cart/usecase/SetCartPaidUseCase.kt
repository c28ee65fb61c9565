package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Включает или выключает оплату корзины бонусами
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class SetCartPaidUseCase(private val repository: CartRepository,
                         executionScheduler: Scheduler,
                         postExecutionScheduler: Scheduler)
  : UseCase<Cart, SetCartPaidUseCase.Params>(executionScheduler, postExecutionScheduler) {

  /**
   * paidAllBonus pays as much as the bonuses allow; no bonus amount is sent.
   */
  class Params(val paidAllBonus: Boolean)

  override fun buildUseCaseObservable(params: Params): Single<Cart> {
    return repository.applyBonuses(null, params.paidAllBonus)
  }
}
