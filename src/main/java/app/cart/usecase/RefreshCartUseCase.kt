package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Загружает корзину с сервера
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class RefreshCartUseCase(private val repository: CartRepository,
                         executionScheduler: Scheduler,
                         postExecutionScheduler: Scheduler)
  : UseCase<Cart, RefreshCartUseCase.Params>(executionScheduler, postExecutionScheduler) {

  /**
   * needUpdate is sent as the server's need_update flag; null leaves it out.
   */
  class Params(val needUpdate: Boolean?)

  override fun buildUseCaseObservable(params: Params): Single<Cart> {
    return repository.updateCart(params.needUpdate)
  }
}
