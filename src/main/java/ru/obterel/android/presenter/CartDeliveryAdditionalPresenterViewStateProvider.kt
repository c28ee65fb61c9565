/*
 * Gives Moxy the view state for CartDeliveryAdditionalPresenter, creating a new
 * AdditionalProductsViewState on each call.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.AdditionalProductsViewState

class `CartDeliveryAdditionalPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AdditionalProductsViewState()
    }
}
