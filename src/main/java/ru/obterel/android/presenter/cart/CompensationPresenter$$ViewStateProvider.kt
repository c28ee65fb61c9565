package ru.obterel.android.presenter.cart

import app.view.CompensationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CompensationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new CompensationViewState as the view state Moxy uses for CompensationPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CompensationViewState()
}
