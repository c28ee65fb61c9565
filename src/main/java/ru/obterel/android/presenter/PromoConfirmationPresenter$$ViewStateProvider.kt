package ru.obterel.android.presenter

import app.view.PromoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PromoConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new PromoViewState as the view state Moxy uses for PromoConfirmationPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = PromoViewState()
}
