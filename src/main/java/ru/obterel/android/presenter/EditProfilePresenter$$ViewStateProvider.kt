/*
 * Gives Moxy a newly built LoginViewState2 whenever it needs the view state for
 * EditProfilePresenter.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.LoginViewState2

class `EditProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return LoginViewState2()
    }
}
