/*
 * Gives Moxy an AppViewState as the view state for AddressesConfirmationPresenter.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import app.view.AppViewState

@Suppress("unused")
class `AddressesConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AppViewState()
    }
}
