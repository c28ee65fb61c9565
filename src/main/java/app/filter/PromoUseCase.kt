package app.filter

import app.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import catalog.GetRecommendedProductsUseCase

/**
 * The name the flow component builds the recommended products (additional sales) under (see
 * GetRecommendedProductsUseCase); the search screen and the cart both show them.
 */
class PromoUseCase(
    repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : GetRecommendedProductsUseCase(repository, executionScheduler, postExecutionScheduler)
