package ru.obterel.android.presenter.cart

import app.view.DeliveryInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeliveryClosestSelfPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new DeliveryInfoViewState as the view state Moxy uses for DeliveryClosestSelfPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = DeliveryInfoViewState()
}
