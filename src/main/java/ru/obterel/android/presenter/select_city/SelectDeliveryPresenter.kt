/*
 * Drives a screen where the user picks a city, a delivery type (courier or pickup) and an address
 * or department, and then saves that choice to the cart. Startup runs as a callback chain:
 * loadCities, then loadCurrentLocation if location is enabled, then loadCart, which restores the
 * saved type, address and department before selectCity rebuilds the departments and recenters the
 * map. The mutable fields are shared by all the asynchronous callbacks, and several of them are
 * cancelled with dispose when a newer action replaces them. Map moves go through updateMapCamera
 * or updateCoordinates into a delayed reverse geocode. submitDeliveryAddress sends whatever is in
 * selectedAddress.
 */
package ru.obterel.android.presenter.select_city

import analytics.CompositeEventReporter
import callback.Callback
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.UpdateDeliveryMethodUseCase
import app.usecase.GetCitiesUseCase
import app.util.ui.toModel
import errors.AddressException as OutOfAreaException
import app.usecase4.SetDeliveryAddressUseCase
import app.domain.geo.LatLng2 as LatLng
import app.domain.geo.PolylineDecoder
import app.domain.usecase.GetCoordinatesUseCase
import app.domain.usecase.GetCurrentLocationUseCase
import app.domain.usecase.GetPriceEstimateUseCase
import app.domain.usecase.GetPriceTimeUseCase
import app.mapper.AddressMapper
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.CartWithStopList
import app.domain.model.City
import app.domain.model.Delivery.DeliveryType
import app.domain.model.DeliveryInfo
import app.domain.model.Department
import app.domain.model.StopListStrategy
import moxy.InjectViewState
import app.domain.model.Address as Region
import ru.dvfx.upsushi.R
import ru.obterel.android.presenter.BasePresenter
import app.catalog3.CartItem
import app.catalog3.CurrentLocation
import app.catalog3.DeliveryAddress
import app.catalog3.DeliveryAddress.AddressType
import ui.toCurrentLocation
import app.view.AddressView2
import java.util.ArrayList
import java.util.Comparator

/**
 * Manages city, delivery mode and delivery address selection.
 */
