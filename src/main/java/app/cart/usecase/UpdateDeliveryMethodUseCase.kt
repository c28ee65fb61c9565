package app.cart.usecase

import app.domain.model.Address
import app.domain.model.CartWithStopList
import app.domain.model.Delivery
import app.domain.model.StopListStrategy
import app.domain.repository.CartRepository
import app.domain.repository.CatalogRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Обновляет данные о способе и адресе доставки
 * @param repository - репозиторий, отвечающий за работу с корзиной
 * @param catalogRepository - репозиторий, отвечающий за работу с каталогом
 * @param postExecutionScheduler - поток для отображения результата работы в UI
 * @param executionScheduler - поток для асинхронной работы
 */
open class UpdateDeliveryMethodUseCase(private val repository: CartRepository,
                                  private val catalogRepository: CatalogRepository,
                                  executionScheduler: Scheduler,
                                  postExecutionScheduler: Scheduler
) : UseCase<CartWithStopList, UpdateDeliveryMethodUseCase.UpdateDeliveryMethodParams>(executionScheduler, postExecutionScheduler) {

  /**
   * cityId, departmentId and address are all nullable. Which of them must be set depends on type,
   * and this class does not check it.
   */
  class UpdateDeliveryMethodParams(val cityId: Int?,
                                   val type: Delivery.DeliveryType,
                                   val departmentId: Int?,
                                   val address: Address?,
                                   val isClosestSelf: Boolean,
                                   val stopListStrategy: StopListStrategy)

  /**
   * After checkDelivery succeeds, departments are fetched for the cart's type and departmentKey.
   * That result is dropped and the CartWithStopList from checkDelivery is emitted, but a failed
   * fetch fails the whole use case.
   */
  override fun buildUseCaseObservable(params: UpdateDeliveryMethodParams): Single<CartWithStopList> {

    /**
     * type becomes two flags: DELIVERY gives (true, false), SELF gives (false, true), and any
     * other value gives (false, false).
     */
    return repository.checkDelivery(params.cityId,
            params.type == Delivery.DeliveryType.DELIVERY,
            params.address,
            params.type == Delivery.DeliveryType.SELF,
            params.departmentId,
            params.isClosestSelf,
            params.stopListStrategy)
            .flatMap { catalogRepository.getDeliveryDepartments(it.cart.type, it.cart.departmentKey).map { _ -> it } }
  }
}
