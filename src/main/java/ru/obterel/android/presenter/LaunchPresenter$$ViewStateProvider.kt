package ru.obterel.android.presenter

import app.view.NavigationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LaunchPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies NavigationViewState as the view state Moxy uses for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = NavigationViewState()
}
