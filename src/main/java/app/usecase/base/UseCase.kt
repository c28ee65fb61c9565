/*
 * Base for the use cases. A subclass supplies a Single in buildUseCaseObservable. execute and
 * executeDelayed add an optional delay, run it on the execution scheduler, deliver on the
 * post-execution scheduler and track the subscription so dispose can cancel it.
 */
package app.usecase.base

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit

abstract class UseCase<Type, in Params>(
        private val executionScheduler: Scheduler,
        private val postExecutionScheduler: Scheduler
) {
    private var disposables = CompositeDisposable()

    abstract fun buildUseCaseObservable(params: Params): Single<Type>
    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    fun execute(observer: DisposableSingleObserver<Type>, params: Params) =
            executeDelayed(observer, params, 0)

    fun executeDelayed(observer: DisposableSingleObserver<Type>, params: Params, delayInMillis: Int) {
        // Starting from a delayed dummy item postpones building the subclass Single until after
        // the delay, on the execution scheduler.
        val observable = Single.just(true)
                .delay(delayInMillis.toLong(), TimeUnit.MILLISECONDS)
                .flatMap { buildUseCaseObservable(params) }
                .subscribeOn(executionScheduler)
                .observeOn(postExecutionScheduler)
        // A disposed composite would dispose each newly added subscription at once, so it is
        // replaced and the use case can run again after dispose().
        if (disposables.isDisposed) {
            disposables.clear()
            disposables = CompositeDisposable()
        }
        disposables.add(observable.subscribeWith(observer))
    }

}
