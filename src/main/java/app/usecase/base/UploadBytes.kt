/*
 * Sends a byte array unchanged to the user repository's uploadPhoto and emits the Int that the
 * repository returns.
 */
package app.usecase.base

import app.domain.repository.UserRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class UploadBytes(
    private val repository: UserRepository,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler
) :
        UseCase<Int, ByteArray>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: ByteArray): Single<Int> =
            params.let { p ->
                repository.uploadPhoto(p)
            }

}
