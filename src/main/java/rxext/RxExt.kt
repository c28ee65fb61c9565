package rxext

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Adds this subscription to the given composite and returns it.
 */
fun Disposable.addTo(composite: CompositeDisposable): Disposable {
    composite.add(this)
    return this
}

/**
 * Work runs on the io scheduler, results arrive on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes with named callbacks; an error without onError is passed to RxJava's error handler.
 */
fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(it) },
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

/**
 * Runs the completable with its result on the main thread; errors are passed to RxJava's error
 * handler.
 */
fun Completable.observe(): Disposable =
    observeOn(AndroidSchedulers.mainThread())
        .subscribe({}, { io.reactivex.plugins.RxJavaPlugins.onError(it) })
