package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Загружает позицию из каталога в корзину
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class LoadItemUseCase(private val repository: CartRepository,
                      executionScheduler: Scheduler,
                      postExecutionScheduler: Scheduler)
  : UseCase<Cart, Int>(executionScheduler, postExecutionScheduler) {

  override fun buildUseCaseObservable(params: Int): Single<Cart> {

    // The Int param is passed as-is to repository.setCity. Nothing checks its range here, so zero
    // or a negative value reaches the repository.
    return repository.setCity(params)
  }
}
