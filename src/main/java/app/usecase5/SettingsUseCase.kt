/*
 * Reads the app Settings, which is the Settings3 type imported under that name, from
 * SettingsRepository. The parameterless use case returns repository.getSettings() as is, with no
 * mapping here.
 */
package app.usecase5

import app.domain.repository.SettingsRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import settings.Settings3 as Settings

class SettingsUseCase(
    private val repository: SettingsRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Settings, Nothing?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Nothing?): Single<Settings> {
        return repository.getSettings()
    }
}
