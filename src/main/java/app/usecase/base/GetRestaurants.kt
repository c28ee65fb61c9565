package app.usecase.base

import app.domain.model.Department
import app.domain.repository.CityRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetRestaurants(
    private val repo: CityRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
        UseCase<List<Department>, Int?>(executionScheduler, postExecutionScheduler) {
    /**
     * params is ignored, so every call returns the same getDepartments list.
     */
    override fun buildUseCaseObservable(params: Int?): Single<List<Department>> = repo.getDepartments()
}
