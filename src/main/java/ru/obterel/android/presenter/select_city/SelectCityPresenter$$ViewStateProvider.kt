/*
 * Gives Moxy a new CitySelectViewState object every time getViewState is called, for use as this
 * presenter's view state.
 */
package ru.obterel.android.presenter.select_city

import app.view.CitySelectViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SelectCityPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = CitySelectViewState()

}
