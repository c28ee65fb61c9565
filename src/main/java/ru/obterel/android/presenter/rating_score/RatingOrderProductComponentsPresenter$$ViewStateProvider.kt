/*
 * Gives Moxy a new ComponentsDialogViewState object every time getViewState is called, for use as
 * this presenter's view state.
 */
package ru.obterel.android.presenter.rating_score

import app.view.ComponentsDialogViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingOrderProductComponentsPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ComponentsDialogViewState()

}
