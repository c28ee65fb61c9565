package app.cart.usecase

import app.domain.model.CartWithStopList
import app.domain.model.StopListStrategy
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.Date

/**
 * Устанавливает время доставки и возвращает корзину со стоп-листом на это время
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetStopListUseCase(private val repository: CartRepository,
                         executionScheduler: Scheduler,
                         postExecutionScheduler: Scheduler)
  : UseCase<CartWithStopList, GetStopListUseCase.Params>(executionScheduler, postExecutionScheduler) {

  /**
   * A null time asks for the cart's current time. The strategy says what the server does with
   * products that are not available then: CHECK reports them, REMOVE takes them out, FAIL refuses.
   */
  class Params(val time: Date?, val stopListStrategy: StopListStrategy)

  override fun buildUseCaseObservable(params: Params): Single<CartWithStopList> {
    return repository.checkStopList(params.time, params.stopListStrategy)
  }
}
