package ru.obterel.android.presenter

import app.view.OrdersViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new OrdersViewState as the view state Moxy uses for OrdersHistoryPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OrdersViewState()
}
