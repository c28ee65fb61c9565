package app.cart.usecase

import app.domain.repository.CartRepository
import io.reactivex.Observer
import io.reactivex.Scheduler

/**
 * Подписывает на ошибки локальных изменений корзины
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 */
class ObserveCartErrors(private val repository: CartRepository,
                        private val postExecutionScheduler: Scheduler) {

  /**
   * Each cart error arrives as onNext on postExecutionScheduler, so one failed change does not
   * end the stream.
   */
  fun observeErrors(observer: Observer<Throwable>) {
    repository.observeErrors()
        .observeOn(postExecutionScheduler)
        .subscribe(observer)
  }
}
