/*
 * Forwards phone values from UserRepository.observePhone to a caller's Observer on the
 * post-execution scheduler.
 */
package app.usecase5

import app.domain.repository.UserRepository
import io.reactivex.Observer
import io.reactivex.Scheduler

class ValueObserver(
    private val repository: UserRepository,
    private val postExecutionScheduler: Scheduler
) {
    /**
     * Returns no Disposable. The subscriber gets it through onSubscribe and must dispose it
     * itself.
     */
    fun observeValue(subscriber: Observer<String>) {
        repository.observePhone()
            .observeOn(postExecutionScheduler)
            .subscribe(subscriber)
    }
}
