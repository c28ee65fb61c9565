package app.cart.usecase

import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import io.reactivex.Scheduler

/**
 * The name the flow component builds the delivery method change under (cart repository first,
 * then the catalog one); it does what UpdateDeliveryMethodUseCase does.
 */
class GetProductByIdUseCase(repository: CartRepository,
                            catalogRepository: CatalogRepository,
                            executionScheduler: Scheduler,
                            postExecutionScheduler: Scheduler)
  : UpdateDeliveryMethodUseCase(repository, catalogRepository, executionScheduler, postExecutionScheduler)
