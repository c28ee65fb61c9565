/*
 * Gives Moxy a new SelectAddressViewState object every time getViewState is called, for use as
 * this presenter's view state.
 */
package ru.obterel.android.presenter.select_city

import app.view.SelectAddressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectDeliveryFlowPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SelectAddressViewState()

}
