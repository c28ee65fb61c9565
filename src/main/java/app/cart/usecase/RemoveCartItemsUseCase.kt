package app.cart.usecase

import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Убирает из корзины позиции стоп-листа
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class RemoveCartItemsUseCase(private val repository: CartRepository,
                             executionScheduler: Scheduler,
                             postExecutionScheduler: Scheduler)
  : UseCase<Cart, RemoveCartItemsUseCase.Params>(executionScheduler, postExecutionScheduler) {

  /**
   * isRemoveAllItems takes the lines out whole; otherwise each line is cut to its available
   * quantity.
   */
  class Params(val cartItems: List<CartItem2>, val isRemoveAllItems: Boolean)

  override fun buildUseCaseObservable(params: Params): Single<Cart> {
    return repository.removeCartItems(params.cartItems, params.isRemoveAllItems)
  }
}
