/*
 * Drives a map of departments: it shows the stored list, centres the map on the current location
 * and zooms in on a department when one is picked. setDepartments must fill the list before the
 * first view attach, because onFirstViewAttach shows the list and the city-failure fallback reads
 * its first entry. The location lookup falls back step by step: current location, then the current
 * city, then the first department, each at zoom 11. selectDepartment redraws the list with the
 * chosen id and zooms to 14, or goes back to the city view when it is given null.
 */
package ru.obterel.android.presenter.profile

import app.catalog3.Department
import app.domain.geo.LatLng2
import app.domain.model.City
import app.domain.usecase.GetCurrentLocationUseCase
import app.usecase.GetCurrentCityUseCase
import callback.Callback
import app.view.DepartmentInfoView
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

@InjectViewState
class DepartmentsMapPresenter(
    private val currentLocationUseCase: GetCurrentLocationUseCase,
    private val currentCityUseCase: GetCurrentCityUseCase
) : BasePresenter<DepartmentInfoView>() {

    private var departments: List<Department> = emptyList()
    /**
     * Holds the location that was found, or LatLng2.createDefault() after either lookup fails.
     */
    private var currentLocation: LatLng2? = null
    /**
     * Holds the last value passed to selectDepartment, which is null when nothing is chosen.
     */
    private var selectedDepartment: Department? = null

    /**
     * Loads the current location; on error falls back to the city location
     */
    private fun loadCurrentLocation() {
        viewState.setLoadingVisible(true)
        currentLocationUseCase.execute(object : Callback<LatLng2>() {

            override fun onSuccess(domainLocation: LatLng2) {
                currentLocation = domainLocation
                // Loading is cleared here only on success; on failure it stays on until the city
                // lookup ends.
                viewState.showMapZoom(domainLocation.lat, domainLocation.lng, 11.0F)
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                // The default is stored before the city lookup, so currentLocation has a value
                // whichever way the lookup goes.
                currentLocation = LatLng2.createDefault()
                loadCityLocation()
            }
        }, null)
    }

    /**
     * Zooms the map to the current city, or to the first department on error
     */
    private fun loadCityLocation() {
        currentCityUseCase.execute(object : Callback<City>() {
            override fun onSuccess(t: City) {
                viewState.showMapZoom(t.lat, t.lng, 11.0F)
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                currentLocation = LatLng2.createDefault()
                viewState.setLoadingVisible(false)
                // Loading is already cleared before this return, so an empty department list
                // leaves the map where it is and no indicator is left running.
                val firstDepartment = departments.firstOrNull() ?: return
                viewState.showMapZoom(firstDepartment.lat, firstDepartment.lng, 11.0F)
            }
        }, null)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Uses whatever list setDepartments stored, and showDepartments skips an empty list.
        showDepartments(departments)
        loadCurrentLocation()
    }

    private fun showDepartments(departmentsInfo: List<Department>) {
        if (departmentsInfo.isEmpty()) return
        // -1 takes the place where selectDepartment passes the chosen department's id, so this
        // first draw gives no real selected id.
        viewState.showDepartmentsList(departmentsInfo, -1)
    }

    fun selectDepartment(departmentInfo: Department?) {
        selectedDepartment = departmentInfo
        // The list is redrawn first, with null as the id when the selection is cleared.
        viewState.showDepartmentsList(departments, selectedDepartment?.id)
        if (selectedDepartment != null) {
            // Zoom 14 is closer than the zoom 11 used for the location and city views.
            viewState.showMapZoom(departmentInfo?.lat, selectedDepartment?.lng, 14.0F)
        } else {
            // Clearing the selection sends the map back to the current city, or to the first
            // department if that lookup fails.
            loadCityLocation()
        }
        // This is called with null too, after the list and map are updated.
        viewState.showDepartmentInfo(selectedDepartment)
    }

    fun setDepartments(departmentsInfo: List<Department>) {
        departments = departmentsInfo
    }

    companion object {
        private val TAG = "mTAG " + DepartmentsMapPresenter::class.java.simpleName
    }
    
}
