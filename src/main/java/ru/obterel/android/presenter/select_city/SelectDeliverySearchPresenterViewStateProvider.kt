/*
 * Supplies a new AddressesViewState as the Moxy view state for SelectDeliverySearchPresenter.
 */
package ru.obterel.android.presenter.select_city

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.AddressesViewState

class `SelectDeliverySearchPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return AddressesViewState()
    }
}
