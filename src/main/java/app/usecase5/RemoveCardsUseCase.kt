/*
 * Removes a list of cards through UserRepository, one at a time, and emits true once all of them
 * are done.
 */
package app.usecase5

import app.domain.repository.UserRepository
import app.usecase.base.UseCase
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/***
 * UseCase для удаления карт по списку идентификаторов.
 */
class RemoveCardsUseCase(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) : UseCase<Boolean, RemoveCardsUseCase.Params>(executionScheduler, postExecutionScheduler) {

    /**
     * concatMap starts each removal only after the previous one completes, in list order. The
     * first failure errors the Single and skips the remaining ids. An empty list gives true
     * without any call.
     */
    override fun buildUseCaseObservable(params: Params): Single<Boolean> =
        Observable.fromIterable(params.cardIds).concatMap { s -> repository.removeCard(s).toSingleDefault(true).toObservable() }.toList().map { true }

    class Params(val cardIds: List<Int>)
}
