/*
 * Reads the current location from GeoRepository, then asks OrderRepository whether delivery is
 * available at those coordinates, and emits that Boolean. A location error ends the Single before
 * the delivery check runs.
 */
package app.usecase2

import app.domain.geo.LatLng2
import app.domain.repository.GeoRepository
import app.domain.repository.OrderRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class CheckLocationOrdersUseCase(
    private val geoRepository: GeoRepository,
    private val ordersRepository: OrderRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, Unit>(
    executionScheduler,
    postExecutionScheduler
) {

    override fun buildUseCaseObservable(params: Unit): Single<Boolean> {
        return geoRepository
            .getCurrentLocation()
            .flatMap(::fetchOrdersAtLocation)
    }

    /**
     * Only the lat and lng fields of the LatLng2 are forwarded.
     */
    private fun fetchOrdersAtLocation(location: LatLng2) =
        ordersRepository.checkDeliveryAvailable(
            lat = location.lat,
            lng = location.lng
        )
}
