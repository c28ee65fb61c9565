package app.cart.usecase

import app.domain.model.CartItem2
import app.domain.repository.CartRepository
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * Подписывает на позиции, убранные из корзины по стоп-листу
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 * @param repository - репозиторий, отвечающий за работу с корзиной
 */
class ObserveCartItems(private val postExecutionScheduler: Scheduler,
                       private val executionScheduler: Scheduler,
                       private val repository: CartRepository) {

  /**
   * Returns the observer it was given, so the caller keeps it to dispose the subscription.
   */
  fun <T : Observer<in List<CartItem2>>> subscribeWith(observer: T): T {
    return repository.observeCartItems()
        .subscribeOn(executionScheduler)
        .observeOn(postExecutionScheduler)
        .subscribeWith(observer)
  }
}
