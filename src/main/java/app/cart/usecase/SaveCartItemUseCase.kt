package app.cart.usecase

import app.domain.model.Order2
import app.domain.model.PaymentType
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import cart2.OnlinePaymentInfo
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Оформляет заказ из корзины
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class SaveCartItemUseCase(private val repository: CartRepository,
                          executionScheduler: Scheduler,
                          postExecutionScheduler: Scheduler)
  : UseCase<Order2, SaveCartItemUseCase.OrderRequest>(executionScheduler, postExecutionScheduler) {

  /**
   * change is the banknote to give change from, 0 for none. onlinePaymentInfo is set for online
   * payments only, and email is where the receipt goes.
   */
  class OrderRequest(val comment: String?,
                     val type: PaymentType.DeliveryType,
                     val change: Int,
                     val onlinePaymentInfo: OnlinePaymentInfo?,
                     val email: String?)

  /**
   * A refused order (stop list, changed ingredients, changed time) comes back as an Order2 that
   * is not successful, not as an error.
   */
  override fun buildUseCaseObservable(params: OrderRequest): Single<Order2> {
    return repository.createPayment(params.comment, params.type, params.change, params.onlinePaymentInfo, params.email)
  }
}
