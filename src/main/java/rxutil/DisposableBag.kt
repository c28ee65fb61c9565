package rxutil

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions that are ended together. Unlike CompositeDisposable, dispose() ends the
 * held subscriptions but leaves the bag usable, so the same bag can take new ones afterwards.
 */
class DisposableBag {

    private val composite = CompositeDisposable()

    fun add(disposable: Disposable) {
        composite.add(disposable)
    }

    fun dispose() {
        composite.clear()
    }

    fun size(): Int = composite.size()
}
