/*
 * Searches a city's addresses by a text word, optionally near a lat/lng, after a fixed 500 ms
 * delay.
 */
package app.domain.usecase

import app.domain.model.Address
import app.domain.repository.GeoRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class SearchAddressesUseCase(
    private val repository: GeoRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
    UseCase<List<Address>, SearchAddressesUseCase.Params>(
        executionScheduler,
        postExecutionScheduler
    ) {

    override fun buildUseCaseObservable(params: Params): Single<List<Address>> {
        // Delaying a dummy Single defers the repository call until 500 ms after subscription;
        // disposing within that window means no search is made.
        return Single.just(true)
            .delay(500, TimeUnit.MILLISECONDS)
            .flatMap { repository.searchAddresses(params.cityId, params.word, params.lat, params.lng) }
    }

    /**
     * lat and lng are nullable and forwarded unchanged.
     */
    class Params(
        val cityId: Int,
        val word: String,
        val lat: Double?,
        val lng: Double?
    )
}
