/*
 * Supplies the view state Moxy attaches to LoginFromCartPresenter: a new LoginViewState on each
 * call.
 */
package ru.obterel.android.presenter

import app.view.LoginViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginFromCartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LoginViewState()
}
