/*
 * Combines settings from the repository with a freshly refreshed user and emits the bonus settings
 * paired with the user's bonus balance. zipWith emits only once both Singles succeed, and an error
 * in either fails the result.
 */
package app.usecase4

import app.domain.model.User
import app.domain.repository.SettingsRepository
import app.domain.repository.UserRepository
import settings.BonusSettings
import settings.Settings3 as Settings
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class BonusSettingsUseCase(
    private val repository: SettingsRepository,
    private val userRepository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Pair<BonusSettings, Int>, Void?>(executionScheduler, postExecutionScheduler) {
    /**
     * The flatMap into Single.just passes the settings through unchanged.
     */
    override fun buildUseCaseObservable(params: Void?): Single<Pair<BonusSettings, Int>> = repository
        .getSettings()
        .flatMap { bonusSystemSettings: Settings ->
            Single.just(bonusSystemSettings)
        }
        .zipWith<User, Pair<BonusSettings, Int>>(userRepository.refreshUser()) {
            bonusSystemSettings, user ->
            val bonusSettings: BonusSettings = bonusSystemSettings.bonusSettings
            var bonusBalance = 0
            val userSummary = user.bookingSummary
            if (userSummary != null) {
                // A missing booking summary or a null balance both leave the balance at 0.
                bonusBalance = userSummary.balance?.toInt() ?: 0
            }
            Pair(bonusSettings, bonusBalance)
        }
}