@InjectViewState
class SelectDeliveryPresenter(
    private val analyticsUtility: CompositeEventReporter,
    private val getCitiesUseCase: GetCitiesUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase,
    private val getAddressByLocationUseCase: GetPriceEstimateUseCase,
    private val setDeliveryTypeUseCase: UpdateDeliveryMethodUseCase,
    private val getCoordinatesUseCase: GetCoordinatesUseCase,
    private val deliveryAddressModelMapper: AddressMapper,
    private val getDeliveryInfoByLocationUseCase: GetPriceTimeUseCase,
    private val changeFlagsSelectDeliveryUseCase: SetDeliveryAddressUseCase
) : BasePresenter<AddressView2>() {
    /**
     * Last device location. It stays null until refreshLocation or loadCurrentLocation succeeds,
     * and it is read by updateViewState and resolveCityCenter.
     */
    private var currentLocation: LatLng? = null
    /**
     * Current map center. It is also the point from which department distances and the 5 m "small
     * change" checks are measured.
     */
    private var cityCenter = DEFAULT_LOCATION
    /**
     * Must be set before loadCities runs, because loadCities uses it to choose between
     * loadCurrentLocation and going straight to loadCart.
     */
    private var isLocationEnabled = false
    private var cities = emptyList<City>()
    /**
     * Holds -1 until applyCity runs. It is sent with the price estimate, geocoding and cart update
     * requests.
     */
    private var cityId = -1
    /**
     * Stays UNDEFINED until restoreCart runs. While it is UNDEFINED, submitDeliveryAddress does
     * nothing.
     */
    private var deliveryType = DeliveryType.UNDEFINED
    /**
     * Available departments of the current city as list entries, with their isSelected flags.
     */
    private var departments = emptyList<DeliveryAddress>()
    private var deliveryTypes = emptyList<DeliveryType>()
    /**
     * Address that was typed or restored from the cart. resolveCityCenter may use it to restore
     * the map position.
     */
    private var userAddress: DeliveryAddress? = null
    /**
     * The candidate that submitDeliveryAddress sends. It is cleared when the location or the city
     * changes.
     */
    private var selectedAddress: DeliveryAddress? = null
    /**
     * Assigned from City.currentTime in selectCity, and passed to showAddressDetails.
     */
    private var cityName: String? = null
    /**
     * Department id restored from the cart, or -1. buildDepartments preselects the department with
     * a matching id.
     */
    private var departmentId = -1

    /**
     * Sets whether the current location may be requested.
     */
    fun setLocationEnabled(locationEnabled: Boolean) {
        this.isLocationEnabled = locationEnabled
    }

    /**
     * Loads the city list.
     */
    fun loadCitiesPublic() {
        loadCities()
    }

    /**
     * Requests the current location and moves the map to it.
     */
    fun refreshLocation() {
        viewState.setLoadingVisible(true)
        getCurrentLocationUseCase.execute(object : Callback<LatLng>() {
            override fun onSuccess(value: LatLng) {
                viewState.setLoadingVisible(false)
                currentLocation = value

                // distanceMeters may return null. A move of under 5 m from the center keeps the
                // new currentLocation but changes nothing else.
                val distance = PolylineDecoder.distanceMeters(cityCenter.lat, cityCenter.lng, value.lat, value.lng)
                if (distance != null && distance < 5) {
                    return // ignore small changes
                }
                // Cancels any pending reverse geocode so that a stale result cannot overwrite the
                // selection that is reset below.
                getAddressByLocationUseCase.dispose()
                selectedAddress = null
                cityCenter = value
                // In SELF mode, refreshDepartmentSelection replaces the new center with the
                // selected department's coordinates before it moves the camera.
                if (deliveryType === DeliveryType.SELF) {
                    refreshDepartmentSelection()
                } else {
                    updateMapCamera()
                }
            }

            override fun onError(error: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showMessage(error.message)
            }
        }, null)
    }

    /**
     * Loads delivery info for the coordinates of the given address.
     */
    fun applyDeliveryAddress(address: DeliveryAddress) {
        // NaN coordinates mean the address has not been geocoded yet, so there is nothing to look
        // up.
        if (address.lat.isNaN() || address.lng.isNaN()) {
            return
        }
        viewState.showLoadingState(true, false)
        // AddressLookupCallback writes the result into this same address object's zone field and
        // then shows its details.
        getDeliveryInfoByLocationUseCase.execute(AddressLookupCallback(address, this), GetPriceTimeUseCase.Params(address.lat, address.lng))
    }

    /**
     * Saves current selection to server.
     */
    fun submitDeliveryAddress() {
        if (deliveryType === DeliveryType.UNDEFINED) {
            return
        }
        // Does nothing without a selection.
        val deliveryAddress = selectedAddress ?: return
        // Geocodes the address with updateAddress = true, which stores the coordinates in
        // selectedAddress. Nothing here submits again afterwards.
        if (deliveryAddress.isLocationMissing()) {
            // load coordinates
            selectAddress(deliveryAddress, true)
            return
        }
        val params: UpdateDeliveryMethodUseCase.UpdateDeliveryMethodParams
        // Courier delivery needs a MAP or ADDRESS entry with a non-null address, and the self
        // modes need a DEPARTMENT entry with an id. Any other combination, for example SELF with a
        // MAP entry, returns without a request.
        if (deliveryType === DeliveryType.DELIVERY && (deliveryAddress.addressType === AddressType.MAP || deliveryAddress.addressType === AddressType.ADDRESS)) {
            if (deliveryAddress.address == null) {
                return
            }
            params = createCartRequest(deliveryAddress.address, null)
        } else if (deliveryType === DeliveryType.SELF || deliveryType === DeliveryType.SELF_CAR) {
            if (deliveryAddress.addressType !== AddressType.DEPARTMENT || deliveryAddress.departmentId == null) {
                return
            }
            params = createCartRequest(null, deliveryAddress.departmentId)
        } else {
            return
        }

        // all data present. submit request
        viewState.setLoadingVisible(true)
        setDeliveryTypeUseCase.execute(object : Callback<CartWithStopList>() {
            override fun onSuccess(cartWithStopList: CartWithStopList) {
                // The delivery type is reported to analytics only after the server accepts the
                // change.
                trackDeliveryType(params.type)
                viewState.setLoadingVisible(false)
                viewState.showBanners(false)
                val items = cartWithStopList.items
                // Items returned by the server are converted to view models and shown as stops.
                // The list is shown only when it is non-empty.
                if (items != null && items.isNotEmpty()) {
                    val cartItems: MutableList<CartItem> = ArrayList(items.size)
                    for (cartItem2 in items) {
                        cartItems.add(cartItem2.toModel())
                    }
                    viewState.showStops(cartItems)
                }
            }

            override fun onError(throwable: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(throwable)
            }
        }, params)
    }

    /**
     * Applies user selection from list.
     */
    fun onAddressSelected(address: DeliveryAddress) {
        // Cancels the lookup before anything else, so that a geocode result cannot replace the
        // choice made from the list.
        getAddressByLocationUseCase.dispose() // cancel address lookup
        when (address.addressType) {
            AddressType.DEPARTMENT -> { // selecting existing location
                for (department in departments) {
                    // Leaves only the department with the matching id marked as selected.
                    // refreshDepartmentSelection then recenters on it, but only in SELF mode.
                    department.isSelected = department.departmentId == address.departmentId
                }
                refreshDepartmentSelection()
            }
            AddressType.ADDRESS -> {
                // Only typed ADDRESS entries are remembered as userAddress; MAP entries are not.
                userAddress = address
                selectAddress(address, false)
            }
            AddressType.MAP -> selectAddress(address, false)
            else -> {}
        }
    }

    /**
     * Selects the city with the given id and resets the current selection.
     */
    fun selectCityById(cityId: Int) {
        // Resetting the selection and the department before selectCity means buildDepartments
        // preselects the department nearest to the center. If the id is not in cities, selectCity
        // does nothing, but this reset has already happened.
        selectedAddress = null
        cityCenter = DEFAULT_LOCATION
        departmentId = -1
        selectCity(true, cityId)
    }

    /**
     * Accepts delivery type selected by user.
     */
    fun selectDeliveryType(deliveryType: DeliveryType) {
        // Runs before the assignment so that pending lookups are cancelled when the new type is
        // not DELIVERY.
        validateDeliveryType(deliveryType)
        this.deliveryType = deliveryType
        // Recenters the map and, in DELIVERY mode, starts a new address lookup.
        refreshDepartmentSelection()
        // Shows the type list again with the new type marked as selected.
        viewState.showTypes(deliveryTypes, this.deliveryType)
    }

    /**
     * Shows the selected delivery type, city and location.
     */
    fun updateViewState() {
        // Passes the enum's ordinal, not the enum itself. Without a known location,
        // DEFAULT_LOCATION is used.
        val type = deliveryType.ordinal
        val currentCityId = cityId
        val location: CurrentLocation = currentLocation?.toCurrentLocation() ?: DEFAULT_LOCATION.toCurrentLocation()
        viewState.showDeliveryType(type, currentCityId, location)
    }

    /**
     * Displays city selector when more than one city available.
     */
    fun showCitySelectorIfNeeded() {
        // Shows the selector only when there are at least two cities.
        if (cities.size > 1) {
            viewState.showCity(cityId)
        }
    }

    /**
     * Changes the select delivery flags.
     */
    fun subscribeLocationUpdates() {
        // Runs the flags use case with true, and ignores both its success and its failure.
        changeFlagsSelectDeliveryUseCase.execute(object : Callback<Unit>() {
            override fun onSuccess(value: Unit) {
            }

            override fun onError(error: Throwable) {
            }
        }, true)
    }

    /**
     * Moves the map center to the given coordinates.
     */
    fun updateCoordinates(newLatitude: Double, newLongitude: Double) {
        // A map move of under 5 m from the current center is ignored. For example, a 3 m drag
        // sends no request.
        val distance = PolylineDecoder.distanceMeters(cityCenter.lat, cityCenter.lng, newLatitude, newLongitude)
        if (distance != null && distance < 5) {
            return // ignore small changes
        }
        cityCenter = LatLng(newLatitude, newLongitude)
        loadAddressByCoordinates(newLatitude, newLongitude)
    }

    /**
     * Loads city list.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCities()
    }

    /**
     * Cancels the current location request.
     */
    override fun detachView(view: AddressView2) {
        // Only the location request is cancelled here; the other use cases keep running.
        getCurrentLocationUseCase.dispose()
        super.detachView(view)
    }

    /**
     * Resets the address state while the marker of the selected address is being moved.
     */
    fun updateMarkerPosition(newLatitude: Double, newLongitude: Double) {
        // The lookup is cancelled even if one of the checks below then returns early.
        getAddressByLocationUseCase.dispose() // cancel address lookup
        val selectedAddress = selectedAddress ?: return
        // This applies only in DELIVERY mode to a selection that has an address.
        if (deliveryType !== DeliveryType.DELIVERY) {
            return
        }
        if (selectedAddress.address == null) {
            return
        }
        // The distance is measured from the selected address, not from the map center.
        val distance = PolylineDecoder.distanceMeters(selectedAddress.lat, selectedAddress.lng, newLatitude, newLongitude)
        if (distance != null && distance < 5) {
            return // ignore small changes
        }

        // Clears the address error and sets the second loading flag. No lookup is started here.
        viewState.showAddressError(false)
        viewState.showLoadingState(false, true)
    }

    /**
     * Loads the current location, then the cart.
     */
    private fun loadCurrentLocation() {
        getCurrentLocationUseCase.execute(object : Callback<LatLng>() {
            override fun onSuccess(value: LatLng) {
                currentLocation = value
                loadCart()
            }

            // A failed location request still continues to loadCart, with currentLocation left
            // null.
            override fun onError(error: Throwable) {
                viewState.showMessage(error.message)
                loadCart()
            }
        }, null)
    }

    /**
     * Loads cities from server.
     */
    private fun loadCities() {
        viewState.setLoadingVisible(true)
        // Only the city list, the first element of the pair, is kept; the region list is ignored.
        getCitiesUseCase.execute(object : Callback<Pair<List<City>, List<Region>>>() {
            override fun onSuccess(value: Pair<List<City>, List<Region>>) {
                cities = value.first
                if (isLocationEnabled) {
                    loadCurrentLocation()
                } else {
                    loadCart()
                }
                // Hides progress here, while the loading indicator stays visible until loadCart
                // finishes.
                viewState.setProgressVisible(false)
            }

            override fun onError(error: Throwable) {
                // Failure handling matches loadCart: the loading indicator is hidden and progress
                // is shown.
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, null)
    }

    /**
     * Update map camera position.
     */
    private fun updateMapCamera() {
        val latitude = cityCenter.lat
        val longitude = cityCenter.lng
        // Moves the map at zoom 15 and then requests the address there. Outside DELIVERY mode that
        // request returns at once.
        viewState.showMapLocation(latitude, longitude, 15f)
        loadAddressByCoordinates(latitude, longitude)
    }

    /**
     * Maps a geocoded address, keeping the selected address when it refers to the same one.
     */
    private fun resolveAddress(address: Address): DeliveryAddress {
        val selected = selectedAddress
        val deliveryAddress: DeliveryAddress
        // If the geocoded address has the selected entry's id, the selected entry is kept with the
        // new coordinates and also stored as userAddress. Otherwise a new entry is built with
        // toMapAddress.
        if (selected != null && selected.id == address.id) {
            val mapped = deliveryAddressModelMapper.toAddress(address)
            deliveryAddress = selected.copy(lat = mapped.lat, lng = mapped.lng)
            userAddress = deliveryAddress
        } else {
            deliveryAddress = deliveryAddressModelMapper.toMapAddress(address)
        }
        return deliveryAddress
    }

    /**
     * Loads the address at the given coordinates.
     */
    private fun loadAddressByCoordinates(latitude: Double, longitude: Double) {
        // Reverse geocoding applies only to courier delivery.
        if (deliveryType !== DeliveryType.DELIVERY) {
            return
        }

        // check distance between the selected address and the given point
        val userAddress = selectedAddress
        val address = userAddress?.address
        // If the selected address already lies within 10 m of the point, it is reused without
        // geocoding. For example, a point 7 m away reuses it, while one 12 m away triggers a new
        // lookup.
        if (userAddress != null && address != null && address.hasCoordinates) {
            val distance = PolylineDecoder.distanceMeters(address.lat, address.lng, latitude, longitude)!!
            if (distance < 10) {
                // Only delivery info is fetched for the reused address, and only when it has none
                // yet.
                if (address.deliveryInfo == null) { // no delivery info saved in address
                    applyDeliveryAddress(userAddress)
                }
                // keep address the same. may be needed to fill apt, number, etc.
                applyAddress(userAddress)
                return
            }
        }
        viewState.showLoadingState(true, false)
        // Passes the current cityId with the coordinates.
        val params = GetPriceEstimateUseCase.Params(latitude, longitude, cityId, true)
        // Runs with a delay argument of 200. The dispose calls in updateMarkerPosition,
        // onAddressSelected, validateDeliveryType and refreshLocation cancel this request.
        getAddressByLocationUseCase.executeDelayed(object : Callback<Address>() {
            override fun onSuccess(value: Address) {
                val deliveryAddress = resolveAddress(value)
                // The zone comes from the delivery info that the geocoded result carries.
                deliveryAddress.zone = value.deliveryInfo
                selectedAddress = deliveryAddress
                // If the address belongs to another city, selectCity runs again and recenters the
                // map. The resulting lookup lands within 10 m of this address and so returns
                // without geocoding again.
                applyAddress(deliveryAddress)
                viewState.showLoadingState(false, false)
                viewState.showAddressDetails(deliveryAddress, cityName)
            }

            override fun onError(throwable: Throwable) {
                // An out-of-area result that carries an address is shown with a warning, but
                // selectedAddress is not changed. Without an address, the exception message is
                // shown as an address error.
                if (throwable is OutOfAreaException) {
                    val outAddress = throwable.address
                    if (outAddress != null) {
                        val deliveryAddress = deliveryAddressModelMapper.toMapAddress(outAddress)
                        viewState.showAddressDetails(deliveryAddress, cityName)
                        viewState.showMessage(true, R.string.address_not_in_delivery_area)
                    } else {
                        viewState.showAddressError(true, throwable.message)
                    }
                } else {
                    viewState.showMessageRes(R.string.unexpected_error)
                }
            }
        }, params, 200)
    }

    /**
     * Selects address.
     * @param updateAddress stores geocoded coordinates in the address instead of moving the map.
     */
    private fun selectAddress(deliveryAddress: DeliveryAddress, updateAddress: Boolean) {
        val address = deliveryAddress.address
        // With coordinates, the map moves at once. Without them, the address is first geocoded
        // within the current city. When address is null, nothing happens.
        if (address != null && address.hasCoordinates) {
            // address with coordinates. apply it
            cityCenter = LatLng(address.lat, address.lng)
            updateMapCamera()
            applyAddress(deliveryAddress)
        } else if (address != null) {
            // address without coordinates. geocode
            val geoParams = GetCoordinatesUseCase.Params(cityId, address)
            getCoordinatesUseCase.execute(object : Callback<Pair<Double, Double>>() {
                override fun onSuccess(pair: Pair<Double, Double>) {
                    viewState.setLoadingVisible(false)
                    // With updateAddress, the coordinates are written into the address and it
                    // becomes the selection, but the map does not move. The submit path relies on
                    // this.
                    if (updateAddress) {
                        deliveryAddress.address!!.setCoordinates(pair.first, pair.second)
                        selectedAddress = deliveryAddress
                    } else {
                        cityCenter = LatLng(pair.first, pair.second)
                        updateMapCamera()
                    }
                    applyAddress(deliveryAddress)
                }

                override fun onError(throwable: Throwable) {
                    viewState.setLoadingVisible(false)
                    viewState.showError(throwable)
                }
            }, geoParams)
        }
    }

    /**
     * Switches to the city of the given address.
     */
    private fun applyAddress(address: DeliveryAddress) {
        // Switches city only when the address belongs to a different one. isCityIdChanged = true
        // keeps a valid current center.
        if (address.cityId != cityId) {
            selectCity(true, address.cityId)
        }
    }

    /**
     * Reports the chosen delivery type.
     */
    private fun trackDeliveryType(type: DeliveryType) {
        analyticsUtility.reportDeliveryChanged(type)
    }

    /**
     * Restores cart from server.
     */
    private fun loadCart() {
        getLastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                // Runs before selectCity so that departmentId, deliveryType and userAddress are in
                // place for buildDepartments and resolveCityCenter.
                restoreCart(cart.type, cart.address, cart.selectedDepartmentId)
                var currentCity: City? = null
                for (city in cities) {
                    if (city.id == cart.cityId) {
                        currentCity = city
                        break
                    }
                }
                // If the cart's city is missing from the list, the first city is used. With an
                // empty list, id 1 is tried, and selectCity ignores it unless a city has that id.
                if (currentCity == null && cities.isNotEmpty()) {
                    currentCity = cities[0]
                }
                // Passing false lets resolveCityCenter fall back to the saved address or the
                // device location.
                selectCity(false, currentCity?.id ?: 1)
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(false)
            }

            override fun onError(error: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, null)
    }

    /**
     * Applies the city with the given id.
     */
    private fun selectCity(isCityIdChanged: Boolean, cityId: Int) {
        var currentCity: City? = null
        for (city in cities) {
            if (city.id == cityId) {
                currentCity = city
                break
            }
        }
        // An unknown id leaves all state unchanged.
        if (currentCity != null) {
            applyCity(isCityIdChanged, currentCity)
            // Runs after applyCity, because deliveryTypes and deliveryType are rebuilt there.
            showCityInfo(currentCity.name, deliveryType, deliveryTypes)
            refreshDepartmentSelection()
            cityName = currentCity.currentTime
        }
    }

    /**
     * Updates city data.
     */
    private fun applyCity(isCityIdChanged: Boolean, currentCity: City) {
        cityId = currentCity.id
        // The center is resolved before buildDepartments, which measures department distances from
        // cityCenter.
        cityCenter = resolveCityCenter(isCityIdChanged, LatLng(currentCity.lat, currentCity.lng))
        departments = buildDepartments(currentCity.departments, currentCity.name)
        // Must follow the departments assignment, because buildDeliveryTypes reads the departments
        // field and not its parameter.
        deliveryTypes = buildDeliveryTypes(currentCity.hasDelivery)

        // A city without available departments forces DELIVERY, even when hasDelivery is false.
        if (departments.isEmpty()) {
            deliveryType = DeliveryType.DELIVERY
        }
    }

    /**
     * Build list of supported delivery types.
     */
    private fun buildDeliveryTypes(hasDelivery: Boolean): List<DeliveryType> {
        // Lists DELIVERY first and SELF second. The list is empty when the city has neither.
        val types: MutableList<DeliveryType> = ArrayList()
        if (hasDelivery) {
            types.add(DeliveryType.DELIVERY)
        }
        if (departments.isNotEmpty()) {
            types.add(DeliveryType.SELF)
        }
        return types
    }

    /**
     * Builds available department list for selected city with distances from the city center.
     */
    private fun buildDepartments(cityDepartments: List<Department>, cityName: String): List<DeliveryAddress> {
        // Returning early when no department is available also keeps departments[0] below from
        // being read on an empty list.
        if (cityDepartments.none { it.isAvailable }) {
            return emptyList()
        }
        val departments: MutableList<DeliveryAddress> = ArrayList()
        var departmentFound = false
        for (department in cityDepartments) {
            if (!department.isAvailable) {
                continue
            }
            val deliveryAddress = deliveryAddressModelMapper.toDepartment(department, cityName)
            deliveryAddress.workTimes = department.workTimes
            val departmentDistance: Int? = PolylineDecoder.distanceMeters(cityCenter.lat, cityCenter.lng, department.lat, department.lng)
            // A null distance counts as 0, so that department sorts first.
            deliveryAddress.range = departmentDistance ?: 0
            if (department.id == departmentId) {
                deliveryAddress.isSelected = true
                departmentFound = true
            }
            departments.add(deliveryAddress)
        }
        // Without a matching id, the list is sorted by ascending distance and the first entry is
        // selected. For example, ranges 1200, 300 and 800 select the department at 300. When a
        // match is found, the server order is kept.
        if (!departmentFound) { // no previous department selection, select the nearest one
            if (departments.size > 1) {
                departments.sortWith(DepartmentComparator())
            }
            departments[0].isSelected = true
        }
        return departments
    }

    /**
     * Resolves new city center.
     */
    private fun resolveCityCenter(isNewCity: Boolean, cityCenter: LatLng): LatLng {
        var center = cityCenter
        val userAddress = userAddress
        val location = currentLocation
        // A center without NaN coordinates always wins. Otherwise, for a city that is not new, the
        // saved address is tried first and then the device location. Failing those, the city's own
        // coordinates are used.
        if (hasCityCenter()) { // city center already set
            center = this.cityCenter
        } else if (!isNewCity) {
            if (userAddress != null && userAddress.hasLocation()) { // restore user position
                center = LatLng(userAddress.lat, userAddress.lng)
            } else if (location != null && location.isValid()) { // location available, use it
                center = location
            }
        }
        return center
    }

    /**
     * Applies cart data to current model.
     */
    private fun restoreCart(type: DeliveryType, cartUserAddress: Address?, cartDepartmentId: Int?) {
        // A null department id keeps the previous value.
        if (cartDepartmentId != null) {
            this.departmentId = cartDepartmentId
        }
        // An UNDEFINED type from the cart becomes DELIVERY.
        this.deliveryType = if (type === DeliveryType.UNDEFINED) DeliveryType.DELIVERY else type
        if (cartUserAddress != null) {
            this.userAddress = deliveryAddressModelMapper.toAddress(cartUserAddress)
        }
    }

    /**
     * Creates cart request.
     */
    private fun createCartRequest(userAddress: Address?, departmentId: Int?): UpdateDeliveryMethodUseCase.UpdateDeliveryMethodParams {
        // Uses the current cityId and deliveryType, with a fixed false flag and the REMOVE
        // stop-list strategy.
        return UpdateDeliveryMethodUseCase.UpdateDeliveryMethodParams(cityId, deliveryType, departmentId, userAddress, false, StopListStrategy.REMOVE)
    }

    /**
     * Updates department address list after city changing.
     */
    private fun refreshDepartmentSelection() {
        // In SELF mode, makes sure a department is selected, falling back to the first one. It
        // then makes that department the selection and the map center.
        if (deliveryType === DeliveryType.SELF && departments.isNotEmpty()) {
            var selectedDepartment: DeliveryAddress? = null
            for (department in departments) {
                if (department.isSelected) {
                    selectedDepartment = department
                    break
                }
            }
            if (selectedDepartment == null) {
                selectedDepartment = departments[0]
                selectedDepartment.isSelected = true
            }
            selectedAddress = selectedDepartment
            cityCenter = LatLng(selectedDepartment.lat, selectedDepartment.lng)
            viewState.showAddressList(departments)
        }
        // Always runs, so the camera moves even outside SELF mode.
        updateMapCamera()
    }

    /**
     * Updates city description with the given name.
     */
    private fun showCityInfo(cityName: String, deliveryType: DeliveryType, deliveryTypes: List<DeliveryType>) {
        viewState.showTitle(cityName)
        viewState.showTypes(deliveryTypes, deliveryType)
    }

    /**
     * Checks city center availability.
     */
    private fun hasCityCenter(): Boolean {
        // Returns false only when a coordinate is NaN.
        return !(cityCenter.lat.isNaN() || cityCenter.lng.isNaN())
    }

    /**
     * Cancels pending requests when leaving the delivery type.
     */
    private fun validateDeliveryType(type: DeliveryType) {
        // Leaving DELIVERY cancels both the address lookup and any pending cart update.
        if (type !== DeliveryType.DELIVERY) {
            getAddressByLocationUseCase.dispose() // cancel address lookup
            setDeliveryTypeUseCase.dispose()
            viewState.showLoadingState(false, false)
        }
    }

    /**
     * Callback for delivery info lookup using coordinates.
     */
    class AddressLookupCallback internal constructor(private val address: DeliveryAddress, private val presenter: SelectDeliveryPresenter) : Callback<DeliveryInfo>() {
        /**
         * Mutates the address that was passed in, and reads presenter.cityName at callback time
         * rather than when the request was made.
         */
        override fun onSuccess(value: DeliveryInfo) {
            address.zone = value
            presenter.viewState.showAddressDetails(address, presenter.cityName)
        }

        override fun onError(error: Throwable) {
            // On failure, the address details are still shown, together with the error.
            presenter.viewState.showAddressDetails(address, presenter.cityName)
            presenter.viewState.showAddressError(true, error.message)
        }
    }

    /**
     * Compares departments by distance from city center.
     */
    private class DepartmentComparator : Comparator<DeliveryAddress> {
        override fun compare(a: DeliveryAddress, b: DeliveryAddress): Int {
            // Sorts by ascending range. sortWith is stable, so equal ranges keep the server order.
            return compareValues(a.range, b.range)
        }
    }

    companion object {
        /**
         * Fallback center used at startup, after selectCityById, and in updateViewState when there
         * is no location.
         */
        @Deprecated("")
        private val DEFAULT_LOCATION: LatLng = LatLng.defaultLocation()
    }
}
