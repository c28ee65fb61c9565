/*
 * Edits and confirms a delivery address. The view's setters write into model, and submitAddress
 * checks it and sends its fields to the cart-validation use case. The address goes into AppCache
 * only after that call succeeds. model is lateinit, so setGeoAddress or a successful delivery-cart
 * load must come before any setter or submit.
 */
package ru.obterel.android.presenter

import app.cart.usecase.GetCartUseCase
import app.cart.usecase.ValidateCartUseCase
import callback.Callback
import app.checkout.BonusAction
import app.domain.model.Address
import app.domain.model.Cart
import app.domain.model.Delivery
import app.support.CountryDetector
import app.view.AddressView

import moxy.InjectViewState

import ru.obterel.android.data.cache.AppCache

@InjectViewState
class AddressesConfirmationPresenter(
    private val appCache: AppCache,
    private val getLastObtainedCartUseCase: GetCartUseCase,
    private val updateDeliveryInfoUseCase: ValidateCartUseCase
) : BasePresenter<AddressView>() {

    /**
     * Reading model before it is assigned throws UninitializedPropertyAccessException, and this
     * includes the comparison in loadDeliveryAddress.
     */
    private lateinit var model: Address

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLocale(CountryDetector.getCountry())
    }

    private fun persistModel() {
        appCache.setCartAddress(model)
    }

    fun setStreet(value: String?) {
        model.street = value
    }

    fun setHouse(value: String?) {
        model.house = value
    }

    fun setFlat(value: String?) {
        model.flat = value
    }

    fun setEntrance(value: String?) {
        model.entrance = value
    }

    fun setFloor(value: String?) {
        model.floor = value
    }

    fun setIntercom(value: String?) {
        model.intercom = value
    }

    fun setComment(value: String) {
        model.comment = value
    }

    fun setPrivateHouse(isPrivateHouse: Boolean) {
        model.isPrivateHouse = isPrivateHouse
    }

    /**
     * An empty or null street is rejected unless privateHouse is set.
     */
    fun submitAddress() {
        if (model.street.isNullOrEmpty() && !model.privateHouse) {
            viewState.showError(BonusAction.Submit)
        } else {
            // A private house has no house number or entrance, only a flat marker
            if (model.privateHouse) {
                model.house = null
                model.entrance = null
                model.flat = "ч/д"
            }

            // Params is built after the private-house adjustment, so the use case sees the cleared
            // house and entrance fields.
            updateDeliveryInfoUseCase.execute(object : Callback<Cart>() {
                override fun onSuccess(result: Cart) {
                    // The address is cached only after validation succeeds, so a failed submit
                    // leaves the earlier cached address in place.
                    persistModel()
                    viewState.showLoading()
                }

                override fun onError(e: Throwable) {
                    viewState.showError(e)
                }

            }, Address.Params(
                street = model.street,
                house = model.house,
                entrance = model.entrance,
                floor = model.floor,
                intercom = model.intercom,
                flat = model.flat,
                comment = model.comment
            ))
        }
    }

    /**
     * Replaces the whole model and drops earlier setter edits. A null argument throws.
     */
    fun setGeoAddress(geoAddress: Address?) {
        model = geoAddress!!
    }

    fun loadDeliveryAddress() {
        getLastObtainedCartUseCase.execute(object : Callback<Cart>() {
            override fun onSuccess(result: Cart) {
                // Carts without an address, or of a type other than DELIVERY, leave the view and
                // model unchanged.
                result.address?.let { address ->
                    if (result.type == Delivery.DeliveryType.DELIVERY) {
                        viewState.showAddress(address)

                        // hideProgress is called only when both the id and the name differ from
                        // the current model.
                        if (model.addressId != address.addressId && model.addressName != address.addressName) {
                            viewState.hideProgress()
                        }

                        model = address
                    }
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, null)
    }
}
