/*
 * Shows a bottom sheet where the user types an address query and picks a delivery address from the
 * results, and returns the pick as a fragment result. createPresenter feeds the presenter the
 * arguments that newInstance stored: the delivery type, the city id and an optional location. Each
 * text change calls presenter.search, and the presenter answers through showAddresses. Tapping a
 * row posts that address under REQUEST_KEY and closes the sheet.
 */
package ru.obterel.android.view.dialog.select_delivery

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import addresslist.AddressAdapter
import app.di2.CartInjector
import app.di2.MainInjector
import app.di2.SelectDeliveryInjector
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.dvfx.upsushi.R
import ru.obterel.android.databinding.DialogSelectDeliverySearchBinding
import app.catalog3.CurrentLocation
import app.catalog3.DeliveryAddress as DeliveryAddressModel
import ru.obterel.android.presenter.select_city.SelectDeliverySearchPresenter
import app.view.base.ThemedBottomSheet
import app.view.base.viewBinding
import app.view.AddressListView

class SelectDeliverySearchDialog : ThemedBottomSheet(), AddressListView {

    override fun getLayoutResId() = R.layout.dialog_select_delivery_search

    override fun getDialogHeight() = 75

    @InjectPresenter
    lateinit var presenter: SelectDeliverySearchPresenter

    private val binding: DialogSelectDeliverySearchBinding by viewBinding(DialogSelectDeliverySearchBinding::bind)

    private lateinit var adapter: AddressAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject from whichever component the host provides
        when {
            hasComponent(SelectDeliveryInjector::class.java) ->
                getComponent(SelectDeliveryInjector::class.java)
                    .injectSearchDeliveryFlow(this)

            hasComponent(CartInjector::class.java) -> getComponent(CartInjector::class.java)
                .injectSelectDeliverySearch(this)

            hasComponent(MainInjector::class.java) -> getComponent(MainInjector::class.java)
                .injectSelectDeliverySearchMain(this)
        }
        super.onCreate(savedInstanceState)
    }

    @ProvidePresenter
    fun createPresenter(): SelectDeliverySearchPresenter {
        // Without arguments the presenter gets no delivery settings at all. A missing int key
        // reads as 0, and the location is null when newInstance was given null.
        arguments?.run {
            presenter.setDeliveryArguments(
                getInt(KEY_DELIVERY_TYPE),
                getInt(KEY_CURRENT_CITY_ID),
                getParcelable(KEY_CURRENT_LOCATION)
            )
        }
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AddressAdapter(this::onAddressClick)
        binding.recycler.adapter = adapter
        binding.searchInput.requestFocus()
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Runs on every edit with the whole current text, so each keystroke triggers a new
            // search. That includes deletions all the way down to an empty field.
            override fun afterTextChanged(s: Editable?) {
                presenter.search(s.toString())
            }
        })
    }

    override fun showAddresses(addresses: List<DeliveryAddressModel>) {
        // The placeholder shows only when a non-empty query returns nothing. With zero results for
        // the query abc, the list is hidden and the placeholder is shown. With zero results and an
        // empty field, the empty list stays visible and the placeholder stays hidden.
        val isEmptyResult = addresses.isEmpty() && !binding.searchInput.text.isNullOrEmpty()
        binding.nestedScroll.isVisible = !isEmptyResult
        binding.placeholder.isVisible = isEmptyResult
        adapter.submitList(addresses)
    }

    private fun onAddressClick(address: DeliveryAddressModel) {
        // The androidx setFragmentResult posts to this fragment's parent FragmentManager. It
        // reaches whichever listener is registered there for REQUEST_KEY, and that listener reads
        // the address under BUNDLE_KEY_ADDRESS.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(BUNDLE_KEY_ADDRESS to address)
        )
        dismiss()
    }

    companion object {
        private const val KEY_DELIVERY_TYPE = "delivery_type"
        private const val KEY_CURRENT_CITY_ID = "current_city_id"
        private const val KEY_CURRENT_LOCATION = "current_location"
        private const val REQUEST_KEY = "ru.dvfx.upsushi.request.DELIVERY_ADDRESS"
        private const val BUNDLE_KEY_ADDRESS = "ru.dvfx.upsushi.bundle.DELIVERY_ADDRESS"

        fun newInstance(deliveryTypeOrdinal: Int, currentCityId: Int, currentLocation: CurrentLocation?) =
            SelectDeliverySearchDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_DELIVERY_TYPE, deliveryTypeOrdinal)
                    putInt(KEY_CURRENT_CITY_ID, currentCityId)
                    // currentLocation may be null and is stored as null, so the presenter later
                    // receives null for it.
                    putParcelable(KEY_CURRENT_LOCATION, currentLocation)
                }
            }
    }
}
