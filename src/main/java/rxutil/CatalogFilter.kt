package rxutil

import io.reactivex.disposables.Disposable

/**
 * Keeps the one running catalog filter request: a new request ends the one before it, so only the
 * latest chosen filter is applied.
 */
class CatalogFilter {

    private var current: Disposable? = null

    fun add(disposable: Disposable) {
        current?.dispose()
        current = disposable
    }

    fun dispose() {
        current?.dispose()
        current = null
    }
}
