package ru.obterel.android.presenter

import app.view.PaymentNavigationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TipsPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new PaymentNavigationViewState as the view state Moxy uses for TipsPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PaymentNavigationViewState()
}
