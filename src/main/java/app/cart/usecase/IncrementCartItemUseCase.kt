package app.cart.usecase

import app.domain.model.Cart
import app.domain.model.CartItem2
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Увеличивает количество позиции в корзине на один шаг
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class IncrementCartItemUseCase(private val repository: CartRepository,
                               executionScheduler: Scheduler,
                               postExecutionScheduler: Scheduler)
  : UseCase<Cart, CartItem2>(executionScheduler, postExecutionScheduler) {

  /**
   * params carries the quantity the line has now; the line goes to the cart with one countStep
   * more. The cart refuses a quantity over the item's maxQuantity.
   */
  override fun buildUseCaseObservable(params: CartItem2): Single<Cart> {
    return repository.addCartItem(params.copy(quantity = params.quantity + params.countStep))
  }
}
