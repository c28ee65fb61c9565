package app.filter

import app.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import catalog.SearchUseCase

/**
 * The name the flow component builds the dish search under (see SearchUseCase).
 */
class SessionUseCase(
    repository: CatalogRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : SearchUseCase(repository, executionScheduler, postExecutionScheduler)
