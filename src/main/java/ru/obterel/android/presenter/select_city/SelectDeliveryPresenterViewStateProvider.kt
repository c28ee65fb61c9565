/*
 * Supplies Moxy with an AddressMapViewState as the view state for SelectDeliveryPresenter;
 * getViewState builds a new instance on every call.
 */
package ru.obterel.android.presenter.select_city

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.AddressMapViewState

/**
 * Provides the view state of [SelectDeliveryPresenter].
 */
open class `SelectDeliveryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AddressMapViewState()
    }
}
