/*
 * Fetches the current location from the geo repository as a LatLng2 Single, taking no parameters
 * (Void?).
 */
package app.domain.usecase

import app.domain.geo.LatLng2 as LatLng
import app.domain.repository.GeoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class GetCurrentLocationUseCase(
    private val repo: GeoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<LatLng, Void?>(executionScheduler, postExecutionScheduler) {

    public override fun buildUseCaseObservable(params: Void?): Single<LatLng> {
        // If the repository emits nothing within 10 seconds, the Single fails with a
        // TimeoutException instead of waiting indefinitely.
        return repo.getCurrentLocation()
            .timeout(10, TimeUnit.SECONDS)
    }
}
