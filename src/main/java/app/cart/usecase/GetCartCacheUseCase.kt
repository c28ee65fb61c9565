package app.cart.usecase

import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import cart2.CachedPaymentType
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Возвращает сохранённый способ оплаты
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetCartCacheUseCase(private val repository: CartRepository,
                          executionScheduler: Scheduler,
                          postExecutionScheduler: Scheduler)
  : UseCase<CachedPaymentType, Void?>(executionScheduler, postExecutionScheduler) {

  /**
   * Fails when no payment type has been saved.
   */
  override fun buildUseCaseObservable(params: Void?): Single<CachedPaymentType> {
    return repository.getPaymentType()
  }
}
