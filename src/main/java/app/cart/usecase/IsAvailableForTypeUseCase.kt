package app.cart.usecase

import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import cart2.CachedPaymentType
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Сохраняет выбранный способ оплаты
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class IsAvailableForTypeUseCase(private val repository: CartRepository,
                                executionScheduler: Scheduler,
                                postExecutionScheduler: Scheduler)
  : UseCase<Boolean, IsAvailableForTypeUseCase.Params>(executionScheduler, postExecutionScheduler) {

  class Params(val type: CachedPaymentType)

  override fun buildUseCaseObservable(params: Params): Single<Boolean> {
    return repository.isPaymentTypeAvailable(params.type)
  }
}
