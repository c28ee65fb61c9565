/*
 * Gets DeliveryInfo for one point by passing its latitude and longitude to the geo repository's
 * getPriceTime, on the schedulers handed to UseCase.
 */
package app.domain.usecase

import app.domain.model.DeliveryInfo
import app.domain.repository.GeoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetPriceTimeUseCase(
    private val repo: GeoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<DeliveryInfo, GetPriceTimeUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Params): Single<DeliveryInfo> {
        return repo.getPriceTime(params.lat, params.lng)
    }

    /**
     * Coordinates only; no city id is sent, unlike the other geo lookups.
     */
    class Params(
        val lat: Double,
        val lng: Double
    )
}
