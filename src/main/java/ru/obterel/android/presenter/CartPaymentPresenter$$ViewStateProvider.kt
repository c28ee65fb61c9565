package ru.obterel.android.presenter

import app.view.PaymentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CartPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new PaymentViewState as the view state Moxy uses for CartPaymentPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PaymentViewState()
}
