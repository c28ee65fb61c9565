package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Применяет к корзине выбранные компенсации
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetProductsByIdsUseCase(private val repository: CartRepository,
                              executionScheduler: Scheduler,
                              postExecutionScheduler: Scheduler)
  : UseCase<Cart, List<Int>>(executionScheduler, postExecutionScheduler) {

  /**
   * params are compensation ids; an empty list takes every compensation off.
   */
  override fun buildUseCaseObservable(params: List<Int>): Single<Cart> {
    return repository.applyCompensations(params)
  }
}
