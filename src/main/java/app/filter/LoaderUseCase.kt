package app.filter

import app.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import catalog.GetCatalogItemFromLocalUseCase

/**
 * The name the flow component builds the saved-catalog product lookup under (see
 * GetCatalogItemFromLocalUseCase); CartItemPresenter and the tags dialog read a product with it.
 */
class LoaderUseCase(
    repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : GetCatalogItemFromLocalUseCase(repository, executionScheduler, postExecutionScheduler)
