/*
 * Holds one Address being edited on a delivery-address screen and passes it to two use cases.
 * setGeoAddress must run first, because model is lateinit and every setter and action reads or
 * writes it, so any earlier call throws. The setters copy field edits straight into that object.
 * saveAddress validates the address and passes it to the save use case, and deleteAddress passes
 * its city and address ids to the other use case. Both callbacks call showErrorScreen only when
 * the result is true, and forward any Throwable to showError.
 */
package ru.obterel.android.presenter

import callback.Callback
import app.checkout.BonusAction
import app.domain.model.Address
import moxy.InjectViewState
import app.usecase5.SetAddressCityUseCase
import app.usecase5.SetGeoAddressUseCase
import app.view.ErrorView

/**
 * Ввод адреса доставки.
 */
@InjectViewState
class EditAddressesPresenter(
    private val updateUserAddressUseCase: SetGeoAddressUseCase,
    private val deleteAddressByIdUseCase: SetAddressCityUseCase
) : BasePresenter<ErrorView>() {
    /**
     * A shared mutable instance: the setters edit it in place, and saveAddress may overwrite
     * house, flat and building before sending it.
     */
    private lateinit var model: Address
    fun setStreet(street: String?) {
        model.street = street
    }

    fun setHouse(house: String?) {
        model.house = house
    }

    fun setBuilding(building: String?) {
        model.building = building
    }

    fun setFlat(flat: String?) {
        model.flat = flat
    }

    fun setEntrance(entrance: String?) {
        model.entrance = entrance
    }

    fun setFloor(floor: String?) {
        model.floor = floor
    }

    fun setComment(comment: String?) {
        model.comment = comment
    }

    fun setPrivateHouse(privateHouse: Boolean) {
        model.isPrivateHouse = privateHouse
    }

    /**
     * A null addressId is sent as 0, and a false result leaves the view untouched.
     */
    fun deleteAddress() {
        deleteAddressByIdUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean) {
                if (aBoolean) {
                    viewState.showErrorScreen()
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, SetAddressCityUseCase.Params(cityId = model.cityId, model.addressId ?: 0))
    }

    /**
     * An empty street always stops the save after Close is shown. In this branch Submit is also
     * shown for an empty house on a non-private address, so both errors can appear together. For
     * example, street "", house null and private false give Close, then Submit.
     */
    fun saveAddress() {
        if (model.street.isNullOrEmpty()) {
            viewState.showError(BonusAction.Close)
            if (model.house.isNullOrEmpty()) {
                if (!model.isPrivateHouse) {
                    viewState.showError(BonusAction.Submit)
                }
            }
            return
        }
        // Once a street is present, an empty house blocks the save only for non-private houses.
        if (model.house.isNullOrEmpty()) {
            if (!model.isPrivateHouse) {
                viewState.showError(BonusAction.Submit)
                return
            }
        }
        // A private house has house and flat cleared and building set to the fixed marker; this
        // changes the same Address the setters edit, not a copy.
        if (model.isPrivateHouse) {
            model.house = null
            model.flat = null
            model.building = "ч/д"
        }
        updateUserAddressUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean) {
                if (aBoolean) {
                    viewState.showErrorScreen()
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
            }
        }, SetGeoAddressUseCase.Params(model))
    }

    /**
     * A null argument throws NullPointerException, and model stays unset.
     */
    fun setGeoAddress(geoAddress: Address?) {
        model = geoAddress!!
    }

}
