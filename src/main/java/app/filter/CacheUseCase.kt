package app.filter

import app.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import catalog.GetCatalogItemFromRemoteUseCase

/**
 * The name the flow component builds the server product lookup under (see
 * GetCatalogItemFromRemoteUseCase), the fallback when the saved catalog lacks the product.
 */
class CacheUseCase(
    repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : GetCatalogItemFromRemoteUseCase(repository, executionScheduler, postExecutionScheduler)
