package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import cart2.CachedPaymentType
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction

/**
 * Возвращает сохранённый способ оплаты вместе с корзиной
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetCartAndCacheUseCase(private val repository: CartRepository,
                             executionScheduler: Scheduler,
                             postExecutionScheduler: Scheduler)
  : UseCase<Pair<CachedPaymentType, Cart>, Unit>(executionScheduler, postExecutionScheduler) {

  /**
   * Fails when no payment type has been saved, so there is nothing to restore.
   */
  override fun buildUseCaseObservable(params: Unit): Single<Pair<CachedPaymentType, Cart>> {
    return Single.zip(repository.getPaymentType(), repository.getCart(),
        BiFunction { type: CachedPaymentType, cart: Cart -> type to cart })
  }
}
