/*
 * Gives Moxy a new CheckoutViewState2 on every getViewState call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.CheckoutViewState2

open class `CartConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return CheckoutViewState2()
    }
}
