/*
 * Gives Moxy a new DepartmentsInfoViewState object every time getViewState is called, for use as
 * this presenter's view state.
 */
package ru.obterel.android.presenter.profile

import app.view.DepartmentsInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartmentsInfoPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DepartmentsInfoViewState()

}
