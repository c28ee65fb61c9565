package app.cart.usecase

import app.domain.model.Address
import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Отправляет уточнения адреса доставки (квартира, подъезд, этаж, домофон, номер машины)
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class ValidateCartUseCase(private val repository: CartRepository,
                          executionScheduler: Scheduler,
                          postExecutionScheduler: Scheduler)
  : UseCase<Cart, Address.Params>(executionScheduler, postExecutionScheduler) {

  override fun buildUseCaseObservable(params: Address.Params): Single<Cart> {
    return repository.makeOrder(params)
  }
}
