package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Очищает корзину на сервере
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class DeleteCartUseCase(private val repository: CartRepository,
                        executionScheduler: Scheduler,
                        postExecutionScheduler: Scheduler)
  : UseCase<Cart, DeleteCartUseCase.Params>(executionScheduler, postExecutionScheduler) {

  /**
   * The products go; the delivery choice and the promo code stay when their flag is set.
   */
  class Params(val saveDelivery: Boolean, val savePromo: Boolean)

  override fun buildUseCaseObservable(params: Params): Single<Cart> {
    return repository.resetCart(params.saveDelivery, params.savePromo)
  }
}
