/*
 * Returns the repository's user settings Single unchanged, typed as the Localization model under
 * the name UserSettings, with schedulers handed to the UseCase base.
 */
package app.usecase4

import app.domain.repository.SettingsRepository
import app.domain.settings.Localization as UserSettings
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class SettingsUseCase(
    private val repository: SettingsRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<UserSettings, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Void?): Single<UserSettings> = repository.getUserSettings()
}
