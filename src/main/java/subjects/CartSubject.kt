package subjects

import app.domain.model.Cart
import app.domain.repository.CartRepository
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * The cart as a stream: the current cart first, then every cart the repository puts out.
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param executionScheduler - поток для асинхронной работы
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 */
open class CartSubject(
    private val repository: CartRepository,
    private val executionScheduler: Scheduler,
    private val postExecutionScheduler: Scheduler
) {

    fun cart(): Observable<Cart> {
        return repository.cartUpdates()
            .startWith(repository.getCart().toObservable())
            .subscribeOn(executionScheduler)
            .observeOn(postExecutionScheduler)
    }
}
