/*
 * Looks up an Address for a latitude and longitude through the geo repository's
 * getAddressByLocation, forwarding an optional city id and estimatePrice flag.
 */
package app.domain.usecase

import app.domain.model.Address
import app.domain.repository.GeoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetPriceEstimateUseCase(
    private val repo: GeoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<Address, GetPriceEstimateUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Address> {
        return repo.getAddressByLocation(
            params.lat,
            params.lng,
            params.cityId,
            params.estimatePrice
        )
    }

    /**
     * cityId and estimatePrice may be null; they are forwarded as is, so the repository decides
     * what a missing value means.
     */
    class Params(
        val lat: Double,
        val lng: Double,
        val cityId: Int?,
        val estimatePrice: Boolean?
    )
}
