/*
 * Gives Moxy a new DishScoreViewState each time getViewState is called, to hold this provider's
 * view state.
 */
package ru.obterel.android.presenter

import app.view.DishScoreViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingOrderRedesignPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DishScoreViewState()
    }
}
