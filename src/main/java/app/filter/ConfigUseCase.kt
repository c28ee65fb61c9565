package app.filter

import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import catalog.GetCategoryByIdUseCase

/**
 * The name the flow component builds the category lookup under (see GetCategoryByIdUseCase);
 * it takes the catalog repository before the cart one.
 */
class ConfigUseCase(
    catalogRepository: CatalogRepository,
    cartRepository: CartRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : GetCategoryByIdUseCase(catalogRepository, cartRepository, executionScheduler, postExecutionScheduler)
