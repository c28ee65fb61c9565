package app.usecase.base

import app.usecase.callback.Callback
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

abstract class UseCase<Type, in Params>(
        private val executionScheduler: Scheduler,
        private val postExecutionScheduler: Scheduler
) {
    private var disposables = w9.a_2()

    abstract fun buildUseCaseObservable(params: Params): Single<Type>
    fun dispose() {
        if (!disposables.isDisposed) disposables.dispose()
    }

    fun execute(observer: Callback<Type>, params: Params) =
            executeDelayed(observer, params, 0)

    /**
     * buildUseCaseObservable is only called after the delay elapses, so params are read then.
     * Results are observed on postExecutionScheduler.
     */
    fun executeDelayed(observer: Callback<Type>, params: Params, delayInMillis: Int) {
        val observable = Single.just(true)
                .delay(delayInMillis.toLong(), TimeUnit.MILLISECONDS)
                .flatMap { buildUseCaseObservable(params) }
                .subscribeOn(executionScheduler)
                .observeOn(postExecutionScheduler)
        // After dispose(), disposables is replaced here so later executions are still tracked.
        if (disposables.isDisposed) {
            disposables.d()
            disposables = w9.a_2()
        }
        disposables.b(observable.subscribeWith(observer))
    }

}
