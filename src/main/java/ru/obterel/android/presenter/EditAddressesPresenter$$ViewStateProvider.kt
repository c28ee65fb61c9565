/*
 * Supplies Moxy with a newly built ChangeAddressViewState each time EditAddressesPresenter asks
 * for its view state.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.ChangeAddressViewState

class `EditAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return ChangeAddressViewState()
    }
}
