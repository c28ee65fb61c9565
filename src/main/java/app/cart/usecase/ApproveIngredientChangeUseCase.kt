package app.cart.usecase

import app.domain.model.Cart
import app.domain.repository.CartRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Подтверждает замену ингредиента в блюдах корзины (POST cart/ingredientChangeApproval)
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
class ApproveIngredientChangeUseCase(private val repository: CartRepository,
                                     executionScheduler: Scheduler,
                                     postExecutionScheduler: Scheduler)
  : UseCase<Cart, Int>(executionScheduler, postExecutionScheduler) {

  /**
   * params is the id of the changed ingredient. The repository's addProduct is the call that posts
   * the approval (cart store removeItem → ingredientChangeApproval), and it answers with the cart.
   */
  override fun buildUseCaseObservable(params: Int): Single<Cart> {
    return repository.addProduct(params)
  }
}
