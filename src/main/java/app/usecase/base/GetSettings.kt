/*
 * Emits the Settings3 object from the settings repository. The Void? param carries nothing, so
 * callers pass null.
 */
package app.usecase.base

import settings.Settings3
import app.domain.repository.SettingsRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class GetSettings(
    private val repository: SettingsRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
        UseCase<Settings3, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Void?): Single<Settings3> = repository.getSettings()
}
