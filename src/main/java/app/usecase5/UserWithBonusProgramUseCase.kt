/*
 * Loads a refreshed User together with the repository's BonusProgram and pairs them, so callers
 * get both in one Single.
 */
package app.usecase5

import app.domain.model.BonusProgram
import app.domain.model.User
import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single

class UserWithBonusProgramUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<Pair<User, BonusProgram>, Nothing?>(executionScheduler, postExecutionScheduler) {

    private fun pairUserWithBonusProgram(
        user: User,
        bonusProgram: BonusProgram
    ): Pair<User, BonusProgram> {
        return Pair(user, bonusProgram)
    }

    /**
     * zipWith subscribes to refreshUser first and bonusProgram second, waits for both values and
     * passes them to pairUserWithBonusProgram. An error from either source fails the whole Single.
     */
    override fun buildUseCaseObservable(params: Nothing?): Single<Pair<User, BonusProgram>> {
        return repository.refreshUser().zipWith(
            repository.bonusProgram(),
            this::pairUserWithBonusProgram
        )
    }
}
