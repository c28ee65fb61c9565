/*
 * Loads departments for the city of the cart that GetCartUseCase returns and sends them to a
 * DepartmentsView in the chosen display mode. The first view attach calls refresh, which fetches
 * the cart and stores its city id in cityId, and only then requests departments for that id. The
 * fetched list stays in departments, so setDisplayType can switch modes by mapping the list again
 * through the ItemMapper without making another request. Both callbacks write shared fields, and
 * the department request depends on the cart step finishing first.
 */
package ru.obterel.android.presenter.profile

import app.cart.usecase.GetCartUseCase
import app.domain.model.Cart
import app.domain.model.City2
import app.mapper.ItemMapper
import callback.Callback
import app.usecase.base.GetCities
import app.view.DepartmentsView
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import ru.obterel.android.view.activity.DepartmentsInfoFlowFragment

@InjectViewState
class DepartmentsInfoPresenter(
    private val lastObtainedCartUseCase: GetCartUseCase,
    private val departmentsInfoUseCase: GetCities,
    private val departmentInfoModelMapper: ItemMapper
) : BasePresenter<DepartmentsView>() {

    /**
     * Stays empty until a department request succeeds, so a setDisplayType call before then sends
     * the view an empty mapped list.
     */
    private var departments: List<City2> = emptyList()
    /**
     * Only the cart callback writes this and loadDepartments reads it, so it has to be set before
     * that request starts.
     */
    private var cityId = 0
    private var type: DepartmentsInfoFlowFragment.DepartmentType = DepartmentsInfoFlowFragment.DepartmentType.MAP
    val displayType: DepartmentsInfoFlowFragment.DepartmentType
        get() = type

    private fun loadCartCityId() {
        viewState.setLoadingVisible(true)
        lastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                // Progress is hidden here, but the loading indicator stays on until the department
                // request succeeds or fails.
                viewState.setProgressVisible(false)
                // A cart without a city falls back to city 1
                val id = if (cart.cityId == null || cart.cityId == 0) 1 else cart.cityId!!
                // Example: a cityId of null or 0 becomes 1, while 7 stays 7.
                cityId = id
                // Called inside the callback so the request uses the city id that was just stored.
                loadDepartments()
            }

            override fun onError(e: Throwable) {
                // If the cart fails, departments are never requested and the previous list stays
                // in place.
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, null)
    }

    private fun loadDepartments() {
        departmentsInfoUseCase.execute(object : Callback<List<City2>>() {
            override fun onSuccess(departmentInfo: List<City2>) {
                departments = departmentInfo
                // Goes through setDisplayType so the new list appears in whichever mode was last
                // chosen, which is MAP by default.
                setDisplayType(type)
                viewState.setProgressVisible(false)
                viewState.setLoadingVisible(false)
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.setProgressVisible(true)
            }
        }, cityId)
    }

    fun refresh() {
        viewState.setLoadingVisible(true)
        loadCartCityId()
    }

    fun setDisplayType(type: DepartmentsInfoFlowFragment.DepartmentType) {
        this.type = type
        // Mapping runs on every call, so each mode switch maps the whole stored list again.
        viewState.showDepartments(type, departmentInfoModelMapper.mapItems(departments))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Loading starts on its own only at the first attach, and any later reload needs an
        // explicit refresh call.
        refresh()
    }

}
