package ru.obterel.android.presenter

import app.view.RegistrationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this provider to create the presenter's view state, here RegistrationViewState.
 */
class `RegistrationBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RegistrationViewState()
    }
}
