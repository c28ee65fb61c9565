/*
 * Moxy view contract for choosing a city. It shows the city list, marks the current city and
 * toggles the back button and the picker.
 */
package app.view

import app.catalog3.City
import app.view.base.LoadingView
import app.view.base.MessageView
import app.view.base.ProgressView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface CitiesView : MvpView, LoadingView, MessageView, ProgressView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCityList(cities: List<City>)

    /**
     * setCity is stored and replayed on re-attach, whereas selectCity below runs once. A recreated
     * view shows the last setCity id, not the last selected one.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setCity(cityId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectCity(cityId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBackVisible(canBack: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCities()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPickerVisible(isVisible: Boolean)
}
