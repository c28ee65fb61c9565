/*
 * Loads the departments of a city from getCityDepartments. The untyped param is truncated to an
 * Int first.
 */
package app.usecase.base

import app.domain.model.Department
import app.domain.repository.CityRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetRestaurantsByCity(
    private val repository: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<List<Department>, Any?>(executionScheduler, postExecutionScheduler) {

    override fun buildUseCaseObservable(params: Any?): Single<List<Department>> {
        // A null or non-numeric param makes the cast throw. Under execute, flatMap delivers that
        // to the observer as an error. A Double 7.9 becomes 7.
        return getRestaurantsByCityId((params as Number).toInt())
    }

    fun getRestaurantsByCityId(
        params: Int
    ): Single<List<Department>> = repository.getCityDepartments(params)
}
