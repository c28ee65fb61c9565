package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Обновляет данные опций заказа
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class UpdateOrderOptionsUseCase(private val repository: CartRepository,
                       executionScheduler: Scheduler,
                       postExecutionScheduler: Scheduler
) : UseCase<Cart, UpdateOrderOptionsUseCase.UpdateOrderOptionsParams>(executionScheduler, postExecutionScheduler) {

  /**
   * All three flags are required, so every call sets all options at once. No flag can be left
   * unchanged through this class.
   */
  class UpdateOrderOptionsParams(val whatsapp: Boolean,
                                 val enabledDiscount: Boolean,
                                 val hotDishes: Boolean)

  override fun buildUseCaseObservable(params: UpdateOrderOptionsParams): Single<Cart> {

    /**
     * The flags are passed by position. They are all Boolean, so a swapped order still compiles;
     * keep it matching applyOrderFlags.
     */
    return repository.applyOrderFlags(params.whatsapp, params.enabledDiscount, params.hotDishes)
  }
}
