/*
 * Gives Moxy a new DepartmentMapViewState object every time getViewState is called, for use as
 * this presenter's view state.
 */
package ru.obterel.android.presenter.profile

import app.view.DepartmentMapViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DepartmentsMapPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = DepartmentMapViewState()

}
