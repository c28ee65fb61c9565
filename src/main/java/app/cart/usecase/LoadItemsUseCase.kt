package app.cart.usecase

import app.domain.model.Cart
import app.domain.model.CartItemRequest
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Загружает позиции из каталога в корзину
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class LoadItemsUseCase(private val repository: CartRepository,
                       executionScheduler: Scheduler,
                       postExecutionScheduler: Scheduler)
  : UseCase<Cart, List<CartItemRequest>>(executionScheduler, postExecutionScheduler) {

  override fun buildUseCaseObservable(params: List<CartItemRequest>): Single<Cart> {

    // The request list goes to repository.selectGifts unchanged. An empty list is not filtered out
    // here, so the repository decides what it means.
    return repository.selectGifts(params)
  }
}
