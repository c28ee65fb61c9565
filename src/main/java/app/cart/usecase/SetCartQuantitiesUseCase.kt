package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Запоминает количества дополнительных позиций без отправки на сервер
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class SetCartQuantitiesUseCase(private val repository: CartRepository,
                               executionScheduler: Scheduler,
                               postExecutionScheduler: Scheduler)
  : UseCase<Cart, Map<Int, Int>>(executionScheduler, postExecutionScheduler) {

  /**
   * Keys are product ids and values quantities. Unlike UpdateAdditionalItemsUseCase, nothing is
   * sent to the server here.
   */
  override fun buildUseCaseObservable(params: Map<Int, Int>): Single<Cart> {
    return repository.updateItemQuantities(params)
  }
}
