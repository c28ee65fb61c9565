/*
 * Supplies InfoDialogViewState as the view state for DeliveryTomorrowPresenter whenever Moxy
 * requests one.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.InfoDialogViewState

class `DeliveryTomorrowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return InfoDialogViewState()
    }
}
