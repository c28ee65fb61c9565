/*
 * Activity-level presenter. After the first view attaches, it subscribes to the cart error stream
 * and forwards each error to the view. checkStopList and loadUserFromRemote run use cases whose
 * results are ignored, and cancelStopListCheck disposes the stop-list use case.
 */
package ru.obterel.android.presenter

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import app.cart.usecase.ClearCartUseCase
import app.cart.usecase.ObserveCartErrors
import callback.Callback
import app.domain.model.User
import app.usecase5.UserUseCase
import app.view.ComposedView

import moxy.InjectViewState

@InjectViewState
class BaseActivityPresenter(
    private val localCartErrorSubject: ObserveCartErrors,
    private val checkStopListUseCase: ClearCartUseCase
) : BasePresenter<ComposedView>() {

    fun checkStopList() {
        checkStopListUseCase.execute(object : Callback<Unit>() {
            override fun onSuccess(t: Unit) {

            }

            override fun onError(e: Throwable) {
            }
        }, null)
    }

    /**
     * Disposes the stop-list use case, which ends a check still in progress.
     */
    fun cancelStopListCheck() {
        checkStopListUseCase.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        localCartErrorSubject.observeErrors(object : Observer<Throwable> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // The subscription is kept in the presenter's disposables so it is released
                // together with them.
                disposables.add(d)
            }

            // Each error arrives as a normal value, so the stream stays open and later errors are
            // shown too.
            override fun onNext(t: Throwable) {
                viewState.showError(t)
            }

            // A terminal error ends observation without telling the view.
            override fun onError(e: Throwable) {
            }

        })
    }

    /**
     * The caller supplies the use case, and the fetched user is not used here.
     */
    fun loadUserFromRemote(getUserFromRemoteUseCase: UserUseCase) {
        getUserFromRemoteUseCase.execute(object : Callback<User>() {
            override fun onSuccess(result: User) {

            }

            override fun onError(e: Throwable) {

            }
        }, null)
    }
}
