package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Возвращает позиции корзины на базу после редактирования заказа
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class ReplaceOrderItemsUseCase(private val repository: CartRepository,
                               executionScheduler: Scheduler,
                               postExecutionScheduler: Scheduler
) : UseCase<Cart, ReplaceOrderItemsUseCase.ReplaceOrderItemsParams>(executionScheduler, postExecutionScheduler) {

  /**
   * owner defaults to null and may be left out; orderId may also be null. Both are passed to the
   * repository unchanged.
   */
  class ReplaceOrderItemsParams(val toReplaceItems: Boolean,
                                val orderId: String?,
                                val owner: String? = null)

  override fun buildUseCaseObservable(params: ReplaceOrderItemsParams): Single<Cart> {

    /**
     * The three params go to changeOrderOwner in this order, and the Cart it returns is the
     * result.
     */
    return repository.changeOrderOwner(params.toReplaceItems, params.orderId, params.owner)
  }
}
