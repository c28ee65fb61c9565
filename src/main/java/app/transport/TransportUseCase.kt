package app.transport

import app.domain.repository.CartRepository
import io.reactivex.Scheduler
import subjects.CartSubject

/**
 * The name the flow component builds the cart stream of the home screen under (see CartSubject).
 */
class TransportUseCase(
    repository: CartRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : CartSubject(repository, executionScheduler, postExecutionScheduler)
