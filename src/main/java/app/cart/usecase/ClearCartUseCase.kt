package app.cart.usecase

import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Проверяет корзину по стоп-листу
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class ClearCartUseCase(private val repository: CartRepository,
                       executionScheduler: Scheduler,
                       postExecutionScheduler: Scheduler)
  : UseCase<Unit, Void?>(executionScheduler, postExecutionScheduler) {

  /**
   * Only starts the check. Products found unavailable are taken out of the cart and reported
   * through ObserveCartItems, and only while someone observes them.
   */
  override fun buildUseCaseObservable(params: Void?): Single<Unit> = Single.fromCallable {
    repository.clearCache()
  }
}
