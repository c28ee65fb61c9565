package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Применяет промокод к корзине
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetCartByIdentifierUseCase(private val repository: CartRepository,
                                 executionScheduler: Scheduler,
                                 postExecutionScheduler: Scheduler)
  : UseCase<Cart, String>(executionScheduler, postExecutionScheduler) {

  override fun buildUseCaseObservable(params: String): Single<Cart> {
    return repository.applyPromoCode(params)
  }
}
