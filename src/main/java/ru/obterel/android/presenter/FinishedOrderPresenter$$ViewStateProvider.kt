/*
 * Hands Moxy a newly built OrderViewState2 whenever FinishedOrderPresenter requests its view
 * state.
 */
package ru.obterel.android.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.view.OrderViewState2

class `FinishedOrderPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return OrderViewState2()
    }
}
