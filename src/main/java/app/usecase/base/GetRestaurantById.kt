/*
 * Resolves one Department by id. Both a null id and an empty repository result become
 * IllegalArgumentException errors, so subscribers only get a Department or an error.
 */
package app.usecase.base

import app.domain.model.Department
import app.domain.repository.CityRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetRestaurantById(
    private val repo: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
        UseCase<Department, Int?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Int?): Single<Department> = when (params) {
        // The empty-result message includes the requested id, for example "restaurant with id = 7
        // not found".
        null -> Single.error(IllegalArgumentException("restaurant not selected"))
        else -> repo.getCityById(params).switchIfEmpty(
            Single.error(
                IllegalArgumentException(
                    "restaurant with id = $params not found"
                )
            )
        )
    }
}
