/*
 * Builds a Polyline2 route through a list of points via the geo repository, which also receives
 * the base URL to query.
 */
package app.domain.usecase

import app.domain.model.Polyline2 as Polyline
import app.domain.repository.GeoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class GetRouteUseCase(
    private val repo: GeoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<Polyline, GetRouteUseCase.Params>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Params): Single<Polyline> {
        return repo.buildRoute(params.baseUrl, params.points)
    }

    /**
     * points are passed in the caller's order; baseUrl is chosen per call rather than held by the
     * repository.
     */
    class Params(
        val baseUrl: String,
        val points: List<Polyline.Point2>
    )
}
