package app.usecase4

import app.domain.repository.SettingsRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SetDeliveryAddressUseCase(
    private val repository: SettingsRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Unit, Boolean>(executionScheduler, postExecutionScheduler) {
    /**
     * Single.fromCallable puts off the write until subscription. The flag takes the value of
     * params.
     */
    override fun buildUseCaseObservable(params: Boolean): Single<Unit> = Single.fromCallable {
        repository.hasDeliveryAddress = params
    }
}
