/*
 * Drives the delivery-address picker: it loads an initial list, filters it as the user types, and
 * pushes each result list to AddressListView. setDeliveryArguments must run before the first view
 * attach, because onFirstViewAttach chooses between loading departments (SELF) and loading the
 * user's saved addresses (any other type) from the stored deliveryType. Two lists are kept.
 * shownAddresses is what publishResults sends to the view. userAddressList holds the saved
 * addresses, and in DELIVERY mode it is merged with remote suggestions on each search. All
 * use-case results come back through DisposableSingleObserver callbacks, and errors are shown as a
 * message.
 */
package ru.obterel.android.presenter.select_city

import app.usecase.base.GetRestaurantsByCity
import app.domain.model.Address
import app.domain.model.Delivery.DeliveryType
import app.domain.model.Department
import app.domain.geo.PolylineDecoder
import app.mapper.AddressMapper
import app.catalog3.CurrentLocation
import app.catalog3.DeliveryAddress
import moxy.InjectViewState
import io.reactivex.observers.DisposableSingleObserver
import ru.obterel.android.presenter.BasePresenter
import app.domain.usecase.SearchAddressesUseCase
import app.usecase5.UserAddressesUseCase
import app.view.AddressListView

@InjectViewState
class SelectDeliverySearchPresenter(
    private val getDepartmentsByCityIdUseCase: GetRestaurantsByCity,
    private val getUserAddressesUseCase: UserAddressesUseCase,
    private val getSuggestionsUseCase: SearchAddressesUseCase,
    private val deliveryAddressModelMapper: AddressMapper,
) : BasePresenter<AddressListView>() {
    /**
     * Location passed in by setDeliveryArguments; it supplies the optional coordinates for address
     * search and the origin for department distances.
     */
    private var userLocation: CurrentLocation? = null
    /**
     * True only when the last non-null location had both coordinates not NaN; a null location
     * leaves this value untouched.
     */
    private var hasValidLocation = false
    private var deliveryType = DeliveryType.UNDEFINED
    private var currentCityId = -1
    /**
     * The list currently published to the view: departments in SELF mode, or user addresses plus
     * suggestions in DELIVERY mode.
     */
    private val shownAddresses = ArrayList<DeliveryAddress>()
    /**
     * Saved user addresses, appended on each successful load; in DELIVERY mode it is shown again
     * whenever the search box is cleared.
     */
    private val userAddressList = ArrayList<DeliveryAddress>()

    fun setDeliveryArguments(
        deliveryType: Int,
        currentCityId: Int,
        currentUserLocation: CurrentLocation?,
    ) {
        // deliveryType must be a valid ordinal of DeliveryType; any other value makes the array
        // index throw.
        this.deliveryType = DeliveryType.values()[deliveryType]
        this.currentCityId = currentCityId
        this.userLocation = currentUserLocation
        currentUserLocation?.run {
            this@SelectDeliverySearchPresenter.hasValidLocation = !lat.isNaN() && !lng.isNaN()
        }
    }

    fun search(searchInput: String?) {
        // Empty or null input resets the screen: DELIVERY shows only saved addresses, and other
        // modes republish shownAddresses unchanged.
        if (searchInput == null || searchInput.isEmpty()) {
            if (deliveryType == DeliveryType.DELIVERY)
                viewState.showAddresses(userAddressList) else
                publishResults()
            return
        }
        // Only letters and digits are compared, so "ul. 5a" becomes "ul5a"; inputs that reduce to
        // fewer than 3 characters, such as "a-1" → "a1", are ignored and leave the list as it is.
        val searchSquash = searchInput.filter { it.isLetterOrDigit() }
        if (searchSquash.length < 3) return
        // Outside DELIVERY mode, matching is a local case-insensitive substring test on the
        // squashed titles of shownAddresses; no request is made.
        if (deliveryType != DeliveryType.DELIVERY) {
            viewState.showAddresses(shownAddresses.filter { address ->
                address.addressTitle.filter { it.isLetterOrDigit() }
                    .contains(searchSquash, true)
            })
            return
        }
        // Coordinates go into the request only when both are real numbers, otherwise both are sent
        // as null.
        var userLat: Double? = null
        var userLng: Double? = null
        val location = userLocation
        if (location != null && !location.lat.isNaN() && !location.lng.isNaN()) {
            userLat = location.lat
            userLng = location.lng
        }

        // dispose is called ahead of each execute, so a new search always follows releasing the
        // use case's earlier subscription.
        getSuggestionsUseCase.dispose()
        getSuggestionsUseCase.execute(
            object : DisposableSingleObserver<List<Address>>() {
                override fun onSuccess(searchedAddresses: List<Address>) {
                    mergeSearchResults(searchSquash, searchedAddresses)
                    publishResults()
                }

                override fun onError(e: Throwable) {
                    viewState.showMessage(e.message)
                }
            }, SearchAddressesUseCase.Params(
                currentCityId,
                searchInput, userLat, userLng
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialAddresses()
    }

    private fun loadInitialAddresses() {
        if (deliveryType == DeliveryType.SELF)
            loadDepartments() else
            loadUserAddresses()
    }

    private fun loadDepartments() {
        getDepartmentsByCityIdUseCase.execute(object : DisposableSingleObserver<List<Department>>() {
            override fun onSuccess(departments: List<Department>) {
                addDepartments(departments)
                publishResults()
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, currentCityId)
    }

    private fun loadUserAddresses() {
        getUserAddressesUseCase.execute(object : DisposableSingleObserver<List<Address>>() {
            override fun onSuccess(userAddresses: List<Address>) {
                addUserAddresses(userAddresses)
                publishResults()
            }

            override fun onError(e: Throwable) {
                viewState.showMessage(e.message)
            }
        }, UserAddressesUseCase.UserAddressesParams(currentCityId, null))
    }

    /**
     * Rebuilds shownAddresses from scratch. Saved addresses whose squashed title contains the
     * squashed query come first; for example "Lenina 10" → "Lenina10" matches "nin". Mapped
     * suggestions follow, each skipped if an equal DeliveryAddress is already present.
     */
    private fun mergeSearchResults(searchInput: String, searchedAddresses: List<Address>) {
        shownAddresses.clear()
        if (userAddressList.isNotEmpty()) {
            val neededUserAddresses = userAddressList.filter { address ->
                address.addressTitle.filter { it.isLetterOrDigit() }
                    .contains(searchInput, true)
            }
            shownAddresses.addAll(neededUserAddresses)
        }
        for (address in searchedAddresses) {
            val foundAddress = deliveryAddressModelMapper.toMapAddress(address)
            if (!shownAddresses.contains(foundAddress))
                shownAddresses.add(foundAddress)
        }
    }

    /**
     * Only departments with isDeliveryAvailable are added. With a valid location, range is the
     * distance in metres, or -1 when distanceMeters returns null; without one, range stays as the
     * mapper set it.
     */
    private fun addDepartments(departments: List<Department>) {
        departments.filter { it.isDeliveryAvailable }.forEach { department ->
            val addressModel = deliveryAddressModelMapper.toDepartment(department, null)
            if (hasValidLocation) {
                addressModel.range = PolylineDecoder.distanceMeters(
                    userLocation!!.lat,
                    userLocation!!.lng,
                    department.lat,
                    department.lng
                )
                    ?: -1
            }
            addressModel.workTimes = department.workTimes
            shownAddresses.add(addressModel)
        }
        // Sorting orders departments by range ascending, so the -1 entries come before any
        // measured distance.
        if (shownAddresses.size > 1)
            shownAddresses.sortWith(AddressComparator())
    }

    private fun addUserAddresses(userAddresses: List<Address>) {
        // Each address is mapped once and appended to userAddressList; the whole accumulated
        // userAddressList is then appended to shownAddresses.
        if (userAddresses.isEmpty())
            return
        for (userAddress: Address in userAddresses) {
            val deliveryAddress = deliveryAddressModelMapper.toAddress(userAddress)
            userAddressList.add(deliveryAddress)
        }
        if (userAddressList.isNotEmpty())
            shownAddresses.addAll(userAddressList)
    }

    private fun publishResults() {
        // A copy is sent so that later clear/add calls on shownAddresses do not change the list
        // the view already holds.
        viewState.showAddresses(shownAddresses.toList())
    }

    /**
     * Ascending order by range; compareValues puts a null range before any value.
     */
    class AddressComparator : Comparator<DeliveryAddress> {
        override fun compare(o1: DeliveryAddress, o2: DeliveryAddress): Int =
            compareValues(o1.range, o2.range)
    }
}
