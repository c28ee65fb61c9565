/*
 * Gives Moxy a new AddressViewState each time getViewState is called, to hold this provider's view
 * state.
 */
package ru.obterel.android.presenter

import app.view.AddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SavedAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressViewState()
    }
}
