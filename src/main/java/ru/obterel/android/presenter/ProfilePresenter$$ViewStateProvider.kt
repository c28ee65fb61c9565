package ru.obterel.android.presenter

import app.view.ProfileViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Supplies a new ProfileViewState as the view state Moxy uses for ProfilePresenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ProfileViewState()
}
