package ru.obterel.android.presenter

import app.view.SortViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SortCatalogPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new SortViewState as the view state Moxy uses for SortCatalogPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = SortViewState()
}
