package ru.obterel.android.presenter.catalog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import view.CatalogViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider"
class `HomePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new CatalogViewState is created on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = CatalogViewState()
}
