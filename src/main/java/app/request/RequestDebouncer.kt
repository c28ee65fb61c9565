/*
 * Delays each request and cancels a still-waiting request when a newer one with the same id is
 * subscribed, tracking each id's current subscription in a map that subscribing fills and
 * disposing empties.
 */
package app.request

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import schedulers.AppSchedulers

class RequestDebouncer {
    private val disposables: HashMap<Any, Disposable> by lazy { HashMap() }

    fun <T> debounce(
        requestId: Any,
        delayInMillis: Long,
        action: () -> Single<out T>,
    ): Single<T> =
        Single.just(Unit)
            .subscribeOn(AppSchedulers.subscribeScheduler())
            .delay(delayInMillis, TimeUnit.MILLISECONDS)
            .flatMap { runAction(action, it) }
            .doOnDispose { removeRequest(requestId) }
            .doOnSubscribe { storeDisposable(requestId, it) }

    fun <T> debounceDefault(requestId: Any, action: () -> Single<out T>): Single<T> =
        debounce(requestId, 750, action)

    private fun <T> runAction(action: () -> Single<out T>, unit: Unit): SingleSource<out T> = action()

    private fun removeRequest(requestId: Any) {
        disposables.remove(requestId)
    }

    // A newer request with the same id cancels the pending one
    private fun storeDisposable(requestId: Any, disposable: Disposable) {
        // Disposing the old subscription runs its doOnDispose, which removes this id from the map,
        // so the new entry must be put afterwards.
        if (disposables.containsKey(requestId)) disposables[requestId]?.dispose()
        disposables[requestId] = disposable
    }
}
