/*
 * Loads the city list for a city picker, lets the user filter it by name, and applies a chosen
 * city through a separate use case. The caller sets selectedCityId before the first attach. A
 * negative value makes onFirstViewAttach call showCities, and the same field later decides whether
 * selectCity only passes the id to the view or runs the city request. Each successful load
 * replaces the stored cities, which filterCities then searches. A result with exactly one city
 * closes the picker instead of showing a list.
 */
package ru.obterel.android.presenter.select_city

import app.cart.usecase.LoadItemUseCase
import logging.Logger
import app.domain.model.Address
import app.domain.model.Cart
import app.mapper.CityMapper
import app.usecase.GetCitiesUseCase
import callback.Callback
import app.view.CitiesView
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import java.util.Locale

@InjectViewState
class SelectCityPresenter(
    private val useCase: GetCitiesUseCase,
    private val mapper: CityMapper,
    private val selectCityUseCase: LoadItemUseCase
) : BasePresenter<CitiesView>() {

    /**
     * Holds the mapped list from the last successful load, and filterCities searches this list
     * rather than asking for new data.
     */
    private var cities: List<app.catalog3.City> = emptyList()
    /**
     * -1 means no id has been set. Example: an id of 0 skips showCities but still takes the
     * request path in selectCity, because that method treats only values above 0 as set.
     */
    private var selectedCityId = -1

    /**
     * Loads cities using provided use case, maps and loads it to view
     */
    private fun loadCities() {
        viewState.setLoadingVisible(true)
        // Runs through executeDelayed with no parameter and 1000 as the delay argument.
        useCase.executeDelayed(object : Callback<Pair<List<app.domain.model.City>, List<Address>>>() {

            override fun onSuccess(pair: Pair<List<app.domain.model.City>, List<Address>>) {
                val cacheCities = pair.first
                viewState.setLoadingVisible(false)
                // Checked on the raw list before mapping: a single city needs no choice, so the
                // picker closes and cities keeps its earlier value.
                if (cacheCities.size == 1) {
                    closeCitySelection()
                    return
                }

                val cities = mapper.mapCities(cacheCities)
                // An empty mapped list gets the same progress call as onError, and the stored
                // cities are left unchanged.
                if (cities.isEmpty()) {
                    viewState.setProgressVisible(true)
                    return
                }

                this@SelectCityPresenter.cities = cities
                viewState.showCityList(this@SelectCityPresenter.cities)
                // Marks the preselected city, or passes -1 when none was set.
                viewState.setCity(selectedCityId)
                viewState.setProgressVisible(false)
                updateSearchVisibility(this@SelectCityPresenter.cities)
            }

            override fun onError(e: Throwable) {
                Logger.logError(e)
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, null, 1000)
    }

    private fun updateSearchVisibility(cacheCities: List<app.catalog3.City>) {
        // Example: 19 cities hide the search picker, while 20 or more show it.
        viewState.setPickerVisible(cacheCities.size >= 20)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs before the load starts, and only when no city id has been set.
        if (selectedCityId < 0) viewState.showCities()
        loadCities()
    }

    fun setSelectedCityId(currentCityId: Int) {
        selectedCityId = currentCityId
    }

    fun refresh() {
        loadCities()
    }

    /**
     * Shows filtered cities
     */
    fun filterCities(city: String) {
        // An empty query brings back the full stored list.
        if (city.isEmpty()) {
            viewState.showCityList(cities)
            return
        }
        // Locale.ROOT keeps lowercasing the same whatever the device language is. Example: the
        // query "OS" matches any name containing "os".
        val locale = Locale.ROOT
        viewState.showCityList(cities.filter {
            return@filter it.name.lowercase(locale).contains(city.lowercase(locale))
        })
    }

    fun selectCity(id: Int) {

        // When a city is already set, the view gets the new id directly and no request runs.
        if (selectedCityId > 0) {
            viewState.selectCity(id)
            return
        }

        viewState.setLoadingVisible(true)
        selectCityUseCase.execute(object : Callback<Cart>() {

            override fun onSuccess(cart: Cart) {
                viewState.setLoadingVisible(false)
                // On success only the back control is hidden, and the returned cart is not used
                // here.
                viewState.setBackVisible(false)
            }

            override fun onError(e: Throwable) {
                Logger.error(e)
                viewState.setLoadingVisible(false)
                // Selection errors are logged and passed to the view, while load errors only
                // switch progress on.
                viewState.showError(e)
            }
        }, id)
    }

    /**
     * Closes cities selection
     */
    fun closeCitySelection() {
        // Called by callers and also by loadCities when the list holds exactly one city.
        viewState.setBackVisible(false)
    }

}
