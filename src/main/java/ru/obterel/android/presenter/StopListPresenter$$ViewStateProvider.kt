package ru.obterel.android.presenter

import app.view.StopListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StopListPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new StopListViewState as the view state Moxy uses for StopListPresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = StopListViewState()
}
