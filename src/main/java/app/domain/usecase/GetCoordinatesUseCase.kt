/*
 * Resolves an address within a city to a coordinate pair via the geo repository, with UseCase
 * running the Single on its schedulers.
 */
package app.domain.usecase

import app.domain.repository.GeoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import app.domain.model.Address

class GetCoordinatesUseCase(
    private val repo: GeoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<Pair<Double, Double>, GetCoordinatesUseCase.Params>(
        executionScheduler,
        postExecutionScheduler
    ) {

    override fun buildUseCaseObservable(params: Params): Single<Pair<Double, Double>> {
        return repo.getCoordinates(params.cityId, params.address)
    }

    /**
     * Bundles both inputs because UseCase takes a single parameter object.
     */
    class Params(
        val cityId: Int,
        val address: Address
    )
}
