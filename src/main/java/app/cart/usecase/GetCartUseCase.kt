package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Возвращает последнюю полученную корзину
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetCartUseCase(private val repository: CartRepository,
                     executionScheduler: Scheduler,
                     postExecutionScheduler: Scheduler)
  : UseCase<Cart, Void?>(executionScheduler, postExecutionScheduler) {

  /**
   * Takes no parameters. The repository answers with the cart it holds and asks the server only
   * when it holds none.
   */
  override fun buildUseCaseObservable(params: Void?): Single<Cart> {
    return repository.getCart()
  }
}
