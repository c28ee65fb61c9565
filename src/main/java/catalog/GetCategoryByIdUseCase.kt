package catalog

import app.domain.model.CatalogCategory
import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Категория каталога по id. The catalog depends on the cart's delivery type and department, so
 * the category is looked up in the catalog for the current cart.
 */
open class GetCategoryByIdUseCase(
    private val catalogRepository: CatalogRepository,
    private val cartRepository: CartRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<CatalogCategory, Int>(executionScheduler, postExecutionScheduler) {

    /**
     * Fails with NoSuchElementException when that catalog has no category with this id.
     */
    override fun buildUseCaseObservable(params: Int): Single<CatalogCategory> {
        return cartRepository.getCart()
            .flatMap { cart -> catalogRepository.getDeliveryDepartments(cart.type, cart.departmentKey) }
            .map { categories -> categories.first { it.id == params } }
    }
}
