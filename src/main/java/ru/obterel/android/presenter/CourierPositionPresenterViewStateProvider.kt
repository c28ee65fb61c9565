/*
 * Supplies MapViewState as the view state for CourierPositionPresenter whenever Moxy requests one.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.MapViewState

class `CourierPositionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return MapViewState()
    }
}
