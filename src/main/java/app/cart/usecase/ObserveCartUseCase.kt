package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * Подписывает на изменения корзины
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 */
class ObserveCartUseCase(private val repository: CartRepository,
                         private val postExecutionScheduler: Scheduler) {

  /**
   * Every cart the repository puts out from now on reaches the observer on
   * postExecutionScheduler. The observer gets the Disposable in onSubscribe and ends it there.
   */
  fun observeCart(observer: Observer<Cart>) {
    repository.cartUpdates()
        .observeOn(postExecutionScheduler)
        .subscribe(observer)
  }
}
