package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Устанавливает дополнительные позиции
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class UpdateAdditionalItemsUseCase(private val repository: CartRepository,
                       executionScheduler: Scheduler,
                       postExecutionScheduler: Scheduler)
  : UseCase<Cart, Map<Int, Int>>(executionScheduler, postExecutionScheduler) {

  override fun buildUseCaseObservable(params: Map<Int, Int>): Single<Cart> {

    // refreshCart runs only after updateItemQuantities succeeds. The Cart from the update is
    // dropped for the refreshed one. If the update fails, no refresh runs.
    return repository.updateItemQuantities(params)
            .flatMap { repository.refreshCart() }
  }
}
