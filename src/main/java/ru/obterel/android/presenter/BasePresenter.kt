package ru.obterel.android.presenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of the screens' presenters: keeps the subscriptions a presenter starts and disposes of them when
 * the presenter is destroyed.
 */
open class BasePresenter<View : MvpView> : MvpPresenter<View>() {
    protected val disposables = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
