/*
 * Lists the user's saved addresses and deletes them. The list is fetched on every view attach,
 * cached in addresses, and handed to the view with an optional position to select. Deleting passes
 * the address's city and id to the use case. On success it removes that address from the cache and
 * shows the list again.
 */
package ru.obterel.android.presenter

import callback.Callback
import app.domain.model.Address
import app.usecase5.SetAddressCityUseCase
import app.usecase5.UserAddressesUseCase
import app.view.AddressListView2
import moxy.InjectViewState

@InjectViewState
class SavedAddressesPresenter(
    private val getAddresses: UserAddressesUseCase,
    private val deleteAddressByIdUseCase: SetAddressCityUseCase
) : BasePresenter<AddressListView2>() {

    private val addresses: MutableList<Address> = mutableListOf()

    override fun attachView(view: AddressListView2) {
        // Runs on every attach, not just the first, so each attach fetches the list again.
        super.attachView(view)
        loadAddresses()
    }

    // The loading indicator is shown only when no address is to be selected after loading
    fun loadAddresses(addressId: Int? = null) {
        if (addressId == null) {
            viewState.setLoadingVisible(true)
        }
        getAddresses.execute(object : Callback<List<Address>>() {
            override fun onSuccess(t: List<Address>) {
                viewState.setLoadingVisible(false)
                // The cache is cleared before it is refilled, so a reload replaces the list rather
                // than appending to it.
                addresses.clear()
                addresses.addAll(t)
                // indexOfFirst gives the position to select: ids [3, 7] with addressId 7 give 1,
                // and an id not in the list gives -1.
                if (addressId != null) {
                    viewState.showAddresses(
                        addresses,
                        addresses.indexOfFirst { addressId == it.id })
                } else {
                    viewState.showAddresses(addresses, null)
                }
            }

            override fun onError(e: Throwable) {
                viewState.setLoadingVisible(false)
                viewState.showError(e)
            }
        }, UserAddressesUseCase.UserAddressesParams(null, null))
    }

    fun deleteAddress(address: Address?, position: Int) {
        if (address == null) return
        // A null address, or one without an id, returns before any request is made.
        val addressId = address.id ?: return
        val cityId = address.cityId

        deleteAddressByIdUseCase.execute(object : Callback<Boolean>() {
            override fun onSuccess(t: Boolean) {
                if (t) {
                    // remove matches by equals against the Address passed in, and the view then
                    // gets the whole list again.
                    addresses.remove(address)
                    viewState.showAddresses(addresses, null)
                } else {
                    // A false result and an error both pass the original position to
                    // showAddressRemoved and leave the cache as it is.
                    viewState.showAddressRemoved(position)
                }
            }

            override fun onError(e: Throwable) {
                viewState.showError(e)
                viewState.showAddressRemoved(position)
            }
        }, SetAddressCityUseCase.Params(cityId, addressId))
    }
}
