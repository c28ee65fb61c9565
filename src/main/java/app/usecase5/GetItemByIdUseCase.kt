/*
 * Passes an Int to CartRepository.removeProduct and returns the Cart that it yields.
 */
package app.usecase5

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetItemByIdUseCase(
    private val repository: CartRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Cart, Int>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Int): Single<Cart> = getItemById(params)

    /**
     * Public, so callers can get the same Single directly without going through
     * buildUseCaseObservable.
     */
    fun getItemById(params: Int): Single<Cart> = repository.removeProduct(params)
}
