/*
 * Use case with no parameters whose Single is the source's getSbpMembers list, unchanged; both
 * schedulers go straight to the UseCase base class.
 */
package app.usecase3

import app.usecase.base.UseCase
import io.reactivex.Scheduler
import io.reactivex.Single
import sbp.SbpMember
import sbp2.SbpMembersSource

class GetSbpMembersUseCase(
    private val repo: SbpMembersSource,
    executionScheduler: Scheduler,
    postExecutionScheduler: Scheduler,
) : UseCase<List<SbpMember>, Void?>(executionScheduler, postExecutionScheduler) {
    override fun buildUseCaseObservable(params: Void?): Single<List<SbpMember>> = repo.getSbpMembers()
}
