/*
 * Shows the closest self-pickup department for the current cart. On first attach it loads the
 * cart, then the departments of the cached city. It copies each matching department's address and
 * distance into the cart's closest-self entries, then shows the first entry. setSelfDeliveryType
 * sends a SELF delivery for the stored departmentId with the REMOVE stop-list strategy. It then
 * either shows the stopped items or closes. Any failure while loading closes the view.
 */
package ru.obterel.android.presenter.cart

import callback.Callback
import app.cart.usecase.GetCartUseCase
import app.cart.usecase.UpdateDeliveryMethodUseCase
import cart2.DeliveryClosestSelf
import app.usecase.base.GetRestaurantsByCity
import app.domain.geo.PolylineDecoder
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.CartWithStopList
import app.domain.model.Delivery
import app.domain.model.Department
import app.domain.model.StopListStrategy
import java.util.Date
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter
import app.util.ui.toModel
import app.view.DeliveryView

class DeliveryClosestSelfPresenter constructor(
    private val cache: AppCache,
    private val getDepartmentsUseCase: GetRestaurantsByCity,
    private val setDeliveryTypeUseCase: UpdateDeliveryMethodUseCase,
    private val getLastObtainedCartUseCase: GetCartUseCase,
) : BasePresenter<DeliveryView>() {

    /**
     * Starts at 0 and is set after departments load. If the closest list is empty it stays 0, and
     * that value is sent by setSelfDeliveryType.
     */
    private var departmentId = 0

    private fun loadCart() {
        getLastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(cart: Cart) {
                showClosestDepartments(
                    cart.deliveryClosestSelf,
                    cart.deliveryDate,
                    cart.address?.name,
                    cart.address
                )
            }

            override fun onError(t: Throwable) {
                viewState.close()
            }
        }, null)
    }

    private fun showClosestDepartments(
        deliveryClosestSelf: List<DeliveryClosestSelf>,
        date: Date?,
        addressName: String?,
        address: Address?
    ) {
        getDepartmentsUseCase.execute(object : Callback<List<Department>>() {
            override fun onSuccess(departments: List<Department>) {
                bindDepartments(address, deliveryClosestSelf, departments)
                // Only the first entry is shown and its department id kept. An empty list gives
                // null here and an id of 0.
                val closest = deliveryClosestSelf.firstOrNull()
                setDepartmentId(closest?.departmentId ?: 0)
                viewState.showDelivery(closest, date, addressName, departments)
            }

            override fun onError(t: Throwable) {
                viewState.close()
            }
        }, cache.city)
    }

    fun bindDepartments(
        cartAddress: Address?, deliveryClosestSelf: List<DeliveryClosestSelf>,
        departments: List<Department>
    ) {
        // Entries are changed in place. An entry whose departmentId matches no department keeps
        // its address and range as they were.
        deliveryClosestSelf.forEach {
            val department = departments.firstOrNull { d -> d.id == it.departmentId }
            if (department != null) {
                it.address = department.address
                if (cartAddress != null) {
                    // The range becomes -1 when distanceMeters returns null. It is not touched at
                    // all when the cart has no address.
                    it.range = PolylineDecoder.distanceMeters(
                        cartAddress.latitude,
                        cartAddress.longitude,
                        department.latitude,
                        department.longitude
                    ) ?: -1
                }
            }
        }
    }

    fun setDepartmentId(id: Int) {
        this.departmentId = id
    }

    fun setSelfDeliveryType() {
        setDeliveryTypeUseCase.execute(
            object : Callback<CartWithStopList>() {
                override fun onSuccess(t: CartWithStopList) {
                    val stopList = t.items
                    // A non-empty items list is mapped and shown, together with a flag for whether
                    // the returned cart has no items left. A null or empty list closes the view.
                    if (!stopList.isNullOrEmpty()) {
                        val cartItems = stopList.map { it.toModel() }
                        viewState.showStopsState(cartItems, t.cart.items.isEmpty())
                    } else {
                        viewState.close()
                    }
                }

                override fun onError(t: Throwable) {
                    viewState.showError(t)
                }
            },
            UpdateDeliveryMethodUseCase.UpdateDeliveryMethodParams(
                null,
                Delivery.DeliveryType.SELF,
                departmentId,
                null,
                true,
                StopListStrategy.REMOVE
            )
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCart()
    }
}
