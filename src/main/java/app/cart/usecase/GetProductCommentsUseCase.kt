package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Отправляет комментарии для кухни к позиции корзины
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class GetProductCommentsUseCase(private val repository: CartRepository,
                                executionScheduler: Scheduler,
                                postExecutionScheduler: Scheduler)
  : UseCase<Cart, GetProductCommentsUseCase.Params>(executionScheduler, postExecutionScheduler) {

  /**
   * comments are the ids of the chosen kitchen comments; an empty list clears them.
   */
  class Params(val productId: Int, val comments: List<Int>)

  override fun buildUseCaseObservable(params: Params): Single<Cart> {
    return repository.setProductComments(params.productId, params.comments)
  }
}
