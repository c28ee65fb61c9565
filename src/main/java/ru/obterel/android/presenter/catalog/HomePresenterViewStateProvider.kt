package ru.obterel.android.presenter.catalog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.CheckoutViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new CheckoutViewState (the view state of CatalogView) is created on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CheckoutViewState()
}
